/*
 * Pressing up then fire on the main menu must end the MIDlet.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ExitTest extends Phone {
 @Test
 public void exitEndsTheMidlet() throws Exception {
  game(Canvas.UP);
  game(Canvas.FIRE);
  waitEnded();
 }
}
