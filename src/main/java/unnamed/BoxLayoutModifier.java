/*
 * Layout modifier node that measures its one child with the incoming constraints unchanged,
 * reports the child's size as its own, and hands placement to a PlacementAction built from this
 * node and the placeable; auto-invalidation is turned off.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class BoxLayoutModifier extends Modifier.Node implements LayoutModifier {
    public boolean clipContent;
    public Function1 contentBlock;

    @Override
    public boolean shouldAutoInvalidate() {
        return false;
    }


    @Override
    public MeasureResult measure(MeasureScope measure, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementAction action = new PlacementAction(this, placeable, (byte) 16);
        return measure.layout(width, height, EmptyMap.value, action);
    }
}
