/*
 * A modifier element carrying four padding values. They are checked at construction and copied
 * onto a PaddingNode on both create and update, and each time the node is marked through
 * shouldMeasure.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class PaddingElement(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) : NodeElement() {

    init {
        // Negative values are rejected but NaN passes, because the isNaN check lets it through
        // even though comparing NaN with zero is false.
        if (!(
            (left >= 0 || left.isNaN()) &&
                    (top >= 0 || top.isNaN()) &&
                    (right >= 0 || right.isNaN()) &&
                    (bottom >= 0 || bottom.isNaN())
        )) {
            throwIllegalArgumentException("Padding must be non-negative")
        }
    }

    override fun createNode(): Modifier.Node {
        val node = PaddingNode()
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.shouldMeasure = true
        return node
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        // A fixed constant is mixed in last, and it is the same for every instance, so elements
        // with equal sides still hash alike.
        result = 31 * result + 1231
        return result
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingElement ?: return false
        return floatEquals(left, otherModifier.left) &&
                floatEquals(top, otherModifier.top) &&
                floatEquals(right, otherModifier.right) &&
                floatEquals(bottom, otherModifier.bottom)
    }

    override fun updateNode(node: Modifier.Node) {
        node as PaddingNode
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.shouldMeasure = true
    }
}
