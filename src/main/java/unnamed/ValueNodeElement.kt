package unnamed

internal class ValueNodeElement(
    val value: SuspendFunction2
) : NodeElement() {
    override fun create(): ModifierNode {
        val node = ValueNode()
        node.value = value
        return node
    }

    /**
     * Values are compared by identity, so a new function instance always counts as a change and
     * triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        val otherValue = other.value
        return this.value === otherValue
    }

    override fun update(node: ModifierNode) {
        (node as ValueNode).value = value
    }

    override fun hashCode(): Int = value.hashCode()
}
