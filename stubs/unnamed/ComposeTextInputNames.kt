// Compose UI / foundation text names under short names, used by ShareSuspendLambda's
// library cases: TextInputSession / TextInputStarter = the platform text-input session and its starter, InputSessionCancellation = the session's
// cancellation, InputMethodManagerImpl = InputMethodManagerImpl, TextInputRequest / EditorInfoLambda = the input request and its editor-info
// lambda, StylusHandwriting.a = the stylus-handwriting flag, SessionLaunchedLambda = the session's launched lambda, AnyFunction1 = Function1,
// LegacyTextFieldState = the text-field state (a = its params: c style, d density, e font resolver), x66 / k66 / rl2
// = its collectors' targets, MaterialButtons.t = its cleanup, TextFieldValueType = TextFieldValue (b = selection), TextLayoutResultProxy =
// TextLayoutResultProxy (a = the layout: a.a.n = its text, b = the box of an offset), OffsetMappingType =
// OffsetMapping (e = originalToTransformed), o76.e = the selection end, TextFieldSize.a =
// computeSizeForDefaultText, TextStyleBase = TextStyle, FontResolver = FontFamily.Resolver. No job runs them.
package unnamed

import android.view.View

/** The platform text-input session: c = the active request. */
interface TextInputSession {
    var c: Any?
}

/** The session starter: b = the view, a = start input. */
interface TextInputStarter {
    val b: View

    fun a(request: Any?, continuation: Any?): Any? = notRun()
}

class InputSessionCancellation(@JvmField val reason: Int) : java.util.concurrent.CancellationException()

class InputMethodManagerImpl(@JvmField val view: View)

class TextInputRequest(@JvmField val view: View, @JvmField val editorInfo: EditorInfoLambda, @JvmField val inputMethod: InputMethodManagerImpl)

class EditorInfoLambda(@JvmField val scope: GesturePointerScope)

object StylusHandwriting {
    @JvmField var a: Boolean = false
}

class SessionLaunchedLambda(session: Any?, inputMethod: Any?, completion: Any?, kind: Int) : x62 {
    override fun invoke(p1: Any?, p2: Any?): Any? = notRun()
}

/** kotlin.jvm.functions.Function1 under its short name. */
interface AnyFunction1 : Function1<Any?, Any?>

interface LegacyTextFieldState {
    val a: TextParamsName
}

interface TextParamsName {
    val c: Any?
    val d: Any?
    val e: Any?
}

interface x66

interface k66

interface rl2

/** material3 buttons on the stand-in renderer: b = OutlinedButton, e = Button, g = TextButton (default bit 4 = enabled). */
object MaterialButtons {
    @JvmStatic fun t(field: Any?): Unit = notRun()

    /**
     * The shape, colours, elevation, border and content padding are ignored here and in e and g,
     * so every button looks alike; material3's buttons draw with each of them.
     */
    @JvmStatic
    fun b(
        onClick: NoArgFunction?, modifier: ComposeModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: AnyFunction3?, composer: ComposerApi, changed: Int, defaults: Int,
    ) = RenderWidgets.button(composer as StandInComposer, onClick, modifier, enabled || defaults and 4 != 0, content)

    @JvmStatic
    fun e(
        onClick: NoArgFunction?, modifier: ComposeModifier?, enabled: Boolean, shape: ShapeValue?, colors: Any?, elevation: Any?, border: Any?,
        content: AnyFunction3?, composer: ComposerApi, changed: Int, defaults: Int,
    ) = RenderWidgets.button(composer as StandInComposer, onClick, modifier, enabled || defaults and 4 != 0, content)

    @JvmStatic
    fun g(
        onClick: NoArgFunction?, modifier: ComposeModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: AnyFunction3?, composer: ComposerApi, changed: Int, defaults: Int,
    ) = RenderWidgets.button(composer as StandInComposer, onClick, modifier, enabled || defaults and 4 != 0, content)
}

interface TextFieldValueType {
    val b: Long
}

interface TextLayoutResultProxy {
    val a: TextLayoutName
}

interface TextLayoutName {
    val a: TextLayoutInputName

    fun b(offset: Int): RectValue = notRun()
}

interface TextLayoutInputName {
    val a: TextName
}

interface TextName {
    val n: String
}

interface OffsetMappingType {
    fun e(offset: Int): Int = notRun()
}

object o76 {
    @JvmStatic fun e(selection: Long): Int = notRun()
}

object TextFieldSize {
    @JvmStatic fun a(style: TextStyleBase, density: Density, resolver: FontResolver): Long = notRun()
}

/** TextStyle: colour, size in sp and weight as a view can show them. */
open class TextStyleBase(
    @JvmField val color: Long = 0L,
    @JvmField val fontSizeSp: Float = 0f,
    @JvmField val fontWeight: FontWeight? = null,
) {
    /** TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign?, lineHeight, mask): colour, size and weight kept. */
    constructor(color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long, align: Int, lineHeight: Long, mask: Int) :
        this(if (mask and 1 != 0) 16L else color, if (mask and 2 != 0) 0f else TextUnits.spValue(fontSize), if (mask and 4 != 0) null else fontWeight)

    /** TextStyle.color. */
    fun c(): Long = color

    /** merge: the other's set fields win. */
    fun e(other: TextStyleBase?): TextStyleBase = if (other == null) this else TextStyleBase(
        if (other.color != 0L && other.color != 16L) other.color else color,
        if (other.fontSizeSp > 0f) other.fontSizeSp else fontSizeSp,
        other.fontWeight ?: fontWeight,
    )
}


interface FontResolver
