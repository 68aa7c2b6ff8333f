package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

/**
 * The optional fields default to null, so payloads missing those keys still decode.
 */
@Serializable
/**
 * Pièce jointe : type, chemin, type MIME et métadonnées optionnelles.
 */
data class MediaAttachment(
    val type: AttachmentType,
    val path: String,
    val mime: String,                 // type MIME
    val displayName: String? = null,  // nom lisible (optionnel)
    val durationMs: Long? = null,     // durée en millisecondes (optionnelle)
    val sizeBytes: Long? = null       // taille en octets (optionnelle)
)
