/*
 * Starts the program: builds the shared Form, creates the canvas M.T with an off-screen image M.I
 * of its size and M.I's graphics M.G, then shows the canvas and runs it on a new thread.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener {
 public static FW fw;
 public static Form F;
 public static Displayable CD;
 public static volatile Command LC;

 public void startApp() {
  fw = this;
  F = new Form(new String());
  F.setCommandListener(fw);
  M.T = new M();
  // M.T must exist first, as the image takes the canvas's width and height.
  M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
  M.G = M.I.getGraphics();
  Display.getDisplay(fw).setCurrent(M.T);
  CD = M.T;
  new Thread(M.T).start();
 }
 public void pauseApp() {}
 public void destroyApp(boolean unconditional) { notifyDestroyed(); }
 /**
  * The command is only stored; volatile makes the write visible to other threads reading LC.
  */
 public void commandAction(Command c, Displayable d) { LC = c; }
}
