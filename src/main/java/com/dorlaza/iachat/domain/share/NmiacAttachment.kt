package com.dorlaza.iachat.domain.share

import com.dorlaza.iachat.domain.model.AttachmentType
import kotlinx.serialization.Serializable

// ── Pièce jointe ──────────────────────────────────────────────────────────────

/**
 * Pièce jointe sérialisable.
 *
 * Le contenu est porté soit par `dataBase64`, soit par une référence
 * `attachmentFile` ; les deux sont optionnels.
 */
@Serializable
data class NmiacAttachment(
    val type: AttachmentType,
    val mime: String,
    val displayName: String? = null,
    val durationMs: Long? = null,
    val sizeBytes: Long? = null,
    /** Données binaires encodées en base64. */
    val dataBase64: String? = null,
    /** Référence vers le fichier de la pièce jointe. */
    val attachmentFile: String? = null
)
