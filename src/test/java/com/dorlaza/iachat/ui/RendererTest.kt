/*
 * Drives the renderer's API directly and checks the Android views it produces. Each test sets
 * content on host(), finds views with views() and texts(), then clicks or writes state and idles
 * the main looper to see the content drawn again. The tests cover the prompt debug content, state
 * remembered across passes and a flow collected as state. They also cover the theme's colours for
 * its content, the basic widgets, and androidx setContent on a real ComponentActivity.
 */
package com.dorlaza.iachat.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.os.Looper
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.dorlaza.iachat.domain.model.DebugTurn
import com.dorlaza.iachat.domain.model.MessagePromptDebug
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PromptDebugContent
import unnamed.RenderWidgets
import unnamed.StandInContent
import unnamed.StandInState
import unnamed.ThemeContent
import unnamed.AppThemeSetup
import unnamed.ThemeMode
import unnamed.MaterialButtons
import unnamed.bt5
import unnamed.MaterialText
import unnamed.StateFactories
import unnamed.e11
import unnamed.NoArgFunction
import unnamed.StandInComposer
import unnamed.x62

/**
 * Runs with the plain Application class, so the app's own application class, with its startup, is
 * not used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RendererTest {

    /**
     * Emits a text with only its value given; the other styling arguments are left null, zero or
     * false.
     */
    private fun text(composer: StandInComposer, value: String) =
        MaterialText.Text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

    @Test
    fun promptDebugViewerShowsItsSectionsAndItsCloseButtonCalls() {
        // A snapshot with a system prompt, two history turns and a user message, each expected as
        // its own section below.
        val debug = MessagePromptDebug("Eres un asistente.", listOf(DebugTurn("USER", "Hola"), DebugTurn("ASSISTANT", "¿Qué tal?")), "Resume esto", false)
        // Counts close calls, so one click must call onClose exactly once.
        var closed = 0
        val onClose = object : NoArgFunction {
            override fun invoke(): Any? = closed++
        }
        val host = host()
        host.setContent { c ->
            PromptDebugContent(debug, 0).invoke(c, 0)
            PromptDebugContent(debug, 1).invoke(c, 0)
            val label = e11.rememberComposableLambda(1, { _: Any?, composer: Any?, _: Any? -> text(composer as StandInComposer, "Cerrar") }, c)
            MaterialButtons.g(onClose, null, false, null, null, null, label, c, 0, 510)
        }
        val shown = texts(host)
        // "HISTORIAL (2 turnos)" counts the two DebugTurns.
        for (expected in listOf("Prompt enviado", "SYSTEM", "Eres un asistente.", "HISTORIAL (2 turnos)", "[USER]", "Hola", "[ASSISTANT]", "¿Qué tal?", "USER", "Resume esto")) {
            assertTrue("$expected in $shown", expected in shown)
        }
        // single(): the close label must give the only Button in the tree.
        val button = views(host).single { it is Button } as Button
        assertEquals("Cerrar", button.text.toString())
        button.performClick()
        assertEquals(1, closed)
    }

    @Test
    fun stateWriteRendersTheNewTextAndKeepsRememberedState() {
        // Counts content passes: the first one and the one after the click, 2 in all.
        var passes = 0
        lateinit var counter: StandInState
        val host = host()
        host.setContent { c ->
            passes++
            counter = c.remember { StateFactories.mutableStateOf(0) }
            text(c, "Pulsado ${counter.value} veces")
            val label = e11.rememberComposableLambda(2, { _: Any?, composer: Any?, _: Any? -> text(composer as StandInComposer, "Más") }, c)
            MaterialButtons.g(object : NoArgFunction {
                override fun invoke(): Any? { counter.value = counter.value as Int + 1; return null }
            }, null, false, null, null, null, label, c, 0, 510)
        }
        assertTrue("Pulsado 0 veces" in texts(host))
        (views(host).single { it is Button }).performClick()
        // The state write schedules a new pass on the main looper, and idling runs it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(host).toString(), "Pulsado 1 veces" in texts(host))
        // Exactly two passes show that the click caused one pass, not more.
        assertEquals(2, passes)
    }

    @Test
    fun collectAsStateFollowsAViewModelFlow() {
        val flow = MutableStateFlow<Any?>("Cargando")
        val host = host()
        host.setContent { c -> text(c, bt5.collectAsState(flow, c).value as String) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Cargando" in texts(host))
        // The new flow value is drawn only after the looper idles.
        flow.value = "Listo"
        shadowOf(Looper.getMainLooper()).idle()
        // The text list equals ["Listo"], so the old text was replaced rather than kept beside the
        // new one.
        assertEquals(listOf("Listo"), texts(host))
    }

    @Test
    fun appThemeGivesItsColoursToTheContentUnderIt() {
        val host = host()
        // mode is read inside the content, so a change takes effect only when the root composes
        // again.
        var mode = ThemeMode.DARK
        val content = object : x62 {
            override fun invoke(composer: Any?, changed: Any?): Any? = PromptDebugContent(null, 1).invoke(composer, 0)
        }
        // content is provided under ThemeContent.local, and AppTheme renders it with the colours
        // of mode.
        host.setContent { c -> c.providing(mapOf(ThemeContent.local to content)) { AppThemeSetup.AppTheme(mode, c, 0) } }
        val placeholder = { views(host).single { it is TextView } as TextView }
        // PromptDebugContent with a null snapshot shows only this placeholder text.
        assertEquals("No hay snapshot disponible para esta respuesta.", placeholder().text.toString())
        assertEquals(0xFFCBD5E1.toInt(), placeholder().currentTextColor)
        mode = ThemeMode.LIGHT
        // compose() on the root reruns the content, which reads the new LIGHT mode.
        host.root!!.compose()
        assertEquals(0xFF475569.toInt(), placeholder().currentTextColor)
    }

    @Test
    fun fieldsTogglesIconButtonsDialogsAndListsShowAsViews() {
        // The states are created outside setContent, so the test can read them after the views
        // change them.
        val name = StateFactories.mutableStateOf("Gemma")
        val enabled = StateFactories.mutableStateOf(false)
        val host = host()
        host.setContent { c ->
            RenderWidgets.textField(c, name.value as String, { name.value = it }, null, true, { lc, _ -> text(lc as StandInComposer, "Nombre") }, null)
            RenderWidgets.toggle(c, enabled.value as Boolean, { enabled.value = it }, null, true, asSwitch = true)
            RenderWidgets.iconButton(c, null, null, true) { ic, _ -> RenderWidgets.icon(ic as StandInComposer, "Cerrar", null, 0L) }
            RenderWidgets.dialog(c, null) { dc, _ -> text(dc as StandInComposer, "En el diálogo") }
            RenderWidgets.lazyList(c, null, false, 6f) { items ->
                items.items(3, { "m$it" }) { _, index, ic -> text(ic, "Modelo $index") }
            }
        }
        val field = views(host).single { it is EditText } as EditText
        assertEquals("Gemma", field.text.toString())
        assertEquals("Nombre", field.hint.toString())
        // setText on the EditText writes back to name through the change callback.
        field.setText("Qwen")
        assertEquals("Qwen", name.value)
        val toggle = views(host).single { it is Switch } as Switch
        toggle.performClick()
        // The click writes enabled, and idling runs the pass that redraws the toggle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, enabled.value)
        // The Switch found after the pass is checked, so the view follows the state and not only
        // its own click.
        assertTrue((views(host).single { it is Switch } as Switch).isChecked)
        // Excluding CompoundButton leaves out the Switch; the remaining Button's text is the
        // icon's "Cerrar" argument.
        assertEquals("Cerrar", (views(host).single { it is Button && it !is CompoundButton } as Button).text.toString())
        // The dialog's text and all three list items, with their indexes, are in the same view
        // tree.
        assertTrue(listOf("En el diálogo", "Modelo 0", "Modelo 1", "Modelo 2").all { it in texts(host) })
    }

    @Test
    fun realSetContentShowsAnAppComposable() {
        // A plain ComponentActivity, so only the setContent call below puts content on screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = object : x62 {
            override fun invoke(composer: Any?, changed: Any?): Any? = PromptDebugContent(null, 0).invoke(composer, 0)
        }
        // androidx's setContent extension, with the app composable passed through StandInContent.
        activity.setContent { StandInContent(content) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Prompt enviado" in texts(activity.window.decorView))
    }
}
