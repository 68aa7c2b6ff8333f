// androidx.window and Compose unit names under their short names: WindowLayoutInfo (a =
// display features), HardwareFoldingFeature (a = bounds, b = type, c = state), FoldingFeatureType = its Type
// (A = HINGE, z = FOLD), y32 = FoldingFeature.State (A = HALF_OPENED), FoldOrientation = Orientation, FoldInfo = the
// app-side fold info the library builds, Density (N = toDp). No job runs them.
package unnamed

import android.graphics.Rect

interface WindowLayoutInfo {
    val a: List<Any?>
}

interface HardwareFoldingFeature {
    val a: BoundsName
    val b: FoldingFeatureType
    val c: y32
}

/** Bounds: c() = the Rect, b() = width, a() = height. */
interface BoundsName {
    fun c(): Rect

    fun b(): Int

    fun a(): Int
}

enum class FoldingFeatureType { A, z }

/** Also kotlinx.coroutines' Symbol (name, kind), as MiscHelpers builds its markers. */
class y32(val name: String, val kind: Byte) {
    companion object {
        @JvmField val A = y32("HALF_OPENED", 0)
        @JvmField val z = y32("FLAT", 0)
    }
}

enum class FoldOrientation { A, z }

class FoldInfo(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val isVertical: Boolean,
    @JvmField val isSeparating: Boolean,
    @JvmField val isHalfOpened: Boolean,
)

/** Density. */
interface Density {
    fun N(px: Int): Float = notRun()
}
