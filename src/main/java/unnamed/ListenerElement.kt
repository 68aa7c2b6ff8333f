/*
 * Compose modifier element that points a ListenerNode at a ListenerHolder; update moves the node
 * between holders' listener collections.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ListenerElement(val delegate: ListenerHolder?) :
    ModifierNodeElement<ListenerNode>() {

    override fun create(): ListenerNode = ListenerNode().apply {
        target = delegate
    }

    override fun update(node: ListenerNode) {
        // Leaving the old holder first keeps the node from staying registered in two holders.
        node.target?.let { it.listeners.remove(node) }
        delegate?.let { it.listeners.add(node) }
        node.target = delegate
    }

    override fun equals(other: Any?) = other === this ||
        (other is ListenerElement && other.delegate == delegate)

    override fun hashCode(): Int = delegate?.hashCode() ?: 0

}
