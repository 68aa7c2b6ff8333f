/*
 * Robolectric tests that start MainActivity the way the app starts, open the chat drawer with its
 * Menú button, and drive it only through its buttons. Setup installs a WorkManager instance before
 * the activity starts. It then fetches the activity's ChatViewModel through a factory that throws,
 * so a test only runs if navigation has already created that view model. Chats are created
 * directly through the view model's repository, and each step waits with await until the expected
 * buttons or texts appear. Teardown closes WorkManager, clears its delegate and stops Koin,
 * because every test starts the application again.
 */
package com.dorlaza.iachat.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import com.dorlaza.iachat.screens.await
import com.dorlaza.iachat.screens.forgetFileProviderRoots
import com.dorlaza.iachat.ui.chat.ChatViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatMessage
import unnamed.Conversation
import unnamed.readShareArchive

/**
 * The chat drawer from the app's own start: MainActivity's chat screen, its menu button opening the
 * drawer, driven through its buttons; the view model is the activity's, as the nav root resolved it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatDrawerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var vm: ChatViewModel
    /**
     * The activity's decor view; every button and text lookup walks from this root.
     */
    private lateinit var host: View

    /**
     * Kept so close() can shut it down after each test.
     */
    private lateinit var workManager: WorkManagerImpl

    @Before
    fun open() {
        forgetFileProviderRoots()
        // The catalog and models screens the drawer opens watch WorkManager's downloads.
        workManager = WorkManagerImpl(app, Configuration.Builder().build())
        // Makes WorkManager's instance lookups return this one, so it must be set before the
        // activity starts.
        WorkManagerImpl.setDelegate(workManager)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the first composition and navigation settle before the view model and views are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // If the nav root already put ChatViewModel in the activity's store, the factory is never
        // called; otherwise its AssertionError fails setup.
        vm = ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = throw AssertionError("not resolved by the nav root")
        })[ChatViewModel::class.java]
        host = activity.window.decorView
        openDrawer()
    }

    @After
    fun close() {
        // Shut down before the delegate is cleared, so nothing can fetch the closed instance
        // through WorkManager.
        workManager.close()
        WorkManagerImpl.setDelegate(null)
        // The real application starts Koin in each test, so Koin must be stopped before the next
        // test starts it again.
        stopKoin()
    }

    /**
     * Opens the drawer by waiting for the Menú button and clicking it; setup and the tests that
     * return from other screens call it.
     */
    private fun openDrawer() = shown("Menú").performClick()

    /**
     * Creates a conversation synchronously through the view model's repository; the drawer then
     * lists it by title without any further step.
     */
    private fun chat(title: String): Conversation = runBlocking { vm.chatRepo.createChat(null, title) }

    private fun buttons(label: String) = views(host).filterIsInstance<Button>().filter { it.text.toString() == label }

    /**
     * Waits with await until a button with exactly this label exists, then returns the first one.
     */
    private fun shown(label: String): Button = await(label) { buttons(label).firstOrNull() }

    /**
     * The drawer counts as closed once its Nuevo chat button is gone; the lambda returns null
     * while that button is still shown.
     */
    private fun closed() = await("closed") { if (buttons("Nuevo chat").isEmpty()) true else null }

    @Test
    fun newChatLeavesNoChatOpenAndCloses() {
        vm.conversationSelection.select(chat("Viaje").id)
        shown("Viaje (actual)")
        shown("Nuevo chat").performClick()
        closed()
        assertNull(vm.currentChatId.value)
    }

    @Test
    fun aConversationClickedOpensMarkedAndCloses() {
        chat("Viaje")
        val recipe = chat("Receta")
        shown("Receta").performClick()
        closed()
        assertEquals(recipe.id, vm.currentChatId.value)
        openDrawer()
        shown("Receta (actual)")
        assertTrue(buttons("Viaje").isNotEmpty())
    }

    @Test
    fun deleteAsksFirstCancelKeepsConfirmDeletesAndLeavesTheChat() {
        val trip = chat("Viaje")
        vm.conversationSelection.select(trip.id)
        shown("Viaje (actual)")
        shown("Eliminar").performClick()
        // The dialog counts as open once its title text appears in the view tree.
        await("dialog") { if ("Eliminar conversación" in texts(host)) true else null }
        buttons("Cancelar").single().performClick()
        await("cancelled") { if ("Eliminar conversación" !in texts(host)) true else null }
        assertEquals(trip, runBlocking { vm.chatRepo.findConversation(trip.id) })

        buttons("Eliminar").single().performClick()
        await("dialog") { if ("Eliminar conversación" in texts(host)) true else null }
        // With the dialog open, two buttons read Eliminar; the test clicks the last one found as
        // the dialog's confirm button.
        buttons("Eliminar").last().performClick()
        await("deleted") { if (buttons("Viaje (actual)").isEmpty() && buttons("Viaje").isEmpty()) true else null }
        assertNull(runBlocking { vm.chatRepo.findConversation(trip.id) })
        assertNull(vm.currentChatId.value)
    }

    @Test
    fun exportAsksForAFileAndWritesTheArchiveToIt() {
        val trip = chat("Viaje: a/b")
        runBlocking {
            vm.chatRepo.addMessage(ChatMessage("u_1", trip.id, MessageRole.USER, "¿Qué ves?", createdAt = 10L))
            vm.chatRepo.addMessage(ChatMessage("a_1", trip.id, MessageRole.ASSISTANT, "Una estación de tren.", createdAt = 20L))
        }
        shown("Exportar").performClick()
        // Waits until the activity has started the file picker, then takes the intent it sent.
        val request = await("picker") { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        assertEquals("Viaje_ a_b.nmiac", request.getStringExtra(Intent.EXTRA_TITLE))

        // The picked file exists and is longer than the archive: none of its old bytes stay.
        val picked = File(app.filesDir, "picked.nmiac").apply { writeBytes(ByteArray(1_000_000) { 7 }) }
        // Hands the picked file's URI back to the activity as the picker's successful result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // A length from 1 to 999999 proves that the archive was written and that the million-byte
        // file was truncated; the bytes are then read back as a share archive.
        val archive = await("written") { if (picked.length() in 1 until 1_000_000) runBlocking { readShareArchive(picked.readBytes()) } else null }
        // Decodes the archive's JSON with the app's own Json instance from Koin.
        val envelope = GlobalContext.get().get<Json>().decodeFromString(NmiacEnvelope.serializer(), archive.json)
        assertEquals("Viaje: a/b", envelope.conversation.title)
        assertEquals(listOf("¿Qué ves?", "Una estación de tren."), envelope.messages.map { it.content })
    }

    @Test
    fun shareOffersTheArchiveInASendChooser() {
        chat("Viaje")
        shown("Compartir").performClick()
        val chooser = await("chooser") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Viaje.nmiac", send.getStringExtra(Intent.EXTRA_TITLE))
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun eachEntryOpensItsScreenAndBackReturnsToTheChat() {
        for ((label, title) in listOf("Catálogo" to "Catálogo de modelos", "Modelos" to "Modelos", "Ajustes" to "Ajustes")) {
            shown(label).performClick()
            closed()
            await(title) { if (title in texts(host) && buttons("Menú").isEmpty()) true else null }
            button(host, "Volver").performClick()
            openDrawer()
        }
    }
}
