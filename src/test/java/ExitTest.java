import static org.junit.Assert.assertNotSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {
 @Test
 public void exitEndsTheMidlet() throws Exception {
  game(Canvas.UP);
  game(Canvas.FIRE);
  for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == FW.fw; i++) Thread.sleep(50);
  assertNotSame(FW.fw, MIDletBridge.getCurrentMIDlet());
 }
}
