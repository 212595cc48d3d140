/*
 * Defines a protobuf-lite message with seven scalar fields (msgid, content type, content,
 * sequence, status, timestamp and extra) and the builder that produces it. Callers create messages
 * through Builder, whose public setters copy-on-write and then forward to the private setters on
 * Message, so a message that has been handed out does not change afterwards. writeTo and
 * getSerializedSize encode the fields, skipping any field that holds its zero or empty default.
 * The static parseFrom overloads decode input through the MERGE_FROM_STREAM branch of
 * dynamicMethod. One immutable DEFAULT_INSTANCE serves as the prototype for builders and the
 * parser, and as the source of cleared string values.
 */
package mivania;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder class for the message types; its private constructor stops anyone from creating an
 * instance, so its members are used only statically.
 */
public final class MessageInfo {
    private MessageInfo() {
    }

    /**
     * Nothing in this schema declares extensions, so the body is empty and the registry passed in
     * is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by Message and Builder, so code that only reads fields can accept
     * either one. It has no has-methods, so an unset field and a field set to zero or "" read the
     * same.
     */
    public interface MessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int64 msgid = 1;</code>
         */
        long getMsgid();

        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional int32 content_type = 2;</code>
         */
        int getContentType();

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        String getContent();

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        ByteString
        getContentBytes();

        /**
         * <pre>
         *消息序列号
         * </pre>
         *
         * <code>optional int64 sequence = 4;</code>
         */
        long getSequence();

        /**
         * <pre>
         *消息状态
         * </pre>
         *
         * <code>optional int32 msg_status = 5;</code>
         */
        int getMsgStatus();

        /**
         * <pre>
         *消息时间
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        long getTimestamp();

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        String getExtra();

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        ByteString
        getExtraBytes();
    }

    /**
     * <pre>
     *消息包对象
     * </pre>
     */
    public static final class Message extends
            GeneratedMessageLite<
                    Message, Message.Builder> implements MessageOrBuilder {
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional int32 content_type = 2;</code>
         */
        public static final int CONTENT_TYPE_FIELD_NUMBER = 2;
        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        public static final int CONTENT_FIELD_NUMBER = 3;
        /**
         * <pre>
         *消息序列号
         * </pre>
         *
         * <code>optional int64 sequence = 4;</code>
         */
        public static final int SEQUENCE_FIELD_NUMBER = 4;
        /**
         * <pre>
         *消息状态
         * </pre>
         *
         * <code>optional int32 msg_status = 5;</code>
         */
        public static final int MSG_STATUS_FIELD_NUMBER = 5;
        /**
         * <pre>
         *消息时间
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 6;
        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        public static final int EXTRA_FIELD_NUMBER = 7;
        /**
         * <code>optional int64 msgid = 1;</code>
         */
        public static final int MSGID_FIELD_NUMBER = 1;
        /**
         * Shared prototype with every field at its default; builders, parsers and
         * clearContent/clearExtra all read from it.
         */
        private static final Message DEFAULT_INSTANCE;

        static {
            // Created inside the static initializer, so it exists before any static method such as
            // parser() or newBuilder() can run.
            DEFAULT_INSTANCE = new Message();
            // Frozen before any caller can reach it, so code that uses it as a prototype cannot
            // alter the shared defaults.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Zero serves both as the default and as "absent": writeTo omits the field when it is 0,
         * so after a round trip 0 and never-set are the same.
         */
        private long msgid_;
        private int contentType_;
        /**
         * Starts as "" and never becomes null, because both setters reject null; writeTo and the
         * VISIT branch call isEmpty on it without a null check.
         */
        private String content_ = "";

        private long sequence_;
        private int msgStatus_;
        private long timestamp_;
        /**
         * Same invariant as content_: never null, and "" means the field is omitted on the wire.
         */
        private String extra_ = "";

        /**
         * Private; new instances come only from the static initializer and from the
         * NEW_MUTABLE_INSTANCE branch used by builders and parsing.
         */
        private Message() {
        }

        /**
         * <code>optional int64 msgid = 1;</code>
         */
        public long getMsgid() {
            return msgid_;
        }

        /**
         * <code>optional int64 msgid = 1;</code>
         */
        private void setMsgid(long value) {

            // Private, so only Builder.setMsgid reaches it, and only after copyOnWrite; that order
            // keeps built messages unchanged.
            msgid_ = value;
        }

        /**
         * <code>optional int64 msgid = 1;</code>
         */
        private void clearMsgid() {

            // Resetting to 0 is the same as never setting the field: writeTo will leave it out.
            msgid_ = 0L;
        }

        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional int32 content_type = 2;</code>
         */
        public int getContentType() {
            return contentType_;
        }

        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional int32 content_type = 2;</code>
         */
        private void setContentType(int value) {

            contentType_ = value;
        }

        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>optional int32 content_type = 2;</code>
         */
        private void clearContentType() {

            contentType_ = 0;
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        public String getContent() {
            return content_;
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        public ByteString
        getContentBytes() {
            // Encodes the String again on every call and returns a new ByteString. For example, a
            // one-character content of "é" gives 2 bytes, so the byte length can differ from
            // String.length().
            return ByteString.copyFromUtf8(content_);
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        private void setContent(
                String value) {
            // Rejecting null keeps the never-null invariant that writeTo and getSerializedSize
            // rely on.
            if (value == null) {
                throw new NullPointerException();
            }

            content_ = value;
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        private void clearContent() {

            // Takes the value from the default instance, which is "", so a cleared field is
            // omitted from the output.
            content_ = getDefaultInstance().getContent();
        }

        /**
         * <pre>
         *消息内容
         * </pre>
         *
         * <code>optional string content = 3;</code>
         */
        private void setContentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws on bytes that are not valid UTF-8 before content_ is assigned, so a failed
            // call leaves the old value in place.
            checkByteStringIsUtf8(value);

            content_ = value.toStringUtf8();
        }

        /**
         * <pre>
         *消息序列号
         * </pre>
         *
         * <code>optional int64 sequence = 4;</code>
         */
        public long getSequence() {
            return sequence_;
        }

        /**
         * <pre>
         *消息序列号
         * </pre>
         *
         * <code>optional int64 sequence = 4;</code>
         */
        private void setSequence(long value) {

            sequence_ = value;
        }

        /**
         * <pre>
         *消息序列号
         * </pre>
         *
         * <code>optional int64 sequence = 4;</code>
         */
        private void clearSequence() {

            sequence_ = 0L;
        }

        /**
         * <pre>
         *消息状态
         * </pre>
         *
         * <code>optional int32 msg_status = 5;</code>
         */
        public int getMsgStatus() {
            return msgStatus_;
        }

        /**
         * <pre>
         *消息状态
         * </pre>
         *
         * <code>optional int32 msg_status = 5;</code>
         */
        private void setMsgStatus(int value) {

            msgStatus_ = value;
        }

        /**
         * <pre>
         *消息状态
         * </pre>
         *
         * <code>optional int32 msg_status = 5;</code>
         */
        private void clearMsgStatus() {

            msgStatus_ = 0;
        }

        /**
         * <pre>
         *消息时间
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * <pre>
         *消息时间
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        /**
         * <pre>
         *消息时间
         * </pre>
         *
         * <code>optional int64 timestamp = 6;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        public String getExtra() {
            return extra_;
        }

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        public ByteString
        getExtraBytes() {
            // Like getContentBytes, this encodes a new copy on every call; callers that need the
            // bytes repeatedly should keep the result.
            return ByteString.copyFromUtf8(extra_);
        }

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        private void setExtra(
                String value) {
            // Null is refused so extra_ stays non-null for the isEmpty checks in writeTo,
            // getSerializedSize and VISIT.
            if (value == null) {
                throw new NullPointerException();
            }

            extra_ = value;
        }

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        private void clearExtra() {

            // The default instance's extra is "", so this makes the field disappear from the
            // serialized form.
            extra_ = getDefaultInstance().getExtra();
        }

        /**
         * <pre>
         *额外消息,保存消息携带的额外信息
         * </pre>
         *
         * <code>optional string extra = 7;</code>
         */
        private void setExtraBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before decoding, so malformed input fails here instead
            // of being stored.
            checkByteStringIsUtf8(value);

            extra_ = value.toStringUtf8();
        }

        /**
         * Writes the fields in ascending field-number order, each only when it differs from its
         * default. The conditions here must stay in step with getSerializedSize, because callers
         * size buffers from that method before calling this one.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Example: msgid_ 0 writes nothing, while msgid_ 5 writes the tag byte 8 followed by
            // the varint 5.
            if (msgid_ != 0L) {
                output.writeInt64(1, msgid_);
            }
            if (contentType_ != 0) {
                output.writeInt32(2, contentType_);
            }
            if (!content_.isEmpty()) {
                output.writeString(3, getContent());
            }
            if (sequence_ != 0L) {
                output.writeInt64(4, sequence_);
            }
            if (msgStatus_ != 0) {
                output.writeInt32(5, msgStatus_);
            }
            if (timestamp_ != 0L) {
                output.writeInt64(6, timestamp_);
            }
            if (!extra_.isEmpty()) {
                output.writeString(7, getExtra());
            }
        }

        public int getSerializedSize() {
            // Returns the cached size when it is not -1. The cache is valid only because a message
            // is not changed after it is shared; builder writes go to a copy.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: msgid_ 1 adds computeInt64Size(1, 1) = 2 bytes, that is one tag byte plus
            // one varint byte.
            if (msgid_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, msgid_);
            }
            if (contentType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, contentType_);
            }
            // computeStringSize counts UTF-8 bytes plus the length prefix and tag. Content "hi"
            // adds 1 + 1 + 2 = 4 bytes.
            if (!content_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getContent());
            }
            if (sequence_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, sequence_);
            }
            // A negative int32 is sign-extended to a 10-byte varint, so msgStatus_ -1 costs 1 + 10
            // = 11 bytes, not 2.
            if (msgStatus_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, msgStatus_);
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(6, timestamp_);
            }
            if (!extra_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getExtra());
            }
            // Stores the result so later calls return it at once; this relies on the fields not
            // changing afterwards.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands the input to the library with DEFAULT_INSTANCE as the
         * prototype; malformed bytes surface as InvalidProtocolBufferException.
         */
        public static Message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can follow one another on one stream.
         */
        public static Message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The new builder starts with every field at its default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into a fresh builder. Merging follows the presence rules in VISIT,
         * so fields the prototype holds at 0 or "" stay at their defaults.
         */
        public static Builder newBuilder(Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The parser is created lazily on first use by the GET_PARSER branch of dynamicMethod.
         */
        public static Parser<Message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point through which the protobuf-lite runtime asks for new instances,
         * builders, merges, stream parsing, the default instance and the parser; any method not
         * handled below ends in UnsupportedOperationException.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with all fields at their defaults; the runtime fills it when
                    // building or parsing.
                    return new Message();
                }
                case IS_INITIALIZED: {
                    // Returns the default instance for every call, because no field is checked
                    // here.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing needs freezing: every field is a primitive or an immutable String.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 is the other message. Each call below passes
                    // whether this and the other message hold non-default values, followed by both
                    // values.
                    Visitor visitor = (Visitor) arg0;
                    Message other = (Message) arg1;
                    // Example: when this.msgid_ is 0 and other.msgid_ is 5, the flags are false
                    // and true, which lets a merging visitor take 5.
                    msgid_ = visitor.visitLong(msgid_ != 0L, msgid_, other.msgid_ != 0L, other.msgid_);
                    contentType_ = visitor.visitInt(contentType_ != 0, contentType_, other.contentType_ != 0, other.contentType_);
                    content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
                    sequence_ = visitor.visitLong(sequence_ != 0L, sequence_, other.sequence_ != 0L, other.sequence_);
                    msgStatus_ = visitor.visitInt(msgStatus_ != 0, msgStatus_, other.msgStatus_ != 0, other.msgStatus_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
                    extra_ = visitor.visitString(!extra_.isEmpty(), extra_, !other.extra_.isEmpty(), other.extra_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // The registry is read but never used, because this message has no extension
                    // fields.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left by 3, OR the wire type;
                            // readTag returns 0 at the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and not kept, so re-serializing
                                    // drops them. skipField returns false on an end-group tag,
                                    // which also ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 8 = 1 << 3 | 0, meaning field 1 as a varint. If the field
                                // appears twice, the later value overwrites the earlier one.
                                case 8: {

                                    msgid_ = input.readInt64();
                                    break;
                                }
                                // 16 = 2 << 3 | 0, meaning field 2 as a varint.
                                case 16: {

                                    contentType_ = input.readInt32();
                                    break;
                                }
                                // 26 = 3 << 3 | 2, meaning field 3 length-delimited.
                                // readStringRequireUtf8 throws on invalid UTF-8, which reaches the
                                // catch below.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    content_ = s;
                                    break;
                                }
                                // 32, 40 and 48 follow the same pattern for fields 4, 5 and 6 as
                                // varints.
                                case 32: {

                                    sequence_ = input.readInt64();
                                    break;
                                }
                                case 40: {

                                    msgStatus_ = input.readInt32();
                                    break;
                                }
                                case 48: {

                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                // 58 = 7 << 3 | 2, meaning field 7 length-delimited.
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    extra_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped in a RuntimeException because dynamicMethod declares no
                            // checked exceptions. The unfinished message carries the fields parsed
                            // so far.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are converted to InvalidProtocolBufferException
                            // with the same text, so callers see a single exception type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing done, return the default instance
                }
                // Reached directly or after the stream merge; in the merge case the parsed values
                // stay in this, and only the shared prototype is returned.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking: the unsynchronized check skips the lock once PARSER
                    // is set, and the second check stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (Message.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Message>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a method value that has no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Mutable front end over one Message held in instance. Getters read it directly, and every
         * mutator calls copyOnWrite first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Message, Builder> implements MessageOrBuilder {
            private Builder() {
                // Starts from the shared prototype; copyOnWrite replaces it with a private copy
                // before the first change, so DEFAULT_INSTANCE is never written.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>optional int64 msgid = 1;</code>
             */
            public long getMsgid() {
                // Reads the current instance without copying, so reads cost nothing extra.
                return instance.getMsgid();
            }

            /**
             * <code>optional int64 msgid = 1;</code>
             */
            public Builder setMsgid(long value) {
                // Without copyOnWrite, a message already returned by build could change underneath
                // its holder, and its memoized size would go stale.
                copyOnWrite();
                instance.setMsgid(value);
                return this;
            }

            /**
             * <code>optional int64 msgid = 1;</code>
             */
            public Builder clearMsgid() {
                copyOnWrite();
                instance.clearMsgid();
                return this;
            }

            /**
             * <pre>
             *消息类型
             * </pre>
             *
             * <code>optional int32 content_type = 2;</code>
             */
            public int getContentType() {
                return instance.getContentType();
            }

            /**
             * <pre>
             *消息类型
             * </pre>
             *
             * <code>optional int32 content_type = 2;</code>
             */
            public Builder setContentType(int value) {
                copyOnWrite();
                instance.setContentType(value);
                return this;
            }

            /**
             * <pre>
             *消息类型
             * </pre>
             *
             * <code>optional int32 content_type = 2;</code>
             */
            public Builder clearContentType() {
                copyOnWrite();
                instance.clearContentType();
                return this;
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>optional string content = 3;</code>
             */
            public String getContent() {
                return instance.getContent();
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>optional string content = 3;</code>
             */
            public ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>optional string content = 3;</code>
             */
            public Builder setContent(
                    String value) {
                // A null value throws from Message.setContent after the copy has been made; the
                // field keeps its old value.
                copyOnWrite();
                instance.setContent(value);
                return this;
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>optional string content = 3;</code>
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }

            /**
             * <pre>
             *消息内容
             * </pre>
             *
             * <code>optional string content = 3;</code>
             */
            public Builder setContentBytes(
                    ByteString value) {
                // Invalid UTF-8 throws inside Message.setContentBytes and leaves content
                // unchanged.
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <pre>
             *消息序列号
             * </pre>
             *
             * <code>optional int64 sequence = 4;</code>
             */
            public long getSequence() {
                return instance.getSequence();
            }

            /**
             * <pre>
             *消息序列号
             * </pre>
             *
             * <code>optional int64 sequence = 4;</code>
             */
            public Builder setSequence(long value) {
                copyOnWrite();
                instance.setSequence(value);
                return this;
            }

            /**
             * <pre>
             *消息序列号
             * </pre>
             *
             * <code>optional int64 sequence = 4;</code>
             */
            public Builder clearSequence() {
                copyOnWrite();
                instance.clearSequence();
                return this;
            }

            /**
             * <pre>
             *消息状态
             * </pre>
             *
             * <code>optional int32 msg_status = 5;</code>
             */
            public int getMsgStatus() {
                return instance.getMsgStatus();
            }

            /**
             * <pre>
             *消息状态
             * </pre>
             *
             * <code>optional int32 msg_status = 5;</code>
             */
            public Builder setMsgStatus(int value) {
                copyOnWrite();
                instance.setMsgStatus(value);
                return this;
            }

            /**
             * <pre>
             *消息状态
             * </pre>
             *
             * <code>optional int32 msg_status = 5;</code>
             */
            public Builder clearMsgStatus() {
                copyOnWrite();
                instance.clearMsgStatus();
                return this;
            }

            /**
             * <pre>
             *消息时间
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * <pre>
             *消息时间
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            /**
             * <pre>
             *消息时间
             * </pre>
             *
             * <code>optional int64 timestamp = 6;</code>
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <pre>
             *额外消息,保存消息携带的额外信息
             * </pre>
             *
             * <code>optional string extra = 7;</code>
             */
            public String getExtra() {
                return instance.getExtra();
            }

            /**
             * <pre>
             *额外消息,保存消息携带的额外信息
             * </pre>
             *
             * <code>optional string extra = 7;</code>
             */
            public ByteString
            getExtraBytes() {
                return instance.getExtraBytes();
            }

            /**
             * <pre>
             *额外消息,保存消息携带的额外信息
             * </pre>
             *
             * <code>optional string extra = 7;</code>
             */
            public Builder setExtra(
                    String value) {
                // Null is rejected by Message.setExtra, with the same effect as in setContent.
                copyOnWrite();
                instance.setExtra(value);
                return this;
            }

            /**
             * <pre>
             *额外消息,保存消息携带的额外信息
             * </pre>
             *
             * <code>optional string extra = 7;</code>
             */
            public Builder clearExtra() {
                copyOnWrite();
                instance.clearExtra();
                return this;
            }

            /**
             * <pre>
             *额外消息,保存消息携带的额外信息
             * </pre>
             *
             * <code>optional string extra = 7;</code>
             */
            public Builder setExtraBytes(
                    ByteString value) {
                // The bytes must be valid UTF-8, or the call throws and extra keeps its old value.
                copyOnWrite();
                instance.setExtraBytes(value);
                return this;
            }
        }

        /**
         * Volatile, so a thread that sees a non-null PARSER in the unlocked check also sees the
         * parser fully constructed.
         */
        private static volatile Parser<Message> PARSER;

    }

}
