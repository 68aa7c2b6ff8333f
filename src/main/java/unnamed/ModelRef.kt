/*
 * Wraps a model handle as a node element: create builds a ModelNode for it, and update repoints an
 * existing node at this element's handle.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ModelRef : NodeElement {
    val model: ModelHandle

    constructor(model: ModelHandle) {
        this.model = model
    }

    override fun create(): Modifier.Node {
        return ModelNode(this.model)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelRef) return false
        // Compared by identity, not by equals()
        return this.model === other.model
    }

    /**
     * Identical handles hash alike, so this agrees with equals.
     */
    override fun hashCode(): Int {
        return this.model.hashCode()
    }

    override fun update(node: Modifier.Node) {
        (node as ModelNode).model = this.model
    }
}
