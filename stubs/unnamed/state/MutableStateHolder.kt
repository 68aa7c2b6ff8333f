// Compose MutableState as MessageBubble.java, ChatTask.java and ComposeSlotLambda.java type their
// state holders. StandInState is one.
package unnamed.state

import unnamed.ComposeMutableState

interface MutableStateHolder : ComposeMutableState
