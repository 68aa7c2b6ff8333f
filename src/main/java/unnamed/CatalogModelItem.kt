package unnamed

import com.dorlaza.iachat.data.remote.dto.CatalogModelDto
import com.dorlaza.iachat.data.remote.dto.ModelDto

/**
 * One card of the catalog: the catalog entry, the download descriptor of its file, and its local
 * state. Fields are @JvmField because the Java catalog screen reads them directly.
 */
data class CatalogModelItem(
    @JvmField val model: CatalogModelDto,
    @JvmField val details: ModelDto,
    @JvmField val installed: Boolean,
    @JvmField val updateAvailable: Boolean,
    @JvmField val downloadStatus: DownloadStatus,
)
