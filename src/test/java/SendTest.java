/*
 * Sends the shown message from the pop-up's second entry: a number prints it on standard output
 * with status -1, an empty field gives status 0, and Отмена sends nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SendTest extends Phone {
 static void popupSend() throws InterruptedException {
  key(-6);
  waitLines(10, 3);
  game(Canvas.DOWN);
  game(Canvas.FIRE);
 }

 @Test
 public void sendsShownMessageOrFailsWithoutNumber() throws Exception {
  game(Canvas.FIRE);
  game(Canvas.FIRE);
  game(Canvas.DOWN);
  game(Canvas.FIRE);
  waitShown(M.read_temp[0]);
  popupSend();
  form("12345", "Отправить");
  waitLines(w / 2, 1);
  assertEquals(-1, SM.getStatus());
  // The printed payload is the message followed by " boxArmy".
  assertTrue(output().contains("SMS to 12345: " + M.read_temp[0] + " boxArmy"));
  key(-6);
  popupSend();
  // Nothing is typed this time, and the test expects the send to fail with status 0.
  form(null, "Отправить");
  waitLines(w / 2, 1);
  assertEquals(0, SM.getStatus());
  key(-6);
  popupSend();
  form("777", "Отмена");
  // back in the reader, nothing more sent
  waitLines(10, 0);
  // One "SMS to" line in all means only the first send was printed.
  assertEquals(1, output().split("SMS to").length - 1);
 }
}
