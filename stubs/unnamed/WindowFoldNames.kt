// androidx.window and Compose unit names under their short names: cr6 = WindowLayoutInfo (a =
// display features), bd2 = HardwareFoldingFeature (a = bounds, b = type, c = state), ad2 = its Type
// (A = HINGE, z = FOLD), y32 = FoldingFeature.State (A = HALF_OPENED), x32 = Orientation, ee2 = the
// app-side fold info the library builds, Density (N = toDp). No job runs them.
package unnamed

import android.graphics.Rect

interface cr6 {
    val a: List<Any?>
}

interface bd2 {
    val a: BoundsName
    val b: ad2
    val c: y32
}

/** Bounds: c() = the Rect, b() = width, a() = height. */
interface BoundsName {
    fun c(): Rect

    fun b(): Int

    fun a(): Int
}

enum class ad2 { A, z }

/** Also kotlinx.coroutines' Symbol (name, kind), as MiscHelpers builds its markers. */
class y32(val name: String, val kind: Byte) {
    companion object {
        @JvmField val A = y32("HALF_OPENED", 0)
        @JvmField val z = y32("FLAT", 0)
    }
}

enum class x32 { A, z }

class ee2(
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
