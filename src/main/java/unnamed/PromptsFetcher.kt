package unnamed

import com.dorlaza.iachat.data.remote.PromptsDto

class PromptsFetcher(private val remote: PromptsRemote) {
    suspend fun fetchPrompts(): PromptsDto {
        val response = remote.fetch()
        // systemPrompt becomes headerPrompt and guardrails becomes guardrailPrompt.
        return PromptsDto(headerPrompt = response.systemPrompt, guardrailPrompt = response.guardrails)
    }
}
