/*
 * Builds one shared text style at class load by copying TextStyleSpec.DEFAULT with a default
 * line-spacing setting.
 */
package unnamed;

public abstract class DefaultTextStyles {
   public static final TextStyleSpec DEFAULT_TEXT_STYLE;

   static {
      LineSpacing spacing = new LineSpacing(0, 0, LineSpacingModes.DEFAULT);
      DEFAULT_TEXT_STYLE = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, 0L, 0L, spacing, 15204351);
   }
}
