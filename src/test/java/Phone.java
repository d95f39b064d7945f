import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.ui.CommandUI;

/** Starts the MIDlet FW headless in this JVM, as the program joins it, and works it with keys, taps and commands. */
public abstract class Phone {
 /**
  * Holds everything printed to System.out. It is locked because prints can come from other
  * threads, such as SM's.
  */
 static final ByteArrayOutputStream out = new ByteArrayOutputStream();
 static int fh, w, h;

 @BeforeClass
 public static void start() throws Exception {
  final PrintStream console = System.out;
  System.setOut(new PrintStream(new java.io.OutputStream() {
   public void write(int b) { console.write(b); synchronized (out) { out.write(b); } }
  }, true, "UTF-8"));
  // Runs in the system class loader, so the static fields read by these tests are the MIDlet's
  // own.
  Headless.main(new String[] {"--usesystemclassloader", "FW"});
  // Each wait polls 100 times at 50 ms, about 5 s. M.G and M.I are read only once M.read_temp is
  // set.
  for (int i = 0; i < 100 && M.read_temp == null; i++) Thread.sleep(50);
  fh = M.G.getFont().getHeight();
  w = M.I.getWidth();
  h = M.I.getHeight();
  waitLines(w / 2, 4);
 }

 static DisplayAccess display() { return MIDletBridge.getMIDletAccess().getDisplayAccess(); }

 static void key(int code) throws InterruptedException {
  display().keyPressed(code);
  display().keyReleased(code);
  // The pause lets the MIDlet's thread handle one key before the next.
  Thread.sleep(250);
 }

 static void game(int action) throws InterruptedException { key(M.T.getKeyCode(action)); }

 static void tap(int x, int y) throws InterruptedException {
  display().pointerPressed(x, y);
  Thread.sleep(100);
  display().pointerReleased(x, y);
  Thread.sleep(250);
 }

 /** Waits for the Form, types text into its first field when given, and chooses the command of that label. */
 static void form(String text, String label) throws Exception {
  for (int i = 0; i < 100 && !(display().getCurrent() == FW.F && FW.F.size() > 0); i++) Thread.sleep(50);
  if (text != null) {
   // Pasted as in the phone window, which takes it only into the field that has the focus.
   TextField field = (TextField) FW.F.get(0);
   // Cleared first, so the pasted text is the whole content, as the assert checks.
   field.setString("");
   ((J2SEInputMethod) DeviceFactory.getDevice().getInputMethod()).clipboardPaste(text);
   assertEquals(text, field.getString());
  }
  // Every command with that label is fired; with no match nothing happens.
  for (Object ui : display().getCurrentUI().getCommandsUI()) {
   Command c = ((CommandUI) ui).getCommand();
   if (c.getLabel().equals(label)) display().commandAction(c, display().getCurrent());
  }
 }

 /** The number of lines in the menu box whose purple frame crosses column x, 0 when none does. */
 static int lines(int x) {
  int[] px = new int[h];
  int y, top = -1;
  M.I.getRGB(px, 0, 1, x, 0, 1, h);
  for (y = 0; y < h; y++) {
   // Only pure purple counts; alpha is masked off.
   if ((px[y] & 0xFFFFFF) != 0x800080) continue;
   if (top < 0) top = y;
   else if (y > top + 1) return (y - top - 9) / fh;
  }
  return 0;
 }

 static void waitLines(int x, int n) throws InterruptedException {
  for (int i = 0; i < 100 && lines(x) != n; i++) Thread.sleep(50);
  assertEquals(n, lines(x));
 }

 static void waitShown(String text) throws InterruptedException {
  for (int i = 0; i < 100 && !shown().equals(text); i++) Thread.sleep(50);
  assertEquals(text, shown());
 }

 /** Waits until the reader's text is scrolled away from its start, or back to it. */
 static void waitScrolled(boolean away) throws InterruptedException {
  for (int i = 0; i < 100 && (Lib_font32.top > 0) != away; i++) Thread.sleep(50);
  assertEquals(away, Lib_font32.top > 0);
 }

 /** Waits until the MIDlet has ended and the emulator has gone back to its launcher. */
 static void waitEnded() throws InterruptedException {
  for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == FW.fw; i++) Thread.sleep(50);
  assertNotSame(FW.fw, MIDletBridge.getCurrentMIDlet());
 }

 /** The text that the reader shows now. */
 static String shown() {
  StringBuffer s = new StringBuffer();
  // Lines are joined with one space each. This gives the message back only where format broke it
  // at single spaces.
  for (int i = 0; i < Lib_font32.lines.size(); i++) s.append(i > 0 ? " " : "").append(Lib_font32.lines.elementAt(i));
  return s.toString();
 }

 /**
  * Read under the same lock that the writing stream takes.
  */
 static String output() throws Exception { synchronized (out) { return out.toString("UTF-8"); } }
}
