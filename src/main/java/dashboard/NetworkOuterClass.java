/*
 * Defines protocol-buffer lite messages for network-error dashboard queries. Request messages wrap
 * a BaseParams.RequestCommParams; one adds an error-message string, and another adds that string
 * plus an int64 timestamp. Response messages each carry a single repeated list of small records,
 * either name/count/proportion triples or x/y pairs. Every message keeps its fields private,
 * shares its getters with its Builder through an OrBuilder interface, and changes only through
 * private setters that the Builder calls after copyOnWrite, so instances returned by build() stay
 * fixed. The protobuf runtime drives creation, merging, parsing and freezing through each class's
 * dynamicMethod switch, while writeTo and a cached getSerializedSize emit fields in ascending
 * number order and skip any field still at its default.
 */
package dashboard;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import calmetra.BaseParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message types and their OrBuilder views; the private
 * constructor below rules out instances of the holder itself.
 */
public final class NetworkOuterClass {
    private NetworkOuterClass() {}
    /**
     * Has nothing to register, because none of the messages in this holder declares extensions;
     * callers can still invoke it in the same way as for other holders.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both NetworkErrorDetailRequest and its Builder, so code that
     * only reads the three fields can accept either a finished message or one still being built.
     */
    public interface NetworkErrorDetailRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorDetailRequest)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        boolean hasRequestCommParams();
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        BaseParams.RequestCommParams getRequestCommParams();

        /**
         * <code>string apiErrMessage = 2;</code>
         */
        String getApiErrMessage();
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        ByteString
        getApiErrMessageBytes();

        /**
         * <code>int64 timestamp = 3;</code>
         */
        long getTimestamp();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorDetailRequest}
     */
    public  static final class NetworkErrorDetailRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorDetailRequest, NetworkErrorDetailRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorDetailRequest)
            NetworkErrorDetailRequestOrBuilder {
        /**
         * Only the string field needs a start value: writeTo, getSerializedSize and the VISIT
         * branch call isEmpty on apiErrMessage_ without a null check. The nested message stays
         * null to mean unset, and the timestamp starts at zero.
         */
        private NetworkErrorDetailRequest() {
            apiErrMessage_ = "";
        }
        /**
         * Field number 1 combined with wire type 2 (length-delimited) gives the tag 10 that the
         * parse loop matches: (1 << 3) | 2 = 10.
         */
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null means the field was never set; this is the one field of the message whose presence
         * is tracked apart from its value.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public boolean hasRequestCommParams() {
            // Reports presence by reference, not by content. A field set to the default
            // RequestCommParams still answers true and is still written, as a tag byte plus a zero
            // length, two bytes in all.
            return requestCommParams_ != null;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public BaseParams.RequestCommParams getRequestCommParams() {
            // Substitutes the shared default instance for null, so callers can read nested values
            // without a presence check; use hasRequestCommParams to tell an unset field from an
            // empty one.
            return requestCommParams_ == null
                    ? BaseParams.RequestCommParams.getDefaultInstance()
                    : requestCommParams_;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(BaseParams.RequestCommParams value) {
            // Rejects null so that the only way back to the unset state is clearRequestCommParams;
            // the Builder calls this only after copyOnWrite.
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the given message itself; because it is a built, immutable message, holding
            // the same reference does not expose this message to later changes.
            requestCommParams_ = value;

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(
                BaseParams.RequestCommParams.Builder builderForValue) {
            // Takes a snapshot by calling build(), so edits made to the passed builder afterwards
            // do not reach this message.
            requestCommParams_ = builderForValue.build();

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            // Merges only when a real, non-default value is already present. Comparing with the
            // default instance by identity lets an unset or default field be replaced outright
            // instead of being copied through a builder.
            if (requestCommParams_ != null &&
                    requestCommParams_ != BaseParams.RequestCommParams.getDefaultInstance()) {
                // Builds a merged copy in which the fields set in value override or extend the
                // current ones, following the nested type's own merge rules; buildPartial skips
                // the initialization check.
                requestCommParams_ =
                        BaseParams.RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                // With nothing meaningful to merge into, the incoming message is adopted as it is,
                // which has the same result as merging it into an empty one.
                requestCommParams_ = value;
            }

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void clearRequestCommParams() {  requestCommParams_ = null;

        }

        /**
         * Field 2 is length-delimited, so its tag is (2 << 3) | 2 = 18.
         */
        public static final int API_ERR_MESSAGE_FIELD_NUMBER = 2;
        /**
         * Never null: the constructor sets it to the empty string and both setters refuse null.
         * The empty string doubles as the unset state.
         */
        private String apiErrMessage_;
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        public String getApiErrMessage() {
            // An unset field reads as the empty string, never as null.
            return apiErrMessage_;
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        public ByteString
        getApiErrMessageBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString each time, so
            // a caller that needs the bytes repeatedly should keep the result.
            return ByteString.copyFromUtf8(apiErrMessage_);
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        private void setApiErrMessage(
                String value) {
            // A null value is refused rather than taken as a request to clear; clearApiErrMessage
            // does that.
            if (value == null) {
                throw new NullPointerException();
            }

            apiErrMessage_ = value;
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        private void clearApiErrMessage() {

            // Resets to the default instance's value, the empty string its constructor assigns, so
            // a cleared field is again left out of the encoding.
            apiErrMessage_ = getDefaultInstance().getApiErrMessage();
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        private void setApiErrMessageBytes(
                ByteString value) {
            // Null bytes are refused with the same exception that the String setter uses.
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws before any assignment when the bytes are not valid UTF-8, leaving the old
            // value in place; every stored string therefore encodes back to the same bytes.
            checkByteStringIsUtf8(value);

            // Decodes once here, so getters and writeTo work on the String form without decoding
            // again.
            apiErrMessage_ = value.toStringUtf8();
        }

        /**
         * Field 3 is a varint, so its tag is (3 << 3) | 0 = 24.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        /**
         * Zero doubles as unset: a timestamp explicitly set to 0 cannot be told apart from a
         * missing one and is not written.
         */
        private long timestamp_;
        /**
         * <code>int64 timestamp = 3;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <code>int64 timestamp = 3;</code>
         */
        private void setTimestamp(long value) {

            // Any long is accepted. Negative values are legal but always take the full ten varint
            // bytes on the wire, because int64 does not use zigzag encoding.
            timestamp_ = value;
        }
        /**
         * <code>int64 timestamp = 3;</code>
         */
        private void clearTimestamp() {

            // Clearing restores zero, which removes the field from the encoded output.
            timestamp_ = 0L;
        }

        /**
         * Writes present fields in ascending field number. The conditions must stay identical to
         * those in getSerializedSize, because a caller sizes its buffer from that method before
         * calling this one.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Only an explicitly set nested message is written; an unset one contributes no bytes.
            if (requestCommParams_ != null) {
                output.writeMessage(1, getRequestCommParams());
            }
            // The empty string is the default and is skipped, so a message carrying an empty error
            // text encodes exactly like one without it.
            if (!apiErrMessage_.isEmpty()) {
                output.writeString(2, getApiErrMessage());
            }
            // Example: timestamp 1 writes tag byte 24 followed by varint byte 1, two bytes in
            // total; timestamp 0 writes nothing.
            if (timestamp_ != 0L) {
                output.writeInt64(3, timestamp_);
            }
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 marks the cache as empty. Fresh instances start at that value, and a message is
            // no longer changed once it is built, so the cached value stays correct.
            if (size != -1) return size;

            size = 0;
            if (requestCommParams_ != null) {
                // Counts the tag, the length prefix and the nested message's own encoded size.
                size += CodedOutputStream
                        .computeMessageSize(1, getRequestCommParams());
            }
            if (!apiErrMessage_.isEmpty()) {
                // Example: apiErrMessage "timeout" costs 1 tag byte + 1 length byte + 7 UTF-8
                // bytes = 9.
                size += CodedOutputStream
                        .computeStringSize(2, getApiErrMessage());
            }
            if (timestamp_ != 0L) {
                // Example: timestamp 1000 needs a two-byte varint, so it costs 1 + 2 = 3. With the
                // 9-byte string above and no nested message, the total is 12.
                size += CodedOutputStream
                        .computeInt64Size(3, timestamp_);
            }
            // Stores the result, so later calls, including the one an enclosing message makes
            // while writing this one, return it without counting again.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parseFrom overload passes DEFAULT_INSTANCE as a prototype to the base class's
         * static helper. The helper makes a fresh instance through dynamicMethod, merges the input
         * into it and freezes it; malformed input raises InvalidProtocolBufferException.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses the complete ByteString as one message.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Same as the ByteString parse, with a registry for extension lookup; nothing in this
            // message declares extensions, so the registry matters only inside nested messages
            // that do.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses the whole array as one message; every byte up to the end is read as fields,
            // none are ignored.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Registry variant of the byte-array parse.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(InputStream input)
                throws IOException {
            // Reads the stream up to its end as one message, so the stream must hold nothing else
            // after it.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Registry variant of the whole-stream parse.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first and then exactly that many bytes, which allows
            // several messages to sit back to back in one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Registry variant of the length-prefixed read.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from an already positioned CodedInputStream until it reports tag 0 or an
            // end-group tag.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Registry variant of the CodedInputStream parse.
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Produces a builder for an empty message. The shared default instance is never
            // changed, because the builder works on an instance of its own.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorDetailRequest prototype) {
            // Starts from an empty builder and merges the prototype in, so the prototype is left
            // as it is and later builder edits do not reach it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorDetailRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorDetailRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorDetailRequest)
                NetworkErrorDetailRequestOrBuilder {
            private Builder() {
                // Hands the default instance to the base builder, which derives the builder's
                // starting empty message from it.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public boolean hasRequestCommParams() {
                // Delegates to the current instance; reads never trigger a copy.
                return instance.hasRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public BaseParams.RequestCommParams getRequestCommParams() {
                // Returns the default RequestCommParams rather than null when the field is unset,
                // exactly as the message's getter does.
                return instance.getRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                // copyOnWrite swaps in a private mutable copy when the current instance has
                // already been returned by build(), so previously built messages keep their
                // values.
                copyOnWrite();
                // The message's private setter performs the null check, so a null value throws
                // after the copy is made but before any field changes.
                instance.setRequestCommParams(value);
                // Returning the builder allows calls to be chained.
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(
                    BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                // The passed builder is built at this moment; changes made to it later are not
                // seen.
                instance.setRequestCommParams(builderForValue);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Merges into the current nested value instead of replacing it; an unset or
                // default current value is simply replaced by value.
                instance.mergeRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder clearRequestCommParams() {
                copyOnWrite();
                // Returns the field to null, so hasRequestCommParams becomes false and nothing is
                // written for the field.
                instance.clearRequestCommParams();
                return this;
            }

            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public String getApiErrMessage() {
                // Reads come from the current instance without copying it.
                return instance.getApiErrMessage();
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public ByteString
            getApiErrMessageBytes() {
                // The byte form is encoded again on each call.
                return instance.getApiErrMessageBytes();
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public Builder setApiErrMessage(
                    String value) {
                copyOnWrite();
                // A null value throws NullPointerException from the message's setter.
                instance.setApiErrMessage(value);
                return this;
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public Builder clearApiErrMessage() {
                copyOnWrite();
                // Resets the message to the empty string, so the field is omitted when built and
                // written.
                instance.clearApiErrMessage();
                return this;
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public Builder setApiErrMessageBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is rejected by the message's setter before the field changes.
                instance.setApiErrMessageBytes(value);
                return this;
            }

            /**
             * <code>int64 timestamp = 3;</code>
             */
            public long getTimestamp() {
                // Reads come from the current instance; 0 means unset.
                return instance.getTimestamp();
            }
            /**
             * <code>int64 timestamp = 3;</code>
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // The value is stored as given; setting 0 has the same effect as clearing.
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <code>int64 timestamp = 3;</code>
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                // Restores 0, which drops the field from the encoding.
                instance.clearTimestamp();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorDetailRequest)
        }
        /**
         * Single entry point through which the protobuf runtime asks this type for new instances,
         * initialization status, freezing, builders, field-by-field visiting, stream parsing, the
         * default instance and the parser; any other request throws.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, mutable, empty instance, used as the target of parsing and of
                    // builder copies.
                    return new NetworkErrorDetailRequest();
                }
                case IS_INITIALIZED: {
                    // A non-null answer reports the message as initialized; none of its fields is
                    // required, so there is nothing to check.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: the string, the long and the nested message it holds are
                    // already immutable.
                    return null;
                }
                case NEW_BUILDER: {
                    // A new builder for this type; toBuilder and newBuilder obtain their builders
                    // through here.
                    return new Builder();
                }
                case VISIT: {
                    // The visitor is supplied by the runtime and is how merging and equality walk
                    // the fields of this and other together.
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorDetailRequest other = (NetworkErrorDetailRequest) arg1;
                    // For the nested message the visitor receives both references, so a merge can
                    // combine two present values rather than pick one.
                    requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                    // Presence for the string is computed as non-empty because the message keeps
                    // no separate flag, so an empty string in other never overrides this one
                    // during a merge.
                    apiErrMessage_ = visitor.visitString(!apiErrMessage_.isEmpty(), apiErrMessage_, !other.apiErrMessage_.isEmpty(), other.apiErrMessage_);
                    // Presence for the timestamp is non-zero. Merging an other whose timestamp is
                    // 0 keeps this one's value, while merging one holding 1000 replaces it.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // Returns this so the caller gets the visited instance back.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 carries the positioned input and arg1 the extension registry, which is
                    // passed on to nested parses.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        // Loops one field at a time until the input ends or an end-group tag
                        // appears; fields may arrive in any order and any number of times.
                        while (!done) {
                            // readTag returns 0 when no bytes remain within the current limit, and
                            // the first case turns that into loop exit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags this message does not know are read past and discarded, not
                                // kept. skipField answers false only for an end-group tag, which
                                // ends this message. Although default is listed before the other
                                // cases, Java still picks a matching case first.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with the length-delimited wire type.
                                case 10: {
                                    // When the field appears again in the same input, the earlier
                                    // value is kept in a builder, so the new occurrence is merged
                                    // onto it instead of replacing it.
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (requestCommParams_ != null) {
                                        subBuilder = requestCommParams_.toBuilder();
                                    }
                                    // Reads the length-prefixed nested message with its own
                                    // parser, passing the registry through.
                                    requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Example: a first occurrence that sets one nested field
                                        // and a second that sets a different one end up as a
                                        // single value holding both.
                                        subBuilder.mergeFrom(requestCommParams_);
                                        requestCommParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 18: {
                                    // Rejects invalid UTF-8 with InvalidProtocolBufferException
                                    // instead of substituting characters.
                                    String s = input.readStringRequireUtf8();

                                    // If the string appears more than once, the last occurrence
                                    // wins.
                                    apiErrMessage_ = s;
                                    break;
                                }
                                // Tag 24 is field 3 with the varint wire type.
                                case 24: {

                                    // Reads the varint as a signed 64-bit value; a ten-byte varint
                                    // restores a negative value.
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error is
                        // wrapped in a RuntimeException; setUnfinishedMessage attaches whatever
                        // fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into an
                        // InvalidProtocolBufferException carrying the same message text and the
                        // partial result, then wrapped in the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Besides direct requests, control reaches this case when MERGE_FROM_STREAM
                // finishes, because that case has no return of its own; by then the parsed values
                // are already in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Checks, locks on the class, then checks again, so concurrent first calls
                    // create exactly one parser; the volatile field makes the finished object
                    // visible to other threads.
                    if (PARSER == null) {    synchronized (NetworkErrorDetailRequest.class) {
                        if (PARSER == null) {
                            // The parser creates new instances by asking the default instance,
                            // which leads back through NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM.
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorDetailRequest>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any request that the switch does not handle.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorDetailRequest)
        private static final NetworkErrorDetailRequest DEFAULT_INSTANCE;
        static {
            // Created once, while the class is initialized, before any getter or parser can hand
            // it out.
            DEFAULT_INSTANCE = new NetworkErrorDetailRequest();
            // Freezing the default lets every getter, builder and parser share it without it ever
            // being changed.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorDetailRequest getDefaultInstance() {
            // Returns the shared frozen empty message; getters of other types fall back to it for
            // unset fields.
            return DEFAULT_INSTANCE;
        }

        /**
         * Starts null and is filled on the first GET_PARSER request.
         */
        private static volatile Parser<NetworkErrorDetailRequest> PARSER;

        public static Parser<NetworkErrorDetailRequest> parser() {
            // Goes through the runtime, which asks dynamicMethod for GET_PARSER, so the lazy
            // creation above is what runs.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by NetworkErrorDetailResponse and its Builder, exposing the series
     * list, its size and indexed access.
     */
    public interface NetworkErrorDetailResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorDetailResponse)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        java.util.List<ErrorSeries>
        getSeriesList();
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        ErrorSeries getSeries(int index);
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        int getSeriesCount();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorDetailResponse}
     */
    public  static final class NetworkErrorDetailResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorDetailResponse, NetworkErrorDetailResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorDetailResponse)
            NetworkErrorDetailResponseOrBuilder {
        private NetworkErrorDetailResponse() {
            // Starts with the library's shared empty list, which cannot be changed; the first add
            // or set replaces it with a private copy, so an empty response allocates no list of
            // its own.
            series_ = emptyProtobufList();
        }
        /**
         * Repeated field 1 uses the length-delimited tag 10, one tag per element.
         */
        public static final int SERIES_FIELD_NUMBER = 1;
        /**
         * Elements keep the order in which they were added or read. The list itself may be the
         * shared empty list, a frozen list or a modifiable copy.
         */
        private Internal.ProtobufList<ErrorSeries> series_;
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        public List<ErrorSeries> getSeriesList() {
            // Returns the internal list without wrapping it. Once the message is frozen the list
            // rejects changes, and the Builder wraps it before handing it out.
            return series_;
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        public List<? extends ErrorSeriesOrBuilder>
        getSeriesOrBuilderList() {
            // The same list, typed for callers that accept the OrBuilder view.
            return series_;
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        public int getSeriesCount() {
            // Zero for a response with no series.
            return series_.size();
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        public ErrorSeries getSeries(int index) {
            // The index must lie in 0..count-1; the list throws IndexOutOfBoundsException
            // otherwise.
            return series_.get(index);
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        public ErrorSeriesOrBuilder getSeriesOrBuilder(
                int index) {
            return series_.get(index);
        }
        /**
         * Must run before every change to series_. It replaces a list that cannot be changed (the
         * shared empty one, or one frozen by MAKE_IMMUTABLE) with a modifiable copy holding the
         * same elements.
         */
        private void ensureSeriesIsMutable() {
            if (!series_.isModifiable()) {
                series_ =
                        GeneratedMessageLite.mutableCopy(series_);
            }
        }

        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void setSeries(
                int index, ErrorSeries value) {
            // Null elements are refused, so writeTo never meets a null element.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Replaces the element in place; the index must refer to an existing element.
            series_.set(index, value);
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void setSeries(
                int index, ErrorSeries.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Builds the element when called and stores the result; the builder can be reused
            // afterwards without affecting the stored element.
            series_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void addSeries(ErrorSeries value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Appends at the end, so the new element is written last.
            series_.add(value);
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void addSeries(
                int index, ErrorSeries value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Inserts before the element at index and shifts later ones right; an index equal to
            // the count appends. Example: with elements A, B, inserting C at 1 gives A, C, B.
            series_.add(index, value);
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void addSeries(
                ErrorSeries.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Appends a snapshot of the builder's current state.
            series_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void addSeries(
                int index, ErrorSeries.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Inserts a snapshot of the builder's state at index, shifting later elements right.
            series_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void addAllSeries(
                Iterable<? extends ErrorSeries> values) {
            // Makes the list modifiable once, then appends every element of values in iteration
            // order.
            ensureSeriesIsMutable();
            AbstractMessageLite.addAll(
                    values, series_);
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void clearSeries() {
            // Replaces the list with the shared empty one instead of clearing it in place, so no
            // copy is made and a list obtained earlier from this instance is left as it was.
            series_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dashboard.ErrorSeries series = 1;</code>
         */
        private void removeSeries(int index) {
            ensureSeriesIsMutable();
            // Removes the element at index and shifts the later elements left.
            series_.remove(index);
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Writes each element as its own field-1 entry, in list order; an empty list produces
            // no bytes at all.
            for (int i = 0; i < series_.size(); i++) {
                // writeMessage emits tag 10, the element's size as a varint, then the element's
                // bytes, using the size the element has cached.
                output.writeMessage(1, series_.get(i));
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached total once it has been computed; -1 means it has not been.
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < series_.size(); i++) {
                // Example: two ErrorSeries elements of 12 bytes each cost 1 + 1 + 12 = 14 apiece,
                // so the total is 28.
                size += CodedOutputStream
                        .computeMessageSize(1, series_.get(i));
            }
            // Caches the sum; a frozen response cannot change, so the value stays valid.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * The parse overloads work as for the request messages: each hands DEFAULT_INSTANCE to the
         * base helper, which parses into a fresh instance and freezes it, list included.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a whole ByteString as one response.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array as one response.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end as one response.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint byte count, then exactly that many bytes as the response.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from a positioned CodedInputStream until tag 0 or an end-group tag.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorDetailResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Returns a builder whose list begins as the shared empty list.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorDetailResponse prototype) {
            // Merges the prototype's elements into a fresh builder, leaving the prototype
            // unchanged.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorDetailResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorDetailResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorDetailResponse)
                NetworkErrorDetailResponseOrBuilder {
            private Builder() {
                // Gives the base builder the default instance to start from, an empty response.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public List<ErrorSeries> getSeriesList() {
                // Wraps the list read-only so callers cannot change the builder's instance behind
                // copyOnWrite's back; edits must go through the methods below.
                return Collections.unmodifiableList(
                        instance.getSeriesList());
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public int getSeriesCount() {
                // Counts the elements in the builder's current instance.
                return instance.getSeriesCount();
            }/**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public ErrorSeries getSeries(int index) {
                // Reads an element from the current instance; a bad index throws
                // IndexOutOfBoundsException.
                return instance.getSeries(index);
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder setSeries(
                    int index, ErrorSeries value) {
                // Calls copyOnWrite first, so a response already built from this builder keeps its
                // own list.
                copyOnWrite();
                // The index and null checks happen in the message's setter, after the copy.
                instance.setSeries(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder setSeries(
                    int index, ErrorSeries.Builder builderForValue) {
                copyOnWrite();
                // Builds the element from builderForValue now and places it at index.
                instance.setSeries(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder addSeries(ErrorSeries value) {
                copyOnWrite();
                // Appends through the message's addSeries, which first gives the instance a
                // modifiable list if needed.
                instance.addSeries(value);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder addSeries(
                    int index, ErrorSeries value) {
                copyOnWrite();
                // Inserts at index; the message's method shifts later elements right and rejects
                // null.
                instance.addSeries(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder addSeries(
                    ErrorSeries.Builder builderForValue) {
                copyOnWrite();
                // Appends a snapshot of the element builder.
                instance.addSeries(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder addSeries(
                    int index, ErrorSeries.Builder builderForValue) {
                copyOnWrite();
                // Inserts a snapshot of the element builder at index.
                instance.addSeries(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder addAllSeries(
                    Iterable<? extends ErrorSeries> values) {
                copyOnWrite();
                // Appends every element of values in order after a single copyOnWrite.
                instance.addAllSeries(values);
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder clearSeries() {
                copyOnWrite();
                // Swaps in the shared empty list on the builder's own copy; built responses keep
                // their elements.
                instance.clearSeries();
                return this;
            }
            /**
             * <code>repeated .dashboard.ErrorSeries series = 1;</code>
             */
            public Builder removeSeries(int index) {
                copyOnWrite();
                // Removes the element at index from the builder's copy only.
                instance.removeSeries(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorDetailResponse)
        }
        /**
         * Same dispatch as for the request messages; the list field changes the MAKE_IMMUTABLE,
         * VISIT and parse cases.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty, mutable response for parsing and builder copies.
                    return new NetworkErrorDetailResponse();
                }
                case IS_INITIALIZED: {
                    // Reports the response as initialized; it has no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built response cannot gain, lose or reorder elements;
                    // the elements are themselves built messages.
                    series_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorDetailResponse other = (NetworkErrorDetailResponse) arg1;
                    // Hands both lists to the visitor; a merge appends other's elements after this
                    // one's, so merging [A] with [B, C] yields [A, B, C].
                    series_= visitor.visitList(series_, other.series_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 means the input is exhausted and ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are skipped and dropped; an end-group tag
                                    // stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag-10 occurrence carries one element, so n elements arrive
                                // as n separate entries.
                                case 10: {
                                    // The list may still be the shared empty list or a frozen one,
                                    // so it is copied before the first append.
                                    if (!series_.isModifiable()) {
                                        series_ =
                                                GeneratedMessageLite.mutableCopy(series_);
                                    }
                                    // Parses one ErrorSeries from its length-prefixed bytes and
                                    // appends it; order of arrival becomes list order.
                                    series_.add(
                                            input.readMessage(ErrorSeries.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The wrapped exception carries the partial response, including elements
                        // already appended.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures into InvalidProtocolBufferException, with
                        // the partial response attached, before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also reached by falling through when a stream parse finishes.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Creates one parser under the class lock on first use; later calls take the
                    // unlocked path.
                    if (PARSER == null) {    synchronized (NetworkErrorDetailResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorDetailResponse>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any request not handled above ends here.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorDetailResponse)
        private static final NetworkErrorDetailResponse DEFAULT_INSTANCE;
        static {
            // Built once, when the class is initialized.
            DEFAULT_INSTANCE = new NetworkErrorDetailResponse();
            // Freezes the default, including its shared empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorDetailResponse getDefaultInstance() {
            // The empty response that builders and parsers start from.
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled lazily by GET_PARSER; volatile so other threads see the finished parser.
         */
        private static volatile Parser<NetworkErrorDetailResponse> PARSER;

        public static Parser<NetworkErrorDetailResponse> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over ErrorSeries' name, count and proportion, shared with its Builder.
     */
    public interface ErrorSeriesOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.ErrorSeries)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string name = 1;</code>
         */
        String getName();
        /**
         * <code>string name = 1;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <code>int32 count = 2;</code>
         */
        int getCount();

        /**
         * <code>float proportion = 3;</code>
         */
        float getProportion();
    }
    /**
     * Protobuf type {@code dashboard.ErrorSeries}
     */
    public  static final class ErrorSeries extends
            com.google.protobuf.GeneratedMessageLite<
                    ErrorSeries, ErrorSeries.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.ErrorSeries)
            ErrorSeriesOrBuilder {
        private ErrorSeries() {
            // Only name_ needs initializing; count_ and proportion_ start at 0 and 0.0, which also
            // mark them unset.
            name_ = "";
        }
        /**
         * Tag 10: field 1, length-delimited.
         */
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Never null; the empty string means unset.
         */
        private String name_;
        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            // Returns the empty string, not null, when unset.
            return name_;
        }
        /**
         * <code>string name = 1;</code>
         */
        public ByteString
        getNameBytes() {
            // Encodes to UTF-8 afresh on each call.
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>string name = 1;</code>
         */
        private void setName(
                String value) {
            // Null is refused; clearName is the way to empty the field.
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
        }
        /**
         * <code>string name = 1;</code>
         */
        private void clearName() {

            // Clearing restores the empty string taken from the default instance, so the field
            // drops out of the encoding.
            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>string name = 1;</code>
         */
        private void setNameBytes(
                ByteString value) {
            // Null bytes are refused before any other check.
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before assignment, leaving the previous name in place.
            checkByteStringIsUtf8(value);

            // Stores the decoded String, which getters and writeTo use.
            name_ = value.toStringUtf8();
        }

        /**
         * Tag 16: field 2, varint.
         */
        public static final int COUNT_FIELD_NUMBER = 2;
        /**
         * 0 is both the default and the unset state.
         */
        private int count_;
        /**
         * <code>int32 count = 2;</code>
         */
        public int getCount() {
            // Returns 0 when unset.
            return count_;
        }
        /**
         * <code>int32 count = 2;</code>
         */
        private void setCount(int value) {

            // Negative counts are accepted; an int32 varint sign-extends them to ten bytes on the
            // wire.
            count_ = value;
        }
        /**
         * <code>int32 count = 2;</code>
         */
        private void clearCount() {

            // Clearing restores 0, which drops the field from the encoding.
            count_ = 0;
        }

        /**
         * Tag 29: field 3 with wire type 5, a fixed four-byte value: (3 << 3) | 5 = 29.
         */
        public static final int PROPORTION_FIELD_NUMBER = 3;
        /**
         * 0.0 is the unset state; any other float, NaN included, counts as present.
         */
        private float proportion_;
        /**
         * <code>float proportion = 3;</code>
         */
        public float getProportion() {
            // Returns 0.0 when unset.
            return proportion_;
        }
        /**
         * <code>float proportion = 3;</code>
         */
        private void setProportion(float value) {

            // Stored without a range check; the value need not lie between 0 and 1.
            proportion_ = value;
        }
        /**
         * <code>float proportion = 3;</code>
         */
        private void clearProportion() {

            // Clearing restores 0.0, which drops the field from the encoding.
            proportion_ = 0F;
        }

        /**
         * Omits each field at its default and writes the rest in ascending field order; the
         * conditions must mirror getSerializedSize.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // An empty name is not written, so a reader sees it as unset.
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            // A zero count is not written and reads back as 0.
            if (count_ != 0) {
                output.writeInt32(2, count_);
            }
            // The comparison treats -0.0 as equal to 0, so a negative zero is dropped and reads
            // back as +0.0, while NaN compares unequal and is written.
            if (proportion_ != 0F) {
                // A float field always costs five bytes: the tag byte and four little-endian
                // bytes.
                output.writeFloat(3, proportion_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size once it has been computed.
            if (size != -1) return size;

            size = 0;
            if (!name_.isEmpty()) {
                // Example: name "dns" costs 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (count_ != 0) {
                // Example: count 12 costs 1 + 1 = 2 bytes; a count of -1 would cost 1 + 10 = 11.
                size += CodedOutputStream
                        .computeInt32Size(2, count_);
            }
            if (proportion_ != 0F) {
                // Example: proportion 0.25 costs 5 bytes, so the three example fields together
                // take 12.
                size += CodedOutputStream
                        .computeFloatSize(3, proportion_);
            }
            // Caches the total for later calls and for the size prefix an enclosing list writes.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * As for the other messages, each parse overload starts from DEFAULT_INSTANCE and returns
         * a new frozen ErrorSeries.
         */
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array as one ErrorSeries.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end as one ErrorSeries.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length, then that many bytes as one ErrorSeries.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from a positioned CodedInputStream.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static ErrorSeries parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for an empty ErrorSeries; the default instance is not changed.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(ErrorSeries prototype) {
            // Merges the prototype into a fresh builder; the prototype is left as it is.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.ErrorSeries}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ErrorSeries, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.ErrorSeries)
                ErrorSeriesOrBuilder {
            private Builder() {
                // Starts the builder from the empty default ErrorSeries.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string name = 1;</code>
             */
            public String getName() {
                // Reads the current name; unset reads as empty.
                return instance.getName();
            }
            /**
             * <code>string name = 1;</code>
             */
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>string name = 1;</code>
             */
            public Builder setName(
                    String value) {
                // Copies the instance first if it was already built, then sets the name; null
                // throws from the message's setter.
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>string name = 1;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                // Empties the name on the builder's copy only.
                instance.clearName();
                return this;
            }
            /**
             * <code>string name = 1;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 validation happens in the message's setter, after the copy; a failure
                // leaves the name unchanged.
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>int32 count = 2;</code>
             */
            public int getCount() {
                // Reads the current count.
                return instance.getCount();
            }
            /**
             * <code>int32 count = 2;</code>
             */
            public Builder setCount(int value) {
                copyOnWrite();
                // Any int is stored; 0 has the same effect as clearing.
                instance.setCount(value);
                return this;
            }
            /**
             * <code>int32 count = 2;</code>
             */
            public Builder clearCount() {
                copyOnWrite();
                // Restores 0 on the builder's copy.
                instance.clearCount();
                return this;
            }

            /**
             * <code>float proportion = 3;</code>
             */
            public float getProportion() {
                // Reads the current proportion.
                return instance.getProportion();
            }
            /**
             * <code>float proportion = 3;</code>
             */
            public Builder setProportion(float value) {
                copyOnWrite();
                // Setting 0.0 or -0.0 has the same encoded effect as clearing.
                instance.setProportion(value);
                return this;
            }
            /**
             * <code>float proportion = 3;</code>
             */
            public Builder clearProportion() {
                copyOnWrite();
                // Restores 0.0 on the builder's copy.
                instance.clearProportion();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.ErrorSeries)
        }
        /**
         * Dispatches runtime requests as the other messages do; all three fields are immutable
         * values, so freezing has nothing to do.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty ErrorSeries for parsing and builder copies.
                    return new ErrorSeries();
                }
                case IS_INITIALIZED: {
                    // Reports the message as initialized; it has no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No lists or mutable members to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    // A new builder, used by toBuilder and newBuilder.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ErrorSeries other = (ErrorSeries) arg1;
                    // String presence is non-empty, so a merge never overwrites a name with an
                    // empty one.
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    // Merging an other with count 0 keeps this count; a non-zero count replaces it
                    // rather than being added to it.
                    count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
                    // Float presence uses != 0F, so an other holding -0.0 counts as absent and one
                    // holding NaN counts as present.
                    proportion_ = visitor.visitFloat(proportion_ != 0F, proportion_, other.proportion_ != 0F, other.proportion_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unrecognised fields, including a proportion sent with a
                                // different wire type, are skipped and dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 reads the name; later occurrences replace earlier ones.
                                case 10: {
                                    // Invalid UTF-8 fails the whole parse.
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                // Tag 16 reads the count as a varint.
                                case 16: {

                                    count_ = input.readInt32();
                                    break;
                                }
                                // Tag 29 reads four bytes as a float.
                                case 29: {

                                    proportion_ = input.readFloat();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with the partly filled ErrorSeries attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also reached by falling through after a stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Creates the single parser lazily under the class lock.
                    if (PARSER == null) {    synchronized (ErrorSeries.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ErrorSeries>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any request not handled above.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.ErrorSeries)
        private static final ErrorSeries DEFAULT_INSTANCE;
        static {
            // Built once during class initialization.
            DEFAULT_INSTANCE = new ErrorSeries();
            // Frozen so it can be handed out by every getter that falls back to it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The empty ErrorSeries used as fallback and starting point.
         */
        public static ErrorSeries getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first GET_PARSER.
         */
        private static volatile Parser<ErrorSeries> PARSER;

        public static Parser<ErrorSeries> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkError, whose field numbers and types match ErrorSeries exactly;
     * the two types encode identically, so the bytes of one parse as the other.
     */
    public interface NetworkErrorOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkError)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string name = 1;</code>
         */
        String getName();
        /**
         * <code>string name = 1;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <code>int32 count = 2;</code>
         */
        int getCount();

        /**
         * <code>float proportion = 3;</code>
         */
        float getProportion();
    }
    /**
     * Protobuf type {@code dashboard.NetworkError}
     */
    public  static final class NetworkError extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkError, NetworkError.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkError)
            NetworkErrorOrBuilder {
        private NetworkError() {
            // Sets only the string; the count and proportion start at zero, which is also their
            // unset state.
            name_ = "";
        }
        /**
         * Tag 10: field 1, length-delimited.
         */
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Never null; the empty string stands for unset.
         */
        private String name_;
        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            // Unset reads as the empty string.
            return name_;
        }
        /**
         * <code>string name = 1;</code>
         */
        public ByteString
        getNameBytes() {
            // Builds a new UTF-8 ByteString on each call.
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>string name = 1;</code>
         */
        private void setName(
                String value) {
            // Null is refused; clearName empties the field.
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
        }
        /**
         * <code>string name = 1;</code>
         */
        private void clearName() {

            // Restores the default instance's empty name, removing the field from the encoding.
            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>string name = 1;</code>
         */
        private void setNameBytes(
                ByteString value) {
            // Null bytes are refused first.
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 throw here, before the name changes.
            checkByteStringIsUtf8(value);

            // Keeps the decoded String form.
            name_ = value.toStringUtf8();
        }

        /**
         * Tag 16: field 2, varint.
         */
        public static final int COUNT_FIELD_NUMBER = 2;
        /**
         * 0 means unset.
         */
        private int count_;
        /**
         * <code>int32 count = 2;</code>
         */
        public int getCount() {
            return count_;
        }
        /**
         * <code>int32 count = 2;</code>
         */
        private void setCount(int value) {

            // Any int is stored; negative values take ten bytes when written.
            count_ = value;
        }
        /**
         * <code>int32 count = 2;</code>
         */
        private void clearCount() {

            // Clearing restores 0.
            count_ = 0;
        }

        /**
         * Tag 29: field 3, fixed four-byte float.
         */
        public static final int PROPORTION_FIELD_NUMBER = 3;
        /**
         * 0.0 means unset.
         */
        private float proportion_;
        /**
         * <code>float proportion = 3;</code>
         */
        public float getProportion() {
            return proportion_;
        }
        /**
         * <code>float proportion = 3;</code>
         */
        private void setProportion(float value) {

            // Stored without a range check.
            proportion_ = value;
        }
        /**
         * <code>float proportion = 3;</code>
         */
        private void clearProportion() {

            // Clearing restores 0.0.
            proportion_ = 0F;
        }

        /**
         * Writes the non-default fields in ascending number order; the conditions mirror
         * getSerializedSize.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            // A count of 0 is left out and reads back as 0.
            if (count_ != 0) {
                output.writeInt32(2, count_);
            }
            // -0.0 equals 0 here and is dropped; NaN is written.
            if (proportion_ != 0F) {
                output.writeFloat(3, proportion_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size if already computed.
            if (size != -1) return size;

            size = 0;
            if (!name_.isEmpty()) {
                // Example: name "timeout" costs 1 + 1 + 7 = 9 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getName());
            }
            if (count_ != 0) {
                // Example: count 300 costs 1 + 2 = 3 bytes.
                size += CodedOutputStream
                        .computeInt32Size(2, count_);
            }
            if (proportion_ != 0F) {
                // A present proportion always adds 5 bytes, so the example fields total 17.
                size += CodedOutputStream
                        .computeFloatSize(3, proportion_);
            }
            // Caches the total for later calls.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * NetworkError.
         */
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array as one NetworkError.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end as one NetworkError.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one NetworkError.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkError parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for an empty NetworkError.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkError prototype) {
            // Merges the prototype into a fresh builder without changing it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkError}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkError, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkError)
                NetworkErrorOrBuilder {
            private Builder() {
                // Starts the builder from the empty default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string name = 1;</code>
             */
            public String getName() {
                return instance.getName();
            }
            /**
             * <code>string name = 1;</code>
             */
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>string name = 1;</code>
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                // Copies a built instance before setting; null throws from the message's setter.
                instance.setName(value);
                return this;
            }
            /**
             * <code>string name = 1;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                // Empties the name on the builder's own copy.
                instance.clearName();
                return this;
            }
            /**
             * <code>string name = 1;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                // The message's setter checks UTF-8 after the copy; a failure keeps the old name.
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>int32 count = 2;</code>
             */
            public int getCount() {
                return instance.getCount();
            }
            /**
             * <code>int32 count = 2;</code>
             */
            public Builder setCount(int value) {
                copyOnWrite();
                // Stores any int; 0 is equivalent to clearing.
                instance.setCount(value);
                return this;
            }
            /**
             * <code>int32 count = 2;</code>
             */
            public Builder clearCount() {
                copyOnWrite();
                // Restores 0 on the builder's copy.
                instance.clearCount();
                return this;
            }

            /**
             * <code>float proportion = 3;</code>
             */
            public float getProportion() {
                return instance.getProportion();
            }
            /**
             * <code>float proportion = 3;</code>
             */
            public Builder setProportion(float value) {
                copyOnWrite();
                // Stores any float; 0.0 and -0.0 are equivalent to clearing.
                instance.setProportion(value);
                return this;
            }
            /**
             * <code>float proportion = 3;</code>
             */
            public Builder clearProportion() {
                copyOnWrite();
                // Restores 0.0 on the builder's copy.
                instance.clearProportion();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkError)
        }
        /**
         * Runtime dispatch as in ErrorSeries; only immutable values are held, so freezing has
         * nothing to do.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty NetworkError.
                    return new NetworkError();
                }
                case IS_INITIALIZED: {
                    // Reports the message as initialized; no field is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing mutable to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkError other = (NetworkError) arg1;
                    // A merge keeps this name when other's is empty and takes other's otherwise.
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    // A non-zero count in other replaces this one; zero leaves it.
                    count_ = visitor.visitInt(count_ != 0, count_, other.count_ != 0, other.count_);
                    // Float presence is != 0F, so -0.0 in other is ignored during a merge.
                    proportion_ = visitor.visitFloat(proportion_ != 0F, proportion_, other.proportion_ != 0F, other.proportion_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown or wrongly typed fields are skipped and dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 reads the name; the last occurrence wins.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                // Tag 16 reads the count as a varint.
                                case 16: {

                                    count_ = input.readInt32();
                                    break;
                                }
                                // Tag 29 reads the four-byte float.
                                case 29: {

                                    proportion_ = input.readFloat();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial NetworkError attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates the single parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkError.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkError>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkError)
        private static final NetworkError DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkError();
            // Frozen so it can be shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkError getDefaultInstance() {
            // The empty NetworkError used as fallback and starting point.
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkError> PARSER;

        public static Parser<NetworkError> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorResponse, a list of NetworkError records under field 1,
     * shared with its Builder.
     */
    public interface NetworkErrorResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorResponse)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        java.util.List<NetworkError>
        getSeriesList();
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        NetworkError getSeries(int index);
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        int getSeriesCount();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorResponse}
     */
    public  static final class NetworkErrorResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorResponse, NetworkErrorResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorResponse)
            NetworkErrorResponseOrBuilder {
        private NetworkErrorResponse() {
            // Starts from the shared empty list, copied on the first change.
            series_ = emptyProtobufList();
        }
        /**
         * Repeated field 1; every element is written under tag 10.
         */
        public static final int SERIES_FIELD_NUMBER = 1;
        /**
         * Order of addition or arrival is kept; the list may be shared, frozen or modifiable.
         */
        private Internal.ProtobufList<NetworkError> series_;
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        public List<NetworkError> getSeriesList() {
            // Returns the internal list directly; it rejects changes once frozen.
            return series_;
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        public List<? extends NetworkErrorOrBuilder>
        getSeriesOrBuilderList() {
            // The same list typed for the OrBuilder view.
            return series_;
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        public int getSeriesCount() {
            // Zero when no elements are present.
            return series_.size();
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        public NetworkError getSeries(int index) {
            // A bad index throws IndexOutOfBoundsException.
            return series_.get(index);
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        public NetworkErrorOrBuilder getSeriesOrBuilder(
                int index) {
            return series_.get(index);
        }
        /**
         * Run before each change: a list that cannot be changed is replaced by a modifiable copy
         * of itself.
         */
        private void ensureSeriesIsMutable() {
            if (!series_.isModifiable()) {
                series_ =
                        GeneratedMessageLite.mutableCopy(series_);
            }
        }

        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void setSeries(
                int index, NetworkError value) {
            // Nulls are refused, so writeTo never meets a null element.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Replaces an existing element; the index must be below the count.
            series_.set(index, value);
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void setSeries(
                int index, NetworkError.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Stores a snapshot built from the builder now.
            series_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void addSeries(NetworkError value) {
            // Nulls are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Appends, so the element is written last.
            series_.add(value);
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void addSeries(
                int index, NetworkError value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Inserts before index; an index equal to the count appends.
            series_.add(index, value);
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void addSeries(
                NetworkError.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Appends a snapshot of the builder's state.
            series_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void addSeries(
                int index, NetworkError.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Inserts a snapshot at index.
            series_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void addAllSeries(
                Iterable<? extends NetworkError> values) {
            // Unshares the list once, then appends each value in iteration order.
            ensureSeriesIsMutable();
            AbstractMessageLite.addAll(
                    values, series_);
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void clearSeries() {
            // Swaps in the shared empty list rather than clearing in place.
            series_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dashboard.NetworkError series = 1;</code>
         */
        private void removeSeries(int index) {
            ensureSeriesIsMutable();
            // Removes one element and shifts later ones left.
            series_.remove(index);
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // One tag-10 entry per element, in list order; no bytes when empty.
            for (int i = 0; i < series_.size(); i++) {
                // Each entry carries the element's length prefix followed by its bytes.
                output.writeMessage(1, series_.get(i));
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Cached total, computed once.
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < series_.size(); i++) {
                // Example: a NetworkError with name "dns" (5 bytes) and count 12 (2 bytes) has
                // size 7, so its entry costs 1 + 1 + 7 = 9.
                size += CodedOutputStream
                        .computeMessageSize(1, series_.get(i));
            }
            // Caches the sum; a frozen response cannot change afterwards.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * response.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array as one response.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one response.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder whose list starts as the shared empty list.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorResponse prototype) {
            // Merges the prototype's elements into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorResponse)
                NetworkErrorResponseOrBuilder {
            private Builder() {
                // Starts from the empty default response.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public List<NetworkError> getSeriesList() {
                // Read-only wrapper so edits cannot bypass copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getSeriesList());
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public int getSeriesCount() {
                // Counts the builder's current elements.
                return instance.getSeriesCount();
            }/**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public NetworkError getSeries(int index) {
                // A bad index throws IndexOutOfBoundsException.
                return instance.getSeries(index);
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder setSeries(
                    int index, NetworkError value) {
                copyOnWrite();
                // copyOnWrite has just run, so only the builder's copy changes; the message's
                // setter checks null and index.
                instance.setSeries(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder setSeries(
                    int index, NetworkError.Builder builderForValue) {
                copyOnWrite();
                // Builds the element now and places it at index.
                instance.setSeries(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder addSeries(NetworkError value) {
                copyOnWrite();
                // Appends on the builder's copy; previously built responses keep their lists.
                instance.addSeries(value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder addSeries(
                    int index, NetworkError value) {
                copyOnWrite();
                // Inserts at index on the builder's copy.
                instance.addSeries(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder addSeries(
                    NetworkError.Builder builderForValue) {
                copyOnWrite();
                // Appends a snapshot of the element builder.
                instance.addSeries(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder addSeries(
                    int index, NetworkError.Builder builderForValue) {
                copyOnWrite();
                // Inserts a snapshot at index.
                instance.addSeries(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder addAllSeries(
                    Iterable<? extends NetworkError> values) {
                copyOnWrite();
                // Appends all values in order after one copyOnWrite.
                instance.addAllSeries(values);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder clearSeries() {
                copyOnWrite();
                // Empties only the builder's copy.
                instance.clearSeries();
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkError series = 1;</code>
             */
            public Builder removeSeries(int index) {
                copyOnWrite();
                // Removes from the builder's copy only.
                instance.removeSeries(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorResponse)
        }
        /**
         * Runtime dispatch for NetworkErrorResponse; the list shapes the freezing, visiting and
         * parsing cases.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty response.
                    return new NetworkErrorResponse();
                }
                case IS_INITIALIZED: {
                    // Reports the response as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built response cannot be changed through
                    // getSeriesList.
                    series_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorResponse other = (NetworkErrorResponse) arg1;
                    // A merge appends other's elements after this response's elements.
                    series_= visitor.visitList(series_, other.series_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are dropped; an end-group tag ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag-10 entry adds one NetworkError.
                                case 10: {
                                    // The list may be shared or frozen, so it is copied before the
                                    // first append.
                                    if (!series_.isModifiable()) {
                                        series_ =
                                                GeneratedMessageLite.mutableCopy(series_);
                                    }
                                    // Parses the element from its length-prefixed bytes and
                                    // appends it in arrival order.
                                    series_.add(
                                            input.readMessage(NetworkError.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the elements parsed so far attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are converted first, then wrapped.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorResponse>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorResponse)
        private static final NetworkErrorResponse DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorResponse();
            // Freezes the default and its empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorResponse getDefaultInstance() {
            // The empty response used as a starting point.
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first GET_PARSER.
         */
        private static volatile Parser<NetworkErrorResponse> PARSER;

        public static Parser<NetworkErrorResponse> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorRequest, whose only field is the shared request parameters.
     */
    public interface NetworkErrorRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorRequest)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        boolean hasRequestCommParams();
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        BaseParams.RequestCommParams getRequestCommParams();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorRequest}
     */
    public  static final class NetworkErrorRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorRequest, NetworkErrorRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorRequest)
            NetworkErrorRequestOrBuilder {
        /**
         * Nothing to initialize: the only field is a nested message whose null value means unset.
         */
        private NetworkErrorRequest() {
        }
        /**
         * Tag 10: field 1, length-delimited.
         */
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null until set; presence is tracked by this reference alone.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public boolean hasRequestCommParams() {
            // True even when the field is set to the default parameters.
            return requestCommParams_ != null;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public BaseParams.RequestCommParams getRequestCommParams() {
            // Never returns null; unset reads as the default RequestCommParams.
            return requestCommParams_ == null
                    ? BaseParams.RequestCommParams.getDefaultInstance()
                    : requestCommParams_;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(BaseParams.RequestCommParams value) {
            // Null is refused; use clearRequestCommParams to unset.
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the built, immutable message as given.
            requestCommParams_ = value;

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(
                BaseParams.RequestCommParams.Builder builderForValue) {
            // Snapshots the builder through build(); its later edits are not seen.
            requestCommParams_ = builderForValue.build();

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            // Merges only into a real, non-default value; otherwise adopts value directly.
            // Example: merging into an unset field simply stores value.
            if (requestCommParams_ != null &&
                    requestCommParams_ != BaseParams.RequestCommParams.getDefaultInstance()) {
                // Fields set in value override or extend the current ones; buildPartial skips the
                // initialization check.
                requestCommParams_ =
                        BaseParams.RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                // Covers both the unset field and one holding the default instance.
                requestCommParams_ = value;
            }

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void clearRequestCommParams() {  requestCommParams_ = null;

        }

        /**
         * An unset request writes no bytes at all and parses back as unset; one holding the
         * default parameters writes two bytes.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Only a set field is written.
            if (requestCommParams_ != null) {
                output.writeMessage(1, getRequestCommParams());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size if already computed.
            if (size != -1) return size;

            size = 0;
            if (requestCommParams_ != null) {
                // Example: a nested message of 20 bytes costs 1 tag byte + 1 length byte + 20 =
                // 22.
                size += CodedOutputStream
                        .computeMessageSize(1, getRequestCommParams());
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * request.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array; an empty array gives a request with the field unset.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one request.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for a request with the field unset.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorRequest prototype) {
            // Merges the prototype into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorRequest)
                NetworkErrorRequestOrBuilder {
            private Builder() {
                // Starts from the empty default request.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public boolean hasRequestCommParams() {
                // Reports whether the builder's current instance holds a value.
                return instance.hasRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public BaseParams.RequestCommParams getRequestCommParams() {
                // Returns the default parameters rather than null when unset.
                return instance.getRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Runs after copyOnWrite; a null value throws from the message's setter.
                instance.setRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(
                    BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                // Builds the given builder now.
                instance.setRequestCommParams(builderForValue);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Merges into the current value on the builder's copy.
                instance.mergeRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder clearRequestCommParams() {
                copyOnWrite();
                // Unsets the field on the builder's copy only.
                instance.clearRequestCommParams();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorRequest)
        }
        /**
         * Runtime dispatch for NetworkErrorRequest.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh request with the field unset.
                    return new NetworkErrorRequest();
                }
                case IS_INITIALIZED: {
                    // Reports the request as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // The only field is already an immutable message, so nothing is frozen.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorRequest other = (NetworkErrorRequest) arg1;
                    // Only the nested message is visited; a merge combines two present values
                    // field by field.
                    requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 means the input is exhausted.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Any tag other than 10 is discarded. For example, the
                                // error-message and timestamp fields of a
                                // NetworkErrorDetailRequest are skipped when its bytes are read as
                                // this type.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 carries the nested parameters.
                                case 10: {
                                    // A repeated occurrence is merged onto the value already read
                                    // instead of replacing it.
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (requestCommParams_ != null) {
                                        subBuilder = requestCommParams_.toBuilder();
                                    }
                                    // Parses the nested message with its own parser.
                                    requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Combines the earlier value with the new occurrence.
                                        subBuilder.mergeFrom(requestCommParams_);
                                        requestCommParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial request attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorRequest>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorRequest)
        private static final NetworkErrorRequest DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorRequest();
            // Frozen so it can be shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorRequest getDefaultInstance() {
            // The empty request used as a starting point.
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorRequest> PARSER;

        public static Parser<NetworkErrorRequest> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorByAPINameRequest: the shared request parameters and an
     * error-message string, numbered like fields 1 and 2 of NetworkErrorDetailRequest.
     */
    public interface NetworkErrorByAPINameRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorByAPINameRequest)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        boolean hasRequestCommParams();
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        BaseParams.RequestCommParams getRequestCommParams();

        /**
         * <code>string apiErrMessage = 2;</code>
         */
        String getApiErrMessage();
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        ByteString
        getApiErrMessageBytes();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorByAPINameRequest}
     */
    public  static final class NetworkErrorByAPINameRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorByAPINameRequest, NetworkErrorByAPINameRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorByAPINameRequest)
            NetworkErrorByAPINameRequestOrBuilder {
        private NetworkErrorByAPINameRequest() {
            // The string must start non-null because writeTo and VISIT call isEmpty on it; the
            // nested message starts null, meaning unset.
            apiErrMessage_ = "";
        }
        /**
         * Tag 10: field 1, length-delimited.
         */
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null until set.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public boolean hasRequestCommParams() {
            // Presence is by reference; the default parameters still count as set.
            return requestCommParams_ != null;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public BaseParams.RequestCommParams getRequestCommParams() {
            // Falls back to the default parameters so callers need no null check.
            return requestCommParams_ == null
                    ? BaseParams.RequestCommParams.getDefaultInstance()
                    : requestCommParams_;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(BaseParams.RequestCommParams value) {
            // Null is refused; clearing is separate.
            if (value == null) {
                throw new NullPointerException();
            }
            // Keeps the given immutable message.
            requestCommParams_ = value;

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(
                BaseParams.RequestCommParams.Builder builderForValue) {
            // Snapshots the builder through build().
            requestCommParams_ = builderForValue.build();

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            // Merges into a real value only; an unset or default value is replaced outright.
            if (requestCommParams_ != null &&
                    requestCommParams_ != BaseParams.RequestCommParams.getDefaultInstance()) {
                // Produces a merged copy with value's set fields applied over the current ones.
                requestCommParams_ =
                        BaseParams.RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                // Adopts value when there is nothing to merge into.
                requestCommParams_ = value;
            }

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void clearRequestCommParams() {  requestCommParams_ = null;

        }

        /**
         * Tag 18: field 2, length-delimited.
         */
        public static final int API_ERR_MESSAGE_FIELD_NUMBER = 2;
        /**
         * Never null; the empty string stands for unset.
         */
        private String apiErrMessage_;
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        public String getApiErrMessage() {
            // Unset reads as the empty string.
            return apiErrMessage_;
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        public ByteString
        getApiErrMessageBytes() {
            // Encodes a new ByteString on each call.
            return ByteString.copyFromUtf8(apiErrMessage_);
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        private void setApiErrMessage(
                String value) {
            // Null is refused.
            if (value == null) {
                throw new NullPointerException();
            }

            apiErrMessage_ = value;
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        private void clearApiErrMessage() {

            // Restores the default's empty string, so the field is no longer written.
            apiErrMessage_ = getDefaultInstance().getApiErrMessage();
        }
        /**
         * <code>string apiErrMessage = 2;</code>
         */
        private void setApiErrMessageBytes(
                ByteString value) {
            // Null bytes are refused first.
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before the field changes.
            checkByteStringIsUtf8(value);

            // Keeps the decoded String.
            apiErrMessage_ = value.toStringUtf8();
        }

        /**
         * Writes the set fields in ascending order; the conditions mirror getSerializedSize.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // An unset nested message contributes nothing.
            if (requestCommParams_ != null) {
                output.writeMessage(1, getRequestCommParams());
            }
            // An empty message string is treated as unset and omitted.
            if (!apiErrMessage_.isEmpty()) {
                output.writeString(2, getApiErrMessage());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size when available.
            if (size != -1) return size;

            size = 0;
            if (requestCommParams_ != null) {
                // Tag, length prefix and nested bytes are counted together.
                size += CodedOutputStream
                        .computeMessageSize(1, getRequestCommParams());
            }
            if (!apiErrMessage_.isEmpty()) {
                // Example: "503" costs 1 + 1 + 3 = 5 bytes; with the parameters unset, that is the
                // whole size.
                size += CodedOutputStream
                        .computeStringSize(2, getApiErrMessage());
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * request.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array as one request.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one request.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for an empty request.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorByAPINameRequest prototype) {
            // Merges the prototype into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorByAPINameRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorByAPINameRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorByAPINameRequest)
                NetworkErrorByAPINameRequestOrBuilder {
            private Builder() {
                // Starts from the empty default request.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public boolean hasRequestCommParams() {
                // Reads presence from the builder's current instance.
                return instance.hasRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public BaseParams.RequestCommParams getRequestCommParams() {
                return instance.getRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Copies a built instance before setting; null throws.
                instance.setRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(
                    BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                // Builds the given builder now.
                instance.setRequestCommParams(builderForValue);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Merges into the builder's copy.
                instance.mergeRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder clearRequestCommParams() {
                copyOnWrite();
                // Unsets the parameters on the builder's copy.
                instance.clearRequestCommParams();
                return this;
            }

            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public String getApiErrMessage() {
                // Unset reads as the empty string.
                return instance.getApiErrMessage();
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public ByteString
            getApiErrMessageBytes() {
                // Encodes the current string on each call.
                return instance.getApiErrMessageBytes();
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public Builder setApiErrMessage(
                    String value) {
                copyOnWrite();
                // Sets the string on the builder's copy; null throws.
                instance.setApiErrMessage(value);
                return this;
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public Builder clearApiErrMessage() {
                copyOnWrite();
                // Empties the string on the builder's copy.
                instance.clearApiErrMessage();
                return this;
            }
            /**
             * <code>string apiErrMessage = 2;</code>
             */
            public Builder setApiErrMessageBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 is checked in the message's setter; a failure leaves the string unchanged.
                instance.setApiErrMessageBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorByAPINameRequest)
        }
        /**
         * Runtime dispatch for NetworkErrorByAPINameRequest.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty request.
                    return new NetworkErrorByAPINameRequest();
                }
                case IS_INITIALIZED: {
                    // Reports the request as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Holds only immutable values, so nothing is frozen.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorByAPINameRequest other = (NetworkErrorByAPINameRequest) arg1;
                    // The visitor may combine two present nested values.
                    requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                    // Non-empty means present, so a merge never replaces the string with an empty
                    // one.
                    apiErrMessage_ = visitor.visitString(!apiErrMessage_.isEmpty(), apiErrMessage_, !other.apiErrMessage_.isEmpty(), other.apiErrMessage_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are dropped. Bytes from a NetworkErrorDetailRequest
                                // parse here with its tag-24 timestamp skipped and the other two
                                // fields kept.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 carries the nested parameters.
                                case 10: {
                                    // Keeps any earlier value so that a repeated occurrence is
                                    // merged.
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (requestCommParams_ != null) {
                                        subBuilder = requestCommParams_.toBuilder();
                                    }
                                    // Parses the nested message with its own parser.
                                    requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Merges the new occurrence onto the earlier one.
                                        subBuilder.mergeFrom(requestCommParams_);
                                        requestCommParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is the message string.
                                case 18: {
                                    // Rejects invalid UTF-8 with InvalidProtocolBufferException.
                                    String s = input.readStringRequireUtf8();

                                    // The last occurrence wins.
                                    apiErrMessage_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial request attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures first.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorByAPINameRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorByAPINameRequest>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorByAPINameRequest)
        private static final NetworkErrorByAPINameRequest DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorByAPINameRequest();
            // Frozen so it can be shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorByAPINameRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorByAPINameRequest> PARSER;

        public static Parser<NetworkErrorByAPINameRequest> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorByAPINameResponse, a list of NetworkErrorPoint records under
     * field 1.
     */
    public interface NetworkErrorByAPINameResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorByAPINameResponse)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        java.util.List<NetworkErrorPoint>
        getPointsList();
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        NetworkErrorPoint getPoints(int index);
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        int getPointsCount();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorByAPINameResponse}
     */
    public  static final class NetworkErrorByAPINameResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorByAPINameResponse, NetworkErrorByAPINameResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorByAPINameResponse)
            NetworkErrorByAPINameResponseOrBuilder {
        private NetworkErrorByAPINameResponse() {
            // Starts from the shared empty list, copied on first change.
            points_ = emptyProtobufList();
        }
        /**
         * Repeated field 1; each point goes under tag 10.
         */
        public static final int POINTS_FIELD_NUMBER = 1;
        /**
         * Keeps points in the order they were added or read.
         */
        private Internal.ProtobufList<NetworkErrorPoint> points_;
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        public List<NetworkErrorPoint> getPointsList() {
            // Returns the internal list; it rejects changes once frozen.
            return points_;
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        public List<? extends NetworkErrorPointOrBuilder>
        getPointsOrBuilderList() {
            // The same list typed for the OrBuilder view.
            return points_;
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        public int getPointsCount() {
            // Zero when the response holds no points.
            return points_.size();
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        public NetworkErrorPoint getPoints(int index) {
            // A bad index throws IndexOutOfBoundsException.
            return points_.get(index);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        public NetworkErrorPointOrBuilder getPointsOrBuilder(
                int index) {
            // Same element, typed as the read-only view.
            return points_.get(index);
        }
        /**
         * Runs before each change; a shared or frozen list is replaced by a modifiable copy.
         */
        private void ensurePointsIsMutable() {
            if (!points_.isModifiable()) {
                points_ =
                        GeneratedMessageLite.mutableCopy(points_);
            }
        }

        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void setPoints(
                int index, NetworkErrorPoint value) {
            // Nulls are refused.
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            // Replaces an existing point.
            points_.set(index, value);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void setPoints(
                int index, NetworkErrorPoint.Builder builderForValue) {
            ensurePointsIsMutable();
            // Stores a snapshot of the builder's state.
            points_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void addPoints(NetworkErrorPoint value) {
            // Nulls are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            // Appends, so the point is written last.
            points_.add(value);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void addPoints(
                int index, NetworkErrorPoint value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            // Inserts before index; an index equal to the count appends.
            points_.add(index, value);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void addPoints(
                NetworkErrorPoint.Builder builderForValue) {
            ensurePointsIsMutable();
            // Appends a snapshot of the builder.
            points_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void addPoints(
                int index, NetworkErrorPoint.Builder builderForValue) {
            ensurePointsIsMutable();
            // Inserts a snapshot at index.
            points_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void addAllPoints(
                Iterable<? extends NetworkErrorPoint> values) {
            // Unshares once, then appends every value in order.
            ensurePointsIsMutable();
            AbstractMessageLite.addAll(
                    values, points_);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void clearPoints() {
            // Swaps in the shared empty list rather than clearing in place.
            points_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
         */
        private void removePoints(int index) {
            ensurePointsIsMutable();
            // Removes one point and shifts later ones left.
            points_.remove(index);
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // One tag-10 entry per point, in order; nothing when empty.
            for (int i = 0; i < points_.size(); i++) {
                // Each entry is the point's size followed by its bytes.
                output.writeMessage(1, points_.get(i));
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached total when available.
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < points_.size(); i++) {
                // Example: three points each encoding to 4 bytes cost 1 + 1 + 4 = 6 apiece, 18 in
                // total; a point with both fields zero costs 2 bytes, a tag plus a zero length.
                size += CodedOutputStream
                        .computeMessageSize(1, points_.get(i));
            }
            // Caches the sum for later calls.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * response.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one response.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorByAPINameResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder whose list starts empty.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorByAPINameResponse prototype) {
            // Merges the prototype's points into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorByAPINameResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorByAPINameResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorByAPINameResponse)
                NetworkErrorByAPINameResponseOrBuilder {
            private Builder() {
                // Starts from the empty default response.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public List<NetworkErrorPoint> getPointsList() {
                // Read-only wrapper so edits go through copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getPointsList());
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public int getPointsCount() {
                // Counts the builder's current points.
                return instance.getPointsCount();
            }/**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public NetworkErrorPoint getPoints(int index) {
                // A bad index throws IndexOutOfBoundsException.
                return instance.getPoints(index);
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder setPoints(
                    int index, NetworkErrorPoint value) {
                copyOnWrite();
                // Changes only the builder's copy; the message's setter checks null and index.
                instance.setPoints(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder setPoints(
                    int index, NetworkErrorPoint.Builder builderForValue) {
                copyOnWrite();
                // Builds the point now and places it at index.
                instance.setPoints(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder addPoints(NetworkErrorPoint value) {
                copyOnWrite();
                // Appends on the builder's copy.
                instance.addPoints(value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder addPoints(
                    int index, NetworkErrorPoint value) {
                copyOnWrite();
                // Inserts at index on the builder's copy.
                instance.addPoints(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder addPoints(
                    NetworkErrorPoint.Builder builderForValue) {
                copyOnWrite();
                // Appends a snapshot of the point builder.
                instance.addPoints(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder addPoints(
                    int index, NetworkErrorPoint.Builder builderForValue) {
                copyOnWrite();
                // Inserts a snapshot at index.
                instance.addPoints(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder addAllPoints(
                    Iterable<? extends NetworkErrorPoint> values) {
                copyOnWrite();
                // Appends all values after one copyOnWrite.
                instance.addAllPoints(values);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder clearPoints() {
                copyOnWrite();
                // Empties only the builder's copy.
                instance.clearPoints();
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPoint points = 1;</code>
             */
            public Builder removePoints(int index) {
                copyOnWrite();
                // Removes from the builder's copy only.
                instance.removePoints(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorByAPINameResponse)
        }
        /**
         * Runtime dispatch for NetworkErrorByAPINameResponse.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty response.
                    return new NetworkErrorByAPINameResponse();
                }
                case IS_INITIALIZED: {
                    // Reports the response as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the points list of a built response.
                    points_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorByAPINameResponse other = (NetworkErrorByAPINameResponse) arg1;
                    // A merge appends other's points after this response's points.
                    points_= visitor.visitList(points_, other.points_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag-10 entry is one point.
                                case 10: {
                                    // Copies a shared or frozen list before the first append.
                                    if (!points_.isModifiable()) {
                                        points_ =
                                                GeneratedMessageLite.mutableCopy(points_);
                                    }
                                    // Parses the point from its length-prefixed bytes and appends
                                    // it.
                                    points_.add(
                                            input.readMessage(NetworkErrorPoint.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the points parsed so far attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorByAPINameResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorByAPINameResponse>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorByAPINameResponse)
        private static final NetworkErrorByAPINameResponse DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorByAPINameResponse();
            // Freezes the default and its empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorByAPINameResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorByAPINameResponse> PARSER;

        public static Parser<NetworkErrorByAPINameResponse> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorPoint's two numeric fields: x as int64 and y as int32.
     */
    public interface NetworkErrorPointOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorPoint)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int64 x = 1;</code>
         */
        long getX();

        /**
         * <code>int32 y = 2;</code>
         */
        int getY();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorPoint}
     */
    public  static final class NetworkErrorPoint extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorPoint, NetworkErrorPoint.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorPoint)
            NetworkErrorPointOrBuilder {
        /**
         * Both fields are primitives that start at zero, which is also their unset state.
         */
        private NetworkErrorPoint() {
        }
        /**
         * Tag 8: field 1, varint.
         */
        public static final int X_FIELD_NUMBER = 1;
        /**
         * 0 means unset and is not written.
         */
        private long x_;
        /**
         * <code>int64 x = 1;</code>
         */
        public long getX() {
            return x_;
        }
        /**
         * <code>int64 x = 1;</code>
         */
        private void setX(long value) {

            // Any long is stored; negative values take ten bytes on the wire.
            x_ = value;
        }
        /**
         * <code>int64 x = 1;</code>
         */
        private void clearX() {

            // Clearing restores 0.
            x_ = 0L;
        }

        /**
         * Tag 16: field 2, varint.
         */
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * 0 means unset and is not written.
         */
        private int y_;
        /**
         * <code>int32 y = 2;</code>
         */
        public int getY() {
            return y_;
        }
        /**
         * <code>int32 y = 2;</code>
         */
        private void setY(int value) {

            // Any int is stored; negative values are sign-extended to ten bytes when written.
            y_ = value;
        }
        /**
         * <code>int32 y = 2;</code>
         */
        private void clearY() {

            // Clearing restores 0.
            y_ = 0;
        }

        /**
         * Writes x, then y, omitting whichever is zero; the conditions mirror getSerializedSize.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // A zero x is omitted and reads back as 0.
            if (x_ != 0L) {
                output.writeInt64(1, x_);
            }
            // A zero y is omitted and reads back as 0.
            if (y_ != 0) {
                output.writeInt32(2, y_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size when available.
            if (size != -1) return size;

            size = 0;
            if (x_ != 0L) {
                // Example: x 150 needs a two-byte varint, so it costs 1 + 2 = 3 bytes.
                size += CodedOutputStream
                        .computeInt64Size(1, x_);
            }
            if (y_ != 0) {
                // Example: y 5 costs 1 + 1 = 2, so a point with x 150 and y 5 encodes to 5 bytes;
                // y -1 would cost 11.
                size += CodedOutputStream
                        .computeInt32Size(2, y_);
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * point.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array; an empty array gives x 0 and y 0.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one point.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPoint parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for a point with both fields at zero.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorPoint prototype) {
            // Merges the prototype into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorPoint}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorPoint, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorPoint)
                NetworkErrorPointOrBuilder {
            private Builder() {
                // Starts from the zeroed default point.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 x = 1;</code>
             */
            public long getX() {
                // Reads x from the builder's current instance.
                return instance.getX();
            }
            /**
             * <code>int64 x = 1;</code>
             */
            public Builder setX(long value) {
                copyOnWrite();
                // Copies a built instance before setting x.
                instance.setX(value);
                return this;
            }
            /**
             * <code>int64 x = 1;</code>
             */
            public Builder clearX() {
                copyOnWrite();
                // Restores x to 0 on the builder's copy.
                instance.clearX();
                return this;
            }

            /**
             * <code>int32 y = 2;</code>
             */
            public int getY() {
                // Reads y from the builder's current instance.
                return instance.getY();
            }
            /**
             * <code>int32 y = 2;</code>
             */
            public Builder setY(int value) {
                copyOnWrite();
                // Copies a built instance before setting y.
                instance.setY(value);
                return this;
            }
            /**
             * <code>int32 y = 2;</code>
             */
            public Builder clearY() {
                copyOnWrite();
                // Restores y to 0 on the builder's copy.
                instance.clearY();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorPoint)
        }
        /**
         * Runtime dispatch for NetworkErrorPoint.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh point with both fields at zero.
                    return new NetworkErrorPoint();
                }
                case IS_INITIALIZED: {
                    // Reports the point as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only primitives are held, so nothing is frozen.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorPoint other = (NetworkErrorPoint) arg1;
                    // A non-zero x in other replaces this one during a merge; zero leaves it.
                    x_ = visitor.visitLong(x_ != 0L, x_, other.x_ != 0L, other.x_);
                    // Likewise for y: non-zero replaces, zero keeps.
                    y_ = visitor.visitInt(y_ != 0, y_, other.y_ != 0, other.y_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 reads x as a varint.
                                case 8: {

                                    // A ten-byte varint restores a negative x.
                                    x_ = input.readInt64();
                                    break;
                                }
                                // Tag 16 reads y as a varint.
                                case 16: {

                                    // The last occurrence wins if y repeats.
                                    y_ = input.readInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial point attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorPoint.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorPoint>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorPoint)
        private static final NetworkErrorPoint DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorPoint();
            // Frozen so it can be shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorPoint> PARSER;

        public static Parser<NetworkErrorPoint> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorPerRequest, which has the same single field and encoding as
     * NetworkErrorRequest.
     */
    public interface NetworkErrorPerRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorPerRequest)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        boolean hasRequestCommParams();
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        BaseParams.RequestCommParams getRequestCommParams();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorPerRequest}
     */
    public  static final class NetworkErrorPerRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorPerRequest, NetworkErrorPerRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorPerRequest)
            NetworkErrorPerRequestOrBuilder {
        /**
         * Nothing to initialize; null already means the parameters are unset.
         */
        private NetworkErrorPerRequest() {
        }
        /**
         * Tag 10: field 1, length-delimited.
         */
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null until set.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public boolean hasRequestCommParams() {
            // True even when the field holds the default parameters.
            return requestCommParams_ != null;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        public BaseParams.RequestCommParams getRequestCommParams() {
            // Never returns null; unset reads as the default parameters.
            return requestCommParams_ == null
                    ? BaseParams.RequestCommParams.getDefaultInstance()
                    : requestCommParams_;
        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(BaseParams.RequestCommParams value) {
            // Null is refused; clearing is separate.
            if (value == null) {
                throw new NullPointerException();
            }
            // Keeps the given immutable message.
            requestCommParams_ = value;

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void setRequestCommParams(
                BaseParams.RequestCommParams.Builder builderForValue) {
            // Snapshots the builder through build().
            requestCommParams_ = builderForValue.build();

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            // Merges only into a real, non-default value.
            if (requestCommParams_ != null &&
                    requestCommParams_ != BaseParams.RequestCommParams.getDefaultInstance()) {
                // Applies value's set fields over the current ones in a new message.
                requestCommParams_ =
                        BaseParams.RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                // Adopts value when the field is unset or default.
                requestCommParams_ = value;
            }

        }
        /**
         * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
         */
        private void clearRequestCommParams() {  requestCommParams_ = null;

        }

        /**
         * An unset request encodes to zero bytes.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Only a set field is written.
            if (requestCommParams_ != null) {
                output.writeMessage(1, getRequestCommParams());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size when available.
            if (size != -1) return size;

            size = 0;
            if (requestCommParams_ != null) {
                // Example: default parameters cost 1 + 1 + 0 = 2 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getRequestCommParams());
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * request.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one request.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for a request with the field unset.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorPerRequest prototype) {
            // Merges the prototype into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorPerRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorPerRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorPerRequest)
                NetworkErrorPerRequestOrBuilder {
            private Builder() {
                // Starts from the empty default request.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public boolean hasRequestCommParams() {
                // Reports presence on the builder's current instance.
                return instance.hasRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public BaseParams.RequestCommParams getRequestCommParams() {
                // Falls back to the default parameters when unset.
                return instance.getRequestCommParams();
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Copies a built instance before setting; null throws.
                instance.setRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder setRequestCommParams(
                    BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                // Builds the given builder now.
                instance.setRequestCommParams(builderForValue);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // Merges into the builder's copy.
                instance.mergeRequestCommParams(value);
                return this;
            }
            /**
             * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
             */
            public Builder clearRequestCommParams() {
                copyOnWrite();
                // Unsets the field on the builder's copy.
                instance.clearRequestCommParams();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorPerRequest)
        }
        /**
         * Runtime dispatch for NetworkErrorPerRequest.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh request with the field unset.
                    return new NetworkErrorPerRequest();
                }
                case IS_INITIALIZED: {
                    // Reports the request as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Holds only an immutable message, so nothing is frozen.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorPerRequest other = (NetworkErrorPerRequest) arg1;
                    // A merge combines two present nested values.
                    requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Every tag except 10 is discarded.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 carries the nested parameters.
                                case 10: {
                                    // Keeps the earlier value so a repeated occurrence is merged.
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (requestCommParams_ != null) {
                                        subBuilder = requestCommParams_.toBuilder();
                                    }
                                    // Parses the nested message with its own parser.
                                    requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Merges the new occurrence onto the earlier one.
                                        subBuilder.mergeFrom(requestCommParams_);
                                        requestCommParams_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial request attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorPerRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorPerRequest>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorPerRequest)
        private static final NetworkErrorPerRequest DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorPerRequest();
            // Frozen so it can be shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorPerRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorPerRequest> PARSER;

        public static Parser<NetworkErrorPerRequest> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorPerResponse, a list of NetworkErrorPer records under field
     * 1.
     */
    public interface NetworkErrorPerResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorPerResponse)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        java.util.List<NetworkErrorPer>
        getSeriesList();
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        NetworkErrorPer getSeries(int index);
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        int getSeriesCount();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorPerResponse}
     */
    public  static final class NetworkErrorPerResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorPerResponse, NetworkErrorPerResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorPerResponse)
            NetworkErrorPerResponseOrBuilder {
        private NetworkErrorPerResponse() {
            // Starts from the shared empty list, copied on first change.
            series_ = emptyProtobufList();
        }
        /**
         * Repeated field 1; each element goes under tag 10.
         */
        public static final int SERIES_FIELD_NUMBER = 1;
        /**
         * Keeps elements in the order they were added or read.
         */
        private Internal.ProtobufList<NetworkErrorPer> series_;
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        public List<NetworkErrorPer> getSeriesList() {
            // Returns the internal list; it rejects changes once frozen.
            return series_;
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        public List<? extends NetworkErrorPerOrBuilder>
        getSeriesOrBuilderList() {
            // The same list typed for the OrBuilder view.
            return series_;
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        public int getSeriesCount() {
            // Zero when empty.
            return series_.size();
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        public NetworkErrorPer getSeries(int index) {
            // A bad index throws IndexOutOfBoundsException.
            return series_.get(index);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        public NetworkErrorPerOrBuilder getSeriesOrBuilder(
                int index) {
            return series_.get(index);
        }
        /**
         * Runs before each change; a shared or frozen list is replaced by a modifiable copy.
         */
        private void ensureSeriesIsMutable() {
            if (!series_.isModifiable()) {
                series_ =
                        GeneratedMessageLite.mutableCopy(series_);
            }
        }

        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void setSeries(
                int index, NetworkErrorPer value) {
            // Nulls are refused.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Replaces an existing element.
            series_.set(index, value);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void setSeries(
                int index, NetworkErrorPer.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Stores a snapshot of the builder.
            series_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void addSeries(NetworkErrorPer value) {
            // Nulls are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Appends, so the element is written last.
            series_.add(value);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void addSeries(
                int index, NetworkErrorPer value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSeriesIsMutable();
            // Inserts before index; an index equal to the count appends.
            series_.add(index, value);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void addSeries(
                NetworkErrorPer.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Appends a snapshot of the builder.
            series_.add(builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void addSeries(
                int index, NetworkErrorPer.Builder builderForValue) {
            ensureSeriesIsMutable();
            // Inserts a snapshot at index.
            series_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void addAllSeries(
                Iterable<? extends NetworkErrorPer> values) {
            // Unshares once, then appends every value in order.
            ensureSeriesIsMutable();
            AbstractMessageLite.addAll(
                    values, series_);
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void clearSeries() {
            // Swaps in the shared empty list.
            series_ = emptyProtobufList();
        }
        /**
         * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
         */
        private void removeSeries(int index) {
            ensureSeriesIsMutable();
            // Removes one element and shifts later ones left.
            series_.remove(index);
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // One tag-10 entry per element, in order.
            for (int i = 0; i < series_.size(); i++) {
                // Each entry carries the element's size and bytes.
                output.writeMessage(1, series_.get(i));
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached total when available.
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < series_.size(); i++) {
                // Example: an element with x 150 and y 0.5 is 3 + 5 = 8 bytes, so its entry costs
                // 1 + 1 + 8 = 10.
                size += CodedOutputStream
                        .computeMessageSize(1, series_.get(i));
            }
            // Caches the sum.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * response.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one response.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPerResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder whose list starts empty.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorPerResponse prototype) {
            // Merges the prototype's elements into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorPerResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorPerResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorPerResponse)
                NetworkErrorPerResponseOrBuilder {
            private Builder() {
                // Starts from the empty default response.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public List<NetworkErrorPer> getSeriesList() {
                // Read-only wrapper so edits go through copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getSeriesList());
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public int getSeriesCount() {
                // Counts the builder's current elements.
                return instance.getSeriesCount();
            }/**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public NetworkErrorPer getSeries(int index) {
                // A bad index throws IndexOutOfBoundsException.
                return instance.getSeries(index);
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder setSeries(
                    int index, NetworkErrorPer value) {
                copyOnWrite();
                // Changes only the builder's copy; null and index are checked by the message's
                // setter.
                instance.setSeries(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder setSeries(
                    int index, NetworkErrorPer.Builder builderForValue) {
                copyOnWrite();
                // Builds the element now and places it at index.
                instance.setSeries(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder addSeries(NetworkErrorPer value) {
                copyOnWrite();
                // Appends on the builder's copy.
                instance.addSeries(value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder addSeries(
                    int index, NetworkErrorPer value) {
                copyOnWrite();
                // Inserts at index on the builder's copy.
                instance.addSeries(index, value);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder addSeries(
                    NetworkErrorPer.Builder builderForValue) {
                copyOnWrite();
                // Appends a snapshot of the element builder.
                instance.addSeries(builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder addSeries(
                    int index, NetworkErrorPer.Builder builderForValue) {
                copyOnWrite();
                // Inserts a snapshot at index.
                instance.addSeries(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder addAllSeries(
                    Iterable<? extends NetworkErrorPer> values) {
                copyOnWrite();
                // Appends all values after one copyOnWrite.
                instance.addAllSeries(values);
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder clearSeries() {
                copyOnWrite();
                // Empties only the builder's copy.
                instance.clearSeries();
                return this;
            }
            /**
             * <code>repeated .dashboard.NetworkErrorPer series = 1;</code>
             */
            public Builder removeSeries(int index) {
                copyOnWrite();
                // Removes from the builder's copy only.
                instance.removeSeries(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorPerResponse)
        }
        /**
         * Runtime dispatch for NetworkErrorPerResponse.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, empty response.
                    return new NetworkErrorPerResponse();
                }
                case IS_INITIALIZED: {
                    // Reports the response as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list of a built response.
                    series_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorPerResponse other = (NetworkErrorPerResponse) arg1;
                    // A merge appends other's elements after this response's elements.
                    series_= visitor.visitList(series_, other.series_);
                    MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Each tag-10 entry is one element.
                                case 10: {
                                    // Copies a shared or frozen list before the first append.
                                    if (!series_.isModifiable()) {
                                        series_ =
                                                GeneratedMessageLite.mutableCopy(series_);
                                    }
                                    // Parses the element from its length-prefixed bytes and
                                    // appends it.
                                    series_.add(
                                            input.readMessage(NetworkErrorPer.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the elements parsed so far attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorPerResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorPerResponse>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorPerResponse)
        private static final NetworkErrorPerResponse DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorPerResponse();
            // Freezes the default and its empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorPerResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorPerResponse> PARSER;

        public static Parser<NetworkErrorPerResponse> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view over NetworkErrorPer: x as int64, as in NetworkErrorPoint, but y as a float
     * rather than an int32.
     */
    public interface NetworkErrorPerOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dashboard.NetworkErrorPer)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>int64 x = 1;</code>
         */
        long getX();

        /**
         * <code>float y = 2;</code>
         */
        float getY();
    }
    /**
     * Protobuf type {@code dashboard.NetworkErrorPer}
     */
    public  static final class NetworkErrorPer extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkErrorPer, NetworkErrorPer.Builder> implements
            // @@protoc_insertion_point(message_implements:dashboard.NetworkErrorPer)
            NetworkErrorPerOrBuilder {
        /**
         * Both fields start at zero, which is also their unset state.
         */
        private NetworkErrorPer() {
        }
        /**
         * Tag 8: field 1, varint.
         */
        public static final int X_FIELD_NUMBER = 1;
        /**
         * 0 means unset and is not written.
         */
        private long x_;
        /**
         * <code>int64 x = 1;</code>
         */
        public long getX() {
            return x_;
        }
        /**
         * <code>int64 x = 1;</code>
         */
        private void setX(long value) {

            // Any long is stored; negative values take ten bytes.
            x_ = value;
        }
        /**
         * <code>int64 x = 1;</code>
         */
        private void clearX() {

            // Clearing restores 0.
            x_ = 0L;
        }

        /**
         * Tag 21: field 2 with the four-byte wire type, (2 << 3) | 5 = 21.
         */
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * 0.0 means unset; NaN counts as present.
         */
        private float y_;
        /**
         * <code>float y = 2;</code>
         */
        public float getY() {
            return y_;
        }
        /**
         * <code>float y = 2;</code>
         */
        private void setY(float value) {

            // Stored without a range check.
            y_ = value;
        }
        /**
         * <code>float y = 2;</code>
         */
        private void clearY() {

            // Clearing restores 0.0.
            y_ = 0F;
        }

        /**
         * Writes x, then y, omitting defaults; the conditions mirror getSerializedSize.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // A zero x is omitted.
            if (x_ != 0L) {
                output.writeInt64(1, x_);
            }
            // -0.0 compares equal to 0 and is dropped, reading back as +0.0.
            if (y_ != 0F) {
                output.writeFloat(2, y_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size when available.
            if (size != -1) return size;

            size = 0;
            if (x_ != 0L) {
                // Example: x 150 costs 1 + 2 = 3 bytes.
                size += CodedOutputStream
                        .computeInt64Size(1, x_);
            }
            if (y_ != 0F) {
                // A present y always costs 5 bytes, so x 150 with y 0.5 totals 8.
                size += CodedOutputStream
                        .computeFloatSize(2, y_);
            }
            // Caches the total.
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each parse overload hands DEFAULT_INSTANCE to the base helper and returns a new frozen
         * element.
         */
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Parses a whole byte array.
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end.
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix, then one element.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        @SuppressWarnings("unused")
        public static NetworkErrorPer parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder for an element with both fields at zero.
            return DEFAULT_INSTANCE.toBuilder();
        }
        @SuppressWarnings("unused")
        public static Builder newBuilder(NetworkErrorPer prototype) {
            // Merges the prototype into a fresh builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code dashboard.NetworkErrorPer}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkErrorPer, Builder> implements
                // @@protoc_insertion_point(builder_implements:dashboard.NetworkErrorPer)
                NetworkErrorPerOrBuilder {
            private Builder() {
                // Starts from the zeroed default.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 x = 1;</code>
             */
            public long getX() {
                // Reads x from the builder's current instance.
                return instance.getX();
            }
            /**
             * <code>int64 x = 1;</code>
             */
            public Builder setX(long value) {
                copyOnWrite();
                // Copies a built instance before setting x.
                instance.setX(value);
                return this;
            }
            /**
             * <code>int64 x = 1;</code>
             */
            public Builder clearX() {
                copyOnWrite();
                // Restores x to 0 on the builder's copy.
                instance.clearX();
                return this;
            }

            /**
             * <code>float y = 2;</code>
             */
            public float getY() {
                // Reads y from the builder's current instance.
                return instance.getY();
            }
            /**
             * <code>float y = 2;</code>
             */
            public Builder setY(float value) {
                copyOnWrite();
                // Copies a built instance before setting y; 0.0 and -0.0 act like clearing.
                instance.setY(value);
                return this;
            }
            /**
             * <code>float y = 2;</code>
             */
            public Builder clearY() {
                copyOnWrite();
                // Restores y to 0.0 on the builder's copy.
                instance.clearY();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dashboard.NetworkErrorPer)
        }
        /**
         * Runtime dispatch for NetworkErrorPer.
         */
        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh element with both fields at zero.
                    return new NetworkErrorPer();
                }
                case IS_INITIALIZED: {
                    // Reports the element as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only primitives are held, so nothing is frozen.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    NetworkErrorPer other = (NetworkErrorPer) arg1;
                    // A non-zero x in other replaces this one during a merge.
                    x_ = visitor.visitLong(x_ != 0L, x_, other.x_ != 0L, other.x_);
                    // Presence is != 0F, so -0.0 in other is ignored while NaN replaces this
                    // value.
                    y_ = visitor.visitFloat(y_ != 0F, y_, other.y_ != 0F, other.y_);
                    MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 0 ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown or wrongly typed fields are dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 reads x as a varint.
                                case 8: {

                                    // A ten-byte varint restores a negative x.
                                    x_ = input.readInt64();
                                    break;
                                }
                                // Tag 21 reads y as four bytes. A NetworkErrorPoint's y arrives as
                                // tag 16 instead, so its bytes parse here with x kept and y left
                                // at 0.
                                case 21: {

                                    // The last occurrence wins if y repeats.
                                    y_ = input.readFloat();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial element attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts other I/O failures before wrapping.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also the fall-through exit of a finished stream parse.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily creates one parser under the class lock.
                    if (PARSER == null) {    synchronized (NetworkErrorPer.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<NetworkErrorPer>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for unhandled requests.
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:dashboard.NetworkErrorPer)
        private static final NetworkErrorPer DEFAULT_INSTANCE;
        static {
            // Built during class initialization.
            DEFAULT_INSTANCE = new NetworkErrorPer();
            // Frozen so it can be shared.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static NetworkErrorPer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled on first use.
         */
        private static volatile Parser<NetworkErrorPer> PARSER;

        public static Parser<NetworkErrorPer> parser() {
            // Routed through dynamicMethod's GET_PARSER case.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    // @@protoc_insertion_point(outer_class_scope)
}
