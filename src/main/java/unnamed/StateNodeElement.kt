/*
 * Supplies a modifier element that creates a StateNode holding creator, and on update just swaps
 * in the current creator.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class StateNodeElement(
    val creator: (Any?) -> Any?
) : NodeElement() {
    override fun create(): Modifier.Node {
        val stateNode: StateNode = StateNode()
        stateNode.creator = creator
        return stateNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Reference equality means a recreated lambda with identical code still counts as
        // different.
        return other is StateNodeElement && creator === other.creator
    }

    override fun update(node: Modifier.Node) {
        (node as StateNode).creator = creator
    }

    override fun hashCode(): Int {
        return creator.hashCode()
    }
}
