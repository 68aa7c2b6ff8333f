/*
 * Serves one of two roles, chosen by constructor. With a LayoutSource, getOffset computes a
 * cursor's vertical or horizontal offset and can cache the last result in cachedKey and total.
 * With a SetFloatSettingContinuation, accumulate adds each invoke result to total. Each method
 * casts source to its own type, so calling the other one throws ClassCastException.
 */
package unnamed

class CursorOffsetCache {
    var cachedKey: Int = -1
    var total: Float = 0.0f
    val source: Any

    constructor(source: LayoutSource) {
        this.source = source
        this.cachedKey = -1
    }

    constructor(key: Int, source: SetFloatSettingContinuation) {
        this.cachedKey = key
        this.source = source
    }

    fun getOffset(
        cursorIndex: Int,
        useStartBoundsIfVertical: Boolean,
        clamp: Boolean,
        isVertical: Boolean
    ): Float {
        val source = this.source as LayoutSource
        val isBoundary =
            if (useStartBoundsIfVertical) findIndexOfFirstDisplayedLine(
                source.layout,
                cursorIndex,
                useStartBoundsIfVertical
            ).let { firstLineIndex ->
                cursorIndex == source.layout.getLineStart(firstLineIndex) || cursorIndex == source.getLineEnd(
                    firstLineIndex
                )
            }
            else false

        // Packs the index, the axis and the boundary flag into one key. For cursorIndex 5, a
        // vertical boundary gives 20, vertical otherwise gives 21, a horizontal boundary gives 22
        // and horizontal otherwise gives 23. isBoundary stays false unless
        // useStartBoundsIfVertical is set.
        val encodedPosition = cursorIndex * 4 + if (isVertical) {
            if (isBoundary) 0 else 1
        } else {
            if (isBoundary) 2 else 3
        }

        // If the query is the same as the cached value, return the cached value.
        if (cachedKey == encodedPosition) return total

        val newOffset = if(isVertical) {
            source.verticalOffset(cursorIndex, useStartBoundsIfVertical)
        } else {
            source.horizontalOffset(cursorIndex, useStartBoundsIfVertical)
        }

        // Only clamped queries refresh the cache, yet a cache hit above is returned whatever clamp
        // is.
        if (clamp) {
            cachedKey = encodedPosition
            total = newOffset
        }
        return newOffset
    }

    suspend fun accumulate(value: Float) {
        val source = this.source as SetFloatSettingContinuation
        val currentWritableState = source.invoke(value)
        total += currentWritableState
    }
}
