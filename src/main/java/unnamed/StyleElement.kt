/*
 * Describes a Compose modifier element that creates a StyleOuterNode and pushes style and state
 * changes into it.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class StyleElement(
    private val styleState: StyleBox?,
    private val style: Style,
) : ModifierNodeElement<StyleOuterNode>() {
    override fun create(): StyleOuterNode {
        return StyleOuterNode(styleState, style)
    }

    override fun update(node: StyleOuterNode) {
        // Always invalidates the style after assigning it. A changed state, with null replaced by
        // StyleBox(null), invalidates it again and also the inner node, and it fails if no inner
        // node is linked.
        node.style = style
        node.invalidateStyle(false)
        val newProviderStyleState = styleState ?: StyleBox(null)
        if (node.styleState != newProviderStyleState) {
            node.styleState = newProviderStyleState
            node.invalidateStyle(false)
            val innerNode = node.innerNode
            if (innerNode != null) {
                invalidateNode(innerNode)
                return
            }
            error("StyleOuterNode with no corresponding StyleInnerNode")
        }
    }

    override fun hashCode(): Int {
        // Hashes only the style; equal elements have equal styles, so this stays consistent with
        // equals.
        return style.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleElement) return false

        if (other.style != style || other.styleState != styleState) return false

        return true
    }

    override fun toString(): String {
        return "StyleElement(styleState=$styleState, style=$style)"
    }
}
