import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** A text window drawn in bitmap fonts: a font is one row of equal cells, one for each character of CHARS. */
public class Lib_font32 {
 /**
  * A character's cell is its position here. Cell 0, the space, is never drawn.
  */
 static final String CHARS = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~"
  + "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдежзийклмнопрстуфхцчшщъыьэюяЁё";
 static Image[] fonts;
 static int f, wx, wy, ww, wh, top;
 static Vector lines = new Vector();

 public static void init(int n) { fonts = new Image[n]; }
 public static void font(int i) { f = i; }
 public static void loadfont(String name) throws IOException { fonts[f] = Image.createImage("/" + name + ".png"); }
 public static void textwindow(int x, int y, int w, int h) { wx = x; wy = y; ww = w; wh = h; }
 /**
  * Integer division, so the image must hold exactly CHARS.length() cells of equal width.
  */
 static int cw() { return fonts[f].getWidth() / CHARS.length(); }
 static int ch() { return fonts[f].getHeight(); }

 // Mode 0 empties the window first; the text is broken at spaces into lines that fit its width.
 public static int format(String text, int mode) {
  // max is how many cells fit the width. ww must be at least one cell wide for the loop below to
  // shorten the text.
  int max = ww / cw(), b;
  if (mode == 0) { lines.removeAllElements(); top = 0; }
  while (text.length() > max) {
   // This also checks the index max itself. For "aaa bbb ccc ..." and max 10 it finds 7 and gives
   // "aaa bbb". With no space past index 0, the line is cut hard at max characters.
   b = text.lastIndexOf(' ', max);
   if (b <= 0) { lines.addElement(text.substring(0, max)); text = text.substring(max); }
   else { lines.addElement(text.substring(0, b)); text = text.substring(b + 1); }
  }
  // An empty remainder adds no line, so empty text in mode 0 leaves the window empty.
  if (text.length() > 0) lines.addElement(text);
  // The total counts lines kept from earlier calls when mode is not 0.
  return lines.size();
 }

 public static void drawtextwindow() {
  int cw = cw(), ch = ch(), i, k, c;
  String s;
  M.G.setClip(wx, wy, ww, wh);
  // Starts at the line crossing the window's top and stops at the first line that begins below its
  // bottom.
  for (i = top / ch; (i < lines.size()) & (i * ch - top < wh); i++) {
   s = (String) lines.elementAt(i);
   for (k = 0; k < s.length(); k++) {
    // A character not in CHARS gives -1 and the space gives 0. Both leave their cell blank but
    // still take its width.
    c = CHARS.indexOf(s.charAt(k));
    if (c > 0) M.G.drawRegion(fonts[f], c * cw, 0, cw, ch, Sprite.TRANS_NONE, wx + k * cw, wy + i * ch - top, Graphics.LEFT | Graphics.TOP);
   }
  }
  // Restores the full-image clip for all drawing after this.
  M.G.setClip(0, 0, M.I.getWidth(), M.I.getHeight());
 }

 // Both return 0 when the text cannot move further that way.
 public static int moveup(int px) {
  if (top == 0) return 0;
  top = Math.max(0, top - px);
  return -1;
 }
 public static int movedown(int px) {
  // Each move takes px whole, so the last line may end above the window's bottom.
  if (lines.size() * ch() - top <= wh) return 0;
  top = top + px;
  return -1;
 }
}
