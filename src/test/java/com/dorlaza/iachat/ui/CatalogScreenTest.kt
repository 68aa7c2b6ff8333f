/*
 * Tests the catalog screen from the app's real start. Each test opens MainActivity on the catalog
 * route and waits until both bundled models are shown. It then types, clicks or edits the view
 * model's state and polls until the views or WorkManager show the result. A WorkManagerImpl built
 * before each test is installed as the delegate, so downloads are enqueued on it and can be looked
 * up by the unique name model_download_ plus the model id. Teardown cancels and closes that
 * instance, removes the delegate, stops Koin, clears the demo section and empties the models
 * folder, so every test starts from the same state.
 */
package com.dorlaza.iachat.ui

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dorlaza.iachat.screens.await
import com.dorlaza.iachat.screens.emptyModelsFolder
import com.dorlaza.iachat.screens.networkUp
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CatalogInputState
import unnamed.DemoConfig

/**
 * The catalog screen from the app's own start (IaChatApplication, its Koin modules, MainActivity
 * opened on the catalog route), driven through the views the stand-in renderer shows.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogScreenTest {
    /**
     * RuntimeEnvironment.getApplication returns the Application Robolectric created for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var workManager: WorkManagerImpl

    @Before
    fun open() {
        // Built and installed before any activity opens, so WorkManager.getInstance returns this
        // instance to the app.
        workManager = WorkManagerImpl(app, Configuration.Builder().build())
        WorkManagerImpl.setDelegate(workManager)
    }

    @After
    fun close() {
        // result.get() blocks until the cancel has completed, so no work from this test is still
        // running when the instance is closed.
        workManager.cancelAllWork().result.get()
        workManager.close()
        WorkManagerImpl.setDelegate(null)
        stopKoin()
        DemoConfig.demoSection = null
        // Later tests download the same ids.
        emptyModelsFolder()
    }

    private fun catalog(): MainActivity {
        // AppNavigator reads DemoConfig.demoSection when it is constructed, so it has to be set
        // before the activity is built for the navigator to start on Catalog.
        DemoConfig.demoSection = "catalog"
        val intent = Intent(app, MainActivity::class.java).putExtra("demo_section", "catalog")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The block yields null to keep waiting; here true ends the wait once both model names are
        // on screen.
        await("catalog") { if (texts(activity).containsAll(listOf("Prueba Mini", "Prueba Visión"))) true else null }
        return activity
    }

    /**
     * Button and EditText are TextView subclasses; leaving them out keeps button labels and search
     * text from satisfying checks on screen text, such as the dialog title against the Cancelar
     * button.
     */
    private fun texts(activity: MainActivity) = views(activity.window.decorView)
        .filter { it is TextView && it !is Button && it !is EditText }.map { (it as TextView).text.toString() }

    private fun buttons(activity: MainActivity, label: String) =
        views(activity.window.decorView).filterIsInstance<Button>().filter { it.text.toString() == label }

    /**
     * The factory throws, so this only returns the instance already held in the activity's store;
     * if the screen never created it, the test fails with that message and does not get a fresh
     * view model.
     */
    private fun viewModel(activity: MainActivity): ModelCatalogViewModel =
        ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = throw AssertionError("not resolved by the screen")
        })[ModelCatalogViewModel::class.java]

    /**
     * singleOrNull gives null both when nothing is enqueued under that name and when several
     * entries exist.
     */
    private fun work(id: String): WorkInfo? = WorkManager.getInstance(app).getWorkInfosForUniqueWork("model_download_$id").get().singleOrNull()

    @Test
    fun listsTheBundledModelsWithTheirChips() {
        val activity = catalog()
        val shown = texts(activity)
        // The header count, two models, matches the two Descargar buttons asserted below.
        for (expected in listOf("Catálogo de modelos", "2 modelos disponibles", "prueba-mini", "1.5 MB", "RAM 2 GB", "Contexto 2048", "Texto", "Imagen")) {
            assertTrue("$expected in $shown", expected in shown)
        }
        assertEquals(2, buttons(activity, "Descargar").size)
    }

    @Test
    fun typingInTheSearchFieldNarrowsTheList() {
        val activity = catalog()
        val field = views(activity.window.decorView).filterIsInstance<EditText>().single()
        field.setText("visi")
        // Filtering recomposes asynchronously, so the test waits for Prueba Mini to disappear;
        // visi matches only Prueba Visión.
        await("search") { if ("Prueba Mini" !in texts(activity)) true else null }
        assertTrue("Prueba Visión" in texts(activity))
        field.setText("nada")
        await("none") { if ("No se encontraron modelos para \"nada\"." in texts(activity)) true else null }
    }

    @Test
    fun downloadButtonEnqueuesTheDownloadAndTheModelShowsInstalled() {
        val activity = catalog()
        buttons(activity, "Descargar").first().performClick()
        // Which model comes first in the list is not fixed, so both ids are checked and the first
        // work found is returned.
        val enqueued = await("enqueued") { listOf("prueba-mini", "prueba-vision").firstNotNullOfOrNull { work(it) } }
        // Right after enqueueing, the work has not yet reached a finished state.
        assertFalse(enqueued.state.isFinished)
        // A 30-second limit, because the download has to run to completion; networkUp is called on
        // every poll while the screen is checked for the installed label.
        await("installed", 30_000) {
            networkUp()
            if ("Instalado · listo para usar sin conexión" in texts(activity)) true else null
        }
    }

    @Test
    fun cancelAsksInADialogAndCancelsTheDownload() {
        val activity = catalog()
        buttons(activity, "Descargar").first().performClick()
        // With no network the download waits, queued, with its cancel button.
        await("queued") { buttons(activity, "Cancelar").singleOrNull() }.performClick()
        await("dialog") { if ("¿Cancelar la descarga?" in texts(activity)) true else null }
        // The dialog's confirm label differs from the Cancelar button's label, and the match is
        // exact, so single() finds only the confirm button.
        buttons(activity, "Cancelar descarga").single().performClick()
        val cancelled = await("cancelled") {
            // Cancellation is applied asynchronously, so takeIf keeps the wait going until the
            // work reports CANCELLED.
            listOf("prueba-mini", "prueba-vision").firstNotNullOfOrNull { work(it) }?.takeIf { it.state == WorkInfo.State.CANCELLED }
        }
        assertEquals(WorkInfo.State.CANCELLED, cancelled.state)
        // Confirming also closes the dialog, so its title is no longer among the texts.
        assertFalse("¿Cancelar la descarga?" in texts(activity))
    }

    @Test
    fun theErrorCardShowsTheErrorAndDismissClearsIt() {
        val activity = catalog()
        // What a failed refresh leaves in the view model's input state.
        viewModel(activity).catalogState.update { (it as CatalogInputState).copy(error = "Sin conexión con el catálogo") }
        await("error") { if ("Sin conexión con el catálogo" in texts(activity)) true else null }
        // Dismissing has to clear the error from the state, since the wait below only ends once
        // the message is gone from the screen.
        buttons(activity, "Descartar").single().performClick()
        await("dismissed") { if ("Sin conexión con el catálogo" !in texts(activity)) true else null }
    }
}
