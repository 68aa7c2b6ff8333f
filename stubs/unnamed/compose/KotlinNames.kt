// Short names of kotlin stdlib types and helpers that the composable files call: Function3 and
// string concatenation (kotlin.Unit, Function0/1/2 and the other helpers are in the library-name files).
package unnamed

/** kotlin.jvm.functions.Function3 under its short name. */
interface AnyFunction3 : Function3<Any?, Any?, Any?, Any?>

/** String concatenation helpers: q(a, b, c) = a + b + c. */
object ae4 {
    /** (bits - numberOfLeadingZeros(value) * mul) as the varint size helpers compute it. */
    @JvmStatic fun e(value: Int, mul: Int, bits: Int): Int = bits - Integer.numberOfLeadingZeros(value) * mul

    @JvmStatic fun m(value: Int, prefix: String): String = prefix + value

    @JvmStatic fun q(first: String?, middle: Any?, last: String?): String = first + middle + last

    /** Restores a draw context's saved state (not run). */
    @JvmStatic fun y(context: DrawContext, state: Long): Unit = notRun()

    @JvmStatic fun r(first: String?, second: String?, third: String?, fourth: String?): String = first + second + third + fourth

    /** The inlined `Updater.set(compositeKeyHash, SetCompositeKeyHash)` of a node. */
    @JvmStatic fun w(hash: Int, composer: ComposerApi, setter: x62, composer2: ComposerApi) = UpdaterSteps.f(composer, setter, hash)
}

