// The SharingStarted.WhileSubscribed stand-in xv5, and the short-named objects bs2, ps3 and k6:
// Compose effects and helpers on the stand-in renderer, with library helpers merged into them.
package unnamed

import kotlinx.coroutines.flow.SharingStarted

/**
 * SharingStarted.WhileSubscribed(stopTimeout, replayExpiration) as a class of its own; the view models
 * use the real one, and only ChatActionCoroutine's stateIn case (a library case) still casts to this.
 */
class xv5(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

/**
 * Compose effects on the stand-in renderer (Renderer.kt) and markdown components, each under the
 * name of the Compose function it stands for.
 */
object bs2 {
    // markdown renderer (OpcodeComposable's component lambdas)
    /** MarkdownCodeFence(content, node, style, modifier, composer, changed). */
    @JvmStatic fun markdownCodeFence(content: String, node: AstNode?, style: TextStyleBase?, modifier: Any?, composer: ComposerApi, changed: Int) =
        MarkdownStandIn.text(content, node, style, composer)

    /** MarkdownCodeBlock(content, node, style, modifier, composer, changed). */
    @JvmStatic fun markdownCodeBlock(content: String, node: AstNode?, style: TextStyleBase?, modifier: Any?, composer: ComposerApi, changed: Int) =
        MarkdownStandIn.text(content, node, style, composer)

    @JvmStatic fun rememberCoroutineScope(composer: ComposerApi): Any = EffectSupport.Scope((composer as StandInComposer).scope)

    /** callUndeliveredElement: the element's handler runs. */
    @JvmStatic fun callUndeliveredElement(handler: AnyFunction1, element: Any?, context: lz0?) {
        // The context is ignored and an exception from the handler propagates to the caller,
        // whereas kotlinx.coroutines catches it and passes it to the context's exception handler.
        handler.invoke(element)
    }

    @JvmStatic fun disposableEffect(key: Any?, effect: AnyFunction1, composer: ComposerApi) = EffectSupport.disposableEffect(composer as StandInComposer, arrayOf(key), effect)

    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: AnyFunction1, composer: ComposerApi) =
        EffectSupport.disposableEffect(composer as StandInComposer, arrayOf(key1, key2), effect)

    @JvmStatic fun launchedEffect(composer: ComposerApi, block: x62, key: Any?) = EffectSupport.launchedLambda(composer as StandInComposer, key, block)
}

/** Compose helpers on the stand-in renderer, and library helpers merged with them (J, Y: not run). */
object ps3 {
    /** Modifier.border(width, color, shape): no border is drawn. */
    @JvmStatic fun border(modifier: ComposeModifier, width: Float, color: Long, shape: ShapeValue?): ComposeModifier = modifier

    /** collectIsFocusedAsState: never focused here. */
    @JvmStatic fun collectIsFocusedAsState(source: IndicationScope, composer: ComposerApi, changed: Int): StateValue = (composer as StandInComposer).remember { StandInState(false) }

    /** A composition local's value in a locals map (its default when absent). */
    @JvmStatic fun compositionLocalValue(locals: CompositionLocalValues, local: Any?): Any? = locals.values[local]

    /** A library scope of a coroutine context. */
    @JvmStatic fun J(context: Any?, flag: Boolean): Any? = notRun()

    /** Compose node invalidation. */
    @JvmStatic fun Y(node: Any?): Unit = notRun()

}

/**
 * CompositionLocalProvider on the stand-in renderer; library helpers merged with it (A = a
 * future, B = the frame clock: not run).
 */
object k6 {
    @JvmStatic fun compositionLocalProvider(value: ProvidedLocal, content: x62, composer: ComposerApi, changed: Int) {
        val c = composer as StandInComposer
        c.providing(mapOf(value.local to value.value)) { content.invoke(c, changed) }
    }

    @JvmStatic fun A(future: Any?): Any? = notRun()

    /** cachedSerialNames: the element names of a descriptor. */
    @JvmStatic fun cachedSerialNames(descriptor: Any?): Set<String?> = when (descriptor) {
        is gn4 -> descriptor.names.toSet()
        is kotlinx.serialization.descriptors.SerialDescriptor ->
            (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }.toSet()
        else -> notRun()
    }

    /** Regex helpers of a match (not run). */
    @JvmStatic fun z(pattern: RegexPattern, input: CharSequence): Int = notRun()

    @JvmStatic fun S(first: RegexPattern, second: RegexPattern): Boolean = notRun()

    @JvmStatic fun B(context: Any?): FrameClockName = notRun()
}
