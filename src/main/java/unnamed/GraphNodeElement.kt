/*
 * Supplies the modifier element that Compose uses to create and diff GraphNode instances. Equality
 * and hashCode depend only on target, so elements with equal targets count as the same.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Creates a [GraphNode] for [target]; on update the node is reset when the target changes.
 */
internal class GraphNodeElement(
    val target: ClientRequest,
) : NodeElement() {
    override fun create(): Modifier.Node {
        val graphNode: GraphNode = GraphNode()
        graphNode.target = target
        return graphNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GraphNodeElement && other.target == target
    }

    override fun update(node: Modifier.Node) {
        val graphNode = node as GraphNode
        val currentTarget = graphNode.target
        if (currentTarget != target) {
            // The node is reset before the new target is assigned.
            graphNode.reset()
            graphNode.target = target
        }
    }

    override fun hashCode(): Int {
        return target.hashCode() * 31
    }
}
