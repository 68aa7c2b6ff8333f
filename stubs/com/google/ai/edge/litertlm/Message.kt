// Stand-in for LiteRT-LM's Message and its streaming callback (com.google.ai.edge.litertlm), which
// are served only as Android native code. Written from the app's callers.
package com.google.ai.edge.litertlm

/** A conversation message: its [contents] and whether the user or the model said it. */
class Message private constructor(internal val contents: Contents, internal val fromUser: Boolean) {

    /** The message's text parts joined (a streamed emission's text). */
    override fun toString(): String = contents.toString()

    companion object {
        /** A message said by the user. */
        fun user(contents: Contents): Message = Message(contents, true)

        /** A message said by the model. */
        fun model(contents: Contents): Message = Message(contents, false)
    }
}

/**
 * Receives a reply streamed by [Conversation.sendMessageAsync], on a background thread: each
 * emission of a few words as a model [Message] through [onMessage], then exactly one of [onDone]
 * (the reply is complete) or [onError] (it failed, or was stopped by [Conversation.cancelProcess]
 * or [Conversation.close], which report a [java.util.concurrent.CancellationException]).
 */
interface MessageCallback {
    fun onMessage(message: Message)

    fun onDone()

    fun onError(throwable: Throwable)
}
