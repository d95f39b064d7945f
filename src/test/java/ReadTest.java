import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ReadTest extends Phone {
 /** The darkest grey in the upper right of the screen, where the text stands and the pop-up does not. */
 static int darkest() {
  // A band on the right half, 40 rows from row 3. Only the low byte is compared, which for grey is
  // the level.
  int[] px = new int[w / 2 * 40];
  int min = 255;
  M.I.getRGB(px, 0, w / 2, w / 2, 3, w / 2, 40);
  for (int p : px) min = Math.min(min, p & 0xFF);
  return min;
 }

 @Test
 public void listPagesOpensScrollsNextAndPopup() throws Exception {
  // For example, h 320 and fh 16 give (320 - 21) / 16 = 18, minus 2 = 16 messages a page.
  int maxln = (h - fh - 5) / fh - 2;
  // ЧИТАТЬ, поздравления: *ПРОЛИСТАТЬ* and a page of messages; paged on, the first message of page 2
  game(Canvas.FIRE);
  waitLines(w / 2, 2);
  game(Canvas.FIRE);
  waitLines(w / 2, maxln + 1);
  game(Canvas.FIRE);
  game(Canvas.DOWN);
  game(Canvas.FIRE);
  waitShown(M.read_temp[maxln]);
  // Lets the screen be redrawn before its pixels are read.
  Thread.sleep(200);
  assertTrue(darkest() < 100);
  // следующее, then the pop-up over the dimmed text, and предыдущее
  key(-7);
  waitShown(M.read_temp[maxln + 1]);
  key(-6);
  waitLines(10, 3);
  // The pop-up dims the text, so no pixel stays darker than 150.
  assertTrue(darkest() > 150);
  game(Canvas.FIRE);
  waitShown(M.read_temp[maxln]);
  // назад to page 2 of the 22 greetings, back to the sections, анекдоты and its eighth joke, longer than a screen
  key(-6);
  game(Canvas.UP);
  game(Canvas.FIRE);
  // Page 2 holds the 22 - maxln greetings left, plus one line.
  waitLines(w / 2, 22 - maxln + 1);
  key(-7);
  waitLines(w / 2, 2);
  game(Canvas.UP);
  game(Canvas.FIRE);
  waitLines(w / 2, 9);
  // Eight steps from the first line reach the ninth, which opens read_temp[7].
  for (int i = 0; i < 8; i++) game(Canvas.DOWN);
  game(Canvas.FIRE);
  waitShown(M.read_temp[7]);
  game(Canvas.DOWN);
  // The joke is longer than the window, so one DOWN scrolls it and two UPs bring it back.
  waitScrolled(true);
  game(Canvas.UP);
  game(Canvas.UP);
  waitScrolled(false);
 }
}
