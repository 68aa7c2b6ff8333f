// Kotlin stdlib helpers under invented and short names, joined to the real ones:
// CoreUtils / cs2.N = Result.throwOnFailure, cs2.e = Intrinsics.areEqual, cs2.n = compare,
// cs2.P = throwUninitializedPropertyAccessException, Preconditions / Errors = check / require
// failures, Failures = the "unreachable" throws, boxResult = a kotlin.Result boxed from an
// outcome (a c65 becomes its failure). cs2.D / cs2.p are Compose's Modifier materialize
// and then (library code no job runs). The merged lambdas call the rest on every resume.
package unnamed

internal fun notRun(): Nothing = throw UnsupportedOperationException("library code not run here")

object CoreUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = KotlinChecks.throwOnFailure(result)

    /** Compose spring(dampingRatio, stiffness, visibilityThreshold) with its default mask. */
    @JvmStatic fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): Any? =
        SpringSpecName(dampingRatio, stiffness, visibilityThreshold)
}

/** The spring spec CoreUtils.springSpec builds. */
class SpringSpecName(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any?,
)

object cs2 {
    /** A selection modifier. */
    @JvmStatic fun p(modifier: ComposeModifier, element: Any?): ComposeModifier = modifier

    @JvmStatic fun N(result: Any?) = KotlinChecks.throwOnFailure(result)

    @JvmStatic fun e(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun n(first: Int, second: Int): Int = first.compareTo(second)

    @JvmStatic fun P(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")

    /** materializeModifier: the renderer keeps the modifier as it is. */
    @JvmStatic fun D(composer: ComposerApi, modifier: ComposeModifier): ComposeModifier = modifier

    @JvmStatic fun <T> p(modifier: Any?, other: Any?): T = notRun()
}

object Preconditions {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun check(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun checkArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The boxed kotlin.Result of an outcome: a c65 is its failure, anything else its value. */
fun boxResult(outcome: Any?): Any = if (outcome is c65) Result.failure<Any?>(outcome.a) else Result.success(outcome)
