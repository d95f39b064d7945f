/*
 * Checks Lib_font32 line breaking and scroll limits in a window ten cells wide and three lines
 * high.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FontRulesTest extends Phone {
 @Test
 public void linesFitTheWidthBreakingAtSpaces() {
  Lib_font32.textwindow(0, 0, 10 * Lib_font32.cw(), 3 * Lib_font32.ch());
  // The longest space at or before index 10 breaks each line; the 14 d's have none, so they are
  // cut at 10, leaving "dddd e" as a fourth line.
  assertEquals(4, Lib_font32.format("aaa bbb ccc dddddddddddddd e", 0));
  assertEquals("aaa bbb", Lib_font32.lines.elementAt(0));
  assertEquals("ccc", Lib_font32.lines.elementAt(1));
  assertEquals("dddddddddd", Lib_font32.lines.elementAt(2));
  assertEquals("dddd e", Lib_font32.lines.elementAt(3));
  // Mode 1 appends without clearing, so the count grows from 4 to 5.
  assertEquals(5, Lib_font32.format("f", 1));
  assertEquals(1, Lib_font32.format("g", 0));
 }

 @Test
 public void scrollingStopsAtBothEnds() {
  int ch = Lib_font32.ch(), n = 0;
  Lib_font32.textwindow(0, 0, 10 * Lib_font32.cw(), 3 * ch);
  Lib_font32.format("aaaaaa bbbbbb cccccc dddddd eeeeee", 0);
  assertEquals(0, Lib_font32.moveup(1));
  while (Lib_font32.movedown(1) != 0) n++;
  // Five six-letter lines in a three-line window stop when top reaches 2 * ch, after that many
  // one-pixel steps.
  assertEquals(2 * ch, n);
  assertTrue(Lib_font32.moveup(ch) != 0);
  // Moving up ch from 2 * ch leaves top at ch.
  assertEquals(ch, Lib_font32.top);
 }
}
