// Kotlin stdlib helpers under the invented names the stream collector (StreamChunkCollector) uses:
// the Ref holders a compiled lambda captures its local vars in (kotlin.jvm.internal.Ref.ObjectRef,
// BooleanRef, LongRef) and the string functions startsWith, removePrefix, indexOf and trim(chars).
package unnamed

/** Ref.ObjectRef: a captured local var. */
class ObjectHolder {
    @JvmField var value: Any? = null
    @JvmField var handle: Any? = null
}

/** Ref.BooleanRef. */
class BooleanHolder {
    @JvmField var value: Boolean = false
}

/** Ref.LongRef. */
class LongHolder {
    @JvmField var value: Long = 0L
}

/** StringsKt.startsWith(String, prefix, ignoreCase). */
object StringPrefixChecker {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)
}

/** StringsKt string helpers. */
object TextOps {
    /** [text] without [prefix] when it starts with it. */
    @JvmStatic fun removePrefixText(prefix: String, text: String): String = text.removePrefix(prefix)

    /** indexOf with its default-argument mask (the defaults are the values passed). */
    @JvmStatic fun indexOfText(text: CharSequence, string: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(string, startIndex, ignoreCase)

    /** trim(vararg chars). */
    @JvmStatic fun trimChars(text: String, vararg chars: Char): String = text.trim(*chars)
}
