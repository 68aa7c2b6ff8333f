package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.DpSize

/**
 * Creates a MinSizeNode from a DpSize. On update, it converts the size with the node's density and
 * pushes it, along with the current LocalMinSizeEnforcement value, into the node and its
 * minSizeState. It then disables inspector info. Elements compare and hash by size alone.
 */
private class MinSizeElement(private val size: DpSize) : ModifierNodeElement<MinSizeNode>() {
    override fun create() = MinSizeNode(size)

    override fun update(node: MinSizeNode) {
        with(node) {
            val newSize = with(requireDensity()) { size.enforceOrUnspecified() }
            updateRequired(
                newSize,
                enforceIncoming = currentValueOf(LocalMinSizeEnforcement),
            )
            // update requires minSizeState to be set already, otherwise checkNotNull throws
            // IllegalStateException.
            val state = checkNotNull(minSizeState) { "Min size state is not set." }
            state.updateRequired(size = newSize)
            disableInspectorValueInfo()
        }
    }

    override fun equals(other: Any?) =
        other is MinSizeElement &&
                size == other.size

    override fun hashCode() = size.hashCode()
}
