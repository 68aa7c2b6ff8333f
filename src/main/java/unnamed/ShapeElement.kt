/*
 * A modifier element describing a shape with color, brush, clip, border and a callback, which it
 * turns into a ShapeNode. The node's third and fifth arguments are always false and null, in
 * createNode and in updateNode alike.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ShapeElement(
    val shape: ShapeKind,
    val color: ClientRequest?,
    val brush: BrushSource?,
    val clip: Boolean,
    val border: BorderStyle,
    val flow: () -> Unit
) : NodeElement() {
    override fun createNode(): Modifier.Node {
        val node = ShapeNode(color, brush, false, clip, null, border, flow)
        node.shape = shape
        return node
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        result = 31 * result + clip.hashCode()
        // The border contributes its value field rather than its own hashCode.
        result = 31 * result + border.value
        result = 31 * result + flow.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ShapeElement

        // Note, some of these properties are functions so referential equality is used.
        if (shape !== other.shape) return false
        if (color != other.color) return false
        if (brush != other.brush) return false
        if (clip != other.clip) return false
        if (border != other.border) return false
        if (flow !== other.flow) return false

        return true
    }

    override fun updateNode(node: Modifier.Node) {
        node as ShapeNode
        // only invalidate graphics if shape has changed
        if (node.shape != shape) {
            node.shape = shape
            invalidateDraw(node)
        }
        // All the other properties are handed to the node on every update, whether or not they
        // changed.
        node.update(
            color,
            brush,
            false,
            clip,
            null,
            border,
            flow
        )
    }
}
