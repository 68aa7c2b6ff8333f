package com.google.mediapipe.tasks.retrieval.semanticretriever.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.ListBase;
import unnamed.AbstractBuilder;
import unnamed.FloatArrayList;
import unnamed.CoroutineLogger;
import unnamed.EnumVerifier;
import unnamed.ExtensionRegistry;
import unnamed.FloatList;
import unnamed.BuilderBase;
import unnamed.ObjectList;
import unnamed.DefaultInstanceParser;
import unnamed.ByteData;
import unnamed.ParseException;
import unnamed.Message;
import unnamed.MessageBuilder;
import unnamed.Internal;
import unnamed.PartialMessageOrBuilder;
import unnamed.MethodKind;
import unnamed.MessageBase;
import unnamed.InputReader;
import unnamed.Parser;
import unnamed.NumberedEnum;
import unnamed.EnumValueMap;

public final class MemoryProto {
  private MemoryProto() {}

  public interface PartOrBuilder extends PartialMessageOrBuilder {

    /** @return The kind. */
    Part.Kind getKind();

    /** @return The numeric value of the kind. */
    int getKindValue();

    @Override
    Message getDefaultInstanceForType();

    /** @return Whether the text field is populated. */
    boolean hasText();

    /**
     * @return The text.
     */
    String getText();

    /**
     * @return The bytes for text.
     */
    ByteData getTextBytes();

    /**
     * @return Whether the mimeType field is populated.
     */
    boolean hasMimeType();

    /**
     * @return The mimeType.
     */
    String getMimeType();

    /**
     * @return The bytes for mimeType.
     */
    ByteData getMimeTypeBytes();

    /** @return Whether the data field is populated. */
    boolean hasData();
    /** @return The data. */
    ByteData getData();

    @Override
    boolean isInitialized();
  }

  public static final class Part extends MessageBase implements PartOrBuilder {
    private Part() {}

    public static final int KIND_FIELD_NUMBER = 1;
    private int kind_;

    /** @return The kind. */
    @Override
    public Kind getKind() {
      Kind kind = Kind.forNumber(kind_);
      return kind == null ? Kind.UNRECOGNIZED : kind;
    }
    /** @return The numeric value of the kind. */
    @Override
    public int getKindValue() {
      return kind_;
    }
    /** @param value The kind to set. */
    private void setKind(Kind value) {
      kind_ = value.getNumber();
    }
    /** @param value The numeric value of the kind to set. */
    private void setKindValue(int value) {
      kind_ = value;
    }
    /** Clears the field. */
    private void clearKind() {
      kind_ = 0;
    }

    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 2;
    private String text_ = "";
    /**
     * @return Whether the text field is populated.
     */
    @Override
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The text.
     */
    @Override
    public String getText() {
      return text_;
    }
    /**
     * @return The bytes for text.
     */
    @Override
    public ByteData getTextBytes() {
      return ByteData.copyFromUtf8(text_);
    }
    /**
     * @param value The text to set.
     */
    private void setText(String value) {
      value.getClass();
      text_ = value;

      bitField0_ |= 0x00000001;
    }

    /**
     * @param value The bytes for text to set.
     */
    private void setTextBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }
    /** Clears the field. */
    private void clearText() {
      bitField0_ &= ~0x00000001;
      text_ = getDefaultInstance().getText();
    }

    public static final int MIME_TYPE_FIELD_NUMBER = 3;
    private String mimeType_ = "";
    /**
     * @return Whether the mimeType field is populated.
     */
    @Override
    public boolean hasMimeType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The mimeType.
     */
    @Override
    public String getMimeType() {
      return mimeType_;
    }
    /**
     * @return The bytes for mimeType.
     */
    @Override
    public ByteData getMimeTypeBytes() {
      return ByteData.copyFromUtf8(mimeType_);
    }
    /**
     * @param value The mimeType to set.
     */
    private void setMimeType(String value) {
      value.getClass();
      mimeType_ = value;

      bitField0_ |= 0x00000002;
    }

    /**
     * @param value The bytes for mimeType to set.
     */
    private void setMimeTypeBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      mimeType_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }
    /** Clears the field. */
    private void clearMimeType() {
      bitField0_ &= ~0x00000002;
      mimeType_ = getDefaultInstance().getMimeType();
    }

    public static final int DATA_FIELD_NUMBER = 4;
    private ByteData data_ = ByteData.EMPTY;
    /** @return Whether the data field is populated. */
    @Override
    public boolean hasData() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /** @return The data. */
    @Override
    public ByteData getData() {
      return data_;
    }
    /** @param value The data to set. */
    private void setData(ByteData value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      data_ = value;
    }

    /** Clears the field. */
    private void clearData() {
      bitField0_ &= ~0x00000004;
      data_ = getDefaultInstance().getData();
    }

    @Override
    public Message getDefaultInstanceForType() {
      return getDefaultInstanceForTypeBase();
    }

    @Override
    public MessageBuilder newBuilderForType() {
      return newBuilderForTypeBase();
    }

    @Override
    public MessageBuilder toBuilder() {
      return toBuilderBase();
    }

    public static Part parseFrom(ByteBuffer data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Part parseFrom(
        ByteBuffer data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Part parseFrom(ByteData data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Part parseFrom(
        ByteData data, ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Part parseFrom(byte[] data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Part parseFrom(
        byte[] data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Part parseFrom(InputStream input) throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Part parseFrom(
        InputStream input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Part parseDelimitedFrom(InputStream input)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Part parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Part parseFrom(InputReader input)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Part parseFrom(
        InputReader input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Part prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public enum Kind implements NumberedEnum {
      KIND_UNSPECIFIED(0),
      TEXT(1),
      IMAGE(2),
      AUDIO(3),
      UNRECOGNIZED(-1);

      public static final int AUDIO_VALUE = 3;
      public static final int IMAGE_VALUE = 2;
      public static final int KIND_UNSPECIFIED_VALUE = 0;
      public static final int TEXT_VALUE = 1;
      private static final EnumValueMap internalValueMap = new EnumValueMap() {
        @Override
        public Kind findValueByNumber(int number) {
          return Kind.forNumber(number);
        }
      };
      private final int value;

      Kind(int value) {
        this.value = value;
      }

      /** @return The kind for the given number, or null if the number is unknown. */
      public static Kind forNumber(int number) {
        switch (number) {
          case 0:
            return KIND_UNSPECIFIED;
          case 1:
            return TEXT;
          case 2:
            return IMAGE;
          case 3:
            return AUDIO;
          default:
            return null;
        }
      }

      public static EnumValueMap internalGetValueMap() {
        return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
        return KindVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
        if (this != UNRECOGNIZED) {
          return value;
        }
        CoroutineLogger.error("Can't get the number of an unknown enum value.");
        return 0;
      }

      @Deprecated
      public static Kind valueOf(int number) {
        return forNumber(number);
      }

      public static final class KindVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new KindVerifier();

        private KindVerifier() {}

        @Override
        public boolean isInRange(int number) {
          return Kind.forNumber(number) != null;
        }
      }
    }

    @Override
    public final Object dynamicMethod(
        MethodKind methodKind, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (methodKind.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "kind_",
              "text_",
              "mimeType_",
              "data_",
            };
            String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000"
                + "\u0001\f\u0002\u1208\u0000\u0003\u1208\u0001\u0004\u100a"
                + "\u0002";
          return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new Part();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Part.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
      }
      throw null;
    }

    private static final Part DEFAULT_INSTANCE = new Part();
    static {
      MessageBase.registerDefaultInstance(
        Part.class, DEFAULT_INSTANCE);
    }

    public static Part getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        BuilderBase implements
        PartOrBuilder {
      private Builder() {
        super(Part.DEFAULT_INSTANCE);
      }

      @Override
      public Message build() {
        return buildBase();
      }

      @Override
      public Message buildPartial() {
        return super.buildPartialBase();
      }

      public MessageBuilder clearAsBuilder() {
        return clear();
      }

      public AbstractBuilder cloneAsAbstract() {
        return super.cloneBase();
      }

      @Override
      public Message getDefaultInstanceForType() {
        return super.getBuilderDefaultInstanceForType();
      }

      /** @return The kind. */
      @Override
      public Kind getKind() {
        return ((Part) instance).getKind();
      }
      /** @return The numeric value of the kind. */
      @Override
      public int getKindValue() {
        return ((Part) instance).getKindValue();
      }
      /** @param value The kind to set. @return This builder for chaining. */
      public Builder setKind(Kind value) {
        copyOnWrite();
        ((Part) instance).setKind(value);
        return this;
      }
      /** @param value The numeric value of the kind to set. @return This builder for chaining. */
      public Builder setKindValue(int value) {
        copyOnWrite();
        ((Part) instance).setKindValue(value);
        return this;
      }
      /** Clears the field. @return This builder for chaining. */
      public Builder clearKind() {
        copyOnWrite();
        ((Part) instance).clearKind();
        return this;
      }

      /**
       * @return Whether the text field is populated.
       */
      @Override
      public boolean hasText() {
        return ((Part) instance).hasText();
      }
      /**
       * @return The text.
       */
      @Override
      public String getText() {
        return ((Part) instance).getText();
      }
      /**
       * @return The bytes for text.
       */
      @Override
      public ByteData getTextBytes() {
        return ((Part) instance).getTextBytes();
      }
      /**
       * @param value The text to set.
       */
      public Builder setText(String value) {
        copyOnWrite();
        ((Part) instance).setText(value);
        return this;
      }
      /**
       * @param value The bytes for text to set.
       */
      public Builder setTextBytes(ByteData value) {
        copyOnWrite();
        ((Part) instance).setTextBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearText() {
        copyOnWrite();
        ((Part) instance).clearText();
        return this;
      }
      /**
       * @return Whether the mimeType field is populated.
       */
      @Override
      public boolean hasMimeType() {
        return ((Part) instance).hasMimeType();
      }
      /**
       * @return The mimeType.
       */
      @Override
      public String getMimeType() {
        return ((Part) instance).getMimeType();
      }
      /**
       * @return The bytes for mimeType.
       */
      @Override
      public ByteData getMimeTypeBytes() {
        return ((Part) instance).getMimeTypeBytes();
      }
      /**
       * @param value The mimeType to set.
       */
      public Builder setMimeType(String value) {
        copyOnWrite();
        ((Part) instance).setMimeType(value);
        return this;
      }
      /**
       * @param value The bytes for mimeType to set.
       */
      public Builder setMimeTypeBytes(ByteData value) {
        copyOnWrite();
        ((Part) instance).setMimeTypeBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearMimeType() {
        copyOnWrite();
        ((Part) instance).clearMimeType();
        return this;
      }

      /** @return Whether the data field is populated. */
      @Override
      public boolean hasData() {
        return ((Part) instance).hasData();
      }
      /** @return The data. */
      @Override
      public ByteData getData() {
        return ((Part) instance).getData();
      }
      /** @param value The data to set. */
      public Builder setData(ByteData value) {
        copyOnWrite();
        ((Part) instance).setData(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearData() {
        copyOnWrite();
        ((Part) instance).clearData();
        return this;
      }

      @Override
      public AbstractBuilder internalMergeFrom(Internal message) {
        return super.internalMergeFrom((MessageBase) message);
      }

      @Override
      public AbstractBuilder mergeFromAsAbstract(InputReader input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFromInput(input, registry);
      }

      public MessageBuilder cloneAsBuilder() {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(ByteData bytes) throws ParseException {
        return super.mergeFrom(bytes);
      }

      @Override
      public MessageBuilder mergeFrom(ByteData bytes, ExtensionRegistry registry) throws ParseException {
        return super.mergeFromByteData(bytes, registry);
      }

      public MessageBuilder mergeFromAsBuilder(InputReader input) throws IOException {
        return super.mergeFrom(input);
      }

      @Override
      public MessageBuilder mergeFrom(InputReader input, ExtensionRegistry registry) throws IOException {
        return super.mergeFromInput(input, registry);
      }

      @Override
      public MessageBuilder mergeFrom(Message message) {
        return super.mergeFromMessage(message);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input) throws IOException {
        return super.mergeFrom(input);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFrom(input, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data) throws ParseException {
        return super.mergeFrom(data);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, ExtensionRegistry registry) throws ParseException {
        return super.mergeFrom(data, registry);
      }
    }

  }

  public interface MetadataOrBuilder extends PartialMessageOrBuilder {

    @Override
    Message getDefaultInstanceForType();

    /**
     * @return A list containing the keyValuePairs.
     */
    List<KeyValuePair> getKeyValuePairsList();
    /**
     * @return The count of keyValuePairs.
     */
    int getKeyValuePairsCount();
    /**
     * @return The keyValuePairs at the given index.
     */
    KeyValuePair getKeyValuePairs(int index);

    @Override
    boolean isInitialized();
  }

  public static final class Metadata extends MessageBase implements MetadataOrBuilder {
    private Metadata() {}

    public static final int KEY_VALUE_PAIRS_FIELD_NUMBER = 1;
    private ObjectList keyValuePairs_ =
        emptyProtobufList();

    /**
     * @return A list containing the keyValuePairs.
     */
    @Override
    public List<KeyValuePair> getKeyValuePairsList() {
      return keyValuePairs_;
    }

    public List<? extends KeyValuePairOrBuilder> getKeyValuePairsOrBuilderList() {
      return keyValuePairs_;
    }

    /**
     * @return The count of keyValuePairs.
     */
    @Override
    public int getKeyValuePairsCount() {
      return keyValuePairs_.size();
    }
    /**
     * @return The keyValuePairs at the given index.
     */
    @Override
    public KeyValuePair getKeyValuePairs(int index) {
      return (KeyValuePair) keyValuePairs_.get(index);
    }

    public KeyValuePairOrBuilder getKeyValuePairsOrBuilder(int index) {
      return (KeyValuePairOrBuilder) keyValuePairs_.get(index);
    }
    /**
     * @param value The keyValuePairs to set.
     */
    private void setKeyValuePairs(
        int index, KeyValuePair value) {
      value.getClass();
      ensureKeyValuePairsIsMutable();
      keyValuePairs_.set(index, value);
    }
    /**
     * @param value The keyValuePairs to add.
     */
    private void addKeyValuePairs(KeyValuePair value) {
      value.getClass();
      ensureKeyValuePairsIsMutable();
      keyValuePairs_.add(value);
    }
    /**
     * @param value The keyValuePairs to add.
     */
    private void addKeyValuePairs(
        int index, KeyValuePair value) {
      value.getClass();
      ensureKeyValuePairsIsMutable();
      keyValuePairs_.add(index, value);
    }
    /**
     * @param values The keyValuePairs to add.
     */
    private void addAllKeyValuePairs(
        Iterable<? extends KeyValuePair> values) {
      ensureKeyValuePairsIsMutable();
      Internal.addAll(
          values, keyValuePairs_);
    }
    /** Clears the field. */
    private void clearKeyValuePairs() {
      keyValuePairs_ = emptyProtobufList();
    }
    /**
     * @param index The index of the element to remove.
     */
    private void removeKeyValuePairs(int index) {
      ensureKeyValuePairsIsMutable();
      keyValuePairs_.remove(index);
    }
    private void ensureKeyValuePairsIsMutable() {
      ObjectList tmp =
          keyValuePairs_;
      if (!((ListBase) tmp).isMutable) {
        keyValuePairs_ =
            mutableCopy(tmp);
      }
    }

    @Override
    public Message getDefaultInstanceForType() {
      return getDefaultInstanceForTypeBase();
    }

    @Override
    public MessageBuilder newBuilderForType() {
      return newBuilderForTypeBase();
    }

    @Override
    public MessageBuilder toBuilder() {
      return toBuilderBase();
    }

    public static Metadata parseFrom(ByteBuffer data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata parseFrom(
        ByteBuffer data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(ByteData data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        ByteData data, ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(byte[] data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Metadata parseFrom(
        byte[] data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Metadata parseFrom(InputStream input) throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata parseFrom(
        InputStream input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metadata parseDelimitedFrom(InputStream input)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Metadata parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Metadata parseFrom(InputReader input)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Metadata parseFrom(
        InputReader input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Metadata prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
        MethodKind methodKind, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (methodKind.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 2: {
            Object[] objects = new Object[] {
              "keyValuePairs_",
              KeyValuePair.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000"
                + "\u0001\u001b";
          return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new Metadata();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (Metadata.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
      }
      throw null;
    }

    private static final Metadata DEFAULT_INSTANCE = new Metadata();
    static {
      MessageBase.registerDefaultInstance(
        Metadata.class, DEFAULT_INSTANCE);
    }

    public static Metadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        BuilderBase implements
        MetadataOrBuilder {
      private Builder() {
        super(Metadata.DEFAULT_INSTANCE);
      }

      @Override
      public Message build() {
        return buildBase();
      }

      @Override
      public Message buildPartial() {
        return super.buildPartialBase();
      }

      public MessageBuilder clearAsBuilder() {
        return clear();
      }

      public AbstractBuilder cloneAsAbstract() {
        return super.cloneBase();
      }

      @Override
      public Message getDefaultInstanceForType() {
        return super.getBuilderDefaultInstanceForType();
      }

      /**
       * @return A list containing the keyValuePairs.
       */
      @Override
      public List<KeyValuePair> getKeyValuePairsList() {
        return Collections.unmodifiableList(
            ((Metadata) instance).getKeyValuePairsList());
      }
      /**
       * @return The count of keyValuePairs.
       */
      @Override
      public int getKeyValuePairsCount() {
        return ((Metadata) instance).getKeyValuePairsCount();
      }
      /**
       * @return The keyValuePairs at the given index.
       */
      @Override
      public KeyValuePair getKeyValuePairs(int index) {
        return ((Metadata) instance).getKeyValuePairs(index);
      }
      /**
       * @param value The keyValuePairs to set.
       * @return This builder for chaining.
       */
      public Builder setKeyValuePairs(
          int index, KeyValuePair value) {
        copyOnWrite();
        ((Metadata) instance).setKeyValuePairs(index, value);
        return this;
      }
      /**
       * @param builderForValue The keyValuePairs to set.
       * @return This builder for chaining.
       */
      public Builder setKeyValuePairs(
          int index, KeyValuePair.Builder builderForValue) {
        copyOnWrite();
        ((Metadata) instance).setKeyValuePairs(index, (KeyValuePair) builderForValue.buildBase());
        return this;
      }
      /**
       * @param value The keyValuePairs to add.
       * @return This builder for chaining.
       */
      public Builder addKeyValuePairs(KeyValuePair value) {
        copyOnWrite();
        ((Metadata) instance).addKeyValuePairs(value);
        return this;
      }
      /**
       * @param value The keyValuePairs to add.
       * @return This builder for chaining.
       */
      public Builder addKeyValuePairs(
          int index, KeyValuePair value) {
        copyOnWrite();
        ((Metadata) instance).addKeyValuePairs(index, value);
        return this;
      }
      /**
       * @param builderForValue The keyValuePairs to add.
       * @return This builder for chaining.
       */
      public Builder addKeyValuePairs(
          KeyValuePair.Builder builderForValue) {
        copyOnWrite();
        ((Metadata) instance).addKeyValuePairs((KeyValuePair) builderForValue.buildBase());
        return this;
      }
      /**
       * @param builderForValue The keyValuePairs to add.
       * @return This builder for chaining.
       */
      public Builder addKeyValuePairs(
          int index, KeyValuePair.Builder builderForValue) {
        copyOnWrite();
        ((Metadata) instance).addKeyValuePairs(index, (KeyValuePair) builderForValue.buildBase());
        return this;
      }
      /**
       * @param values The keyValuePairs to add.
       * @return This builder for chaining.
       */
      public Builder addAllKeyValuePairs(
          Iterable<? extends KeyValuePair> values) {
        copyOnWrite();
        ((Metadata) instance).addAllKeyValuePairs(values);
        return this;
      }
      /** Clears the field. @return This builder for chaining. */
      public Builder clearKeyValuePairs() {
        copyOnWrite();
        ((Metadata) instance).clearKeyValuePairs();
        return this;
      }
      /** @param index The index to remove. @return This builder for chaining. */
      public Builder removeKeyValuePairs(int index) {
        copyOnWrite();
        ((Metadata) instance).removeKeyValuePairs(index);
        return this;
      }

      @Override
      public AbstractBuilder internalMergeFrom(Internal message) {
        return super.internalMergeFrom((MessageBase) message);
      }

      @Override
      public AbstractBuilder mergeFromAsAbstract(InputReader input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFromInput(input, registry);
      }

      public MessageBuilder cloneAsBuilder() {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(ByteData bytes) throws ParseException {
        return super.mergeFrom(bytes);
      }

      @Override
      public MessageBuilder mergeFrom(ByteData bytes, ExtensionRegistry registry) throws ParseException {
        return super.mergeFromByteData(bytes, registry);
      }

      public MessageBuilder mergeFromAsBuilder(InputReader input) throws IOException {
        return super.mergeFrom(input);
      }

      @Override
      public MessageBuilder mergeFrom(InputReader input, ExtensionRegistry registry) throws IOException {
        return super.mergeFromInput(input, registry);
      }

      @Override
      public MessageBuilder mergeFrom(Message message) {
        return super.mergeFromMessage(message);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input) throws IOException {
        return super.mergeFrom(input);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFrom(input, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data) throws ParseException {
        return super.mergeFrom(data);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, ExtensionRegistry registry) throws ParseException {
        return super.mergeFrom(data, registry);
      }
    }

  }

  public interface KeyValuePairOrBuilder extends PartialMessageOrBuilder {

    @Override
    Message getDefaultInstanceForType();

    /**
     * @return The key.
     */
    String getKey();
    /**
     * @return The bytes for key.
     */
    ByteData getKeyBytes();

    /**
     * @return The value.
     */
    String getValue();
    /**
     * @return The bytes for value.
     */
    ByteData getValueBytes();

    @Override
    boolean isInitialized();
  }

  public static final class KeyValuePair extends MessageBase
      implements KeyValuePairOrBuilder {
    private KeyValuePair() {}

    public static final int KEY_FIELD_NUMBER = 1;
    private String key_ = "";
    /**
     * @return The key.
     */
    @Override
    public String getKey() {
      return key_;
    }
    /**
     * @return The bytes for key.
     */
    @Override
    public ByteData getKeyBytes() {
      return ByteData.copyFromUtf8(key_);
    }
    /**
     * @param value The key to set.
     */
    private void setKey(String value) {
      value.getClass();
      key_= value;
    }
    /**
     * @param value The bytes for key to set.
     */
    private void setKeyBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      key_ = value.toStringUtf8();
    }
    /** Clears the field. */
    private void clearKey() {
      key_ = getDefaultInstance().getKey();
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_ = "";
    /**
     * @return The value.
     */
    @Override
    public String getValue() {
      return value_;
    }
    /**
     * @return The bytes for value.
     */
    @Override
    public ByteData getValueBytes() {
      return ByteData.copyFromUtf8(value_);
    }
    /**
     * @param value The value to set.
     */
    private void setValue(String value) {
      value.getClass();
      value_= value;
    }
    /**
     * @param value The bytes for value to set.
     */
    private void setValueBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      value_ = value.toStringUtf8();
    }
    /** Clears the field. */
    private void clearValue() {

      value_ = getDefaultInstance().getValue();
    }

    @Override
    public Message getDefaultInstanceForType() {
      return getDefaultInstanceForTypeBase();
    }

    @Override
    public MessageBuilder newBuilderForType() {
      return newBuilderForTypeBase();
    }

    @Override
    public MessageBuilder toBuilder() {
      return toBuilderBase();
    }

    public static KeyValuePair parseFrom(ByteBuffer data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyValuePair parseFrom(
        ByteBuffer data,
        ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValuePair parseFrom(ByteData data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyValuePair parseFrom(
        ByteData data, ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValuePair parseFrom(byte[] data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyValuePair parseFrom(
        byte[] data, ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyValuePair parseFrom(InputStream input)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyValuePair parseFrom(
        InputStream input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyValuePair parseDelimitedFrom(InputStream input)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyValuePair parseDelimitedFrom(
        InputStream input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyValuePair parseFrom(InputReader input)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyValuePair parseFrom(
        InputReader input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KeyValuePair prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
        MethodKind methodKind, Object arg0,
        Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (methodKind.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 2: {
            Object[] objects = new Object[] {
              "key_",
              "value_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000"
                + "\u0001\u0208\u0002\u0208";
          return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new KeyValuePair();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (KeyValuePair.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
      }
      throw null;
    }

    private static final KeyValuePair DEFAULT_INSTANCE = new KeyValuePair();
    static {
      MessageBase.registerDefaultInstance(
        KeyValuePair.class, DEFAULT_INSTANCE);
    }

    public static KeyValuePair getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        BuilderBase implements
        KeyValuePairOrBuilder {
      private Builder() {
        super(KeyValuePair.DEFAULT_INSTANCE);
      }

      @Override
      public Message build() {
        return buildBase();
      }

      @Override
      public Message buildPartial() {
        return super.buildPartialBase();
      }

      public MessageBuilder clearAsBuilder() {
        return clear();
      }

      public AbstractBuilder cloneAsAbstract() {
        return super.cloneBase();
      }

      @Override
      public Message getDefaultInstanceForType() {
        return super.getBuilderDefaultInstanceForType();
      }

      /**
       * @return The key.
       */
      @Override
      public String getKey() {
        return ((KeyValuePair) instance).getKey();
      }
      /**
       * @return The bytes for key.
       */
      @Override
      public ByteData getKeyBytes() {
        return ((KeyValuePair) instance).getKeyBytes();
      }
      /**
       * @param value The key to set.
       * @return This builder for chaining.
       */
      public Builder setKey(String value) {
        copyOnWrite();
        ((KeyValuePair) instance).setKey(value);
        return this;
      }
      /**
       * @param value The bytes for key to set.
       * @return This builder for chaining.
       */
      public Builder setKeyBytes(
          ByteData value) {
        copyOnWrite();
        ((KeyValuePair) instance).setKeyBytes(value);
        return this;
      }
      /** Clears the field. @return This builder for chaining. */
      public Builder clearKey() {
        copyOnWrite();
        ((KeyValuePair) instance).clearKey();
        return this;
      }
      /**
       * @return The value.
       */
      @Override
      public String getValue() {
        return ((KeyValuePair) instance).getValue();
      }
      /**
       * @return The bytes for value.
       */
      @Override
      public ByteData getValueBytes() {
        return ((KeyValuePair) instance).getValueBytes();
      }
      /**
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(String value) {
        copyOnWrite();
        ((KeyValuePair) instance).setValue(value);
        return this;
      }
      /**
       * @param value The bytes for value to set.
       * @return This builder for chaining.
       */
      public Builder setValueBytes(
          ByteData value) {
        copyOnWrite();
        ((KeyValuePair) instance).setValueBytes(value);
        return this;
      }
      /** Clears the field. @return This builder for chaining. */
      public Builder clearValue() {
        copyOnWrite();
        ((KeyValuePair) instance).clearValue();
        return this;
      }

      @Override
      public AbstractBuilder internalMergeFrom(Internal message) {
        return super.internalMergeFrom((MessageBase) message);
      }

      @Override
      public AbstractBuilder mergeFromAsAbstract(InputReader input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFromInput(input, registry);
      }

      public MessageBuilder cloneAsBuilder() {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(ByteData bytes) throws ParseException {
        return super.mergeFrom(bytes);
      }

      @Override
      public MessageBuilder mergeFrom(ByteData bytes, ExtensionRegistry registry) throws ParseException {
        return super.mergeFromByteData(bytes, registry);
      }

      public MessageBuilder mergeFromAsBuilder(InputReader input) throws IOException {
        return super.mergeFrom(input);
      }

      @Override
      public MessageBuilder mergeFrom(InputReader input, ExtensionRegistry registry) throws IOException {
        return super.mergeFromInput(input, registry);
      }

      @Override
      public MessageBuilder mergeFrom(Message message) {
        return super.mergeFromMessage(message);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input) throws IOException {
        return super.mergeFrom(input);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFrom(input, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data) throws ParseException {
        return super.mergeFrom(data);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, ExtensionRegistry registry) throws ParseException {
        return super.mergeFrom(data, registry);
      }
    }

  }

  public interface MemoryEntryOrBuilder extends PartialMessageOrBuilder {

    @Override
    Message getDefaultInstanceForType();

    /**
     * @return Whether the text field is populated.
     */
    boolean hasText();
    /**
     * @return The text.
     */
    String getText();
    /**
     * @return The bytes for text.
     */
    ByteData getTextBytes();

    /**
     * @return Whether the metadata field is populated.
     */
    boolean hasMetadata();
    /**
     * @return The metadata.
     */
    Metadata getMetadata();

    /**
     * @return Whether the customEmbeddingText field is populated.
     */
    boolean hasCustomEmbeddingText();
    /**
     * @return The customEmbeddingText.
     */
    String getCustomEmbeddingText();
    /**
     * @return The bytes for customEmbeddingText.
     */
    ByteData getCustomEmbeddingTextBytes();

    @Override
    boolean isInitialized();
  }

  public static final class MemoryEntry extends MessageBase implements MemoryEntryOrBuilder {
    private MemoryEntry() {}

    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_ = "";
    /**
     * @return Whether the text field is populated.
     */
    @Override
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The text.
     */
    @Override
    public String getText() {
      return text_;
    }
    /**
     * @return The bytes for text.
     */
    @Override
    public ByteData getTextBytes() {
      return ByteData.copyFromUtf8(text_);
    }
    /**
     * @param value The text to set.
     */
    private void setText(String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      text_ = value;
    }

    /**
     * @param value The bytes for text to set.
     */
    private void setTextBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }
    /** Clears the field. */
    private void clearText() {
      bitField0_ &= ~0x00000001;
      text_ = getDefaultInstance().getText();
    }

    public static final int METADATA_FIELD_NUMBER = 2;
    private Metadata metadata_;
    /**
     * @return Whether the metadata field is populated.
     */
    @Override
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The metadata.
     */
    @Override
    public Metadata getMetadata() {
      return metadata_ == null? Metadata.getDefaultInstance() : metadata_;
    }
    /**
     * @param value The metadata to set.
     */
    private void setMetadata(Metadata value) {
      value.getClass();
      metadata_ = value;
      bitField0_ |= 0x00000002;
    }

    /**
     * @param value The metadata to merge into the current one.
     */
    private void mergeMetadata(Metadata value) {
      value.getClass();
      Metadata currentMetadata = metadata_;
      if (currentMetadata != null && currentMetadata != Metadata.getDefaultInstance()) {
        currentMetadata =
            (Metadata) ((Metadata.Builder) Metadata.newBuilder(metadata_).mergeFrom(value))
                .buildPartialBase();
      } else {
        currentMetadata = value;
      }
      metadata_ = currentMetadata;
      bitField0_ |= 0x00000002;
    }

    /** Clears the field. */
    private void clearMetadata() {
      metadata_ = null;
      bitField0_ &= ~0x00000002;
    }

    public static final int CUSTOM_EMBEDDING_TEXT_FIELD_NUMBER = 3;
    private String customEmbeddingText_ = "";
    /**
     * @return Whether the customEmbeddingText field is populated.
     */
    @Override
    public boolean hasCustomEmbeddingText() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The customEmbeddingText.
     */
    @Override
    public String getCustomEmbeddingText() {
      return customEmbeddingText_;
    }
    /**
     * @return The bytes for customEmbeddingText.
     */
    @Override
    public ByteData getCustomEmbeddingTextBytes() {
      return ByteData.copyFromUtf8(customEmbeddingText_);
    }
    /**
     * @param value The customEmbeddingText to set.
     */
    private void setCustomEmbeddingText(String value) {
      value.getClass();
      bitField0_ |= 0x00000004;
      customEmbeddingText_ = value;
    }

    /**
     * @param value The bytes for customEmbeddingText to set.
     */
    private void setCustomEmbeddingTextBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      customEmbeddingText_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }
    /** Clears the field. */
    private void clearCustomEmbeddingText() {
      bitField0_ &= ~0x00000004;
      customEmbeddingText_ = getDefaultInstance().getCustomEmbeddingText();
    }

    @Override
    public Message getDefaultInstanceForType() {
      return getDefaultInstanceForTypeBase();
    }

    @Override
    public MessageBuilder newBuilderForType() {
      return newBuilderForTypeBase();
    }

    @Override
    public MessageBuilder toBuilder() {
      return toBuilderBase();
    }

    public static MemoryEntry parseFrom(ByteBuffer data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MemoryEntry parseFrom(
        ByteBuffer data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryEntry parseFrom(ByteData data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MemoryEntry parseFrom(
        ByteData data, ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryEntry parseFrom(byte[] data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MemoryEntry parseFrom(
        byte[] data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryEntry parseFrom(InputStream input) throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MemoryEntry parseFrom(
        InputStream input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryEntry parseDelimitedFrom(InputStream input)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MemoryEntry parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryEntry parseFrom(InputReader input)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MemoryEntry parseFrom(
        InputReader input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MemoryEntry prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
        MethodKind methodKind, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (methodKind.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "metadata_",
              "customEmbeddingText_",
            };
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000"
                + "\u0001\u1208\u0000\u0002\u1009\u0001\u0003\u1208\u0002";
          return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new MemoryEntry();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (MemoryEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
      }
      throw null;
    }

    private static final MemoryEntry DEFAULT_INSTANCE = new MemoryEntry();
    static {
      MessageBase.registerDefaultInstance(
        MemoryEntry.class, DEFAULT_INSTANCE);
    }

    public static MemoryEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        BuilderBase implements
        MemoryEntryOrBuilder {
      private Builder() {
        super(MemoryEntry.DEFAULT_INSTANCE);
      }

      @Override
      public Message build() {
        return buildBase();
      }

      @Override
      public Message buildPartial() {
        return super.buildPartialBase();
      }

      public MessageBuilder clearAsBuilder() {
        return clear();
      }

      public AbstractBuilder cloneAsAbstract() {
        return super.cloneBase();
      }

      @Override
      public Message getDefaultInstanceForType() {
        return super.getBuilderDefaultInstanceForType();
      }

      /**
       * @return Whether the text field is populated.
       */
      @Override
      public boolean hasText() {
        return ((MemoryEntry) instance).hasText();
      }
      /**
       * @return The text.
       */
      @Override
      public String getText() {
        return ((MemoryEntry) instance).getText();
      }
      /**
       * @return The bytes for text.
       */
      @Override
      public ByteData getTextBytes() {
        return ((MemoryEntry) instance).getTextBytes();
      }
      /**
       * @param value The text to set.
       */
      public Builder setText(String value) {
        copyOnWrite();
        ((MemoryEntry) instance).setText(value);
        return this;
      }
      /**
       * @param value The bytes for text to set.
       */
      public Builder setTextBytes(ByteData value) {
        copyOnWrite();
        ((MemoryEntry) instance).setTextBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearText() {
        copyOnWrite();
        ((MemoryEntry) instance).clearText();
        return this;
      }
      /**
       * @return Whether the metadata field is populated.
       */
      @Override
      public boolean hasMetadata() {
        return ((MemoryEntry) instance).hasMetadata();
      }
      /**
       * @return The metadata.
       */
      @Override
      public Metadata getMetadata() {
        return ((MemoryEntry) instance).getMetadata();
      }
      /**
       * @param value The metadata to set.
       */
      public Builder setMetadata(Metadata value) {
        copyOnWrite();
        ((MemoryEntry) instance).setMetadata(value);
        return this;
      }
      /**
       * @param builderForValue The metadata to set.
       */
      public Builder setMetadata(
          Metadata.Builder builderForValue) {
        copyOnWrite();
        ((MemoryEntry) instance).setMetadata((Metadata) builderForValue.buildBase());
        return this;
      }
      /**
       * @param value The metadata to merge into the current one.
       */
      public Builder mergeMetadata(Metadata value) {
        copyOnWrite();
        ((MemoryEntry) instance).mergeMetadata(value);
        return this;
      }

      /** Clears the field. */
      public Builder clearMetadata() {
        copyOnWrite();
        ((MemoryEntry) instance).clearMetadata();
        return this;
      }
      /**
       * @return Whether the customEmbeddingText field is populated.
       */
      @Override
      public boolean hasCustomEmbeddingText() {
        return ((MemoryEntry) instance).hasCustomEmbeddingText();
      }
      /**
       * @return The customEmbeddingText.
       */
      @Override
      public String getCustomEmbeddingText() {
        return ((MemoryEntry) instance).getCustomEmbeddingText();
      }
      /**
       * @return The bytes for customEmbeddingText.
       */
      @Override
      public ByteData getCustomEmbeddingTextBytes() {
        return ((MemoryEntry) instance).getCustomEmbeddingTextBytes();
      }
      /**
       * @param value The customEmbeddingText to set.
       */
      public Builder setCustomEmbeddingText(String value) {
        copyOnWrite();
        ((MemoryEntry) instance).setCustomEmbeddingText(value);
        return this;
      }
      /**
       * @param value The bytes for customEmbeddingText to set.
       */
      public Builder setCustomEmbeddingTextBytes(
          ByteData value) {
        copyOnWrite();
        ((MemoryEntry) instance).setCustomEmbeddingTextBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearCustomEmbeddingText() {
        copyOnWrite();
        ((MemoryEntry) instance).clearCustomEmbeddingText();
        return this;
      }

      @Override
      public AbstractBuilder internalMergeFrom(Internal message) {
        return super.internalMergeFrom((MessageBase) message);
      }

      @Override
      public AbstractBuilder mergeFromAsAbstract(InputReader input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFromInput(input, registry);
      }

      public MessageBuilder cloneAsBuilder() {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(ByteData bytes) throws ParseException {
        return super.mergeFrom(bytes);
      }

      @Override
      public MessageBuilder mergeFrom(ByteData bytes, ExtensionRegistry registry) throws ParseException {
        return super.mergeFromByteData(bytes, registry);
      }

      public MessageBuilder mergeFromAsBuilder(InputReader input) throws IOException {
        return super.mergeFrom(input);
      }

      @Override
      public MessageBuilder mergeFrom(InputReader input, ExtensionRegistry registry) throws IOException {
        return super.mergeFromInput(input, registry);
      }

      @Override
      public MessageBuilder mergeFrom(Message message) {
        return super.mergeFromMessage(message);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input) throws IOException {
        return super.mergeFrom(input);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFrom(input, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data) throws ParseException {
        return super.mergeFrom(data);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, ExtensionRegistry registry) throws ParseException {
        return super.mergeFrom(data, registry);
      }
    }

  }

  public interface MemoryRecordOrBuilder extends PartialMessageOrBuilder {

    @Override
    Message getDefaultInstanceForType();

    /**
     * @return Whether the text field is populated.
     */
    boolean hasText();
    /**
     * @return The text.
     */
    String getText();
    /**
     * @return The bytes for text.
     */
    ByteData getTextBytes();

    /**
     * @return A list containing the embeddings.
     */
    List<Float> getEmbeddingsList();
    /**
     * @return The count of embeddings.
     */
    int getEmbeddingsCount();
    /**
     * @param index The index of the element to return.
     * @return The embeddings at the given index.
     */
    float getEmbeddings(int index);

    /**
     * @return Whether the metadata field is populated.
     */
    boolean hasMetadata();
    /**
     * @return The metadata.
     */
    Metadata getMetadata();

    /**
     * @return A list containing the parts.
     */
    List<Part> getPartsList();
    /**
     * @return The count of parts.
     */
    int getPartsCount();
    /**
     * @param index The index of the element to return.
     * @return The parts at the given index.
     */
    Part getParts(int index);

    /**
     * @return Whether the similarityScore field is populated.
     */
    boolean hasSimilarityScore();
    /**
     * @return The similarityScore.
     */
    float getSimilarityScore();

    /**
     * @return Whether the parentId field is populated.
     */
    boolean hasParentId();
    /**
     * @return The parentId.
     */
    String getParentId();
    /**
     * @return The bytes for parentId.
     */
    ByteData getParentIdBytes();

    /**
     * @return Whether the recordId field is populated.
     */
    boolean hasRecordId();
    /**
     * @return The recordId.
     */
    String getRecordId();
    /**
     * @return The bytes for recordId.
     */
    ByteData getRecordIdBytes();

    /**
     * @return Whether the contentType field is populated.
     */
    boolean hasContentType();
    /**
     * @return The contentType.
     */
    String getContentType();
    /**
     * @return The bytes for contentType.
     */
    ByteData getContentTypeBytes();

    /**
     * @return A list containing the childIds.
     */
    List<String> getChildIdsList();
    /**
     * @return The count of childIds.
     */
    int getChildIdsCount();
    /**
     * @param index The index of the element to return.
     * @return The childIds at the given index.
     */
    String getChildIds(int index);
    /**
     * @param index The index of the value to return.
     * @return The bytes of the childIds at the given index.
     */
    ByteData getChildIdsBytes(int index);

    @Override
    boolean isInitialized();
  }

  public static final class MemoryRecord extends MessageBase implements MemoryRecordOrBuilder {
    private MemoryRecord() {}

    private int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_ = "";
    /**
     * @return Whether the text field is populated.
     */
    @Override
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The text.
     */
    @Override
    public String getText() {
      return text_;
    }
    /**
     * @return The bytes for text.
     */
    @Override
    public ByteData getTextBytes() {
      return ByteData.copyFromUtf8(text_);
    }
    /**
     * @param value The text to set.
     */
    private void setText(String value) {
      value.getClass();
      bitField0_ |= 0x00000001;
      text_ = value;
    }

    /**
     * @param value The bytes for text to set.
     */
    private void setTextBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      text_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }
    /** Clears the field. */
    private void clearText() {
      bitField0_ &= ~0x00000001;
      text_ = getDefaultInstance().getText();
    }

    public static final int EMBEDDINGS_FIELD_NUMBER = 2;
    private int embeddingsMemoizedSerializedSize = -1;
    private FloatList embeddings_ =
        emptyFloatList();
    /**
     * @return A list containing the embeddings.
     */
    @Override
    public List<Float> getEmbeddingsList() {
      return embeddings_;
    }
    /**
     * @return The count of embeddings.
     */
    @Override
    public int getEmbeddingsCount() {
      return ((FloatArrayList) embeddings_).size();
    }
    /**
     * @param index The index of the element to return.
     * @return The embeddings at the given index.
     */
    @Override
    public float getEmbeddings(int index) {
      return ((FloatArrayList) embeddings_).getFloat(index);
    }
    /**
     * @param value The embeddings to set.
     */
    private void setEmbeddings(
        int index, float value) {
      ensureEmbeddingsIsMutable();
      ((FloatArrayList) embeddings_).setFloat(index, value);
    }
    /**
     * @param value The embeddings to add.
     */
    private void addEmbeddings(float value) {
      ensureEmbeddingsIsMutable();
      ((FloatArrayList) embeddings_).addFloat(value);
    }
    /**
     * @param values The embeddings to add.
     */
    private void addAllEmbeddings(
        Iterable<? extends Float> values) {
      ensureEmbeddingsIsMutable();
      Internal.addAll(
          values, embeddings_);
    }
    /** Clears the field. */
    private void clearEmbeddings() {
      embeddings_ = emptyFloatList();
    }
    private void ensureEmbeddingsIsMutable() {
      FloatList tmp =
          embeddings_;
      if (!((ListBase) tmp).isMutable) {
        embeddings_ =
            mutableCopy(tmp);
      }
    }

    public static final int METADATA_FIELD_NUMBER = 3;
    private Metadata metadata_;
    /**
     * @return Whether the metadata field is populated.
     */
    @Override
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The metadata.
     */
    @Override
    public Metadata getMetadata() {
      return metadata_ == null? Metadata.getDefaultInstance() : metadata_;
    }
    /**
     * @param value The metadata to set.
     */
    private void setMetadata(Metadata value) {
      value.getClass();
      metadata_ = value;
      bitField0_ |= 0x00000002;
    }

    /**
     * @param value The metadata to merge into the current one.
     */
    private void mergeMetadata(Metadata value) {
      value.getClass();
      Metadata currentMetadata = metadata_;
      if (currentMetadata != null && currentMetadata != Metadata.getDefaultInstance()) {
        currentMetadata =
            (Metadata) ((Metadata.Builder) Metadata.newBuilder(metadata_).mergeFrom(value))
                .buildPartialBase();
      } else {
        currentMetadata = value;
      }
      metadata_ = currentMetadata;
      bitField0_ |= 0x00000002;
    }

    /** Clears the field. */
    private void clearMetadata() {
      metadata_ = null;
      bitField0_ &= ~0x00000002;
    }

    public static final int PARTS_FIELD_NUMBER = 4;
    private ObjectList parts_ =
        emptyProtobufList();
    /**
     * @return A list containing the parts.
     */
    @Override
    public List<Part> getPartsList() {
      return parts_;
    }

    public List<? extends PartOrBuilder> getPartsOrBuilderList() {
      return parts_;
    }

    /**
     * @return The count of parts.
     */
    @Override
    public int getPartsCount() {
      return parts_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The parts at the given index.
     */
    @Override
    public Part getParts(int index) {
      return (Part) parts_.get(index);
    }

    public PartOrBuilder getPartsOrBuilder(int index) {
      return (PartOrBuilder) parts_.get(index);
    }
    /**
     * @param value The parts to set.
     */
    private void setParts(
        int index, Part value) {
      value.getClass();
      ensurePartsIsMutable();
      parts_.set(index, value);
    }
    /**
     * @param value The parts to add.
     */
    private void addParts(Part value) {
      value.getClass();
      ensurePartsIsMutable();
      parts_.add(value);
    }
    /**
     * @param value The parts to add.
     */
    private void addParts(
        int index, Part value) {
      value.getClass();
      ensurePartsIsMutable();
      parts_.add(index, value);
    }
    /**
     * @param values The parts to add.
     */
    private void addAllParts(
        Iterable<? extends Part> values) {
      ensurePartsIsMutable();
      Internal.addAll(
          values, parts_);
    }
    /** Clears the field. */
    private void clearParts() {
      parts_ = emptyProtobufList();
    }
    /**
     * @param index The index of the element to remove.
     */
    private void removeParts(int index) {
      ensurePartsIsMutable();
      parts_.remove(index);
    }
    private void ensurePartsIsMutable() {
      ObjectList tmp = parts_;
      if (!((ListBase) tmp).isMutable) {
        parts_ =
            mutableCopy(tmp);
      }
    }

    public static final int SIMILARITY_SCORE_FIELD_NUMBER = 5;
    private float similarityScore_;
    /**
     * @return Whether the similarityScore field is populated.
     */
    @Override
    public boolean hasSimilarityScore() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The similarityScore.
     */
    @Override
    public float getSimilarityScore() {
      return similarityScore_;
    }
    /**
     * @param value The similarityScore to set.
     */
    private void setSimilarityScore(float value) {
      bitField0_ |= 0x00000004;
      similarityScore_ = value;
    }

    /** Clears the field. */
    private void clearSimilarityScore() {
      bitField0_ &= ~0x00000004;
      similarityScore_ = 0F;
    }

    public static final int PARENT_ID_FIELD_NUMBER = 6;
    private String parentId_ = "";
    /**
     * @return Whether the parentId field is populated.
     */
    @Override
    public boolean hasParentId() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The parentId.
     */
    @Override
    public String getParentId() {
      return parentId_;
    }
    /**
     * @return The bytes for parentId.
     */
    @Override
    public ByteData getParentIdBytes() {
      return ByteData.copyFromUtf8(parentId_);
    }
    /**
     * @param value The parentId to set.
     */
    private void setParentId(String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      parentId_ = value;
    }

    /**
     * @param value The bytes for parentId to set.
     */
    private void setParentIdBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      parentId_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }
    /** Clears the field. */
    private void clearParentId() {
      bitField0_ &= ~0x00000008;
      parentId_ = getDefaultInstance().getParentId();
    }

    public static final int RECORD_ID_FIELD_NUMBER = 7;
    private String recordId_ = "";
    /**
     * @return Whether the recordId field is populated.
     */
    @Override
    public boolean hasRecordId() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The recordId.
     */
    @Override
    public String getRecordId() {
      return recordId_;
    }
    /**
     * @return The bytes for recordId.
     */
    @Override
    public ByteData getRecordIdBytes() {
      return ByteData.copyFromUtf8(recordId_);
    }
    /**
     * @param value The recordId to set.
     */
    private void setRecordId(String value) {
      value.getClass();
      bitField0_ |= 0x00000010;
      recordId_ = value;
    }

    /**
     * @param value The bytes for recordId to set.
     */
    private void setRecordIdBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      recordId_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }
    /** Clears the field. */
    private void clearRecordId() {
      bitField0_ &= ~0x00000010;
      recordId_ = getDefaultInstance().getRecordId();
    }

    public static final int CONTENT_TYPE_FIELD_NUMBER = 8;
    private String contentType_ = "";
    /**
     * @return Whether the contentType field is populated.
     */
    @Override
    public boolean hasContentType() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The contentType.
     */
    @Override
    public String getContentType() {
      return contentType_;
    }
    /**
     * @return The bytes for contentType.
     */
    @Override
    public ByteData getContentTypeBytes() {
      return ByteData.copyFromUtf8(contentType_);
    }
    /**
     * @param value The contentType to set.
     */
    private void setContentType(String value) {
      value.getClass();
      bitField0_ |= 0x00000020;
      contentType_ = value;
    }

    /**
     * @param value The bytes for contentType to set.
     */
    private void setContentTypeBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      contentType_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }
    /** Clears the field. */
    private void clearContentType() {
      bitField0_ &= ~0x00000020;
      contentType_ = getDefaultInstance().getContentType();
    }

    public static final int CHILD_IDS_FIELD_NUMBER = 9;
    private ObjectList childIds_ =
        emptyProtobufList();
    /**
     * @return A list containing the childIds.
     */
    @Override
    public List<String> getChildIdsList() {
      return childIds_;
    }
    /**
     * @return The count of childIds.
     */
    @Override
    public int getChildIdsCount() {
      return childIds_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The childIds at the given index.
     */
    @Override
    public String getChildIds(int index) {
      return (String) childIds_.get(index);
    }
    /**
     * @param index The index of the value to return.
     * @return The bytes of the childIds at the given index.
     */
    @Override
    public ByteData getChildIdsBytes(int index) {
      return ByteData.copyFromUtf8((String) childIds_.get(index));
    }
    /**
     * @param index The index to set the value at.
     * @param value The childIds to set.
     */
    private void setChildIds(
        int index, String value) {
      value.getClass();
      ensureChildIdsIsMutable();
      childIds_.set(index, value);
    }
    /**
     * @param value The childIds to add.
     */
    private void addChildIds(String value) {
      value.getClass();
      ensureChildIdsIsMutable();
      childIds_.add(value);
    }
    /**
     * @param value The bytes of the childIds to add.
     */
    private void addChildIdsBytes(ByteData value) {
      Internal.checkByteStringIsUtf8(value);
      ensureChildIdsIsMutable();
      childIds_.add(value.toStringUtf8());
    }
    /**
     * @param values The childIds to add.
     */
    private void addAllChildIds(
        Iterable<String> values) {
      ensureChildIdsIsMutable();
      Internal.addAll(
          values, childIds_);
    }
    /** Clears the field. */
    private void clearChildIds() {
      childIds_ = emptyProtobufList();
    }
    private void ensureChildIdsIsMutable() {
      ObjectList tmp = childIds_;
      if (!((ListBase) tmp).isMutable) {
        childIds_ =
            mutableCopy(tmp);
      }
    }

    @Override
    public Message getDefaultInstanceForType() {
      return getDefaultInstanceForTypeBase();
    }

    @Override
    public MessageBuilder newBuilderForType() {
      return newBuilderForTypeBase();
    }

    @Override
    public MessageBuilder toBuilder() {
      return toBuilderBase();
    }

    public static MemoryRecord parseFrom(ByteBuffer data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MemoryRecord parseFrom(
        ByteBuffer data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryRecord parseFrom(ByteData data)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MemoryRecord parseFrom(
        ByteData data, ExtensionRegistry extensionRegistry)
        throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryRecord parseFrom(byte[] data) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MemoryRecord parseFrom(
        byte[] data, ExtensionRegistry extensionRegistry) throws ParseException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MemoryRecord parseFrom(InputStream input) throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MemoryRecord parseFrom(
        InputStream input, ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryRecord parseDelimitedFrom(InputStream input)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MemoryRecord parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MemoryRecord parseFrom(InputReader input)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MemoryRecord parseFrom(
        InputReader input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MemoryRecord prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
        MethodKind methodKind, Object arg0, Object arg1) {
      // Dispatches on the ordinal of the requested operation.
      switch (methodKind.ordinal()) {
        case 0: {
          return (byte) 1;
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "text_",
              "embeddings_",
              "metadata_",
              "parts_",
              Part.class,
              "similarityScore_",
              "parentId_",
              "recordId_",
              "contentType_",
              "childIds_",
            };
            String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0003\u0000"
                + "\u0001\u1208\u0000\u0002$\u0003\u1009\u0001\u0004\u001b"
                + "\u0005\u1001\u0002\u0006\u1208\u0003\u0007\u1208\u0004"
                + "\b\u1208\u0005\t\u021a";
          return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new MemoryRecord();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (MemoryRecord.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        default:
      }
      throw null;
    }

    private static final MemoryRecord DEFAULT_INSTANCE = new MemoryRecord();
    static {
      MessageBase.registerDefaultInstance(
        MemoryRecord.class, DEFAULT_INSTANCE);
    }

    public static MemoryRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        BuilderBase implements
        MemoryRecordOrBuilder {
      private Builder() {
        super(MemoryRecord.DEFAULT_INSTANCE);
      }

      @Override
      public Message build() {
        return buildBase();
      }

      @Override
      public Message buildPartial() {
        return super.buildPartialBase();
      }

      public MessageBuilder clearAsBuilder() {
        return clear();
      }

      public AbstractBuilder cloneAsAbstract() {
        return super.cloneBase();
      }

      @Override
      public Message getDefaultInstanceForType() {
        return super.getBuilderDefaultInstanceForType();
      }

      /**
       * @return Whether the text field is populated.
       */
      @Override
      public boolean hasText() {
        return ((MemoryRecord) instance).hasText();
      }
      /**
       * @return The text.
       */
      @Override
      public String getText() {
        return ((MemoryRecord) instance).getText();
      }
      /**
       * @return The bytes for text.
       */
      @Override
      public ByteData getTextBytes() {
        return ((MemoryRecord) instance).getTextBytes();
      }
      /**
       * @param value The text to set.
       */
      public Builder setText(String value) {
        copyOnWrite();
        ((MemoryRecord) instance).setText(value);
        return this;
      }
      /**
       * @param value The bytes for text to set.
       */
      public Builder setTextBytes(ByteData value) {
        copyOnWrite();
        ((MemoryRecord) instance).setTextBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearText() {
        copyOnWrite();
        ((MemoryRecord) instance).clearText();
        return this;
      }
      /**
       * @return A list containing the embeddings.
       */
      @Override
      public List<Float> getEmbeddingsList() {
        return Collections.unmodifiableList(
            ((MemoryRecord) instance).getEmbeddingsList());
      }
      /**
       * @return The count of embeddings.
       */
      @Override
      public int getEmbeddingsCount() {
        return ((MemoryRecord) instance).getEmbeddingsCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The embeddings at the given index.
       */
      @Override
      public float getEmbeddings(int index) {
        return ((MemoryRecord) instance).getEmbeddings(index);
      }
      /**
       * @param value The embeddings to set.
       */
      public Builder setEmbeddings(
          int index, float value) {
        copyOnWrite();
        ((MemoryRecord) instance).setEmbeddings(index, value);
        return this;
      }
      /**
       * @param value The embeddings to add.
       */
      public Builder addEmbeddings(float value) {
        copyOnWrite();
        ((MemoryRecord) instance).addEmbeddings(value);
        return this;
      }
      /**
       * @param values The embeddings to add.
       */
      public Builder addAllEmbeddings(
          Iterable<? extends Float> values) {
        copyOnWrite();
        ((MemoryRecord) instance).addAllEmbeddings(values);
        return this;
      }
      /** Clears the field. */
      public Builder clearEmbeddings() {
        copyOnWrite();
        ((MemoryRecord) instance).clearEmbeddings();
        return this;
      }

      /**
       * @return Whether the metadata field is populated.
       */
      @Override
      public boolean hasMetadata() {
        return ((MemoryRecord) instance).hasMetadata();
      }
      /**
       * @return The metadata.
       */
      @Override
      public Metadata getMetadata() {
        return ((MemoryRecord) instance).getMetadata();
      }
      /**
       * @param value The metadata to set.
       */
      public Builder setMetadata(Metadata value) {
        copyOnWrite();
        ((MemoryRecord) instance).setMetadata(value);
        return this;
      }
      /**
       * @param builderForValue The metadata to set.
       */
      public Builder setMetadata(
          Metadata.Builder builderForValue) {
        copyOnWrite();
        ((MemoryRecord) instance).setMetadata((Metadata) builderForValue.buildBase());
        return this;
      }
      /**
       * @param value The metadata to merge into the current one.
       */
      public Builder mergeMetadata(Metadata value) {
        copyOnWrite();
        ((MemoryRecord) instance).mergeMetadata(value);
        return this;
      }

      /** Clears the field. */
      public Builder clearMetadata() {
        copyOnWrite();
        ((MemoryRecord) instance).clearMetadata();
        return this;
      }
      /**
       * @return A list containing the parts.
       */
      @Override
      public List<Part> getPartsList() {
        return Collections.unmodifiableList(
            ((MemoryRecord) instance).getPartsList());
      }
      /**
       * @return The count of parts.
       */
      @Override
      public int getPartsCount() {
        return ((MemoryRecord) instance).getPartsCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The parts at the given index.
       */
      @Override
      public Part getParts(int index) {
        return ((MemoryRecord) instance).getParts(index);
      }
      /**
       * @param value The parts to set.
       */
      public Builder setParts(
          int index, Part value) {
        copyOnWrite();
        ((MemoryRecord) instance).setParts(index, value);
        return this;
      }
      /**
       * @param builderForValue The parts to set.
       */
      public Builder setParts(
          int index, Part.Builder builderForValue) {
        copyOnWrite();
        ((MemoryRecord) instance).setParts(index, (Part) builderForValue.buildBase());
        return this;
      }
      /**
       * @param value The parts to add.
       */
      public Builder addParts(Part value) {
        copyOnWrite();
        ((MemoryRecord) instance).addParts(value);
        return this;
      }
      /**
       * @param value The parts to add.
       */
      public Builder addParts(
          int index, Part value) {
        copyOnWrite();
        ((MemoryRecord) instance).addParts(index, value);
        return this;
      }
      /**
       * @param builderForValue The parts to add.
       */
      public Builder addParts(
          Part.Builder builderForValue) {
        copyOnWrite();
        ((MemoryRecord) instance).addParts((Part) builderForValue.buildBase());
        return this;
      }
      /**
       * @param builderForValue The parts to add.
       */
      public Builder addParts(
          int index, Part.Builder builderForValue) {
        copyOnWrite();
        ((MemoryRecord) instance).addParts(index, (Part) builderForValue.buildBase());
        return this;
      }
      /**
       * @param values The parts to add.
       */
      public Builder addAllParts(
          Iterable<? extends Part> values) {
        copyOnWrite();
        ((MemoryRecord) instance).addAllParts(values);
        return this;
      }
      /** Clears the field. */
      public Builder clearParts() {
        copyOnWrite();
        ((MemoryRecord) instance).clearParts();
        return this;
      }
      /** @param index The index to remove. */
      public Builder removeParts(int index) {
        copyOnWrite();
        ((MemoryRecord) instance).removeParts(index);
        return this;
      }

      /**
       * @return Whether the similarityScore field is populated.
       */
      @Override
      public boolean hasSimilarityScore() {
        return ((MemoryRecord) instance).hasSimilarityScore();
      }
      /**
       * @return The similarityScore.
       */
      @Override
      public float getSimilarityScore() {
        return ((MemoryRecord) instance).getSimilarityScore();
      }
      /**
       * @param value The similarityScore to set.
       */
      public Builder setSimilarityScore(float value) {
        copyOnWrite();
        ((MemoryRecord) instance).setSimilarityScore(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearSimilarityScore() {
        copyOnWrite();
        ((MemoryRecord) instance).clearSimilarityScore();
        return this;
      }

      /**
       * @return Whether the parentId field is populated.
       */
      @Override
      public boolean hasParentId() {
        return ((MemoryRecord) instance).hasParentId();
      }
      /**
       * @return The parentId.
       */
      @Override
      public String getParentId() {
        return ((MemoryRecord) instance).getParentId();
      }
      /**
       * @return The bytes for parentId.
       */
      @Override
      public ByteData getParentIdBytes() {
        return ((MemoryRecord) instance).getParentIdBytes();
      }
      /**
       * @param value The parentId to set.
       */
      public Builder setParentId(String value) {
        copyOnWrite();
        ((MemoryRecord) instance).setParentId(value);
        return this;
      }
      /**
       * @param value The bytes for parentId to set.
       */
      public Builder setParentIdBytes(ByteData value) {
        copyOnWrite();
        ((MemoryRecord) instance).setParentIdBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearParentId() {
        copyOnWrite();
        ((MemoryRecord) instance).clearParentId();
        return this;
      }

      /**
       * @return Whether the recordId field is populated.
       */
      @Override
      public boolean hasRecordId() {
        return ((MemoryRecord) instance).hasRecordId();
      }
      /**
       * @return The recordId.
       */
      @Override
      public String getRecordId() {
        return ((MemoryRecord) instance).getRecordId();
      }
      /**
       * @return The bytes for recordId.
       */
      @Override
      public ByteData getRecordIdBytes() {
        return ((MemoryRecord) instance).getRecordIdBytes();
      }
      /**
       * @param value The recordId to set.
       */
      public Builder setRecordId(String value) {
        copyOnWrite();
        ((MemoryRecord) instance).setRecordId(value);
        return this;
      }
      /**
       * @param value The bytes for recordId to set.
       */
      public Builder setRecordIdBytes(ByteData value) {
        copyOnWrite();
        ((MemoryRecord) instance).setRecordIdBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearRecordId() {
        copyOnWrite();
        ((MemoryRecord) instance).clearRecordId();
        return this;
      }

      /**
       * @return Whether the contentType field is populated.
       */
      @Override
      public boolean hasContentType() {
        return ((MemoryRecord) instance).hasContentType();
      }
      /**
       * @return The contentType.
       */
      @Override
      public String getContentType() {
        return ((MemoryRecord) instance).getContentType();
      }
      /**
       * @return The bytes for contentType.
       */
      @Override
      public ByteData getContentTypeBytes() {
        return ((MemoryRecord) instance).getContentTypeBytes();
      }
      /**
       * @param value The contentType to set.
       */
      public Builder setContentType(String value) {
        copyOnWrite();
        ((MemoryRecord) instance).setContentType(value);
        return this;
      }
      /**
       * @param value The bytes for contentType to set.
       */
      public Builder setContentTypeBytes(ByteData value) {
        copyOnWrite();
        ((MemoryRecord) instance).setContentTypeBytes(value);
        return this;
      }
      /** Clears the field. */
      public Builder clearContentType() {
        copyOnWrite();
        ((MemoryRecord) instance).clearContentType();
        return this;
      }

      /**
       * @return A list containing the childIds.
       */
      @Override
      public List<String> getChildIdsList() {
        return Collections.unmodifiableList(
            ((MemoryRecord) instance).getChildIdsList());
      }
      /**
       * @return The count of childIds.
       */
      @Override
      public int getChildIdsCount() {
        return ((MemoryRecord) instance).getChildIdsCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The childIds at the given index.
       */
      @Override
      public String getChildIds(int index) {
        return ((MemoryRecord) instance).getChildIds(index);
      }
      /**
       * @param index The index of the value to return.
       * @return The bytes of the childIds at the given index.
       */
      @Override
      public ByteData getChildIdsBytes(int index) {
        return ((MemoryRecord) instance).getChildIdsBytes(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The childIds to set.
       */
      public Builder setChildIds(
          int index, String value) {
        copyOnWrite();
        ((MemoryRecord) instance).setChildIds(index, value);
        return this;
      }
      /**
       * @param value The childIds to add.
       */
      public Builder addChildIds(String value) {
        copyOnWrite();
        ((MemoryRecord) instance).addChildIds(value);
        return this;
      }
      /**
       * @param value The bytes of the childIds to add.
       */
      public Builder addChildIdsBytes(ByteData value) {
        copyOnWrite();
        ((MemoryRecord) instance).addChildIdsBytes(value);
        return this;
      }
      /**
       * @param values The childIds to add.
       */
      public Builder addAllChildIds(
          Iterable<String> values) {
        copyOnWrite();
        ((MemoryRecord) instance).addAllChildIds(values);
        return this;
      }
      /** Clears the field. */
      public Builder clearChildIds() {
        copyOnWrite();
        ((MemoryRecord) instance).clearChildIds();
        return this;
      }

      @Override
      public AbstractBuilder internalMergeFrom(Internal message) {
        return super.internalMergeFrom((MessageBase) message);
      }

      @Override
      public AbstractBuilder mergeFromAsAbstract(InputReader input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFromInput(input, registry);
      }

      public MessageBuilder cloneAsBuilder() {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.cloneBase();
      }

      @Override
      public AbstractBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(ByteData bytes) throws ParseException {
        return super.mergeFrom(bytes);
      }

      @Override
      public MessageBuilder mergeFrom(ByteData bytes, ExtensionRegistry registry) throws ParseException {
        return super.mergeFromByteData(bytes, registry);
      }

      public MessageBuilder mergeFromAsBuilder(InputReader input) throws IOException {
        return super.mergeFrom(input);
      }

      @Override
      public MessageBuilder mergeFrom(InputReader input, ExtensionRegistry registry) throws IOException {
        return super.mergeFromInput(input, registry);
      }

      @Override
      public MessageBuilder mergeFrom(Message message) {
        return super.mergeFromMessage(message);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input) throws IOException {
        return super.mergeFrom(input);
      }

      public MessageBuilder mergeFromAsBuilder(InputStream input, ExtensionRegistry registry)
          throws IOException {
        return super.mergeFrom(input, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data) throws ParseException {
        return super.mergeFrom(data);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length) throws ParseException {
        return super.mergeFromArrayRange(data, offset, length);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, int offset, int length, ExtensionRegistry registry)
          throws ParseException {
        return super.mergeFromArrayRange(data, offset, length, registry);
      }

      public MessageBuilder mergeFromAsBuilder(byte[] data, ExtensionRegistry registry) throws ParseException {
        return super.mergeFrom(data, registry);
      }
    }

  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
}
