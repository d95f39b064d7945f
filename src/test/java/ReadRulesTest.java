/*
 * Checks M.read on a cp1251 resource: it stores non-blank lines from a start index into
 * M.read_temp, up to a count, returns how many, and returns -1 for an absent resource.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReadRulesTest {
 @Test
 public void decodesCp1251AndSkipsBlankLines() throws Exception {
  // read writes into this array, so each test supplies its own.
  M.read_temp = new String[100];
  assertEquals(3, M.read("/cp1251.txt", 0, 100));
  assertEquals("АБЯ абя Ёё!", M.read_temp[0]);
  assertEquals("Съешь же ещё этих мягких французских булок", M.read_temp[1]);
  assertEquals("abc 123", M.read_temp[2]);
 }

 @Test
 public void startAndCountChooseTheLines() throws Exception {
  M.read_temp = new String[100];
  assertEquals(1, M.read("/cp1251.txt", 1, 1));
  assertEquals("Съешь же ещё этих мягких французских булок", M.read_temp[0]);
  assertEquals(2, M.read("/cp1251.txt", 1, 5));
  assertEquals("abc 123", M.read_temp[1]);
  // Start 3 lies past the three lines, so none are read.
  assertEquals(0, M.read("/cp1251.txt", 3, 5));
 }

 @Test
 public void missingResourceGivesMinusOne() throws Exception {
  assertEquals(-1, M.read("/none.txt", 0, 5));
 }
}
