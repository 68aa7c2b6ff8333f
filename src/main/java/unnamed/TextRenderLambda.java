/*
 * Holds text parameters captured at construction and forwards them, together with the composer
 * taken from obj, to TextComposables.Text on every invoke.
 */
package unnamed;

import kotlin.Unit;

public final class TextRenderLambda implements x62 {
    public final AlignmentVertical alignment;
    public final int flags$delegate;
    public final float fontSize;
    public final TextOverflow overflow;
    public final boolean singleLine;
    public final TextStyleSpec style;
    public final TextStyleBase textStyle;
    public final byte typeface;
    public final String value;

    public TextRenderLambda(String value, TextStyleSpec style, float fontSize, TextStyleBase textStyle, AlignmentVertical alignment, int singleLine, int typeface, TextOverflow overflow, int flags) {
        this.value = value;
        this.style = style;
        this.fontSize = fontSize;
        this.textStyle = textStyle;
        this.alignment = alignment;
        // Any nonzero int counts as true, and invoke turns it back into 1 or 0.
        this.singleLine = singleLine != 0;
        // Narrowed to a byte, so values outside -128 to 127 wrap. For example, 300 is stored and
        // later passed on as 44, and 200 as -56.
        this.typeface = (byte) typeface;
        this.overflow = overflow;
        // Passed on with bit 0 forced on. For example, flags 6 becomes 7 before
        // oe6.updateChangedFlags is called.
        this.flags$delegate = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerApi composer = (ComposerApi) obj;
        ((Integer) obj2).intValue();
        // The Integer is unboxed but unused, so a null obj2 throws NullPointerException. Bit 0 of
        // the stored flags is always set before oe6.updateChangedFlags.
        TextComposables.Text(this.value, this.style, this.fontSize, this.textStyle, this.alignment, this.singleLine ? 1 : 0, this.typeface, this.overflow, composer, oe6.updateChangedFlags(this.flags$delegate | 1));
        return Unit.INSTANCE;
    }
}
