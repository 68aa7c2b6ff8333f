/*
 * Tests the settings screen by starting MainActivity under Robolectric on the settings section,
 * then acting on the rendered Android views and checking both the views and what was persisted.
 * Every test first calls settings(), which waits until the heading text appears. Persisted values
 * are read through stored(), which copies the preferences file and opens a fresh DataStore over
 * the copy, so the app's own DataStore is never opened twice on one file. Each await gets a block
 * that returns null until the expected state is reached. close() cancels the copies' scope, stops
 * Koin and resets DemoConfig, so the next test starts from a new application.
 */
package com.dorlaza.iachat.ui

import android.content.Intent
import android.provider.DocumentsContract
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.screens.await
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DemoConfig
import unnamed.ModelStorageImpl
import unnamed.SettingsKeys

/**
 * The settings screen from the app's own start (IaChatApplication, its Koin modules, MainActivity
 * opened on the settings route), driven through the views the stand-in renderer shows; what it
 * stores is read back by a new DataStore over a copy of the app's file, as after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Each stored() call takes a new folder from this rule, so copies never collide, and JUnit
     * deletes them after the test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Owns the DataStores that stored() opens over the copies; SupervisorJob keeps one failing
     * child from cancelling the rest, and close() cancels them all.
     */
    private val io = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun close() {
        io.cancel()
        // Koin must be stopped so that the application of the next test can start it again; a
        // second start while one is running throws.
        stopKoin()
        // DemoConfig is an object that outlives the test, so both fields go back to null and false
        // here.
        DemoConfig.demoSection = null
        DemoConfig.demoMode = false
    }

    /**
     * Sets the demo section both on DemoConfig and as the intent extra, then setup() takes the
     * activity through create, start and resume.
     */
    private fun settings(): MainActivity {
        DemoConfig.demoSection = "settings"
        val intent = Intent(app, MainActivity::class.java).putExtra("demo_section", "settings")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // texts() leaves out buttons and fields, so this waits for "Ajustes" shown as plain text.
        await("settings") { if ("Ajustes" in texts(activity.window.decorView)) true else null }
        return activity
    }

    /**
     * Every view of the window in pre-order, the decor view first.
     */
    private fun all(activity: MainActivity) = views(activity.window.decorView)

    /**
     * single() throws unless exactly one field has this hint, so a missing or duplicated field
     * fails the test.
     */
    private fun field(activity: MainActivity, hint: String) =
        all(activity).filterIsInstance<EditText>().single { it.hint?.toString() == hint }

    /**
     * Before the app writes anything the file does not exist, and empty preferences stand for that
     * state.
     */
    private fun stored(): Preferences {
        val file = app.dataStoreFile("settings.preferences_pb")
        if (!file.exists()) return emptyPreferences()
        // The copy is read as the app would read it after a restart, without touching the file the
        // app's DataStore still holds open.
        val copy = file.copyTo(File(temp.newFolder(), "restart.preferences_pb"))
        // Only the first emission is taken: the contents of the copy at this moment.
        return runBlocking { PreferenceDataStoreFactory.create(scope = io) { copy }.data.first() }
    }

    @Test
    fun choosingTheDarkThemeStoresItAndTheRootRethemes() {
        val activity = settings()
        // The text showing the models directory is used as the probe of the theme, through its
        // text colour.
        val location = ModelStorageImpl(app).modelsDirectory()
        val shown = { all(activity).filterIsInstance<TextView>().single { it.text.toString() == location } }
        // The device's mode (light here) until a mode is chosen.
        assertEquals(0xFF475569.toInt(), shown().currentTextColor)
        // The dark option is a CheckBox labelled "Oscuro", found by its label.
        val dark = all(activity).filterIsInstance<CheckBox>().single { it.text.toString() == "Oscuro" }
        assertFalse(dark.isChecked)
        dark.performClick()
        // Rethemeing is not immediate after the click, so this polls until the probe's colour
        // changes to the other value.
        await("dark") { if (shown().currentTextColor == 0xFFCBD5E1.toInt()) true else null }
        // The checkbox is looked up in the current tree again rather than read through dark.
        assertTrue(all(activity).filterIsInstance<CheckBox>().single { it.text.toString() == "Oscuro" }.isChecked)
        // The mode is persisted as the string "DARK".
        assertEquals("DARK", stored()[SettingsKeys.themeMode])
    }

    @Test
    fun editingTheTextADecimalAndAWholeNumberStoresThem() {
        val activity = settings()
        // A fresh install shows the default temperature as "0.8".
        assertEquals("0.8", field(activity, "Temperature").text.toString())
        // Typed with a comma, yet it must be stored as 0.3f, so the field has to accept a comma as
        // the decimal separator.
        field(activity, "Temperature").setText("0,3")
        field(activity, "Max tokens").setText("512")
        field(activity, "Prompt del sistema").setText("Responde en castellano")
        // Polls until all three values are stored together; each poll copies the file anew.
        await("stored") {
            stored().takeIf {
                it[SettingsKeys.temperature] == 0.3f && it[SettingsKeys.maxTokens] == 512 &&
                    it[SettingsKeys.systemPrompt] == "Responde en castellano"
            }
        }
        // What was typed stays in the fields once stored.
        assertEquals("0,3", field(activity, "Temperature").text.toString())
        // The field keeps the text as typed rather than being rewritten from the stored value.
        assertEquals("512", field(activity, "Max tokens").text.toString())
    }

    @Test
    fun theAutoCompactionSwitchTogglesAndIsStored() {
        val activity = settings()
        // Looked up anew on each use; single() also proves that the screen has exactly one Switch.
        val switch = { all(activity).filterIsInstance<Switch>().single() }
        // Compaction is off until the user turns it on.
        assertFalse(switch().isChecked)
        switch().performClick()
        await("stored") { stored().takeIf { it[SettingsKeys.contextCompaction] == true } }
        assertTrue(switch().isChecked)
        switch().performClick()
        // The second click must store an explicit false; a removed key would read as null and
        // never satisfy this check.
        await("off") { stored().takeIf { it[SettingsKeys.contextCompaction] == false } }
    }

    @Test
    fun theStorageShowsTheModelsFolderOrThePickedFolder() {
        val activity = settings()
        // With no folder picked, the default models directory is shown.
        assertTrue(ModelStorageImpl(app).modelsDirectory() in texts(activity.window.decorView))
        // A folder picked by the system picker is kept as its tree URI and shown by its document id.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Modelos")
        // Writes to the app's own DataStore from Koin, outside the UI, so the screen has to follow
        // changes in the store.
        runBlocking { GlobalContext.get().get<DataStore<Preferences>>().edit { it[SettingsKeys.modelsDirUri] = tree.toString() } }
        // The screen shows the document id, not the whole URI.
        await("picked") { if ("primary:Modelos" in texts(activity.window.decorView)) true else null }
    }
}
