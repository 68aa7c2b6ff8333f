package unnamed

import com.dorlaza.iachat.ui.chat.ChatViewModel

// Loads the model stored with the conversation, if any, then resets the conversation.
internal suspend fun restoreChatModel(viewModel: ChatViewModel, modelId: String) {
    val conversation = viewModel.chatRepository.getConversation(modelId)
    // With no conversation or stored model nothing is loaded, yet the reset below still runs.
    conversation?.modelId?.let { id -> viewModel.loadModel(id, useVision = true, useAudio = true) }
    viewModel.resetConversation(modelId)
}

/**
 * The selection is stored first; an unknown id leaves config null, so analytics gets null name and
 * backend, and no model name is written.
 */
internal suspend fun selectModel(viewModel: ChatViewModel, modelId: String) {
    viewModel.settings.setSelectedModelId(modelId)
    val config = viewModel.modelRepository.getModel(modelId)
    viewModel.analytics.track(
        "model_picked",
        mapOf("model_id" to modelId, "model_name" to config?.name, "backend" to config?.backend?.name),
    )
    viewModel.crashReporter.write("active_model_id", modelId)
    config?.let { viewModel.crashReporter.write("active_model_name", it.name) }
    viewModel.loadModel(modelId, useVision = true, useAudio = true)
}
