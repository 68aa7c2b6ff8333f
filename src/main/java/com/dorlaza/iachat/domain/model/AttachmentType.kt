/*
 * Enumerates the attachment kinds, serialized by constant name, so renaming breaks stored data.
 */
package com.dorlaza.iachat.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentType {
    IMAGE,
    AUDIO,
    DOCUMENT
}
