/*
 * Compose modifier element that configures a PainterNode to draw a painter sized to its intrinsic
 * size with ContentScale.Fit, using the given alignment, alpha and color filter. create copies the
 * fields into a new node. update copies them into an existing node, invalidates measurement only
 * when the size may change, and always redoes placement and drawing. equals, hashCode and toString
 * cover the four constructor fields, with the fixed settings folded into the hash and text.
 */
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement

internal class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ModifierNodeElement<PainterNode>() {
    override fun create(): PainterNode {
        return PainterNode().apply {
            this.painter = this@PainterElement.painter
            this.sizeToIntrinsics = true
            this.alignment = this@PainterElement.alignment
            this.contentScale = ContentScale.Fit
            this.alpha = this@PainterElement.alpha
            this.colorFilter = this@PainterElement.colorFilter
        }
    }

    /**
     * The size check reads node.painter before it is replaced below, so swapping a 24x24 painter
     * for a 48x48 one remeasures, while two painters of equal intrinsic size skip measurement.
     */
    override fun update(node: PainterNode) {
        // Only invalidate layout for parameters that can change size
        val invalidateLayout =
            !node.sizeToIntrinsics || node.painter.intrinsicSize != painter.intrinsicSize

        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = ContentScale.Fit
        node.alpha = alpha
        node.colorFilter = colorFilter
        // Only invalidate layout when PainterNode params that can affect layout changes
        if (invalidateLayout) {
            node.invalidateMeasurement()
        }
        // Placement and drawing are redone on every update, whether or not measurement was
        // invalidated.
        node.invalidateLayout()
        invalidateDraw(node)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // true and ContentScale.Fit stand for the fixed sizeToIntrinsics and contentScale, so they
        // add the same amount to every hash.
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + ContentScale.Fit.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PainterElement(" +
            "painter=$painter, " +
            "sizeToIntrinsics=true, " +
            "alignment=$alignment, " +
            "contentScale=${ContentScale.Fit}, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter" +
            ")"
    }
}
