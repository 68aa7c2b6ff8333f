// Joins Compose Multiplatform resources' ResourceReader, through which BundledPromptsAsset and
// BundledManifestLoader read their bundled files, to the app's Android assets, where those files
// ship under the same composeResources/ paths.
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/** Compose resources' reader of bundled files. */
interface ResourceReader {
    companion object {
        /**
         * The bytes of the asset at [path]. The context comes from the global Koin instance, as
         * AndroidModule's database does, so Koin must be started; a missing file throws.
         */
        suspend fun readBytes(path: String): ByteArray = withContext(Dispatchers.IO) {
            val context = GlobalContext.get().get<Context>()
            // A missing asset fails with AssetManager's IOException, not with the
            // MissingResourceException that Compose resources throw.
            context.assets.open(path).use { it.readBytes() }
        }
    }
}
