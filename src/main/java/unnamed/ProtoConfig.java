/*
 * A lite protocol buffer message with a nested message, an extra message and a presence bit field.
 * A shared default instance is registered when the class loads. That instance backs parsing,
 * newBuilder and the results of dynamicMethod.
 */
package unnamed;

public final class ProtoConfig extends GeneratedBase {
   private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
   private int bits;
   private NestedMessage nested;
   private ExtraMessage extra;

   static {
      GeneratedBase.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
   }

   public static ProtoConfig parseFrom(byte[] data, ExtensionSet extensionRegistry) throws ProtoParseException {
      return (ProtoConfig) GeneratedBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ProtoConfigBuilder newBuilder() {
      return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   // Dispatches the lite runtime's per-message operations by index
   @Override
   public final Object dynamicMethod(int method) {
      // The index is shifted by one, so 4 lands in case 3 and creates a new empty message, while
      // indexes outside 3 to 7 return null.
      switch (method - 1) {
         case 2:
            Object[] fields = {"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ProtoConfig();
         case 4:
            return new ProtoConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return GeneratedBase.newParser(ProtoConfig.class);
         default:
            return null;
      }
   }

   public final NestedMessage getNested() {
      NestedMessage value = this.nested;
      // Never returns null: an unset field yields the type's default instance.
      return value == null ? NestedMessage.getDefaultInstance() : value;
   }

   public final ExtraMessage getExtra() {
      ExtraMessage value = this.extra;
      return value == null ? ExtraMessage.getDefaultInstance() : value;
   }

   public final void setNested(NestedMessage nested) {
      this.nested = nested;
      // Bit 0 of bits records that nested has been set.
      this.bits |= 1;
   }
}
