/*
 * Modifier element carrying a panel's shape, color, border, enabled, checked and expanded state,
 * plus two click callbacks, for a PanelNode. create builds the node with DEFAULT_STYLE and copies
 * everything else in. update pushes new values into the existing node and tells it whether pointer
 * handling must refresh. equals and hashCode let Compose skip update when nothing changed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class PanelElement(
    private val shape: Shape,
    private val color: Color,
    private val enabled: Boolean,
    private val border: BorderStroke?,
    private val checked: Boolean,
    private val onLeadingClick: () -> Unit,
    private val onTrailingClick: () -> Unit,
    private val expanded: Boolean,
) : ModifierNodeElement<PanelNode>() {
    override fun create(): PanelNode =
        PanelNode(DEFAULT_STYLE, enabled, border,
            color).apply {
            shape = this@PanelElement.shape
            checked = this@PanelElement.checked
            onLeadingClick = this@PanelElement.onLeadingClick
            onTrailingClick = this@PanelElement.onTrailingClick
            expanded = this@PanelElement.expanded
        }

    override fun equals(other: Any?): Boolean =
        this === other || (other is PanelElement &&
            shape === other.shape &&
            color === other.color &&
            enabled == other.enabled &&
            border == other.border &&
            checked == other.checked &&
            onLeadingClick == other.onLeadingClick &&
            onTrailingClick == other.onTrailingClick &&
            expanded == other.expanded)

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + checked.hashCode()
        result = 31 * result + onLeadingClick.hashCode()
        result = 31 * result + onTrailingClick.hashCode()
        result = 31 * result + expanded.hashCode()
        return result
    }

    override fun update(node: PanelNode) {
        // Only a changed shape or expanded value sets this flag. New callbacks and checked are
        // assigned without setting it.
        var needsPointerUpdate = false
        if (node.shape != shape) {
            node.shape = shape
            needsPointerUpdate = true
        }
        if (node.expanded != expanded) {
            node.expanded = expanded
            needsPointerUpdate = true
        }
        node.onLeadingClick = onLeadingClick
        node.onTrailingClick = onTrailingClick
        node.checked = checked
        node.update(DEFAULT_STYLE, enabled, border,
            color,
            needsPointerUpdate)
    }

    companion object {
        /**
         * Style predicate that accepts any value, shared by create and update.
         */
        val DEFAULT_STYLE: (Any?) -> Boolean = { true }
    }
}
