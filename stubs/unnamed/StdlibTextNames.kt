// Kotlin stdlib text and file helpers under their minified names, joined to the real functions:
// zx5.h0 = trim, zx5.g0 = take, zx5.L = isBlank, by1.j0 = File.writeBytes. d65 boxes an outcome
// into a kotlin.Result (a c65 becomes a failure). The app's conversation share (SuspendStateMachine2
// variant 0) runs them.
package unnamed

import java.io.File

object zx5 {
    @JvmStatic fun h0(text: CharSequence): CharSequence = text.trim()

    @JvmStatic fun g0(count: Int, text: String): String = text.take(count)

    @JvmStatic fun L(text: CharSequence): Boolean = text.isBlank()
}

object by1 {
    @JvmStatic fun j0(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}

/** The boxed kotlin.Result of an outcome: a c65 is its failure, anything else its value. */
fun d65(outcome: Any?): Any = if (outcome is c65) Result.failure<Any?>(outcome.a) else Result.success(outcome)
