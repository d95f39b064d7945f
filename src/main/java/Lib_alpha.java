/*
 * Returns a new image with every pixel's alpha set to one value, keeping each pixel's colour.
 */
import javax.microedition.lcdui.Image;

public class Lib_alpha {
 public static Image setopaque(Image img, int alpha) {
  int w = img.getWidth(), h = img.getHeight(), i;
  int[] p = new int[w * h];
  img.getRGB(p, 0, w, 0, 0, w, h);
  for (i = 0; i < p.length; i++) p[i] = (alpha << 24) | (p[i] & 0xFFFFFF);
  return Image.createRGBImage(p, w, h, true);
 }
}
