/*
 * Gives each new conversation a random UUID string as its id.
 */
package unnamed

import java.util.UUID

/** Makes the ids of new conversations. */
class ChatIdGenerator {
    fun newId(): String = UUID.randomUUID().toString()
}
