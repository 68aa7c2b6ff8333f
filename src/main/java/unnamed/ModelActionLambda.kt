/*
 * Runs one action on a model, chosen by mode: deletion through the view model's repository, or
 * sharing the model file with an Android send chooser. A successful deletion logs an analytics
 * event. A failed deletion is also reported to the error reporter, and a failure of either action
 * writes its message into modelsState.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.dorlaza.iachat.ui.models.ModelsViewModel
import java.io.File

class ModelActionLambda(
    val mode: Byte,
    val viewModel: ModelsViewModel,
    val model: ModelConfig
) {
    suspend fun run() {
        // Mode 0 deletes and any other value, such as 1, shares.
        if (mode.toInt() == 0) deleteModel() else shareModel()
    }

    private suspend fun deleteModel() {
        val result = (viewModel.repo as ModelQuery).deleteModel(model)
        if (result.isSuccess) {
            (viewModel.analytics as EventLogger).logEvent(
                "model_deleted",
                mapOf(
                    "model_name" to model.name,
                    "source" to model.source.name
                )
            )
        }
        // A successful result carries no exception, so the state is changed only on failure.
        val error = result.exceptionOrNull()
        if (error != null) {
            (viewModel.errorReporter as ErrorReporter).report(error)
            val stateFlow = viewModel.modelsState
            // This compare-and-set loop rebuilds from the latest value and retries if another
            // writer changed the flow, so that update is not lost.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, ModelsOperationState.withChanges(current as ModelsOperationState, false, null, error.message, 7)))
                    break
            }
        }
    }

    private fun shareModel() {
        val path = model.path
        val name = model.name
        val context: Context = (viewModel.sharer as AndroidModelSharer).context
        val result = runCatching {
            val file = File(path)
            // runCatching catches the thrown IllegalArgumentException, so a missing file ends up
            // as an error message in the state instead of a crash.
            require(file.exists()) { "El archivo no existe: $path" }
            // The authority must match a FileProvider declared by the app, and the file must lie
            // under its configured paths or this call throws.
            val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val intent = Intent("android.intent.action.SEND")
            intent.type = "application/octet-stream"
            intent.putExtra("android.intent.extra.STREAM", uri)
            intent.putExtra("android.intent.extra.TITLE", name)
            // This grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "Compartir $name")
            // NEW_TASK is needed to start an activity from a Context that is not an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val stateFlow = viewModel.modelsState
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, ModelsOperationState.withChanges(current as ModelsOperationState, false, null, error.message, 7)))
                    break
            }
        }
    }
}
