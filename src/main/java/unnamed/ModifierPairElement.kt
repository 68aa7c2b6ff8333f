/*
 * A Compose modifier element: it asks factory for a delegate built from shape and hosts it in a
 * DelegateHostNode. On update the old delegate is detached before the new one is attached, so the
 * host never holds two. Equality and hash cover both fields.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ModifierPairElement(
    val shape: ClientRequest,
    val factory: NodeFactory
) : NodeElement() {
    override fun create(): Modifier.Node {
        val delegate = factory.create(shape)
        val hostNode = DelegateHostNode()
        hostNode.delegate = delegate
        hostNode.attachDelegate(delegate)
        return hostNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierPairElement) return false
        if (shape != other.shape) return false
        if (factory != other.factory) return false
        return true
    }

    override fun update(node: Modifier.Node) {
        val hostNode = node as DelegateHostNode
        val delegate = factory.create(shape)
        hostNode.detachDelegate(hostNode.delegate)
        hostNode.delegate = delegate
        hostNode.attachDelegate(delegate)
    }

    override fun hashCode(): Int {
        val hash = shape.hashCode() * 31
        return hash + factory.hashCode()
    }
}
