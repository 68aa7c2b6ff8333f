/*
 * A Compose element for a selectable surface node. create builds a SurfaceNode from the five
 * fields. update copies new values onto the existing node and passes shape, enabled and border to
 * updateNode together with the node's own onAction. Equality compares the callback by identity and
 * the other fields with equals.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class SurfaceElement(
    val selected: Boolean,
    val shape: ClientRequest?,
    val enabled: Boolean,
    val border: BorderSpec,
    val interactionSource: ActionCallback
) : NodeElement() {
    override fun create(): Modifier.Node {
        val nodeBorder = border
        val nodeCallback = interactionSource
        val nodeSelected = selected
        val nodeShape = shape
        val nodeEnabled = enabled
        return SurfaceNode(nodeSelected, nodeShape, nodeEnabled, nodeBorder, nodeCallback)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurfaceElement) return false
        return selected == other.selected
            && shape == other.shape
            && enabled == other.enabled
            && border == other.border
            && interactionSource === other.interactionSource
    }

    override fun update(node: Modifier.Node) {
        val surfaceNode = node as SurfaceNode
        val wasSelected = surfaceNode.selected
        val nowSelected = selected
        // The node is invalidated only when the selection actually changes.
        if (wasSelected != nowSelected) {
            surfaceNode.selected = nowSelected
            NodeInvalidation.invalidate(surfaceNode)
        }
        surfaceNode.callback = interactionSource
        val onAction = surfaceNode.onAction
        // null and false fill the parameters this element does not carry.
        surfaceNode.updateNode(shape, null, false, enabled, null, border, onAction)
    }

    override fun hashCode(): Int {
        var result = selected.hashCode()
        val shapeValue = shape
        result = result * 31 + (shapeValue?.hashCode() ?: 0)
        result = result * 31
        result = (result + 0) * 31
        result = HashMixer.withBoolean(HashMixer.withBoolean(result, 31, false), 31, enabled)
        // Only the border's width goes into the hash.
        result = FloatUtils.combine(border.width, result, 31)
        result += interactionSource.hashCode()
        return result
    }
}
