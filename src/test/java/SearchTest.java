/*
 * Searches from the main menu's second entry: a phrase typed in other case finds greetings, a word
 * with no match shows a one-line notice, and Отмена returns to the four-line menu.
 */
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SearchTest extends Phone {
 @Test
 public void findsMatchesIgnoringCaseOrNothing() throws Exception {
  game(Canvas.DOWN);
  game(Canvas.FIRE);
  form("НОВЫМ годом", "Дальше");
  waitLines(w / 2, 2);
  game(Canvas.FIRE);
  waitShown(M.read_temp[0]);
  // The query used capitals, so a lower-case match here shows case is ignored.
  assertTrue(M.read_temp[0].toLowerCase().indexOf("новым годом") >= 0);
  // three greetings hold it: the third следующее wraps to the first
  key(-7);
  key(-7);
  key(-7);
  waitShown(M.read_temp[0]);
  key(-6);
  game(Canvas.UP);
  game(Canvas.FIRE);
  waitLines(w / 2, 4);
  game(Canvas.DOWN);
  game(Canvas.FIRE);
  form("зебра", "Дальше");
  waitLines(w / 2, 2);
  game(Canvas.FIRE);
  // Ничего не найдено!
  waitLines(w / 2, 1);
  key(-6);
  waitLines(w / 2, 4);
  game(Canvas.DOWN);
  game(Canvas.FIRE);
  // With null no text is typed before the command is chosen.
  form(null, "Отмена");
  waitLines(w / 2, 4);
 }
}
