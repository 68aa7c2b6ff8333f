/*
 * Window insets that pass through only the sides chosen in a bit mask and report 0 for every other
 * side. Each of the four getters maps its side to one bit: 0x10 for a, 0x20 for c, and for b and d
 * a bit that depends on layout direction. The delegate is queried only when that bit is set in
 * sides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SidedInsets implements WindowInsetsValues
{
    public final WindowInsetsValues delegate;
    public final int sides;

    public SidedInsets(final WindowInsetsValues delegate, final int sides) {
        super();
        this.delegate = delegate;
        this.sides = sides;
    }

    @Override
    public final int a(final Density Density) {
        int sides = this.sides;
        int a = 0;
        if ((sides & 0x10) != 0x0) {
            a = this.delegate.a(Density);
        }
        return a;
    }

    @Override
    public final int b(final Density Density, final LayoutDirectionState LayoutDirectionState) {
        int sides;
        // In Ltr, b tests bit 4 and in Rtl bit 1, so sides = 4 returns the delegate's b in Ltr but
        // 0 in Rtl.
        if (LayoutDirectionState == LayoutDirectionState.Ltr) {
            sides = 4;
        }
        else {
            sides = 1;
        }
        int b = 0;
        if ((sides & this.sides) != 0x0) {
            b = this.delegate.b(Density, LayoutDirectionState);
        }
        return b;
    }

    @Override
    public final int c(final Density Density) {
        int sides = this.sides;
        int c = 0;
        if ((sides & 0x20) != 0x0) {
            c = this.delegate.c(Density);
        }
        return c;
    }

    @Override
    public final int d(final Density Density, final LayoutDirectionState LayoutDirectionState) {
        int sides;
        // Mirrors b with bits 8 for Ltr and 2 for Rtl.
        if (LayoutDirectionState == LayoutDirectionState.Ltr) {
            sides = 8;
        }
        else {
            sides = 2;
        }
        int d = 0;
        if ((sides & this.sides) != 0x0) {
            d = this.delegate.d(Density, LayoutDirectionState);
        }
        return d;
    }

    @Override
    public final boolean equals(final Object o) {
        // Two instances are equal only when both the delegate and the mask match, so one delegate
        // with different masks gives unequal values.
        return this == o || (o instanceof SidedInsets && Intrinsics.areEqual(this.delegate, ((SidedInsets)o).delegate) && this.sides == ((SidedInsets)o).sides);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sides) + this.delegate.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Names are appended in the fixed order Start, Left, Top, End, Right, Bottom; each test
        // requires every bit of its constant to be set.
        if ((this.sides & WindowInsetsSides.a) == WindowInsetsSides.a) {
            WindowInsetsSides.f("Start", sb);
        }
        if ((this.sides & WindowInsetsSides.c) == WindowInsetsSides.c) {
            WindowInsetsSides.f("Left", sb);
        }
        if ((this.sides & 0x10) == 0x10) {
            WindowInsetsSides.f("Top", sb);
        }
        if ((this.sides & WindowInsetsSides.b) == WindowInsetsSides.b) {
            WindowInsetsSides.f("End", sb);
        }
        if ((this.sides & WindowInsetsSides.d) == WindowInsetsSides.d) {
            WindowInsetsSides.f("Right", sb);
        }
        if ((this.sides & 0x20) == 0x20) {
            WindowInsetsSides.f("Bottom", sb);
        }
        return "(" + this.delegate + " only " + "WindowInsetsSides(" + sb.toString() + ")" + ")";
    }
}
