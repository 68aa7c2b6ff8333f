// Stand-in for LiteRT-LM's Content and Contents (com.google.ai.edge.litertlm), which are served
// only as Android native code. Written from the app's callers.
package com.google.ai.edge.litertlm

/** One part of a message: text, an encoded image or audio bytes. */
sealed class Content {
    /** A text part. */
    class Text(internal val text: String) : Content() {
        override fun toString(): String = text
    }

    /** An encoded image (PNG, JPEG, ...); needs an engine with a vision backend. */
    class ImageBytes(internal val bytes: ByteArray) : Content() {
        override fun toString(): String = "[image ${bytes.size} bytes]"
    }

    /** Audio bytes; needs an engine with an audio backend. */
    class AudioBytes(internal val bytes: ByteArray) : Content() {
        override fun toString(): String = "[audio ${bytes.size} bytes]"
    }
}

/** The ordered parts of one message. */
class Contents private constructor(internal val contents: List<Content>) {

    /** The text parts joined, without the media parts. */
    override fun toString(): String =
        contents.filterIsInstance<Content.Text>().joinToString("") { it.text }

    companion object {
        /** Contents holding a copy of [contents], in order. */
        fun of(contents: List<Content>): Contents = Contents(contents.toList())
    }
}
