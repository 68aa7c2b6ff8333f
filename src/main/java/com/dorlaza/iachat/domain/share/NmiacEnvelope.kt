package com.dorlaza.iachat.domain.share

import kotlinx.serialization.Serializable

/** Sobre versionado de una conversación exportada con sus mensajes. */
@Serializable
data class NmiacEnvelope(
    val formatVersion: Int = 1,
    val type: String = "nmiac.chat",
    val exportedAt: Long,
    val exportedBy: String = "Neo Mambí IA Chat",
    val conversation: NmiacConversation,
    val messages: List<NmiacMessage>,
)
