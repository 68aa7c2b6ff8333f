/*
 * Packs seven one-argument callbacks into one class, and kind chooses which one runs. Each branch
 * casts the argument and the payload to the types it needs. It then returns either a result (a
 * Boolean, an Integer or a colour) or Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DispatchFunction extends Lambda<Object> implements AnyFunction1 {
    /**
     * Values 0 to 5 pick their own branches; any other value falls through to the default branch.
     */
    public final byte kind;
    public final Object payload;

    public DispatchFunction(Object payload, byte kind) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Starts false. The cancel branch passes it as it is, and only the default branch can set
        // it to true.
        boolean matched = false;
        Object payload = this.payload;

        switch (kind) {
            case 0:
                // Returns a boxed Boolean that is true when the argument equals the payload, with
                // null equal to null.
                return Intrinsics.areEqual(obj, payload);
            case 1:
                PlacementScope placementScope = (PlacementScope) obj;
                ArrayList list = (ArrayList) payload;
                int size = list.size();
                // Every list element must be a PlaceableNode. Each one is passed to
                // PlacementScope.f with both offsets 0.
                for (int i = 0; i < size; i++) {
                    PlacementScope.f(placementScope, (PlaceableNode) list.get(i), 0, 0);
                }
                return unit;
            case 2:
                // Components are clamped to their valid ranges before the colour is built.
                OklabComponents color = (OklabComponents) obj;
                // Worked example: for b = -0.2, c = 0.7, d = -0.1 and a = 1.4, the values passed
                // are 0, 0.5, -0.1 and 1. The result, with the payload ColorSpace, goes to
                // ColorConstants.a and is wrapped in a new ColorConstants.
                return new ColorConstants(ColorConstants.a(yv6.b(color.b < 0.0f ? 0.0f : color.b > 1.0f ? 1.0f : color.b, color.c < -0.5f ? -0.5f : color.c > 0.5f ? 0.5f : color.c, color.d < -0.5f ? -0.5f : color.d > 0.5f ? 0.5f : color.d, color.a < 0.0f ? 0.0f : color.a > 1.0f ? 1.0f : color.a, ColorSpaces.x), (ColorSpace) payload));
            case 3:
                DrawScope scope = (DrawScope) obj;
                LayerNode node = (LayerNode) payload;
                GraphicsLayer layer = node.l;
                // The draw is wrapped only when both flags are set and a layer exists. The context
                // state is saved first and restored in the finally block, so the context is left
                // as found even if node.c throws. Otherwise node.c draws directly into the scope.
                if (node.n && node.A && layer != null) {
                    DrawContext context = scope.i0();
                    long savedState = context.A();
                    context.t().g();
                    try {
                        ((DrawContext) ((i85) context.n).n).t().l(layer);
                        node.c(scope);
                    } finally {
                        ae4.restoreDrawContext(context, savedState);
                    }
                } else {
                    node.c(scope);
                }
                return unit;
            case 4:
                TokensIterator item = (TokensIterator) obj;
                // Returns a negative, zero or positive Integer from the two a fields. The argument
                // is compared against the payload.
                return Intrinsics.compare(item.a, ((TokensIterator) payload).a);
            case 5:
                // The future is cancelled with matched, which is still false at this point.
                Throwable cause = (Throwable) obj;
                ((CancellableFuture) payload).cancel(matched);
                return unit;
            default:
                MatchResultValue match = (MatchResultValue) obj;
                RegexPattern pattern = (RegexPattern) payload;
                // The input is read from the match, not from the pattern.
                RegexPattern combined = pattern.b(match);
                CharSequence input = match.d;
                int end = k6.z(combined, input);
                // The result is true only when k6.S holds for the combined and original patterns,
                // and either end has reached the length of the input or the match taken from end +
                // 1 is missing or has a null a().
                if (k6.S(combined, pattern)) {
                    if (end < input.length()) {
                        MatchResultValue next = match.g(end + 1);
                        if ((next != null ? next.a() : null) == null) {
                            matched = true;
                        }
                    } else {
                        matched = true;
                    }
                }
                return Boolean.valueOf(matched);
        }
    }
}
