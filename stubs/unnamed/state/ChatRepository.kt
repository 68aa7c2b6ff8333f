// Compose MutableState under the invented name ChatRepository that MessageBubble.java types its
// action holders with; unnamed.ChatRepository is the chat data repository's alias, which Java
// cannot see, so this one lives in a package of its own. StandInState is one.
package unnamed.state

import unnamed.ComposeMutableState

interface ChatRepository : ComposeMutableState
