/*
 * A Compose modifier element whose nodes hold a reference back to it. node and ready are public
 * mutable fields shared with those nodes. awaitReady lazily creates one deferred and, if the node
 * is attached, links a RectListener into the owner's rect manager chain for the node's id. It then
 * marks the rect flags, schedules a dispatch and suspends on the deferred.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.CompletableDeferred

class RectReadyElement : ModifierNodeElement<RectReadyNode>() {
    var node: RectReadyNode? = null
    var ready: CompletableDeferred<Unit>? = null

    override fun create(): RectReadyNode {
        // Each node receives this element, so either side can reach the other's fields.
        return RectReadyNode(this)
    }

    /**
     * update does nothing, so a reused node keeps the element that created it.
     */
    override fun update(node: RectReadyNode) {}

    override fun hashCode(): Int {
        // All instances share one hash code, but each equals only itself.
        return 234
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    // On the first call, registers a rect listener for the attached node; then waits on the deferred.
    suspend fun awaitReady() {
        var deferred = ready
        // Registration runs only on the first call; later calls wait on the same deferred and
        // never retry, even if the node was absent or detached then.
        if (deferred == null) {
            deferred = CompletableDeferred()
            ready = deferred
            val current = node
            if (current != null && current.attached) {
                val element = current.element
                // The lambda captures the element as it was when the listener was registered.
                val callback = { current.onRectChanged(element) }
                val layoutNode = layoutNodeOf(current)
                // The listener chain is keyed by this layout node id.
                val id = layoutNode.nodeId
                val rectManager = ownerOf(layoutNode).rectManager
                val listeners = rectManager.listeners
                val byId = listeners.byId
                // The entry is built before the lookup so it can serve either as the head or as
                // the appended tail.
                val entry = RectListener(listeners, id, current, callback)
                var existing = byId.get(id)
                // The first listener for an id becomes the head of its chain.
                if (existing == null) {
                    byId.set(id, entry)
                    existing = entry
                }
                // Append to the end of the chain for this id
                var last = existing as RectListener
                // When the new entry is the head, there is nothing to walk.
                if (last !== entry) {
                    while (true) {
                        // Follows next links until one is null, which leaves last on the tail.
                        last = last.next ?: break
                    }
                    last.next = entry
                }
                val ownLayoutNode = layoutNodeOf(current.node)
                // The flag update is skipped when rectSlot is -4, and the rect index is looked up
                // only otherwise.
                if (ownLayoutNode.rectSlot != -4) {
                    val rects = rectManager.rects
                    val index = rectManager.indexOf(ownLayoutNode)
                    val values = rects.values as LongArray
                    // The flag word sits two slots past the node's index in the packed LongArray.
                    val i = index + 2
                    // Sets flag bits 60 and 63 (0x9000000000000000)
                    values[i] = values[i] and 0x6fffffffffffffffL or -0x7000000000000000L
                }
                // The manager is marked dirty and a dispatch is scheduled whether or not the flags
                // were set.
                rectManager.isDirty = true
                rectManager.scheduleDispatch()
                // The node keeps the entry it was registered with.
                current.registration = entry
            }
        }
        // Every caller waits on the same deferred, so one completion resumes them all.
        deferred.await()
    }
}
