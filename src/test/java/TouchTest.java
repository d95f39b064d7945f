import org.junit.Test;

public class TouchTest extends Phone {
 @Test
 public void tapsDoWhatTheKeysDo() throws Exception {
  // ЧИТАТЬ, the first of four centred lines
  tap(w / 2, h / 2 - 2 * fh + fh / 2);
  waitLines(w / 2, 2);
  tap(w - 3, h - 3);
  waitLines(w / 2, 4);
  tap(3, h - 3);
  waitLines(w / 2, 2);
  // анекдоты, then the ninth line of the list, raised by fh - 2: the eighth joke
  tap(w / 2, h / 2 + fh / 2);
  waitLines(w / 2, 9);
  // For example, h 320 and fh 16 give 160 - 72 + 2 - 16 + 128 + 8 = 210.
  tap(w / 2, h / 2 - 9 * fh / 2 + 2 - fh + 8 * fh + fh / 2);
  waitShown(M.read_temp[7]);
  // in paging mode the lower half pages down, the upper half up
  tap(w / 2, h * 3 / 4);
  waitScrolled(true);
  tap(w / 2, h / 4);
  waitScrolled(false);
  tap(w - 3, h - 3);
  waitShown(M.read_temp[0]);
  // the pop-up's last line, назад
  tap(3, h - 3);
  waitLines(10, 3);
  // The last line's top is at h - fh - 6; fh/2 lower is its middle.
  tap(10, h - fh - 6 + fh / 2);
  waitLines(w / 2, 9);
  tap(w - 3, h - 3);
  waitLines(w / 2, 2);
  tap(w - 3, h - 3);
  waitLines(w / 2, 4);
  tap(w - 3, h - 3);
  waitEnded();
 }
}
