/*
 * Serializer for kotlin.UShort values held in dh6. serialize takes the short stored in dh6 and
 * writes it through an inline encoder for the shared descriptor, and deserialize reads a short the
 * same way and wraps it in a new dh6.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final vn2 descriptor = zp0.f("kotlin.UShort", ao5.a);

    @Override
    public final Object deserialize(Decoder decoder) {
        short u = decoder.decodeInline(descriptor).decodeShort();
        return new dh6(u);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        short u = ((dh6) value).b;
        encoder.encodeInline(descriptor).encodeShort(u);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
