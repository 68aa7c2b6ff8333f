package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

/**
 * Role is a plain string, so any value serializes unchecked.
 */
@Serializable
/** Tour de conversation pour le debug : rôle et contenu. */
data class DebugTurn(
    val role: String,
    val content: String
)
