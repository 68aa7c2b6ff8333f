/*
 * Decodes a share envelope that carries only the required keys and checks that the omitted fields
 * take their defaults. Those fields are the format version, the type, the selected variant index
 * and the optional stats fields.
 */
package com.dorlaza.iachat

import com.dorlaza.iachat.domain.model.AttachmentType
import com.dorlaza.iachat.domain.model.MessageRole
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareFormatTest {
    @Test
    fun envelopeWithOnlyRequiredKeysDecodesWithDefaults() {
        // formatVersion, type, selectedVariantIndex and every stats field except tokensGenerated
        // are omitted on purpose, so each later assertion checks a default.
        val json = """{"exportedAt":5,"conversation":{"id":"c","title":"t","createdAt":1,"updatedAt":2},
            "messages":[{"id":"m","role":"ASSISTANT","content":"hola","createdAt":3,
            "attachments":[{"type":"DOCUMENT","mime":"text/plain","attachmentFile":"a/doc.txt"}],
            "stats":{"tokensGenerated":7}}]}"""
        val envelope = Json.decodeFromString<NmiacEnvelope>(json)
        assertEquals(1, envelope.formatVersion)
        assertEquals("nmiac.chat", envelope.type)
        val message = envelope.messages.single()
        assertEquals(MessageRole.ASSISTANT, message.role)
        assertEquals(0, message.selectedVariantIndex)
        assertEquals(AttachmentType.DOCUMENT, message.attachments.single().type)
        assertEquals(7, message.stats?.tokensGenerated)
        // An omitted stats field decodes as null, not as an empty string.
        assertNull(message.stats?.modelId)
    }
}
