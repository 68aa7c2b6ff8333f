/*
 * Compose modifier element wrapping a Modifier.Node block in a WrapperNode; update hands the new
 * block to the node, and elements are equal only when holding the identical lambda instance.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class WrapperElement(
    val delegate: Modifier.Node.() -> Unit
) : ModifierNodeElement<WrapperNode>() {

    override fun create(): WrapperNode = WrapperNode(delegate)

    override fun update(node: WrapperNode) {
        node.delegate = delegate
        node.onDelegateUpdated(delegate)
    }

    override fun equals(other: Any?) = other === this ||
        (other is WrapperElement && other.delegate === delegate)

    override fun hashCode(): Int = delegate.hashCode()

}
