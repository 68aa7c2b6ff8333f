package com.google.mediapipe.tasks.retrieval.semanticretriever.proto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import unnamed.ByteString;
import unnamed.Preconditions;
import unnamed.CodedInputStream;
import unnamed.DefaultInstanceParser;
import unnamed.AbstractBuilder;
import unnamed.BaseMessage;
import unnamed.EnumLite;
import unnamed.EnumLiteMap;
import unnamed.EnumVerifier;
import unnamed.ExtensionRegistryLite;
import unnamed.InvalidProtocolBufferException;
import unnamed.MessageBuilder;
import unnamed.MessageLite;
import unnamed.MessageLiteBuilder;
import unnamed.MessageLiteOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ProtoArrayList;
import unnamed.ProtobufList;
import unnamed.ProtoUtil;

public final class VectorStoresProto {
    private VectorStoresProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class TableConfig extends BaseMessage implements TableConfigOrBuilder {

        public static final int COLUMNS_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile Parser PARSER;
        private static final TableConfig DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TableConfig();
            BaseMessage.registerDefaultInstance(TableConfig.class, DEFAULT_INSTANCE);
        }

        private int bitField0_;
        private ProtobufList columns_;
        private String name_ = "";

        private TableConfig() {
            columns_ = BaseMessage.emptyProtobufList();
        }

        private void addAllColumns(Iterable<? extends ColumnConfig> iterable) {
            ensureColumnsIsMutable();
            ProtoUtil.addAll(iterable, columns_);
        }

        private void addColumns(ColumnConfig columnConfig) {
            columnConfig.getClass();
            ensureColumnsIsMutable();
            columns_.add(columnConfig);
        }

        private void addColumns(int index, ColumnConfig columnConfig) {
            columnConfig.getClass();
            ensureColumnsIsMutable();
            columns_.add(index, columnConfig);
        }

        private void clearColumns() {
            columns_ = BaseMessage.emptyProtobufList();
        }

        private void clearName() {
            bitField0_ &= -2;
            name_ = getDefaultInstance().getName();
        }

        private void ensureColumnsIsMutable() {
            ProtobufList protobufList2 = columns_;
            if (!((ProtoArrayList) protobufList2).isMutable) {
                columns_ = BaseMessage.mutableCopy(protobufList2);
            }
        }

        public static TableConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TableConfig tableConfig) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(tableConfig);
        }

        public static TableConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
            return BaseMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static TableConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return BaseMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static TableConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static TableConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static TableConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static TableConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static TableConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TableConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static TableConfig parseFrom(InputStream inputStream) throws IOException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static TableConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static TableConfig parseFrom(CodedInputStream codedInputStream) throws IOException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static TableConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return BaseMessage.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeColumns(int index) {
            ensureColumnsIsMutable();
            columns_.remove(index);
        }

        private void setColumns(int index, ColumnConfig columnConfig) {
            columnConfig.getClass();
            ensureColumnsIsMutable();
            columns_.set(index, columnConfig);
        }

        private void setName(String value) {
            value.getClass();
            bitField0_ |= 1;
            name_ = value;
        }

        private void setNameBytes(ByteString byteString) {
            super.checkByteStringIsUtf8(byteString);
            name_ = byteString.toStringUtf8();
            bitField0_ |= 1;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                Object[] objArr = {"bitField0_", "name_", "columns_", ColumnConfig.class};
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1208\u0000\u0002\u001b", objArr);
            } else if (ordinal == 3) {
                return new TableConfig();
            } else {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            throw null;
                        }
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (TableConfig.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new Builder();
            }
        }

        @Override
        public ColumnConfig getColumns(int index) {
            return (ColumnConfig) columns_.get(index);
        }

        @Override
        public int getColumnsCount() {
            return columns_.size();
        }

        @Override
        public List<ColumnConfig> getColumnsList() {
            return columns_;
        }

        public ColumnConfigOrBuilder getColumnsOrBuilder(int index) {
            return (ColumnConfigOrBuilder) columns_.get(index);
        }

        public List<? extends ColumnConfigOrBuilder> getColumnsOrBuilderList() {
            return columns_;
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            return super.getDefaultInstanceForTypeBase();
        }

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        @Override
        public boolean hasName() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public MessageLiteBuilder newBuilderForType() {
            return super.newBuilderForTypeBase();
        }

        @Override
        public MessageLiteBuilder toBuilder() {
            return super.toBuilderBase();
        }

        public static final class Builder extends AbstractBuilder implements TableConfigOrBuilder {
            private Builder() {
                super(TableConfig.DEFAULT_INSTANCE);
            }

            public Builder addAllColumns(Iterable<? extends ColumnConfig> iterable) {
                copyOnWrite();
                ((TableConfig) instance).addAllColumns(iterable);
                return this;
            }

            public Builder addColumns(int index, ColumnConfig.Builder builder) {
                copyOnWrite();
                ((TableConfig) instance).addColumns(index, (ColumnConfig) builder.buildBase());
                return this;
            }

            public Builder clearColumns() {
                copyOnWrite();
                ((TableConfig) instance).clearColumns();
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((TableConfig) instance).clearName();
                return this;
            }

            @Override
            public ColumnConfig getColumns(int index) {
                return ((TableConfig) instance).getColumns(index);
            }

            @Override
            public int getColumnsCount() {
                return ((TableConfig) instance).getColumnsCount();
            }

            @Override
            public List<ColumnConfig> getColumnsList() {
                return Collections.unmodifiableList(((TableConfig) instance).getColumnsList());
            }

            @Override
            public String getName() {
                return ((TableConfig) instance).getName();
            }

            @Override
            public ByteString getNameBytes() {
                return ((TableConfig) instance).getNameBytes();
            }

            @Override
            public boolean hasName() {
                return ((TableConfig) instance).hasName();
            }

            public Builder removeColumns(int index) {
                copyOnWrite();
                ((TableConfig) instance).removeColumns(index);
                return this;
            }

            public Builder setColumns(int index, ColumnConfig.Builder builder) {
                copyOnWrite();
                ((TableConfig) instance).setColumns(index, (ColumnConfig) builder.buildBase());
                return this;
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((TableConfig) instance).setName(value);
                return this;
            }

            public Builder setNameBytes(ByteString byteString) {
                copyOnWrite();
                ((TableConfig) instance).setNameBytes(byteString);
                return this;
            }

            public Builder addColumns(int index, ColumnConfig columnConfig) {
                copyOnWrite();
                ((TableConfig) instance).addColumns(index, columnConfig);
                return this;
            }

            public Builder setColumns(int index, ColumnConfig columnConfig) {
                copyOnWrite();
                ((TableConfig) instance).setColumns(index, columnConfig);
                return this;
            }

            public Builder addColumns(ColumnConfig.Builder builder) {
                copyOnWrite();
                ((TableConfig) instance).addColumns((ColumnConfig) builder.buildBase());
                return this;
            }

            @Override
            public MessageLite buildPartial() {
                return super.buildPartialBase();
            }

            @Override
            public MessageLite build() {
                return super.buildBase();
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return super.getDefaultInstanceForTypeBase();
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.cloneBase();
            }

            public MessageBuilder cloneAsMessageBuilder() {
                return super.cloneBase();
            }

            public MessageLiteBuilder cloneAsLiteBuilder() {
                return super.cloneBase();
            }

            public MessageLiteBuilder clearAsLiteBuilder() {
                return clear();
            }

            public Builder addColumns(ColumnConfig columnConfig) {
                copyOnWrite();
                ((TableConfig) instance).addColumns(columnConfig);
                return this;
            }

            @Override
            public MessageLiteBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return super.mergeFromCodedInputRegistryBase(codedInputStream, extensionRegistryLite);
            }

            public MessageLiteBuilder mergeFromBytes(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
                return super.mergeFromBytesRangeBase(data, offset, length);
            }

            public MessageLiteBuilder mergeFromCodedInput(CodedInputStream codedInputStream) throws IOException {
                return super.mergeFrom(codedInputStream);
            }

            public MessageLiteBuilder mergeFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
                return super.mergeFrom(byteString);
            }

            @Override
            public MessageLiteBuilder mergeFrom(MessageLite messageLite) {
                return super.mergeFromMessageBase(messageLite);
            }

            @Override
            public MessageLiteBuilder mergeFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return super.mergeFromByteStringRegistryBase(byteString, extensionRegistryLite);
            }

            public MessageLiteBuilder mergeFromBytes(byte[] data) throws InvalidProtocolBufferException {
                return super.mergeFrom(data);
            }

            public MessageLiteBuilder mergeFromBytes(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return super.mergeFromBytesRangeRegistryBase(data, offset, length, extensionRegistryLite);
            }

            public MessageLiteBuilder mergeFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return super.mergeFrom(data, extensionRegistryLite);
            }

            public MessageLiteBuilder mergeFromStream(InputStream inputStream) throws IOException {
                return super.mergeFrom(inputStream);
            }

            @Override
            public MessageBuilder internalMergeFrom(ProtoUtil message) {
                return super.internalMergeFrom((BaseMessage) message);
            }

            @Override
            public MessageBuilder mergeFromCodedInputWithRegistryAsBuilder(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return super.mergeFromCodedInputRegistryBase(codedInputStream, extensionRegistryLite);
            }

            @Override
            public MessageBuilder mergeFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
                return super.mergeFromBytesRangeBase(data, offset, length);
            }

            @Override
            public MessageBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return super.mergeFromBytesRangeRegistryBase(data, offset, length, extensionRegistryLite);
            }

            public MessageLiteBuilder mergeFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return super.mergeFrom(inputStream, extensionRegistryLite);
            }
        }

        public static final class ColumnConfig extends BaseMessage implements ColumnConfigOrBuilder {

            public static final int AUTO_INCREMENT_FIELD_NUMBER = 7;
            public static final int IS_NULLABLE_FIELD_NUMBER = 8;
            public static final int KEY_TYPE_FIELD_NUMBER = 6;
            public static final int NAME_FIELD_NUMBER = 1;
            private static volatile Parser PARSER;
            public static final int SQL_TYPE_FIELD_NUMBER = 2;
            private static final ColumnConfig DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new ColumnConfig();
                BaseMessage.registerDefaultInstance(ColumnConfig.class, DEFAULT_INSTANCE);
            }

            private boolean autoIncrement_;
            private int bitField0_;
            private boolean isNullable_;
            private int keyType_;
            private String name_ = "";
            private String sqlType_ = "";

            private ColumnConfig() {
            }

            private void clearAutoIncrement() {
                bitField0_ &= -9;
                autoIncrement_ = false;
            }

            private void clearIsNullable() {
                bitField0_ &= -17;
                isNullable_ = false;
            }

            private void clearKeyType() {
                bitField0_ &= -5;
                keyType_ = 0;
            }

            private void clearName() {
                bitField0_ &= -2;
                name_ = getDefaultInstance().getName();
            }

            private void clearSqlType() {
                bitField0_ &= -3;
                sqlType_ = getDefaultInstance().getSqlType();
            }

            public static ColumnConfig getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(ColumnConfig columnConfig) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(columnConfig);
            }

            public static ColumnConfig parseDelimitedFrom(InputStream inputStream) throws IOException {
                return BaseMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ColumnConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return BaseMessage.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static ColumnConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static ColumnConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
            }

            public static ColumnConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static ColumnConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            }

            public static ColumnConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ColumnConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
            }

            public static ColumnConfig parseFrom(InputStream inputStream) throws IOException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static ColumnConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static ColumnConfig parseFrom(CodedInputStream codedInputStream) throws IOException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static ColumnConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return BaseMessage.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setAutoIncrement(boolean value) {
                bitField0_ |= 8;
                autoIncrement_ = value;
            }

            private void setIsNullable(boolean value) {
                bitField0_ |= 16;
                isNullable_ = value;
            }

            private void setKeyType(KeyType keyType) {
                keyType_ = keyType.getNumber();
                bitField0_ |= 4;
            }

            private void setKeyTypeValue(int value) {
                bitField0_ |= 4;
                keyType_ = value;
            }

            private void setName(String value) {
                value.getClass();
                bitField0_ |= 1;
                name_ = value;
            }

            private void setNameBytes(ByteString byteString) {
                super.checkByteStringIsUtf8(byteString);
                name_ = byteString.toStringUtf8();
                bitField0_ |= 1;
            }

            private void setSqlType(String value) {
                value.getClass();
                bitField0_ |= 2;
                sqlType_ = value;
            }

            private void setSqlTypeBytes(ByteString byteString) {
                super.checkByteStringIsUtf8(byteString);
                sqlType_ = byteString.toStringUtf8();
                bitField0_ |= 2;
            }

            @Override
            public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                int ordinal = methodToInvoke.ordinal();
                if (ordinal == 0) {
                    return (byte) 1;
                }
                if (ordinal == 2) {
                    Object[] objArr = {"bitField0_", "name_", "sqlType_", "keyType_", "autoIncrement_", "isNullable_"};
                    return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\b\u0005\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001\u0006\u100c\u0002\u0007\u1007\u0003\b\u1007\u0004", objArr);
                } else if (ordinal == 3) {
                    return new ColumnConfig();
                } else {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                synchronized (ColumnConfig.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder();
                }
            }

            @Override
            public boolean getAutoIncrement() {
                return autoIncrement_;
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return super.getDefaultInstanceForTypeBase();
            }

            @Override
            public boolean getIsNullable() {
                return isNullable_;
            }

            @Override
            public KeyType getKeyType() {
                KeyType forNumber = KeyType.forNumber(keyType_);
                return forNumber == null ? KeyType.UNRECOGNIZED : forNumber;
            }

            @Override
            public int getKeyTypeValue() {
                return keyType_;
            }

            @Override
            public String getName() {
                return name_;
            }

            @Override
            public ByteString getNameBytes() {
                return ByteString.copyFromUtf8(name_);
            }

            @Override
            public String getSqlType() {
                return sqlType_;
            }

            @Override
            public ByteString getSqlTypeBytes() {
                return ByteString.copyFromUtf8(sqlType_);
            }

            @Override
            public boolean hasAutoIncrement() {
                return (bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasIsNullable() {
                return (bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasKeyType() {
                return (bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasName() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasSqlType() {
                return (bitField0_ & 2) != 0;
            }

            @Override
            public MessageLiteBuilder newBuilderForType() {
                return super.newBuilderForTypeBase();
            }

            @Override
            public MessageLiteBuilder toBuilder() {
                return super.toBuilderBase();
            }

            public enum KeyType implements EnumLite {
                DEFAULT_NOT_KEY(0),
                PRIMARY_KEY(1),
                UNRECOGNIZED(-1);

                public static final int DEFAULT_NOT_KEY_VALUE = 0;
                public static final int PRIMARY_KEY_VALUE = 1;
                private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
                    @Override
                    public KeyType findValueByNumber(int number) {
                        return KeyType.forNumber(number);
                    }
                };
                private final int value;

                public static final class KeyTypeVerifier implements EnumVerifier {
                    static final EnumVerifier INSTANCE = new KeyTypeVerifier();

                    private KeyTypeVerifier() {
                    }

                    @Override
                    public boolean isInRange(int number) {
                        return KeyType.forNumber(number) != null;
                    }
                }

                KeyType(int value) {
                    this.value = value;
                }

                public static KeyType forNumber(int value) {
                    if (value == 0) {
                        return DEFAULT_NOT_KEY;
                    }
                    if (value != 1) {
                        return null;
                    }
                    return PRIMARY_KEY;
                }

                public static EnumLiteMap internalGetValueMap() {
                    return internalValueMap;
                }

                public static EnumVerifier internalGetVerifier() {
                    return KeyTypeVerifier.INSTANCE;
                }

                @Deprecated
                public static KeyType valueOf(int value) {
                    return forNumber(value);
                }

                @Override
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    Preconditions.checkArgument("Can't get the number of an unknown enum value.");
                    return 0;
                }
            }

            public static final class Builder extends AbstractBuilder implements ColumnConfigOrBuilder {
                private Builder() {
                    super(ColumnConfig.DEFAULT_INSTANCE);
                }

                public Builder clearAutoIncrement() {
                    copyOnWrite();
                    ((ColumnConfig) instance).clearAutoIncrement();
                    return this;
                }

                public Builder clearIsNullable() {
                    copyOnWrite();
                    ((ColumnConfig) instance).clearIsNullable();
                    return this;
                }

                public Builder clearKeyType() {
                    copyOnWrite();
                    ((ColumnConfig) instance).clearKeyType();
                    return this;
                }

                public Builder clearName() {
                    copyOnWrite();
                    ((ColumnConfig) instance).clearName();
                    return this;
                }

                public Builder clearSqlType() {
                    copyOnWrite();
                    ((ColumnConfig) instance).clearSqlType();
                    return this;
                }

                @Override
                public boolean getAutoIncrement() {
                    return ((ColumnConfig) instance).getAutoIncrement();
                }

                @Override
                public boolean getIsNullable() {
                    return ((ColumnConfig) instance).getIsNullable();
                }

                @Override
                public KeyType getKeyType() {
                    return ((ColumnConfig) instance).getKeyType();
                }

                @Override
                public int getKeyTypeValue() {
                    return ((ColumnConfig) instance).getKeyTypeValue();
                }

                @Override
                public String getName() {
                    return ((ColumnConfig) instance).getName();
                }

                @Override
                public ByteString getNameBytes() {
                    return ((ColumnConfig) instance).getNameBytes();
                }

                @Override
                public String getSqlType() {
                    return ((ColumnConfig) instance).getSqlType();
                }

                @Override
                public ByteString getSqlTypeBytes() {
                    return ((ColumnConfig) instance).getSqlTypeBytes();
                }

                @Override
                public boolean hasAutoIncrement() {
                    return ((ColumnConfig) instance).hasAutoIncrement();
                }

                @Override
                public boolean hasIsNullable() {
                    return ((ColumnConfig) instance).hasIsNullable();
                }

                @Override
                public boolean hasKeyType() {
                    return ((ColumnConfig) instance).hasKeyType();
                }

                @Override
                public boolean hasName() {
                    return ((ColumnConfig) instance).hasName();
                }

                @Override
                public boolean hasSqlType() {
                    return ((ColumnConfig) instance).hasSqlType();
                }

                public Builder setAutoIncrement(boolean value) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setAutoIncrement(value);
                    return this;
                }

                public Builder setIsNullable(boolean value) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setIsNullable(value);
                    return this;
                }

                public Builder setKeyType(KeyType keyType) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setKeyType(keyType);
                    return this;
                }

                public Builder setKeyTypeValue(int value) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setKeyTypeValue(value);
                    return this;
                }

                public Builder setName(String value) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setName(value);
                    return this;
                }

                public Builder setNameBytes(ByteString byteString) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setNameBytes(byteString);
                    return this;
                }

                public Builder setSqlType(String value) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setSqlType(value);
                    return this;
                }

                public Builder setSqlTypeBytes(ByteString byteString) {
                    copyOnWrite();
                    ((ColumnConfig) instance).setSqlTypeBytes(byteString);
                    return this;
                }

                @Override
                public MessageLite buildPartial() {
                    return super.buildPartialBase();
                }

                @Override
                public MessageLite build() {
                    return super.buildBase();
                }

                @Override
                public MessageLite getDefaultInstanceForType() {
                    return super.getDefaultInstanceForTypeBase();
                }

                @Override
                public Object clone() throws CloneNotSupportedException {
                    return super.cloneBase();
                }

                public MessageBuilder cloneAsMessageBuilder() {
                    return super.cloneBase();
                }

                public MessageLiteBuilder cloneAsLiteBuilder() {
                    return super.cloneBase();
                }

                public MessageLiteBuilder clearAsLiteBuilder() {
                    return clear();
                }

                public MessageLiteBuilder mergeFromBytes(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
                    return super.mergeFromBytesRangeBase(data, offset, length);
                }

                public MessageLiteBuilder mergeFromCodedInput(CodedInputStream codedInputStream) throws IOException {
                    return super.mergeFrom(codedInputStream);
                }

                public MessageLiteBuilder mergeFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
                    return super.mergeFrom(byteString);
                }

                @Override
                public MessageLiteBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return super.mergeFromCodedInputRegistryBase(codedInputStream, extensionRegistryLite);
                }

                @Override
                public MessageLiteBuilder mergeFrom(MessageLite messageLite) {
                    return super.mergeFromMessageBase(messageLite);
                }

                public MessageLiteBuilder mergeFromStream(InputStream inputStream) throws IOException {
                    return super.mergeFrom(inputStream);
                }

                @Override
                public MessageLiteBuilder mergeFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return super.mergeFromByteStringRegistryBase(byteString, extensionRegistryLite);
                }

                public MessageLiteBuilder mergeFromStream(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return super.mergeFrom(inputStream, extensionRegistryLite);
                }

                public MessageLiteBuilder mergeFromBytes(byte[] data) throws InvalidProtocolBufferException {
                    return super.mergeFrom(data);
                }

                public MessageLiteBuilder mergeFromBytes(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return super.mergeFromBytesRangeRegistryBase(data, offset, length, extensionRegistryLite);
                }

                public MessageLiteBuilder mergeFromBytes(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return super.mergeFrom(data, extensionRegistryLite);
                }

                @Override
                public MessageBuilder internalMergeFrom(ProtoUtil message) {
                    return super.internalMergeFrom((BaseMessage) message);
                }

                @Override
                public MessageBuilder mergeFromCodedInputWithRegistryAsBuilder(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return super.mergeFromCodedInputRegistryBase(codedInputStream, extensionRegistryLite);
                }

                @Override
                public MessageBuilder mergeFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
                    return super.mergeFromBytesRangeBase(data, offset, length);
                }

                @Override
                public MessageBuilder mergeFrom(byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return super.mergeFromBytesRangeRegistryBase(data, offset, length, extensionRegistryLite);
                }
            }
        }

        public interface ColumnConfigOrBuilder extends MessageLiteOrBuilder {
            boolean getAutoIncrement();

            @Override
            MessageLite getDefaultInstanceForType();

            boolean getIsNullable();

            ColumnConfig.KeyType getKeyType();

            int getKeyTypeValue();

            String getName();

            ByteString getNameBytes();

            String getSqlType();

            ByteString getSqlTypeBytes();

            boolean hasAutoIncrement();

            boolean hasIsNullable();

            boolean hasKeyType();

            boolean hasName();

            boolean hasSqlType();

            @Override
            boolean isInitialized();
        }
    }

    public interface TableConfigOrBuilder extends MessageLiteOrBuilder {
        TableConfig.ColumnConfig getColumns(int index);

        int getColumnsCount();

        List<TableConfig.ColumnConfig> getColumnsList();

        @Override
        MessageLite getDefaultInstanceForType();

        String getName();

        ByteString getNameBytes();

        boolean hasName();

        @Override
        boolean isInitialized();
    }
}
