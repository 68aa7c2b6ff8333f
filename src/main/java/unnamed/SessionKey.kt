/*
 * Wraps a session handle and an archived flag as a node element: create builds a SessionNode
 * carrying both, and update copies both onto an existing node.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class SessionKey : NodeElement {
    val session: SessionHandle
    val archived: Boolean

    constructor(session: SessionHandle, archived: Boolean) {
        this.session = session
        this.archived = archived
    }

    override fun create(): Modifier.Node {
        val sessionNode = SessionNode()
        sessionNode.session = this.session
        sessionNode.archived = this.archived
        return sessionNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionKey) return false
        // True only when the session (by equals()) and the archived flag both match.
        return (!((this.session != other.session) || (this.archived != other.archived)))
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, combined with the usual 31 multiplier, so equal keys
        // hash alike.
        return (this.session.hashCode() * 31) + this.archived.hashCode()
    }

    override fun update(node: Modifier.Node) {
        val sessionNode = node as SessionNode
        sessionNode.session = this.session
        sessionNode.archived = this.archived
    }
}
