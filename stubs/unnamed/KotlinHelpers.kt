// Kotlin stdlib helpers under invented names, joined to the real ones: KotlinChecks.throwOnFailure
// = Result.throwOnFailure, Preconditions = the check / require failures Java calls, Failures = the
// "unreachable" throws, boxResult = a kotlin.Result boxed from an outcome (a ResultFailureBox becomes its
// failure). ComposeModifierCalls holds Compose ui's materializeModifier and Modifier.composed on
// the stand-in renderer. The merged lambdas call the rest on every resume.
package unnamed

internal fun notRun(): Nothing = throw UnsupportedOperationException("library code not run here")

/**
 * springSpec ignores the mask and uses each argument as given, whereas Compose's default-argument
 * form replaces the masked arguments with spring's defaults.
 */
object AnimationSpecs {
    /** Compose spring(dampingRatio, stiffness, visibilityThreshold) with its default mask. */
    @JvmStatic fun springSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): Any? =
        SpringSpec(dampingRatio, stiffness, visibilityThreshold)
}

/** The spring spec AnimationSpecs.springSpec builds. */
class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any?,
)

object ComposeModifierCalls {
    /** Modifier.composed(factory): the renderer keeps the modifier as it is. */
    @JvmStatic fun composed(modifier: ComposeModifier, factory: Any?): ComposeModifier = modifier

    /** materializeModifier: the renderer keeps the modifier as it is. */
    @JvmStatic fun materializeModifier(composer: ComposerApi, modifier: ComposeModifier): ComposeModifier = modifier
}

object Preconditions {
    @JvmStatic fun check(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun checkArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The boxed kotlin.Result of an outcome: a ResultFailureBox is its failure, anything else its value. */
fun boxResult(outcome: Any?): Any = if (outcome is ResultFailureBox) Result.failure<Any?>(outcome.exception) else Result.success(outcome)
