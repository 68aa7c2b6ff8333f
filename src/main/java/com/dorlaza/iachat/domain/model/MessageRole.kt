/*
 * Defines the three roles a message can take, serializable with kotlinx.serialization.
 */
package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class MessageRole { USER, ASSISTANT, SYSTEM }
