/*
 * Contract for objects that can report their current window insets.
 */
package unnamed;

public interface WindowInsetsHolder {
  InsetsCompat getInsets();
}
