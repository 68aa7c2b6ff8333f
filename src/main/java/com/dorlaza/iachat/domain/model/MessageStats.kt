/*
 * Carries one message's generation metrics (model, backend, latency, token count, throughput) and
 * prompt debug data; every field defaults to null, so any of them may be absent.
 */
package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageStats(
    val modelId: String? = null,
    val modelName: String? = null,
    val backend: String? = null,
    val firstTokenLatencyMs: Long? = null,
    val totalDurationMs: Long? = null,
    val tokensGenerated: Int? = null,
    val tokensPerSecond: Double? = null,
    val promptDebug: MessagePromptDebug? = null,
)
