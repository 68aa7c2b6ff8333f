/*
 * Starts MainActivity on the models section through the demo_section extra and drives the models
 * list and model config screens through the views in the window. open() installs a fresh
 * WorkManagerImpl as the static delegate and empties the models folder. Each test writes model
 * files and DAO rows, opens the screen, clicks and waits with await, then checks the DAO, the
 * files and the rendered texts. close() destroys the activity, closes WorkManager, clears its
 * delegate, stops Koin and empties the folder again, in that order, so nothing carries into the
 * next test.
 */
package com.dorlaza.iachat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.domain.model.SamplerDefaults
import com.dorlaza.iachat.screens.await
import com.dorlaza.iachat.screens.emptyModelsFolder
import com.dorlaza.iachat.screens.forgetFileProviderRoots
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.DemoConfig
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelConfigUiState
import unnamed.ModelDao
import unnamed.ModelQuery
import unnamed.ModelSource
import unnamed.ModelStorageImpl
import unnamed.ModelsUiState
import unnamed.SettingsRepositoryImpl
import unnamed.find

/**
 * The models and model config screens from the app's own start (MainActivity opened on the models
 * route), driven through the views the stand-in renderer shows.
 */
@RunWith(RobolectricTestRunner::class)
class ModelsScreenTest {
    /**
     * Holds the files picked for import; the rule deletes them after each test, but the copies
     * made in the models folder are not inside it.
     */
    @get:Rule
    val temp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Getters resolve through Koin on each read; Koin is stopped after every test, so a value
     * cached from one test would belong to a stopped container.
     */
    private val models get() = GlobalContext.get().get<ModelDao>() as ModelQuery
    private val settings get() = GlobalContext.get().get<SettingsRepositoryImpl>()
    /**
     * Set in open() before every test, so close() can always close it.
     */
    private lateinit var workManager: WorkManagerImpl
    /**
     * Kept so close() can take the activity through pause, stop and destroy.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun open() {
        // The screen follows the downloads' work (WorkManager keeps a static one).
        workManager = WorkManagerImpl(app, Configuration.Builder().build())
        WorkManagerImpl.setDelegate(workManager)
        // Models left by earlier tests are removed, so each list starts empty.
        emptyModelsFolder()
        forgetFileProviderRoots()
    }

    @After
    fun close() {
        // Its renderer root goes with it, so later tests' recompositions do not reach this app.
        controller?.pause()?.stop()?.destroy()
        workManager.close()
        // The delegate is cleared after closing, so a later test does not reach this closed
        // instance.
        WorkManagerImpl.setDelegate(null)
        stopKoin()
        DemoConfig.demoSection = null
        emptyModelsFolder()
    }

    /** A model installed in the models folder, with a file of [size] bytes. */
    private fun installed(id: String, size: Int): ModelConfig {
        // Each file goes into its own folder named after the id, inside the app's models directory
        // rather than the temp folder.
        val file = File(ModelStorageImpl(app).modelsDirectory(), "$id/$id.litertlm").apply {
            parentFile!!.mkdirs()
            // Zeros of the given size; the list shows that size, so 2048 bytes appears as 2.0 KB.
            writeBytes(ByteArray(size))
        }
        val model = ModelConfig(
            id, "Modelo $id", "1", file.name, file.path, file.length(), ModelSource.IMPORT, null, ModelBackend.CPU,
            2048, SamplerDefaults(), false, false, null, null, 1L,
        )
        // getOrThrow turns a failed insert into a test failure.
        runBlocking { models.insertModel(model).getOrThrow() }
        return model
    }

    private fun screen(): MainActivity {
        // Both the static DemoConfig and the intent extra are set to models; close() resets the
        // static one.
        DemoConfig.demoSection = "models"
        val intent = Intent(app, MainActivity::class.java).putExtra("demo_section", "models")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        // Waits for the list heading, so callers start with a composed screen.
        await("models") { if ("Modelos instalados" in shown(activity)) true else null }
        return activity
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * firstOrNull: if several buttons carry the same label, the first one in the tree is clicked.
     */
    private fun click(activity: Activity, label: String) = await(label) {
        views(activity.window.decorView).filterIsInstance<Button>().firstOrNull { it.text.toString() == label }
    }.performClick()

    /** Opens the options menu of the row showing [name] and clicks [item]. */
    private fun option(activity: Activity, name: String, item: String) {
        // Waits for the row's name. Opciones is then the first options button on screen, so this
        // reaches the named row only when it is the first or only row.
        await(name) { if (name in shown(activity)) true else null }
        click(activity, "Opciones")
        click(activity, item)
    }

    /** Answers the document picker the screen opened with [file]. */
    private fun pick(activity: Activity, file: File) {
        // await also covers a picker that starts only after a later recomposition.
        val request = await("picker") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * reified lets one helper fetch either ViewModel from the activity's store; the throwing
     * factory makes a missing one fail rather than be created.
     */
    private inline fun <reified T : ViewModel> viewModel(activity: MainActivity): T =
        ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            override fun <V : ViewModel> create(modelClass: Class<V>): V = throw AssertionError("not resolved by the screen")
        })[T::class.java]

    @Test
    fun listsTheInstalledModelsWithTheirSize() {
        installed("lista", 2048)
        val activity = screen()
        await("row") { if ("Modelo lista" in shown(activity)) true else null }
        // 2048 bytes is shown as 2.0 KB.
        assertTrue(shown(activity).toString(), "2.0 KB" in shown(activity))
        // The add button's label includes the plus sign and two spaces.
        assertTrue(views(activity.window.decorView).any { it is Button && it.text.toString() == "+  Añadir modelo" })
    }

    @Test
    fun aClickOnAModelSelectsItForTheChat() {
        installed("elegible", 1000)
        val activity = screen()
        await("row") { views(activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Modelo elegible" } }
            .let { it.parent as View }.performClick()
        // await retries until the saved settings hold the selected id.
        assertEquals("elegible", await("selected") { runBlocking { settings.settingsFlow.first() }.selectedModelId })
    }

    @Test
    fun addImportsThePickedFileReimportReplacesItAndTheErrorDismisses() {
        val activity = screen()
        // The same ModelsViewModel instance the screen uses.
        val vm = viewModel<ModelsViewModel>(activity)
        fun state() = vm.uiState.value as ModelsUiState

        // A file that cannot be read: its error shows until dismissed.
        click(activity, "+  Añadir modelo")
        // A path in the temp folder that is never created, so it cannot be read.
        pick(activity, File(temp.root, "no-existe.task"))
        // The error text is taken from state and then looked for on screen, so the test does not
        // depend on its wording.
        val error = await("error") { state().importError }
        await("error shown") { if (error in shown(activity)) true else null }
        click(activity, "Cerrar")
        // Dismissing must clear both the text on screen and the error in state.
        await("dismissed") { if (error !in shown(activity) && state().importError == null) true else null }

        // A picked file is copied in under its name and shows.
        val picked = temp.newFile("elegido.task").apply { writeBytes(ByteArray(3000)) }
        click(activity, "+  Añadir modelo")
        pick(activity, picked)
        await("imported") { if ("elegido.task" in shown(activity)) true else null }
        // Exactly one model exists after the failed import and the successful one.
        val imported = state().models.single()
        // The copy has the picked file's 3000 bytes.
        assertEquals(3000L, File(imported.path).length())

        // Reimportar points the model at a newly picked file.
        val replacement = temp.newFile("reemplazo.task").apply { writeBytes(ByteArray(1234)) }
        option(activity, "elegido.task", "Reimportar")
        pick(activity, replacement)
        // The row names the new copy first, then the old file goes.
        val replaced = await("replaced") {
            // Replaced means the row's path has changed and the old copy no longer exists.
            runBlocking { models.find(imported.id) }?.takeIf { it.path != imported.path && !File(imported.path).exists() }
        }
        // The new copy has the replacement's 1234 bytes.
        assertEquals(1234L, File(replaced.path).length())
        // The copies outlive the test (external files); other tests import under their own names.
        File(replaced.path).delete()
    }

    @Test
    fun configurationEditsAndSavesTheModelAndBackReturns() {
        val model = installed("cfg", 2048)
        val activity = screen()
        option(activity, "Modelo cfg", "Configuración")
        fun field(hint: String) = await(hint) {
            views(activity.window.decorView).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }
        }
        // The field shows the installed model's 2048 max tokens once the config has loaded.
        await("loaded") { field("Max tokens").takeIf { it.text.toString() == "2048" } }
        assertEquals("Modelo cfg", field("Nombre").text.toString())

        field("Max tokens").setText("8192")
        field("Temperature").setText("0.3")
        field("Nombre").setText("Mi modelo")
        click(activity, "Guardar")
        val saved = await("saved") { runBlocking { models.find("cfg") }?.takeIf { it.maxTokens == 8192 } }
        // Only the name, max tokens and temperature change; every other field, including the rest
        // of SamplerDefaults, must keep its value.
        assertEquals(model.copy(name = "Mi modelo", maxTokens = 8192, samplerDefaults = SamplerDefaults(temperature = 0.3f)), saved)
        val state = viewModel<ModelConfigViewModel>(activity).uiState.value as ModelConfigUiState
        // The config screen's state holds the saved model and no error.
        assertEquals(saved, state.model)
        assertNull(state.errorMessage)

        click(activity, "Volver")
        // Going back shows the list with the model under its new name.
        await("back") { if ("Modelos instalados" in shown(activity) && "Mi modelo" in shown(activity)) true else null }
    }

    @Test
    fun shareSendsTheModelFile() {
        installed("compartido", 1500)
        val activity = screen()
        option(activity, "Modelo compartido", "Compartir")
        // Compartir starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        val chooser = await("shared") { shadowOf(app).nextStartedActivity }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading the stream through the content resolver must give all 1500 bytes of the model
        // file.
        assertEquals(1500, app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.size)
    }

    @Test
    fun deleteRemovesTheRowAndTheFile() {
        val model = installed("borrado", 1000)
        val activity = screen()
        option(activity, "Modelo borrado", "Eliminar")
        // The row goes, then the file.
        await("gone") { if ("Modelo borrado" !in shown(activity) && !File(model.path).exists()) true else null }
        // The DAO row is gone as well as the file.
        assertNull(runBlocking { models.find("borrado") })
    }
}
