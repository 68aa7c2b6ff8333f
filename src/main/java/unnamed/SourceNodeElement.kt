/*
 * Element equality compares the source function by reference, so a new lambda instance counts as a
 * different element.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Creates a [SourceNode] for [source] and updates it when the element changes.
 */
internal class SourceNodeElement(
    val source: Function1<Any?, Any?>
) : NodeElement() {
    override fun create(): Modifier.Node {
        val sourceState: SourceState = SourceState()
        return SourceNode(sourceState, source)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SourceNodeElement && source === other.source
    }

    override fun update(node: Modifier.Node) {
        val sourceNode = node as SourceNode
        sourceNode.source = source
        // Update always assigns the source and then notifies the node, even when the same function
        // is passed again.
        sourceNode.onSourceChanged()
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
