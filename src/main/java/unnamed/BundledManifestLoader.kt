/*
 * Loads the model manifest shipped with the app and decodes it with the injected Json into a
 * ModelManifestDto. Reading and decoding both run inside runCatching, so either failure comes back
 * as a failed Result.
 */
package unnamed

import com.dorlaza.iachat.data.remote.dto.ModelManifestDto
import kotlinx.serialization.json.Json

/** CatalogBootstrap takes the loader under this name. */
typealias BundledManifestSource = BundledManifestLoader

/** Reads the model manifest bundled with the app, which seeds an empty catalog. */
class BundledManifestLoader(
    private val json: Json,
) {
    /** A missing file or JSON that does not match the manifest comes back as a failure. */
    suspend fun load(): Result<ModelManifestDto> = runCatching {
        // The file bytes are decoded as UTF-8 before being parsed.
        val raw = ResourceReader.readBytes(PATH).decodeToString()
        json.decodeFromString(ModelManifestDto.serializer(), raw)
    }

    private companion object {
        // At the root of the app's assets.
        const val PATH = "models.json"
    }
}
