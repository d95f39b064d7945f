/*
 * The main menu box has four lines; its third entry opens a three-line box, and soft key -7 brings
 * the menu back.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest extends Phone {
 @Test
 public void startShowsMainMenuAndAboutGoesBack() throws Exception {
  assertEquals(4, lines(w / 2));
  game(Canvas.DOWN);
  game(Canvas.DOWN);
  game(Canvas.FIRE);
  waitLines(w / 2, 3);
  key(-7);
  waitLines(w / 2, 4);
 }
}
