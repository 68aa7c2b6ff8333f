package unnamed

import com.dorlaza.iachat.data.remote.PromptsDto
import kotlinx.serialization.json.Json

/**
 * Reads the bundled prompts.json resource and parses it into [PromptsDto].
 */
class BundledPromptsAsset(
    private val json: Json,
) {
    suspend fun loadPrompts(): PromptsDto {
        // Any Throwable, whether the resource is missing, the bytes fail to decode or the JSON
        // does not match PromptsDto, ends in the fallback below instead of propagating.
        return try {
            val raw = ResourceReader.readBytes(
                "composeResources/neomambiiachat.composeapp.generated.resources/files/prompts.json"
            ).decodeToString()
            json.decodeFromString(PromptsDto.serializer(), raw)
        } catch (t: Throwable) {
            // Failures are printed to standard output and an empty PromptsDto is returned.
            val msg = "[BundledPromptsAsset] FAILED to load prompts.json: ${t::class.simpleName} ${t.message}"
            println(msg)
            PromptsDto()
        }
    }
}
