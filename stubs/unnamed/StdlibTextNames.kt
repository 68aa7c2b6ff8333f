// Kotlin stdlib text and file helpers under short names, joined to the real functions:
// zx5.h0 = trim, zx5.g0 = take, zx5.L = isBlank, zx5.A = contains, zx5.c0 = substringBefore,
// zx5.Y = substringAfter, zx5.a0 = substringAfterLast, by1.j0 = File.writeBytes. d65 boxes an outcome
// into a kotlin.Result (a ResultFailureBox becomes a failure). The app's conversation share (ShareSuspendLambda
// variant 0) runs them.
package unnamed

import java.io.File

object zx5 {
    @JvmStatic fun V(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic fun h0(text: CharSequence): CharSequence = text.trim()

    @JvmStatic fun g0(count: Int, text: String): String = text.take(count)

    @JvmStatic fun L(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun A(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun c0(text: String, delimiter: Char): String = text.substringBefore(delimiter)

    @JvmStatic fun Y(delimiter: Char, text: String, missing: String): String = text.substringAfter(delimiter, missing)

    @JvmStatic fun a0(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
}

object by1 {
    @JvmStatic fun j0(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}

/** The boxed kotlin.Result of an outcome: a ResultFailureBox is its failure, anything else its value. */
fun d65(outcome: Any?): Any = if (outcome is ResultFailureBox) Result.failure<Any?>(outcome.exception) else Result.success(outcome)
