/*
 * Makes a Compose modifier element that builds a KeyedNode holding the given ElementKey and writes
 * a new key into the existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class KeyedElement(val key: ElementKey) : ModifierNodeElement<KeyedNode>() {
    override fun create(): KeyedNode {
        val node = KeyedNode()
        node.key = key
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Keys are compared by identity, so an equal but distinct key object counts as a change
        // and leads Compose to call update.
        return other is KeyedElement && other.key === key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun update(node: KeyedNode) {
        node.key = key
        invalidateNode(node)
    }
}
