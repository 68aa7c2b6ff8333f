// Minified names of kotlin stdlib types and helpers that the composable files call: kotlin.Unit,
// Function2/Function3, Intrinsics.areEqual, StringsKt.isBlank, string concatenation.
package unnamed

/** kotlin.Unit under its minified name; Java declares variables of it, so it is its own singleton. */
class vh6 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField val a = vh6()
    }
}

/** kotlin.jvm.functions.Function2 under its minified name. */
interface x62 : Function2<Any?, Any?, Any?>

/** kotlin.jvm.functions.Function3 under its minified name. */
interface y62 : Function3<Any?, Any?, Any?, Any?>

/** StringsKt: L = isBlank. */
object zx5 {
    @JvmStatic fun L(text: CharSequence): Boolean = text.isBlank()
}

/** String concatenation helpers: q(a, b, c) = a + b + c. */
object ae4 {
    @JvmStatic fun q(first: String?, middle: Any?, last: String?): String = first + middle + last

    /** The inlined `Updater.set(compositeKeyHash, SetCompositeKeyHash)` of a node. */
    @JvmStatic fun w(hash: Int, composer: xs0, setter: x62, composer2: xs0) = vo5.f(composer, setter, hash)
}

/** Intrinsics.areEqual (e) and Compose's materializeModifier (D). */
object cs2 {
    @JvmStatic fun e(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic fun D(composer: xs0, modifier: zy3): zy3 = modifier
}

/** kotlin.jvm.functions.Function0 under its minified name. */
interface j62 : Function0<Any?>

/** kotlin.jvm.functions.Function1 under its minified name. */
interface m62 : Function1<Any?, Any?>
