/*
 * Checks that SettingsRepository writes each setting to a Preferences DataStore and reads it back,
 * using a DataStore file in a per-test temporary folder. Each test builds the store and the
 * repository lazily on first use. It writes through the repository's setters, some of them in the
 * continuation-taking form through call. It then reads the first value of settingsFlow. One test
 * writes a raw value straight into the store to check how a name with no matching theme is
 * decoded. The store's scope is cancelled after each test so the store does not outlive its
 * folder.
 */
package com.dorlaza.iachat.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppSettings
import unnamed.SettingsKeys
import unnamed.SettingsRepository
import unnamed.ThemeMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    // As AndroidModule builds it, on a file of this test's own.
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Lazy so that folder.root is only read once the TemporaryFolder rule has created the folder;
     * reading it while the class is being constructed would throw, because the rule has not run
     * yet.
     */
    private val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(scope = scope, produceFile = { File(folder.root, "settings.preferences_pb") })
    }
    private val repo by lazy { SettingsRepository(dataStore = dataStore) }

    @After
    fun closeDataStore() = scope.cancel()

    // The settings actions pass their own continuation to these setters.
    private suspend fun call(setter: (Continuation<Unit>) -> Any?) =
        suspendCoroutineUninterceptedOrReturn<Unit> { setter(it) }

    /**
     * first() takes a single emission, so each call sees the store as it is at that moment.
     */
    private suspend fun read(): AppSettings = repo.settingsFlow.first()

    @Test
    fun nothingStoredReadsDefaults() = runBlocking {
        assertEquals(AppSettings(), read())
        assertEquals(ThemeMode.SYSTEM, read().themeMode)
    }

    @Test
    fun themeModeIsReadBackAndAnUnknownNameFallsBackToSystem() = runBlocking {
        call { repo.setThemeMode(ThemeMode.DARK, it) }
        assertEquals(ThemeMode.DARK, read().themeMode)
        // Writes a name that has no ThemeMode constant straight into the store, bypassing the
        // setter, so the following read has to take the fallback path.
        dataStore.edit { it[SettingsKeys.themeMode] = "SEPIA" }
        assertEquals(ThemeMode.SYSTEM, read().themeMode)
    }

    @Test
    fun blankSystemPromptReadsAsNull() = runBlocking {
        call { repo.setSystemPrompt("Responde en español.", it) }
        assertEquals("Responde en español.", read().systemPrompt)
        // Only whitespace is stored here, yet it reads back as null, just like the explicit null
        // written next.
        call { repo.setSystemPrompt("   ", it) }
        assertNull(read().systemPrompt)
        call { repo.setSystemPrompt(null, it) }
        assertNull(read().systemPrompt)
    }

    @Test
    fun eachSetterIsReadBack() = runBlocking {
        repo.setTemperature(0.3f)
        repo.setTopP(0.5f)
        repo.setContextSize(2048)
        repo.setMaxTokens(512)
        repo.setThreads(2)
        repo.setSelectedModelId("modelo-local")
        // Fields not set above keep the AppSettings defaults, so comparing the whole object also
        // shows that no setter changed another field.
        val expected = AppSettings(
            selectedModelId = "modelo-local",
            contextSize = 2048,
            temperature = 0.3f,
            maxTokens = 512,
            topP = 0.5f,
            threads = 2,
        )
        assertEquals(expected, read())
    }
}
