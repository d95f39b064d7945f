import java.io.IOException;
import java.io.InputStream;

public class S {
 /**
  * Gives null when no resource has that name.
  */
 public static InputStream open(String name) { return S.class.getResourceAsStream(name); }
 // The next byte as a signed byte, 0 at the end of the input.
 public static int readByte(InputStream is) throws IOException { int b = is.read(); return b < 0 ? 0 : (byte) b; }
 public static void close(InputStream is) throws IOException { is.close(); }
}
