package com.dorlaza.iachat.data.remote

import kotlinx.serialization.Serializable

/**
 * A report on one answer, sent as JSON by ReportSender. The chat fills the fields in this order;
 * appVersion and deviceModel are null from there.
 */
@Serializable
data class ReportPayload(
    val modelId: String?,
    val modelName: String?,
    val prompt: String?,
    val answer: String,
    val description: String,
    val category: String?,
    val extra: String?,
    val appVersion: String?,
    val platform: String = "android",
    val deviceModel: String?,
)
