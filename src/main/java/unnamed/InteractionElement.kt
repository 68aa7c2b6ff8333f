/*
 * A modifier element that creates or updates an InteractionNode holding the callback; two elements
 * are equal only when they hold the same callback instance, and hashing that callback agrees with
 * this.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class InteractionElement(val callback: Function1<Any?, Unit>) :
    NodeElement() {
    override fun createNode() = InteractionNode().apply { this.callback = this@InteractionElement.callback }

    override fun hashCode(): Int = callback.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionElement) return false

        return callback === other.callback
    }

    override fun updateNode(node: Modifier.Node) {
        (node as InteractionNode).callback = callback
    }
}
