/*
 * Copies a suspend function into a ValueNode on create and on update. Equality is identity, so a
 * new function instance counts as a change.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ValueNodeElement(
    val value: SuspendFunction2
) : NodeElement() {
    override fun create(): Modifier.Node {
        val node = ValueNode()
        node.value = value
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        val otherValue = other.value
        return this.value === otherValue
    }

    override fun update(node: Modifier.Node) {
        (node as ValueNode).value = value
    }

    override fun hashCode(): Int = value.hashCode()
}
