/*
 * Tests the app root. They check that MainActivity composes into exactly one ComposeHostView, and
 * that AppNavHost takes system back until only the start route is left. They also check that the
 * theme and the Koin-bound settings source follow the stored theme mode, and that AppNavigator
 * starts on Chat or on the DemoConfig section. Koin is started by the app itself when Robolectric
 * creates the Application, so the DataStore and settings are resolved from GlobalContext. After
 * each test Koin is stopped and DemoConfig is cleared, so the next test's app start and navigators
 * see no leftovers.
 */
package com.dorlaza.iachat.ui

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.AppNavHost
import com.dorlaza.iachat.IaChatTheme
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.app.Route
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHostView
import unnamed.LabelRenderer
import unnamed.PromptDebugContent
import unnamed.ThemeContent
import unnamed.x62
import unnamed.DemoConfig
import unnamed.SettingsKeys
import unnamed.ThemeSettings
import unnamed.SettingsSource
import unnamed.ThemeMode
import unnamed.SettingsFlowSource

@RunWith(RobolectricTestRunner::class)
class AppRootTest {

    // The app's own start: the root looks the settings up as SettingsSource, the screens their view models.
    private val store: DataStore<Preferences> get() = GlobalContext.get().get()

    @After
    fun noKoin() {
        // Koin refuses to start while a context is already running, so the next test's application
        // start needs it stopped.
        stopKoin()
        // DemoConfig.demoSection is global, and AppNavigator reads it when it is constructed, so a
        // value left here would change the start route of later navigators.
        DemoConfig.demoSection = null
    }

    @Test
    fun mainActivityShowsTheThemedRootThroughTheRenderer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the pending main-looper work so that composition has taken place before the view
        // tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tree holds no host or more than one.
        val host = views(activity.window.decorView).filterIsInstance<ComposeHostView>().single()
        assertNotNull(host.root)
        assertNotNull(host.root!!.rootNode)
    }

    @Test
    fun systemBackPopsTheRouteStackThenLeavesItToTheActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = AppNavigator()
        activity.setContent { IaChatTheme { AppNavHost(nav) } }
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(Route.Settings)
        shadowOf(Looper.getMainLooper()).idle()
        // The first back press pops Settings and returns to Chat; once the looper has been idled
        // with only Chat left, no enabled callback remains, so a further back press would go to
        // the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(Route.Chat, nav.current)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun theAppRootThemesItsContentWithTheStoredMode() {
        // Light without a stored mode here; the stored DARK turns the content's colours dark.
        runBlocking { store.edit { it[SettingsKeys.themeMode] = "DARK" } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ComposeHostView(activity).also { activity.setContentView(it) }
        val placeholder = object : x62 {
            override fun invoke(composer: Any?, changed: Any?): Any? = PromptDebugContent(null, 1).invoke(composer, 0)
        }
        // The placeholder is provided under ThemeContent.local for the content LabelRenderer
        // draws, with composition driven through the host directly and not through MainActivity.
        host.setContent { c -> c.providing(mapOf(ThemeContent.local to placeholder)) { LabelRenderer(8).invoke(c, 1) } }
        // Reads the text colour of the only TextView each time it is called; single() fails if the
        // label is missing or duplicated.
        val shown = { views(host).filterIsInstance<TextView>().single().currentTextColor }
        // The stored mode reaches the content asynchronously, so the loop polls for up to 20
        // seconds, idling the main looper and sleeping 20 ms between checks. The assertion after
        // it then reports the colour actually shown if the time ran out.
        val deadline = System.currentTimeMillis() + 20000
        while (shown() != 0xFFCBD5E1.toInt() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0xFFCBD5E1.toInt(), shown())
    }

    @Test
    fun theRootReadsTheStoredThemeThroughItsKoinName() = runBlocking {
        store.edit { it[SettingsKeys.themeMode] = "DARK" }
        // The cast reaches appSettings and fails if Koin binds SettingsSource to another type.
        val settings = GlobalContext.get().get<SettingsSource>() as SettingsFlowSource
        assertEquals(ThemeMode.DARK, (settings.appSettings.first() as ThemeSettings).theme)
        // A fresh ThemeSettings holds SYSTEM, so the DARK read above can only have come from the
        // store.
        assertEquals(ThemeMode.SYSTEM, ThemeSettings().theme)
    }

    @Test
    fun navigatorStartsAtChatOrTheDemoSectionAndPopsBack() {
        val nav = AppNavigator()
        assertEquals(Route.Chat, nav.current)
        nav.navigate(Route.ModelConfig("gemma"))
        assertEquals(Route.ModelConfig("gemma"), nav.current)
        // The first pop removes ModelConfig and returns true; the second returns false because the
        // start route is never popped.
        assertTrue(nav.popBackStack())
        assertFalse(nav.popBackStack())
        // Set only after the first navigator has been built, since the section is read when a
        // navigator is constructed; only the new navigator starts at Catalog.
        DemoConfig.demoSection = "catalog"
        assertEquals(Route.Catalog, AppNavigator().current)
    }
}
