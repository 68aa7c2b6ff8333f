/*
 * Fetches prompt data from the remote source and maps it into a PromptsDto, and load simply
 * delegates to fetchPrompts.
 */
package unnamed

import com.dorlaza.iachat.data.remote.PromptsDto

class PromptsFetcher(private val remote: PromptsRemote) {
    suspend fun fetchPrompts(): PromptsDto {
        val response = remote.fetch()
        // systemPrompt becomes system and guardrails becomes repeat.
        return PromptsDto(system = response.systemPrompt, repeat = response.guardrails)
    }

    suspend fun load(): PromptsDto = fetchPrompts()
}
