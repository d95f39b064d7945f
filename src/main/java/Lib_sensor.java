/**
 * Keeps the latest pointer press: pointer_pressed stores its position and sets state to 1, while
 * pointer_released and init set it to 0.
 */
public class Lib_sensor {
 static volatile int state, x, y;
 public static void init() { state = 0; }
 public static void pointer_pressed(int px, int py) { x = px; y = py; state = 1; }
 public static void pointer_released() { state = 0; }
 public static int pointer_state() { return state; }
 public static int pointer_pressed_x() { return x; }
 public static int pointer_pressed_y() { return y; }
}
