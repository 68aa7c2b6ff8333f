/*
 * Base MeasurePolicy whose four intrinsic width and height queries all throw IllegalStateException
 * with the message given at construction. The rest of MeasurePolicy is left to subclasses.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedIntrinsicMeasurePolicy implements MeasurePolicy {
    public final String errorMessage;

    public UnsupportedIntrinsicMeasurePolicy(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope $this$minIntrinsicWidth, List measurables, int height) {
        // errorMessage.toString() throws NullPointerException instead if the message was null.
        throw new IllegalStateException(errorMessage.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope $this$maxIntrinsicWidth, List measurables, int height) {
        throw new IllegalStateException(errorMessage.toString());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope $this$minIntrinsicHeight, List measurables, int width) {
        throw new IllegalStateException(errorMessage.toString());
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope $this$maxIntrinsicHeight, List measurables, int width) {
        throw new IllegalStateException(errorMessage.toString());
    }
}
