/*
 * Checks that the app's own startup leaves everything usable. Every definition in every app module
 * must resolve from Koin, a settings write must be readable back, prompts must load, and the
 * background quota refresh must finish. After a critical memory trim the model catalog must still
 * resolve.
 */
package com.dorlaza.iachat

import android.content.ComponentCallbacks2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CloudQuotaRepository
import unnamed.ModelCatalog
import unnamed.PromptsRepository
import unnamed.SettingsRepository

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startResolvesEveryBindingAndLeavesDatabaseAndSettingsUsable() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as IaChatApplication
        val koin = GlobalContext.get()
        for (module in appModules) {
            for (factory in module.mappings.values) {
                val definition = factory.beanDefinition
                // The type's simple name is the failure message, so an unresolvable binding is
                // named in the report.
                assertNotNull(definition.primaryType.simpleName, koin.get<Any>(definition.primaryType, definition.qualifier))
            }
        }
        val settings = koin.get<SettingsRepository>()
        settings.setTemperature(0.3f)
        // The value is read back through settingsFlow, which proves the DataStore write went
        // through.
        assertEquals(0.3f, settings.settingsFlow.first().temperature)
        assertNotNull(koin.get<PromptsRepository>().load())
        // The background start work ends with the quota refresh, answered by the stub server.
        withTimeout(20_000) { koin.get<CloudQuotaRepository>().quota.first { it != null } }
        // The check after the trim shows that the catalog still resolves from Koin.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
        assertNotNull(koin.get<ModelCatalog>())
    }
}
