/*
 * Builds a semantics modifier that clears descendant semantics without merging them, then applies
 * the caller's block. create passes the same two flags and the block to a new ActionNode, and
 * update only swaps in the new block. Equality on the block's identity decides whether Compose
 * reuses the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ActionElement(
    private val configureBlock: SemanticsPropertyReceiver.() -> Unit,
) : ModifierNodeElement<ActionNode>(),
    SemanticsModifier {
    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = false
            isClearingSemantics = true
            configureBlock()
        }

    override fun create(): ActionNode = ActionNode(false, true, configureBlock)

    override fun update(node: ActionNode) {
        node.configureBlock = configureBlock
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionElement) return false

        // Compared by reference, so a different lambda instance counts as a change and update
        // runs, even if its body is the same.
        if (configureBlock !== other.configureBlock) return false

        return true
    }

    override fun hashCode(): Int = configureBlock.hashCode()
}
