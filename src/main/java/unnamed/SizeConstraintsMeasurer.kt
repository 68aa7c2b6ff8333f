/*
 * Measures its single child with the incoming constraints, places it at 0,0, and keeps those
 * constraints so size() can report them as an ImageSize. The stored value starts as
 * LayoutConstraints(0L). While the constraints are zero, callers of size() suspend and wait in
 * waiting. Each measure pass stores its constraints through setConstraints. Once a non-zero value
 * arrives, setConstraints resumes every waiting caller.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Takes the size from the latest layout constraints and hands it out on request;
 * [size] suspends until non-zero constraints have arrived.
 */
class SizeConstraintsMeasurer : SizeSource, LayoutMeasure {

    private var constraints = LayoutConstraints(0L)

    var waiting = ArrayList<Continuation<Unit>>()

    override fun LayoutScope.measure(
        measurable: MeasurableNode,
        constraints: LayoutConstraints,
    ): LayoutResult {
        // Constraints are stored before the child is measured, so suspended size() callers wake on
        // this pass.
        setConstraints(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height, emptyMap()) {
            placeable.place(0, 0)
        }
    }

    override suspend fun size(): ImageSize {
        if (constraints.isZero) {
            var pending: Continuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    pending = continuation
                    waiting.add(continuation)
                }
            } finally {
                // This removes the continuation on cancellation. After a normal resume it has
                // already been dropped by the list swap, so nothing is removed.
                waiting.remove(pending)
            }
        }
        val current = constraints
        // An unbounded dimension stays undefined.
        val maxWidth = current.maxWidth
        // For example, a maxWidth of 1080 gives PixelDimension(1080), while Int.MAX_VALUE gives
        // UndefinedDimension.
        val width: SizeDimension =
            if (maxWidth != Int.MAX_VALUE) PixelDimension(maxWidth) else UndefinedDimension
        val maxHeight = current.maxHeight
        val height: SizeDimension =
            if (maxHeight != Int.MAX_VALUE) PixelDimension(maxHeight) else UndefinedDimension
        return ImageSize(width, height)
    }

    /** Stores the constraints and, once they are non-zero, resumes everyone waiting in [size]. */
    fun setConstraints(constraints: LayoutConstraints) {
        this.constraints = constraints
        if (!constraints.isZero) {
            val continuations = waiting
            if (continuations.isNotEmpty()) {
                // The list is swapped out before resuming, so continuations added during a resume
                // go into the fresh list and are not part of this loop.
                waiting = ArrayList()
                for (continuation in continuations) {
                    continuation.resume(Unit)
                }
            }
        }
    }
}
