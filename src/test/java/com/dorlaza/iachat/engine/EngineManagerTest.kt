/*
 * Drives LiteRtEngineManager through the InferenceEngine interface with small files in a temporary
 * folder. Loading moves the state to Ready or Error, and a memory trim through ModelLifecycle
 * unloads the model to Idle. Replies stream as pairs, each holding a new piece and the full text
 * so far. The system prompt and history survive a reset, and loadingState is true only while a
 * reply runs. stop() cuts a running reply short.
 */
package com.dorlaza.iachat.engine

import com.dorlaza.iachat.domain.model.SamplerDefaults
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BackendType
import unnamed.EngineState
import unnamed.HistoryTurn
import unnamed.InferenceEngine
import unnamed.LiteRtEngineManager
import unnamed.ModelBackend
import unnamed.ModelConfig
import unnamed.ModelLifecycle
import unnamed.ModelSource
import unnamed.activeBackend
import unnamed.activeModel
import unnamed.generate
import unnamed.setHistory
import unnamed.state
import unnamed.stop

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EngineManagerTest {

    /**
     * Holds the model files; each test writes its own.
     */
    @get:Rule
    val folder = TemporaryFolder()

    // Built as AndroidModule's ChatEngine(context) binding builds it.
    private val engine: InferenceEngine = LiteRtEngineManager(RuntimeEnvironment.getApplication())

    /**
     * A GPU model whose size is the file's length when called.
     */
    private fun model(file: File) = ModelConfig(
        "m1", "tiny", "1", file.name, file.path, file.length(), ModelSource.IMPORT, null,
        ModelBackend.GPU, 4096, SamplerDefaults(), false, false, null, null, 0L,
    )

    /**
     * 2048 bytes by default, each the index truncated to a byte, so the file is never empty.
     */
    private fun modelFile(bytes: Int = 2048): File =
        folder.newFile("tiny.litertlm").apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

    /**
     * Loads with every flag off and default sampling; only the system prompt varies between tests.
     */
    private suspend fun load(file: File, systemPrompt: String? = null) =
        engine.loadModel(model(file), false, false, SamplerDefaults(), systemPrompt, false)

    /**
     * Collects every emitted pair within 10 s.
     */
    private suspend fun reply(prompt: String): List<Pair<String, String>> =
        withTimeout(10_000) { engine.generate(prompt, emptyList(), emptyList(), false).toList() }

    @Test
    fun loadReachesReadyAndBadFilesEndInError() = runBlocking {
        // Returns a Result; a readable file must load.
        assertTrue(load(modelFile()).isSuccess)
        assertEquals(EngineState.Ready("tiny"), engine.state.value)
        assertEquals("m1", engine.activeModel?.id)
        assertEquals(BackendType.GPU, engine.activeBackend)

        // A memory trim unloads it; then a missing file, and a file the engine cannot open, both
        // stay in Error.
        ModelLifecycle(engine).trimMemory()
        // The trim leaves the engine Idle, with nothing loaded.
        assertEquals(EngineState.Idle, engine.state.value)
        // A path with no file fails and moves the state to Error.
        assertTrue(load(File(folder.root, "missing.litertlm")).isFailure)
        assertTrue(engine.state.value is EngineState.Error)
        val empty = folder.newFile("empty.litertlm")
        // A zero-length file also fails to load.
        assertTrue(load(empty).isFailure)
        // The Error state keeps the name of the model it tried to load, and no model is active.
        assertEquals("tiny", (engine.state.value as EngineState.Error).modelName)
        assertEquals(null, engine.activeModel)
    }

    @Test
    fun replyStreamsAndKeepsTheSystemPromptAfterAReset() = runBlocking {
        // Four words, which the reply is asserted to report.
        load(modelFile(), systemPrompt = "Responde siempre en castellano")
        val pieces = reply("Hola, ¿qué tal estás hoy?")
        // More than one piece means the answer streamed.
        assertTrue(pieces.size > 1)
        val full = pieces.last().second
        // Joining every piece gives the final full text, so the pieces neither overlap nor skip.
        assertEquals(pieces.joinToString("") { it.first }, full)
        assertTrue(full.startsWith("tiny, turn 1:"))
        assertTrue(full.contains("System instruction of 4 words"))
        // loadingState is back to false once the flow completes.
        assertFalse(engine.loadingState.value)

        // Two turns replace the history; the engine stays Ready afterwards.
        engine.setHistory(listOf(HistoryTurn("Me gustan los volcanes", true), HistoryTurn("Vale", false)))
        assertEquals(EngineState.Ready("tiny"), engine.state.value)
        // The turn counter is now 2, the earlier user turn's word shows up, and the system
        // instruction is still applied.
        val after = reply("Háblame de volcanes").last().second
        assertTrue(after.startsWith("tiny, turn 2:"))
        assertTrue(after.contains("Also in your earlier messages: volcanes"))
        assertTrue(after.contains("System instruction of 4 words"))
    }

    @Test
    fun stopEndsTheReplyEarly() = runBlocking {
        load(modelFile())
        // Fourteen words, so the full reply is long enough to be cut.
        val prompt = "uno dos tres cuatro cinco seis siete ocho nueve diez once doce trece catorce"
        // The full reply, run to the end, sets the length to compare against.
        val whole = reply(prompt).last().second
        // Started without waiting, so the test can stop it midway.
        val partial = async { engine.generate(prompt, emptyList(), emptyList(), false).toList() }
        // Waits until generation is running before stopping, so stop lands during the reply and
        // not before it.
        withTimeout(10_000) { engine.loadingState.first { it } }
        engine.stop()
        val pieces = withTimeout(10_000) { partial.await() }
        // The stopped reply is strictly shorter than the full one.
        assertTrue(pieces.joinToString("") { it.first }.length < whole.length)
        // Stopping also clears the running flag.
        assertFalse(engine.loadingState.value)
    }
}
