/*
 * Adds text fields to the shared Form FW.F and reads one back by the index that append returned.
 */
import javax.microedition.lcdui.TextField;

public class FS {
 public static int addTextField(String label, String text, int maxSize, int constraints) {
  return FW.F.append(new TextField(label, text, maxSize, constraints));
 }
 public static String getText(int index) { return ((TextField) FW.F.get(index)).getString(); }
}
