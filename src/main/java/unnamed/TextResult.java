/*
 * A DictationState carrying a non-null text; equality, hash and toString all depend only on that
 * text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextResult implements DictationState
{
    public final String text;

    public TextResult(final String text) {
        super();
        // getClass on a null text throws NullPointerException, so null text is rejected when the
        // object is built.
        text.getClass();
        this.text = text;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof TextResult && Intrinsics.areEqual(this.text, ((TextResult)o).text));
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(text=" + this.text + ")";
    }
}
