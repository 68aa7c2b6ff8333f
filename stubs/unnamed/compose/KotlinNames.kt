// Short names of kotlin stdlib types and helpers that the composable files call: Function3 and
// the few steps of ae4 (kotlin.Unit, Function0/1/2 and the other helpers are in the library-name files).
package unnamed

/** kotlin.jvm.functions.Function3 under its short name. */
interface AnyFunction3 : Function3<Any?, Any?, Any?, Any?>

/** e = the varint size step, and two steps of the composable code. */
object ae4 {
    /** (bits - numberOfLeadingZeros(value) * mul) as the varint size helpers compute it. */
    @JvmStatic fun e(value: Int, mul: Int, bits: Int): Int = bits - Integer.numberOfLeadingZeros(value) * mul

    /** Restores a draw context's saved state (not run). */
    @JvmStatic fun restoreDrawContext(context: DrawContext, state: Long): Unit = notRun()

    /** The inlined `Updater.set(compositeKeyHash, SetCompositeKeyHash)` of a node. */
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: ComposerApi, setter: x62, composer2: ComposerApi) = UpdaterSteps.set(composer, setter, hash)
}

