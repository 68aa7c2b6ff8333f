/*
 * A modifier element that creates and updates a SwitchNode from an enabled flag and a click
 * callback, and builds semantics by letting that callback fill a fresh configuration.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier

class ToggleElement(
    val onClick: (SemanticsConfiguration) -> Unit,
    val enabled: Boolean,
) : ModifierNodeElement<SwitchNode>(), SemanticsModifier {

    /**
     * New nodes always start unselected, and update never changes the selection.
     */
    override fun create() = SwitchNode(enabled, selected = false, onClick = onClick)

    override val semanticsConfiguration: SemanticsConfiguration
        get() {
            val config = SemanticsConfiguration()
            config.isMergingSemanticsOfDescendants = enabled
            onClick.invoke(config)
            return config
        }

    override fun update(node: SwitchNode) {
        node.enabled = enabled
        node.onClick = onClick
    }

    override fun hashCode(): Int = enabled.hashCode() * 31 + onClick.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleElement) return false

        if (enabled != other.enabled) return false
        // The callback is compared by identity, so a new lambda instance makes the elements
        // unequal and leads to update.
        if (onClick !== other.onClick) return false

        return true
    }
}
