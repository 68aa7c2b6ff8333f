/*
 * Serializable system and repeat prompt texts; an absent field takes its default.
 */
package com.dorlaza.iachat.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class PromptsDto(
    val system: String = "",
    val repeat: String = ""
)
