/*
 * Defines immutable protobuf-lite message types. ImageLoaderRequest carries only an embedded
 * common-parameters message. ImageLoaderByNameRequest adds a URL string to that message.
 * ImageLoaderURLResponse holds a list of Url records, each a string and a long.
 * ImageLoaderAverageResponse holds a name and a list of long/float pairs, and
 * ImageLoaderByNameResponse holds a list of long/long pairs. Each type works the same way: a
 * private frozen DEFAULT_INSTANCE seeds parsing and building, a Builder copies the instance before
 * each write, writeTo and the memoized getSerializedSize emit only non-default fields, and
 * dynamicMethod is the single entry point through which the protobuf base class creates, merges,
 * parses and freezes instances.
 */
package dashboard;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import calmetra.BaseParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message types, and the private constructor keeps it
 * from being instantiated.
 */
public final class ImageLoaderOuterClass {
    private ImageLoaderOuterClass() {
    }

    /**
     * No extensions are declared for these messages, so the registry passed in is left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only accessors shared by ImageLoaderRequest and its Builder, so code that only reads
     * can accept either one.
     */
    public static interface ImageLoaderRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasRequestCommParams();

        BaseParams.RequestCommParams getRequestCommParams();
    }

    /**
     * Holds one optional embedded message at field number 1. Its presence is tracked only by
     * whether the reference is null, with no separate presence bit.
     */
    public static final class ImageLoaderRequest extends GeneratedMessageLite<ImageLoaderRequest, ImageLoaderRequest.Builder> implements ImageLoaderRequestOrBuilder {
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null means unset. The getter substitutes the library default so readers never see null,
         * and writeTo uses the null check to decide whether to emit anything.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        /**
         * Shared empty message, built and frozen in the static block below. Every parseFrom and
         * newBuilder starts from it, so it must never be mutated.
         */
        private static final ImageLoaderRequest DEFAULT_INSTANCE;
        /**
         * Created lazily under GET_PARSER. It is volatile so the double-checked lock there
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<ImageLoaderRequest> PARSER;

        private ImageLoaderRequest() {
        }

        public boolean hasRequestCommParams() {
            // Reports true after any explicit set, even with an empty value. In that case writeTo
            // still emits field 1 as a zero-length record of two bytes: tag 10 and length 0.
            return this.requestCommParams_ != null;
        }

        public BaseParams.RequestCommParams getRequestCommParams() {
            // Falls back to the shared default when unset, so chained reads such as
            // getRequestCommParams().something never throw on a missing field.
            return this.requestCommParams_ == null ? BaseParams.RequestCommParams.getDefaultInstance() : this.requestCommParams_;
        }

        /**
         * Reachable only through the Builder, which calls copyOnWrite first so a message already
         * handed out is not changed. A null value is rejected rather than treated as a clear;
         * clearRequestCommParams is the way to unset the field.
         */
        private void setRequestCommParams(BaseParams.RequestCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.requestCommParams_ = value;
            }
        }

        /**
         * The nested builder is built right away, so later changes to builderForValue do not reach
         * this message.
         */
        private void setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
            this.requestCommParams_ = builderForValue.build();
        }

        /**
         * Replaces the field outright when it is unset or is the very default object (compared by
         * identity). Otherwise, it seeds a builder with the current value and merges value into
         * it, so fields set in value override and the rest survive. buildPartial skips the
         * initialization check that build would run.
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            if (this.requestCommParams_ != null && this.requestCommParams_ != BaseParams.RequestCommParams.getDefaultInstance()) {
                this.requestCommParams_ = BaseParams.RequestCommParams.newBuilder(this.requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                this.requestCommParams_ = value;
            }
        }

        /**
         * Back to null, so hasRequestCommParams turns false and both writeTo and getSerializedSize
         * leave field 1 out.
         */
        private void clearRequestCommParams() {
            this.requestCommParams_ = null;
        }

        /**
         * Emits field 1 as a length-delimited record only when present. An unset message therefore
         * serializes to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.requestCommParams_ != null) {
                output.writeMessage(1, this.getRequestCommParams());
            }

        }

        /**
         * The cached size starts at -1, meaning not yet computed, and is reused after the first
         * call. This is valid because built messages are not mutated. Example: if the embedded
         * message is 5 bytes, the size is 1 tag byte + 1 length byte + 5 = 7.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.requestCommParams_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getRequestCommParams());
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to the library helper, which parses into
         * a fresh mutable copy. Malformed input ends in InvalidProtocolBufferException rather than
         * a partly filled result.
         */
        public static ImageLoaderRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderRequest parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can follow one another in one stream. It returns null when the stream is already at its
         * end.
         */
        public static ImageLoaderRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderRequest parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the empty default; the first setter call copies it, so the shared default
         * stays empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every set field of prototype into a new builder; later builder changes do not
         * touch prototype.
         */
        public static Builder newBuilder(ImageLoaderRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Single dispatch point through which the library base class asks for new instances,
         * builders, merges, stream parsing, freezing, the default instance and the parser. The two
         * Object arguments mean different things per case.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderRequest();
                // Returns a non-null value whatever the fields hold, so no field is treated as
                // required and every instance counts as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze, because the only field is a reference to a message that is
                // itself immutable once built.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // The visitor combines this with other. Under a merge, visitMessage merges other's
                // embedded message into this one when both are present, and otherwise takes
                // whichever side is set.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderRequest other = (ImageLoaderRequest) arg1;
                    this.requestCommParams_ = visitor.visitMessage(this.requestCommParams_, other.requestCommParams_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tag after tag until readTag returns 0 at end of input, or until skipField
                // reports an end-group tag. Fields that appear more than once are combined as the
                // branches below show.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 shifted left by three and ORed with wire type
                                // 2 (length-delimited): 1<<3|2 = 10. Any other tag is treated as
                                // unknown.
                                if (tag != 10) {
                                    // Unknown fields are skipped and dropped, not kept. skipField
                                    // returns false on an end-group tag, which ends this message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    // When field 1 was already read earlier in the stream, the
                                    // earlier value is captured here so the new occurrence can be
                                    // merged into it instead of replacing it.
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (this.requestCommParams_ != null) {
                                        subBuilder = this.requestCommParams_.toBuilder();
                                    }

                                    // Parses one length-prefixed embedded message using that
                                    // type's own parser and the same extension registry.
                                    this.requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    // Merges the new occurrence over the earlier one. For example,
                                    // two field-1 records in one input become a single value where
                                    // the later record's set fields win.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.requestCommParams_);
                                        this.requestCommParams_ = subBuilder.buildPartial();
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message is attached to the exception so the caller
                            // can see what was read before the failure. The RuntimeException
                            // wrapper lets the error pass through dynamicMethod, which declares no
                            // checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain I/O failure is turned into an InvalidProtocolBufferException
                            // with the same message text, so callers deal with only one
                            // parse-error type.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Once the parse loop ends, control falls through to this case, so
                // MERGE_FROM_STREAM returns DEFAULT_INSTANCE while the parsed data stays in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Double-checked locking: the unlocked read handles the common case, and the check
                // inside the lock stops two threads from each creating a parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderRequest.class) {
                            if (PARSER == null) {
                                // The parser uses DEFAULT_INSTANCE as the prototype from which it
                                // makes a fresh mutable instance for each parse.
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                // Any method kind not listed above is rejected outright.
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which ends up in GET_PARSER, so all callers share the one
         * lazily created parser.
         */
        public static Parser<ImageLoaderRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezing here, before any accessor can return the instance, keeps later parses and
            // builders from modifying the shared default.
            DEFAULT_INSTANCE = new ImageLoaderRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Wraps a message instance. Reads go straight to it, and every mutator calls copyOnWrite
         * first so a message already returned by build is never changed afterwards. Each mutator
         * returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderRequest, Builder> implements ImageLoaderOuterClass.ImageLoaderRequestOrBuilder {
            private Builder() {
                // Begins by pointing at the shared default; copyOnWrite replaces it with a private
                // copy on the first write.
                super(ImageLoaderRequest.DEFAULT_INSTANCE);
            }

            public boolean hasRequestCommParams() {
                return this.instance.hasRequestCommParams();
            }

            public BaseParams.RequestCommParams getRequestCommParams() {
                return this.instance.getRequestCommParams();
            }

            /**
             * copyOnWrite must run before the instance setter, or the write would land in a
             * message that may already have been handed out.
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(value);
                return this;
            }

            public Builder setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(builderForValue);
                return this;
            }

            /**
             * Merge semantics are those of the message's mergeRequestCommParams: set fields in
             * value override, and the rest of the current value is kept.
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                this.copyOnWrite();
                this.instance.mergeRequestCommParams(value);
                return this;
            }

            public Builder clearRequestCommParams() {
                this.copyOnWrite();
                this.instance.clearRequestCommParams();
                return this;
            }
        }
    }

    /**
     * Read-only accessors shared by Url and its Builder.
     */
    public static interface UrlOrBuilder extends MessageLiteOrBuilder {
        String getUrl();

        ByteString getUrlBytes();

        long getTime();
    }

    /**
     * A string at field 1 and a signed 64-bit integer at field 2. Both are scalars where empty or
     * zero means absent on the wire, so there is no has-method.
     */
    public static final class Url extends GeneratedMessageLite<Url, Url.Builder> implements UrlOrBuilder {
        public static final int URL_FIELD_NUMBER = 1;
        /**
         * Never null: it starts empty and both setters reject null.
         */
        private String url_ = "";
        public static final int TIME_FIELD_NUMBER = 2;
        /**
         * Zero is indistinguishable from unset, because writeTo skips it and the parser leaves it
         * at zero.
         */
        private long time_;
        private static final Url DEFAULT_INSTANCE;
        private static volatile Parser<Url> PARSER;

        private Url() {
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            // Encodes to UTF-8 anew on every call, so repeated calls allocate a new ByteString
            // each time.
            return ByteString.copyFromUtf8(this.url_);
        }

        /**
         * Stores the string as given; it is encoded to UTF-8 only when the message is written.
         */
        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.url_ = value;
            }
        }

        private void clearUrl() {
            // Takes the default instance's value, which is empty because that instance is never
            // set. The field is then omitted by writeTo again.
            this.url_ = getDefaultInstance().getUrl();
        }

        /**
         * Rejects bytes that are not valid UTF-8 before decoding, so url_ only ever holds text
         * that readStringRequireUtf8 would also accept.
         */
        private void setUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            }
        }

        public long getTime() {
            return this.time_;
        }

        /**
         * Any long is accepted, including negatives, which cost the full ten varint bytes on the
         * wire.
         */
        private void setTime(long value) {
            this.time_ = value;
        }

        private void clearTime() {
            this.time_ = 0L;
        }

        /**
         * Writes fields in field-number order and skips defaults, so a Url with an empty string
         * and zero time serializes to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.url_.isEmpty()) {
                output.writeString(1, this.getUrl());
            }

            // Zero is left out rather than written, so a reader cannot tell an explicit 0 from a
            // missing time.
            if (this.time_ != 0L) {
                output.writeInt64(2, this.time_);
            }

        }

        /**
         * Memoized the same way as the other messages, with -1 meaning not computed. Example: url
         * "abc" and time 300 give (1 tag + 1 length + 3 bytes) + (1 tag + 2 varint bytes, since
         * 300 needs 9 bits) = 8. A negative time alone costs 1 + 10 = 11.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.url_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, this.getUrl());
                }

                if (this.time_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.time_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static Url parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Url parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Url parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Url parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Url parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Url parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant for reading one Url out of a stream of several; it returns null
         * when the stream is already at its end.
         */
        public static Url parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Url parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Url parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Url parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Url prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Same dispatch as the other messages. Url has no list or embedded message, so freezing
         * has nothing to do.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Url();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Url other = (Url) arg1;
                    // The booleans tell the visitor whether each side holds a non-empty string.
                    // Under a merge, other's url replaces this one only when other's is non-empty,
                    // so merging in an empty url keeps the current one.
                    this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                    // Same presence rule for time: other's value wins only when nonzero, so
                    // merging a Url with time 0 keeps this time.
                    this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag != 10) {
                                    // Tag 16 is field 2 with wire type 0 (varint): 2<<3|0 = 16. A
                                    // field-2 record sent with another wire type is skipped as
                                    // unknown.
                                    if (tag != 16) {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        // When field 2 appears more than once, each read
                                        // overwrites the last, so the final occurrence wins.
                                        this.time_ = input.readInt64();
                                    }
                                } else {
                                    // Tag 10 is field 1, length-delimited. Invalid UTF-8 makes
                                    // readStringRequireUtf8 throw, which the catch below turns
                                    // into a wrapped parse error; a repeated field 1 keeps only
                                    // its last value.
                                    this.url_ = input.readStringRequireUtf8();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through once the stream loop above finishes; the parsed values
                // stay in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Url.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Url getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Url> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Frozen before it can be shared, as with the other defaults.
            DEFAULT_INSTANCE = new Url();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter copies the instance before writing, so Url values already built keep their
         * fields.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Url, Builder> implements UrlOrBuilder {
            private Builder() {
                super(Url.DEFAULT_INSTANCE);
            }

            public String getUrl() {
                return this.instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            /**
             * Passing null throws NullPointerException after copyOnWrite has already run, so the
             * builder holds a fresh copy but its field values are unchanged.
             */
            public Builder setUrl(String value) {
                this.copyOnWrite();
                this.instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                this.copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            /**
             * The UTF-8 check happens inside the instance setter; invalid bytes throw before url_
             * changes.
             */
            public Builder setUrlBytes(ByteString value) {
                this.copyOnWrite();
                this.instance.setUrlBytes(value);
                return this;
            }

            public long getTime() {
                return this.instance.getTime();
            }

            public Builder setTime(long value) {
                this.copyOnWrite();
                this.instance.setTime(value);
                return this;
            }

            public Builder clearTime() {
                this.copyOnWrite();
                this.instance.clearTime();
                return this;
            }
        }
    }

    /**
     * Read-only list accessors shared by ImageLoaderURLResponse and its Builder.
     */
    public static interface ImageLoaderURLResponseOrBuilder extends MessageLiteOrBuilder {
        List<Url> getUrlList();

        Url getUrl(int index);

        int getUrlCount();
    }

    /**
     * Holds a repeated list of Url messages at field 1. Order is kept through writing, parsing and
     * merging.
     */
    public static final class ImageLoaderURLResponse extends GeneratedMessageLite<ImageLoaderURLResponse, ImageLoaderURLResponse.Builder> implements ImageLoaderURLResponseOrBuilder {
        public static final int URL_FIELD_NUMBER = 1;
        /**
         * Never null. It starts as the library's shared empty list, and makeImmutable freezes it,
         * so every mutator copies it first through ensureUrlIsMutable.
         */
        private Internal.ProtobufList<Url> url_;
        private static final ImageLoaderURLResponse DEFAULT_INSTANCE;
        private static volatile Parser<ImageLoaderURLResponse> PARSER;

        private ImageLoaderURLResponse() {
            // Starts every instance on the shared empty list; nothing is allocated until the first
            // add.
            this.url_ = emptyProtobufList();
        }

        /**
         * Returns the internal list itself, not a copy. On a built message that list is frozen, so
         * attempts to modify it throw instead of changing the message.
         */
        public List<Url> getUrlList() {
            return this.url_;
        }

        /**
         * The same list object under a wider element type, for callers that accept either messages
         * or builders.
         */
        public List<? extends UrlOrBuilder> getUrlOrBuilderList() {
            return this.url_;
        }

        public int getUrlCount() {
            return this.url_.size();
        }

        /**
         * Indexes must lie in 0 to getUrlCount()-1; anything else throws IndexOutOfBoundsException
         * from the list.
         */
        public Url getUrl(int index) {
            return this.url_.get(index);
        }

        public UrlOrBuilder getUrlOrBuilder(int index) {
            return (UrlOrBuilder) this.url_.get(index);
        }

        /**
         * A list shared with the default or frozen by makeImmutable cannot be changed. mutableCopy
         * gives a new modifiable list with the same elements and leaves the original untouched.
         */
        private void ensureUrlIsMutable() {
            if (!this.url_.isModifiable()) {
                this.url_ = GeneratedMessageLite.mutableCopy(this.url_);
            }

        }

        /**
         * Replaces an existing element, so index must already exist; null is refused before the
         * list is copied.
         */
        private void setUrl(int index, Url value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureUrlIsMutable();
                this.url_.set(index, value);
            }
        }

        /**
         * Builds the Url now; later edits to builderForValue have no effect here.
         */
        private void setUrl(int index, Url.Builder builderForValue) {
            this.ensureUrlIsMutable();
            this.url_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end, so getUrlCount grows by one and the new element is written last.
         */
        private void addUrl(Url value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureUrlIsMutable();
                this.url_.add(value);
            }
        }

        /**
         * Inserts and shifts later elements up by one; an index equal to the current size appends.
         */
        private void addUrl(int index, Url value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureUrlIsMutable();
                this.url_.add(index, value);
            }
        }

        private void addUrl(Url.Builder builderForValue) {
            this.ensureUrlIsMutable();
            this.url_.add(builderForValue.build());
        }

        private void addUrl(int index, Url.Builder builderForValue) {
            this.ensureUrlIsMutable();
            this.url_.add(index, builderForValue.build());
        }

        /**
         * Copies the list once and then appends every element of values in iteration order.
         */
        private void addAllUrl(Iterable<? extends Url> values) {
            this.ensureUrlIsMutable();
            addAll(values, this.url_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so any list obtained
         * earlier from getUrlList keeps its elements.
         */
        private void clearUrl() {
            this.url_ = emptyProtobufList();
        }

        /**
         * Later elements shift down by one, and an out-of-range index throws.
         */
        private void removeUrl(int index) {
            this.ensureUrlIsMutable();
            this.url_.remove(index);
        }

        /**
         * Writes each element as its own length-delimited field-1 record in list order. An empty
         * list writes nothing at all.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.url_.size(); ++i) {
                output.writeMessage(1, this.url_.get(i));
            }

        }

        /**
         * Sums one tag, one length varint and the body size per element. Example: Urls of 8 and 3
         * bytes give (1+1+8) + (1+1+3) = 15.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.url_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.url_.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ImageLoaderURLResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderURLResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderURLResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderURLResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderURLResponse parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderURLResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; it returns null when the stream is already at its end.
         */
        public static ImageLoaderURLResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderURLResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderURLResponse parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderURLResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageLoaderURLResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for the list message. Unlike the single-value types, it has a real freezing
         * step and appends in the parse loop.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderURLResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list so a built or default response cannot be altered through
                    // getUrlList.
                    this.url_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderURLResponse other = (ImageLoaderURLResponse) arg1;
                    // Under a merge, other's elements are appended after this one's. Two responses
                    // with 2 and 3 Urls merge into one with 5, in that order.
                    this.url_ = visitor.visitList(this.url_, other.url_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1, length-delimited; each such record holds one
                                // Url.
                                if (tag != 10) {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    // The list may still be the shared empty list or a frozen one,
                                    // so it is copied before the first add.
                                    if (!this.url_.isModifiable()) {
                                        this.url_ = GeneratedMessageLite.mutableCopy(this.url_);
                                    }

                                    // Each record appends one element, so three field-1 records in
                                    // the input yield a list of three Urls in input order.
                                    this.url_.add(input.readMessage(Url.parser(), extensionRegistry));
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through after the parse loop; the parsed list stays in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderURLResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderURLResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ImageLoaderURLResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezing the default also freezes its empty list, so no parse or builder can add to
            // the shared instance.
            DEFAULT_INSTANCE = new ImageLoaderURLResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every list mutator copies the message and then copies the list too, so lists inside
         * messages already built are not touched.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderURLResponse, Builder> implements ImageLoaderOuterClass.ImageLoaderURLResponseOrBuilder {
            private Builder() {
                super(ImageLoaderURLResponse.DEFAULT_INSTANCE);
            }

            public List<Url> getUrlList() {
                // Wrapped in an unmodifiable view, so callers cannot change the builder's list
                // behind its back; mutations must go through the Builder methods.
                return Collections.unmodifiableList(this.instance.getUrlList());
            }

            public int getUrlCount() {
                return this.instance.getUrlCount();
            }

            public Url getUrl(int index) {
                return this.instance.getUrl(index);
            }

            /**
             * Index rules are those of the underlying list: index must already exist, or
             * IndexOutOfBoundsException is thrown.
             */
            public Builder setUrl(int index, Url value) {
                this.copyOnWrite();
                this.instance.setUrl(index, value);
                return this;
            }

            public Builder setUrl(int index, Url.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setUrl(index, builderForValue);
                return this;
            }

            public Builder addUrl(Url value) {
                this.copyOnWrite();
                this.instance.addUrl(value);
                return this;
            }

            public Builder addUrl(int index, Url value) {
                this.copyOnWrite();
                this.instance.addUrl(index, value);
                return this;
            }

            public Builder addUrl(Url.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addUrl(builderForValue);
                return this;
            }

            public Builder addUrl(int index, Url.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addUrl(index, builderForValue);
                return this;
            }

            /**
             * Adds all elements after a single copy-on-write of the message.
             */
            public Builder addAllUrl(Iterable<? extends Url> values) {
                this.copyOnWrite();
                this.instance.addAllUrl(values);
                return this;
            }

            public Builder clearUrl() {
                this.copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            public Builder removeUrl(int index) {
                this.copyOnWrite();
                this.instance.removeUrl(index);
                return this;
            }
        }
    }

    /**
     * Read-only accessors for a name plus a list of delay entries, shared by the message and its
     * Builder.
     */
    public static interface ImageLoaderAverageResponseOrBuilder extends MessageLiteOrBuilder {
        String getName();

        ByteString getNameBytes();

        List<ImageLoaderDelay> getDelayList();

        ImageLoaderDelay getDelay(int index);

        int getDelayCount();
    }

    /**
     * A string at field 1 and a repeated ImageLoaderDelay list at field 2. The name is omitted
     * from output when empty, and the list keeps insertion order.
     */
    public static final class ImageLoaderAverageResponse extends GeneratedMessageLite<ImageLoaderAverageResponse, ImageLoaderAverageResponse.Builder> implements ImageLoaderAverageResponseOrBuilder {
        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Never null; both setters reject null and clearName restores the empty value.
         */
        private String name_ = "";
        public static final int DELAY_FIELD_NUMBER = 2;
        /**
         * Starts as the shared empty list and is frozen on build, so every change goes through
         * ensureDelayIsMutable.
         */
        private Internal.ProtobufList<ImageLoaderDelay> delay_;
        private static final ImageLoaderAverageResponse DEFAULT_INSTANCE;
        private static volatile Parser<ImageLoaderAverageResponse> PARSER;

        private ImageLoaderAverageResponse() {
            this.delay_ = emptyProtobufList();
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            // Encodes afresh on each call, returning a new ByteString every time.
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name_ = value;
            }
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        /**
         * Invalid UTF-8 is refused before name_ changes, keeping it consistent with what the
         * parser would accept.
         */
        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.name_ = value.toStringUtf8();
            }
        }

        /**
         * Hands out the internal list directly; on a built message it is frozen, so modifying it
         * throws.
         */
        public List<ImageLoaderDelay> getDelayList() {
            return this.delay_;
        }

        public List<? extends ImageLoaderDelayOrBuilder> getDelayOrBuilderList() {
            return this.delay_;
        }

        public int getDelayCount() {
            return this.delay_.size();
        }

        public ImageLoaderDelay getDelay(int index) {
            return this.delay_.get(index);
        }

        public ImageLoaderDelayOrBuilder getDelayOrBuilder(int index) {
            return (ImageLoaderDelayOrBuilder) this.delay_.get(index);
        }

        /**
         * Copies only when the list is shared or frozen. A list already copied by an earlier
         * mutator is reused, so a run of adds copies once.
         */
        private void ensureDelayIsMutable() {
            if (!this.delay_.isModifiable()) {
                this.delay_ = GeneratedMessageLite.mutableCopy(this.delay_);
            }

        }

        /**
         * Replaces an existing entry; the index must already exist.
         */
        private void setDelay(int index, ImageLoaderDelay value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureDelayIsMutable();
                this.delay_.set(index, value);
            }
        }

        private void setDelay(int index, ImageLoaderDelay.Builder builderForValue) {
            this.ensureDelayIsMutable();
            this.delay_.set(index, builderForValue.build());
        }

        private void addDelay(ImageLoaderDelay value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureDelayIsMutable();
                this.delay_.add(value);
            }
        }

        /**
         * Inserts at index and shifts later entries up; index may equal the current size.
         */
        private void addDelay(int index, ImageLoaderDelay value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureDelayIsMutable();
                this.delay_.add(index, value);
            }
        }

        private void addDelay(ImageLoaderDelay.Builder builderForValue) {
            this.ensureDelayIsMutable();
            this.delay_.add(builderForValue.build());
        }

        private void addDelay(int index, ImageLoaderDelay.Builder builderForValue) {
            this.ensureDelayIsMutable();
            this.delay_.add(index, builderForValue.build());
        }

        private void addAllDelay(Iterable<? extends ImageLoaderDelay> values) {
            this.ensureDelayIsMutable();
            addAll(values, this.delay_);
        }

        /**
         * Replaces the list with the shared empty one rather than emptying the current list in
         * place.
         */
        private void clearDelay() {
            this.delay_ = emptyProtobufList();
        }

        private void removeDelay(int index) {
            this.ensureDelayIsMutable();
            this.delay_.remove(index);
        }

        /**
         * Writes the name first and then each delay as its own field-2 record, so field order on
         * the wire follows field numbers.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.name_.isEmpty()) {
                output.writeString(1, this.getName());
            }

            for (int i = 0; i < this.delay_.size(); ++i) {
                output.writeMessage(2, this.delay_.get(i));
            }

        }

        /**
         * Example: name "ab" and one delay with x=1 and y=0.5. The name costs 1+1+2 = 4. The delay
         * body is (1+1) + (1+4) = 7 and is wrapped as 1+1+7 = 9, for a total of 13. The result is
         * memoized after the first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.name_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, this.getName());
                }

                for (int i = 0; i < this.delay_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.delay_.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ImageLoaderAverageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderAverageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderAverageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderAverageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderAverageResponse parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderAverageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; it returns null when the stream is already at its end.
         */
        public static ImageLoaderAverageResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderAverageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderAverageResponse parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderAverageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageLoaderAverageResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderAverageResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only the list needs freezing; the name is an immutable String.
                    this.delay_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderAverageResponse other = (ImageLoaderAverageResponse) arg1;
                    // Under a merge, other's name replaces this one only when it is non-empty.
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    // Under a merge, the delay lists are concatenated, with this one's entries
                    // first.
                    this.delay_ = visitor.visitList(this.delay_, other.delay_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1, length-delimited: the name. Anything else
                                // falls to the next test.
                                if (tag != 10) {
                                    // Tag 18 is field 2 with wire type 2: 2<<3|2 = 18. Each such
                                    // record is one delay entry.
                                    if (tag != 18) {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        // The list is copied before the first append, because it
                                        // may still be the shared or frozen one.
                                        if (!this.delay_.isModifiable()) {
                                            this.delay_ = GeneratedMessageLite.mutableCopy(this.delay_);
                                        }

                                        // Appends in input order; a delay whose bytes fail to
                                        // parse aborts the whole message through the catch blocks
                                        // below.
                                        this.delay_.add(input.readMessage(ImageLoaderDelay.parser(), extensionRegistry));
                                    }
                                } else {
                                    // A repeated name field keeps only the last value, and invalid
                                    // UTF-8 aborts the parse.
                                    this.name_ = input.readStringRequireUtf8();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through after the loop; the parsed name and list stay in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderAverageResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderAverageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ImageLoaderAverageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE = new ImageLoaderAverageResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every name and list mutator copies the instance before writing, so built responses keep
         * their values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderAverageResponse, Builder> implements ImageLoaderOuterClass.ImageLoaderAverageResponseOrBuilder {
            private Builder() {
                super(ImageLoaderAverageResponse.DEFAULT_INSTANCE);
            }

            public String getName() {
                return this.instance.getName();
            }

            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            public Builder setName(String value) {
                this.copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            public Builder clearName() {
                this.copyOnWrite();
                this.instance.clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                this.copyOnWrite();
                this.instance.setNameBytes(value);
                return this;
            }

            public List<ImageLoaderDelay> getDelayList() {
                // Gives an unmodifiable view; changes must go through the Builder's own methods.
                return Collections.unmodifiableList(this.instance.getDelayList());
            }

            public int getDelayCount() {
                return this.instance.getDelayCount();
            }

            public ImageLoaderDelay getDelay(int index) {
                return this.instance.getDelay(index);
            }

            public Builder setDelay(int index, ImageLoaderDelay value) {
                this.copyOnWrite();
                this.instance.setDelay(index, value);
                return this;
            }

            public Builder setDelay(int index, ImageLoaderDelay.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setDelay(index, builderForValue);
                return this;
            }

            public Builder addDelay(ImageLoaderDelay value) {
                this.copyOnWrite();
                this.instance.addDelay(value);
                return this;
            }

            public Builder addDelay(int index, ImageLoaderDelay value) {
                this.copyOnWrite();
                this.instance.addDelay(index, value);
                return this;
            }

            public Builder addDelay(ImageLoaderDelay.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addDelay(builderForValue);
                return this;
            }

            public Builder addDelay(int index, ImageLoaderDelay.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addDelay(index, builderForValue);
                return this;
            }

            /**
             * One copy-on-write, then every element of values is appended in iteration order.
             */
            public Builder addAllDelay(Iterable<? extends ImageLoaderDelay> values) {
                this.copyOnWrite();
                this.instance.addAllDelay(values);
                return this;
            }

            public Builder clearDelay() {
                this.copyOnWrite();
                this.instance.clearDelay();
                return this;
            }

            public Builder removeDelay(int index) {
                this.copyOnWrite();
                this.instance.removeDelay(index);
                return this;
            }
        }
    }

    /**
     * Read-only accessors for a long/float pair, shared by ImageLoaderDelay and its Builder.
     */
    public static interface ImageLoaderDelayOrBuilder extends MessageLiteOrBuilder {
        long getX();

        float getY();
    }

    /**
     * A signed 64-bit integer at field 1 and a 32-bit float at field 2. Zero in either is treated
     * as absent and not written.
     */
    public static final class ImageLoaderDelay extends GeneratedMessageLite<ImageLoaderDelay, ImageLoaderDelay.Builder> implements ImageLoaderDelayOrBuilder {
        public static final int X_FIELD_NUMBER = 1;
        private long x_;
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * Compared against 0.0F when writing, so its presence follows float equality rather than
         * bit patterns.
         */
        private float y_;
        private static final ImageLoaderDelay DEFAULT_INSTANCE;
        private static volatile Parser<ImageLoaderDelay> PARSER;

        private ImageLoaderDelay() {
        }

        public long getX() {
            return this.x_;
        }

        /**
         * Accepts any long; negative values cost ten varint bytes when written.
         */
        private void setX(long value) {
            this.x_ = value;
        }

        private void clearX() {
            this.x_ = 0L;
        }

        public float getY() {
            return this.y_;
        }

        /**
         * Any float is stored as given, including NaN and infinities, which writeTo then emits
         * because they are not equal to zero.
         */
        private void setY(float value) {
            this.y_ = value;
        }

        private void clearY() {
            this.y_ = 0.0F;
        }

        /**
         * x is written as a varint and y as four fixed bytes. Fields equal to zero are omitted, so
         * an all-zero delay writes nothing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.x_ != 0L) {
                output.writeInt64(1, this.x_);
            }

            // Because -0.0F == 0.0F is true in Java, a negative zero is not written and reads back
            // as positive zero; NaN compares unequal to zero and is written.
            if (this.y_ != 0.0F) {
                output.writeFloat(2, this.y_);
            }

        }

        /**
         * The float always costs 5 bytes (1 tag + 4 data) when nonzero. Example: x = -1 and y =
         * 2.5 give (1 + 10) + 5 = 16, and x = 3 with y = 0 gives 2.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.x_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.x_);
                }

                if (this.y_ != 0.0F) {
                    size += CodedOutputStream.computeFloatSize(2, this.y_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ImageLoaderDelay parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderDelay parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderDelay parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderDelay parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderDelay parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderDelay parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; it returns null when the stream is already at its end.
         */
        public static ImageLoaderDelay parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderDelay parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderDelay parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderDelay parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageLoaderDelay prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderDelay();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderDelay other = (ImageLoaderDelay) arg1;
                    // Under a merge, other's x replaces this one only when nonzero, so a zero x in
                    // other never overwrites a set value.
                    this.x_ = visitor.visitLong(this.x_ != 0L, this.x_, other.x_ != 0L, other.x_);
                    // Same rule for y, judged by float equality: a merged y of -0.0 counts as
                    // unset and leaves this y in place.
                    this.y_ = visitor.visitFloat(this.y_ != 0.0F, this.y_, other.y_ != 0.0F, other.y_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 with wire type 0: 1<<3|0 = 8.
                                if (tag != 8) {
                                    // Tag 21 is field 2 with wire type 5 (32-bit fixed): 2<<3|5 =
                                    // 21. A y sent with a different wire type is skipped as
                                    // unknown.
                                    if (tag != 21) {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        // Reads four little-endian bytes as an IEEE float; a later
                                        // field-2 record overwrites an earlier one.
                                        this.y_ = input.readFloat();
                                    }
                                } else {
                                    // A repeated field 1 keeps only its last value.
                                    this.x_ = input.readInt64();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through after the parse loop; the values stay in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderDelay.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderDelay getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ImageLoaderDelay> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE = new ImageLoaderDelay();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter copies before writing, leaving delays already built unchanged.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderDelay, Builder> implements ImageLoaderOuterClass.ImageLoaderDelayOrBuilder {
            private Builder() {
                super(ImageLoaderDelay.DEFAULT_INSTANCE);
            }

            public long getX() {
                return this.instance.getX();
            }

            public Builder setX(long value) {
                this.copyOnWrite();
                this.instance.setX(value);
                return this;
            }

            public Builder clearX() {
                this.copyOnWrite();
                this.instance.clearX();
                return this;
            }

            public float getY() {
                return this.instance.getY();
            }

            public Builder setY(float value) {
                this.copyOnWrite();
                this.instance.setY(value);
                return this;
            }

            public Builder clearY() {
                this.copyOnWrite();
                this.instance.clearY();
                return this;
            }
        }
    }

    /**
     * Read-only accessors for a pair of longs, shared by ImageLoaderPoint and its Builder.
     */
    public static interface ImageLoaderPointOrBuilder extends MessageLiteOrBuilder {
        long getX();

        long getY();
    }

    /**
     * Two signed 64-bit integers at fields 1 and 2, both written as varints and left out when
     * zero.
     */
    public static final class ImageLoaderPoint extends GeneratedMessageLite<ImageLoaderPoint, ImageLoaderPoint.Builder> implements ImageLoaderPointOrBuilder {
        public static final int X_FIELD_NUMBER = 1;
        private long x_;
        public static final int Y_FIELD_NUMBER = 2;
        private long y_;
        private static final ImageLoaderPoint DEFAULT_INSTANCE;
        private static volatile Parser<ImageLoaderPoint> PARSER;

        private ImageLoaderPoint() {
        }

        public long getX() {
            return this.x_;
        }

        private void setX(long value) {
            this.x_ = value;
        }

        private void clearX() {
            this.x_ = 0L;
        }

        public long getY() {
            return this.y_;
        }

        /**
         * Any long is accepted; there is no range check on either coordinate.
         */
        private void setY(long value) {
            this.y_ = value;
        }

        private void clearY() {
            this.y_ = 0L;
        }

        /**
         * An all-zero point writes no bytes, so it is indistinguishable from an empty message on
         * the wire.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.x_ != 0L) {
                output.writeInt64(1, this.x_);
            }

            if (this.y_ != 0L) {
                output.writeInt64(2, this.y_);
            }

        }

        /**
         * Example: x = 5 and y = 200 give (1 tag + 1 byte) + (1 tag + 2 bytes, since 200 needs 8
         * bits) = 5. A negative value makes its field cost 11 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.x_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.x_);
                }

                if (this.y_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.y_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ImageLoaderPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderPoint parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; it returns null when the stream is already at its end.
         */
        public static ImageLoaderPoint parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderPoint parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageLoaderPoint prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderPoint();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderPoint other = (ImageLoaderPoint) arg1;
                    // Under a merge, other's x overwrites this x only when nonzero.
                    this.x_ = visitor.visitLong(this.x_ != 0L, this.x_, other.x_ != 0L, other.x_);
                    // Same for y: a merged point with y = 0 keeps this point's y.
                    this.y_ = visitor.visitLong(this.y_ != 0L, this.y_, other.y_ != 0L, other.y_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 as a varint; tag 16, checked next, is field 2
                                // as a varint.
                                if (tag != 8) {
                                    if (tag != 16) {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        // Later occurrences of field 2 overwrite earlier ones.
                                        this.y_ = input.readInt64();
                                    }
                                } else {
                                    this.x_ = input.readInt64();
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through after the parse loop; the values stay in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderPoint.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ImageLoaderPoint> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE = new ImageLoaderPoint();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter copies before writing, so points already built keep their coordinates.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderPoint, Builder> implements ImageLoaderOuterClass.ImageLoaderPointOrBuilder {
            private Builder() {
                super(ImageLoaderPoint.DEFAULT_INSTANCE);
            }

            public long getX() {
                return this.instance.getX();
            }

            public Builder setX(long value) {
                this.copyOnWrite();
                this.instance.setX(value);
                return this;
            }

            public Builder clearX() {
                this.copyOnWrite();
                this.instance.clearX();
                return this;
            }

            public long getY() {
                return this.instance.getY();
            }

            public Builder setY(long value) {
                this.copyOnWrite();
                this.instance.setY(value);
                return this;
            }

            public Builder clearY() {
                this.copyOnWrite();
                this.instance.clearY();
                return this;
            }
        }
    }

    /**
     * Read-only list accessors for the point list, shared by ImageLoaderByNameResponse and its
     * Builder.
     */
    public static interface ImageLoaderByNameResponseOrBuilder extends MessageLiteOrBuilder {
        List<ImageLoaderPoint> getPointsList();

        ImageLoaderPoint getPoints(int index);

        int getPointsCount();
    }

    /**
     * Holds a repeated list of ImageLoaderPoint at field 1, kept in insertion and input order.
     */
    public static final class ImageLoaderByNameResponse extends GeneratedMessageLite<ImageLoaderByNameResponse, ImageLoaderByNameResponse.Builder> implements ImageLoaderByNameResponseOrBuilder {
        public static final int POINTS_FIELD_NUMBER = 1;
        /**
         * Never null; it starts as the shared empty list, is frozen on build, and is copied before
         * any change.
         */
        private Internal.ProtobufList<ImageLoaderPoint> points_;
        private static final ImageLoaderByNameResponse DEFAULT_INSTANCE;
        private static volatile Parser<ImageLoaderByNameResponse> PARSER;

        private ImageLoaderByNameResponse() {
            this.points_ = emptyProtobufList();
        }

        /**
         * Returns the internal list, not a copy; on a built message it is frozen and rejects
         * changes.
         */
        public List<ImageLoaderPoint> getPointsList() {
            return this.points_;
        }

        public List<? extends ImageLoaderPointOrBuilder> getPointsOrBuilderList() {
            return this.points_;
        }

        public int getPointsCount() {
            return this.points_.size();
        }

        public ImageLoaderPoint getPoints(int index) {
            return this.points_.get(index);
        }

        public ImageLoaderPointOrBuilder getPointsOrBuilder(int index) {
            return (ImageLoaderPointOrBuilder) this.points_.get(index);
        }

        /**
         * Copies only when the list is shared or frozen, so consecutive adds on one instance copy
         * once.
         */
        private void ensurePointsIsMutable() {
            if (!this.points_.isModifiable()) {
                this.points_ = GeneratedMessageLite.mutableCopy(this.points_);
            }

        }

        /**
         * Replaces an existing point; null is refused and the index must already exist.
         */
        private void setPoints(int index, ImageLoaderPoint value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensurePointsIsMutable();
                this.points_.set(index, value);
            }
        }

        private void setPoints(int index, ImageLoaderPoint.Builder builderForValue) {
            this.ensurePointsIsMutable();
            this.points_.set(index, builderForValue.build());
        }

        private void addPoints(ImageLoaderPoint value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensurePointsIsMutable();
                this.points_.add(value);
            }
        }

        /**
         * Inserts and shifts later points up; an index equal to the size appends.
         */
        private void addPoints(int index, ImageLoaderPoint value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensurePointsIsMutable();
                this.points_.add(index, value);
            }
        }

        private void addPoints(ImageLoaderPoint.Builder builderForValue) {
            this.ensurePointsIsMutable();
            this.points_.add(builderForValue.build());
        }

        private void addPoints(int index, ImageLoaderPoint.Builder builderForValue) {
            this.ensurePointsIsMutable();
            this.points_.add(index, builderForValue.build());
        }

        private void addAllPoints(Iterable<? extends ImageLoaderPoint> values) {
            this.ensurePointsIsMutable();
            addAll(values, this.points_);
        }

        /**
         * Points back at the shared empty list; a list obtained earlier from getPointsList is not
         * emptied.
         */
        private void clearPoints() {
            this.points_ = emptyProtobufList();
        }

        private void removePoints(int index) {
            this.ensurePointsIsMutable();
            this.points_.remove(index);
        }

        /**
         * Writes one field-1 record per point in list order. A point with both coordinates zero
         * still gets its own two-byte record: tag plus zero length.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.points_.size(); ++i) {
                output.writeMessage(1, this.points_.get(i));
            }

        }

        /**
         * Example: three points of 5 bytes each cost 3 × (1 + 1 + 5) = 21. An all-zero point adds
         * 2, because its empty body still needs a tag and length. The result is memoized after the
         * first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.points_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.points_.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ImageLoaderByNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderByNameResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderByNameResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderByNameResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderByNameResponse parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderByNameResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; it returns null when the stream is already at its end.
         */
        public static ImageLoaderByNameResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderByNameResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderByNameResponse parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderByNameResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageLoaderByNameResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderByNameResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list so the default or a built response cannot be changed
                    // through getPointsList.
                    this.points_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderByNameResponse other = (ImageLoaderByNameResponse) arg1;
                    // Under a merge, other's points are appended after this one's.
                    this.points_ = visitor.visitList(this.points_, other.points_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1, length-delimited; each record is one point.
                                if (tag != 10) {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    // The list is copied before the first append, because it may
                                    // still be shared or frozen.
                                    if (!this.points_.isModifiable()) {
                                        this.points_ = GeneratedMessageLite.mutableCopy(this.points_);
                                    }

                                    // Appends one point per record, so input order becomes list
                                    // order.
                                    this.points_.add(input.readMessage(ImageLoaderPoint.parser(), extensionRegistry));
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through after the parse loop; the list stays in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderByNameResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderByNameResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ImageLoaderByNameResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE = new ImageLoaderByNameResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every list mutator copies the message first, so points in responses already built are
         * not disturbed.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderByNameResponse, Builder> implements ImageLoaderOuterClass.ImageLoaderByNameResponseOrBuilder {
            private Builder() {
                super(ImageLoaderByNameResponse.DEFAULT_INSTANCE);
            }

            public List<ImageLoaderPoint> getPointsList() {
                // Unmodifiable view; changes must go through the Builder's methods.
                return Collections.unmodifiableList(this.instance.getPointsList());
            }

            public int getPointsCount() {
                return this.instance.getPointsCount();
            }

            public ImageLoaderPoint getPoints(int index) {
                return this.instance.getPoints(index);
            }

            public Builder setPoints(int index, ImageLoaderPoint value) {
                this.copyOnWrite();
                this.instance.setPoints(index, value);
                return this;
            }

            public Builder setPoints(int index, ImageLoaderPoint.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setPoints(index, builderForValue);
                return this;
            }

            public Builder addPoints(ImageLoaderPoint value) {
                this.copyOnWrite();
                this.instance.addPoints(value);
                return this;
            }

            public Builder addPoints(int index, ImageLoaderPoint value) {
                this.copyOnWrite();
                this.instance.addPoints(index, value);
                return this;
            }

            public Builder addPoints(ImageLoaderPoint.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addPoints(builderForValue);
                return this;
            }

            public Builder addPoints(int index, ImageLoaderPoint.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addPoints(index, builderForValue);
                return this;
            }

            public Builder addAllPoints(Iterable<? extends ImageLoaderPoint> values) {
                this.copyOnWrite();
                this.instance.addAllPoints(values);
                return this;
            }

            public Builder clearPoints() {
                this.copyOnWrite();
                this.instance.clearPoints();
                return this;
            }

            public Builder removePoints(int index) {
                this.copyOnWrite();
                this.instance.removePoints(index);
                return this;
            }
        }
    }

    /**
     * Read-only accessors for the common parameters plus a URL string, shared by
     * ImageLoaderByNameRequest and its Builder.
     */
    public static interface ImageLoaderByNameRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasRequestCommParams();

        BaseParams.RequestCommParams getRequestCommParams();

        String getUrl();

        ByteString getUrlBytes();
    }

    /**
     * An embedded message at field 1, whose presence is tracked by null, and a string at field 2
     * that is omitted when empty.
     */
    public static final class ImageLoaderByNameRequest extends GeneratedMessageLite<ImageLoaderByNameRequest, ImageLoaderByNameRequest.Builder> implements ImageLoaderByNameRequestOrBuilder {
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null means unset; the getter substitutes the library default so callers never get null.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Never null; the setters reject null and clearUrl restores the empty value.
         */
        private String url_ = "";
        private static final ImageLoaderByNameRequest DEFAULT_INSTANCE;
        private static volatile Parser<ImageLoaderByNameRequest> PARSER;

        private ImageLoaderByNameRequest() {
        }

        public boolean hasRequestCommParams() {
            // True after any explicit set, even with an empty value, which writeTo then emits as a
            // zero-length record.
            return this.requestCommParams_ != null;
        }

        public BaseParams.RequestCommParams getRequestCommParams() {
            return this.requestCommParams_ == null ? BaseParams.RequestCommParams.getDefaultInstance() : this.requestCommParams_;
        }

        private void setRequestCommParams(BaseParams.RequestCommParams value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.requestCommParams_ = value;
            }
        }

        /**
         * Builds builderForValue immediately, so later changes to that builder are not seen here.
         */
        private void setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
            this.requestCommParams_ = builderForValue.build();
        }

        /**
         * Replaces the field when it is unset or is the very default object. Otherwise it merges
         * value over the current one through a builder, and buildPartial skips the initialization
         * check.
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            if (this.requestCommParams_ != null && this.requestCommParams_ != BaseParams.RequestCommParams.getDefaultInstance()) {
                this.requestCommParams_ = BaseParams.RequestCommParams.newBuilder(this.requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                this.requestCommParams_ = value;
            }
        }

        private void clearRequestCommParams() {
            this.requestCommParams_ = null;
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            // A new UTF-8 ByteString is produced on every call.
            return ByteString.copyFromUtf8(this.url_);
        }

        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.url_ = value;
            }
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        /**
         * Refuses bytes that are not valid UTF-8 before url_ changes.
         */
        private void setUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            }
        }

        /**
         * The embedded message is written first as field 1, then the URL as field 2. Absent parts
         * are skipped, so an empty request writes zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.requestCommParams_ != null) {
                output.writeMessage(1, this.getRequestCommParams());
            }

            if (!this.url_.isEmpty()) {
                output.writeString(2, this.getUrl());
            }

        }

        /**
         * Example: with no parameters and url "abc", the size is 1 + 1 + 3 = 5. Adding parameters
         * whose body is 5 bytes adds 1 + 1 + 5 = 7, for 12 in total.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.requestCommParams_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getRequestCommParams());
                }

                if (!this.url_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, this.getUrl());
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static ImageLoaderByNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderByNameRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderByNameRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ImageLoaderByNameRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImageLoaderByNameRequest parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderByNameRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; it returns null when the stream is already at its end.
         */
        public static ImageLoaderByNameRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderByNameRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImageLoaderByNameRequest parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ImageLoaderByNameRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ImageLoaderByNameRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ImageLoaderByNameRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ImageLoaderByNameRequest other = (ImageLoaderByNameRequest) arg1;
                    // Under a merge, the embedded messages are combined when both are present;
                    // otherwise whichever side is set is taken.
                    this.requestCommParams_ = visitor.visitMessage(this.requestCommParams_, other.requestCommParams_);
                    // Under a merge, other's url replaces this one only when it is non-empty.
                    this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                    MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1, the embedded message; tag 18, checked next,
                                // is field 2 as a length-delimited string.
                                if (tag != 10) {
                                    if (tag != 18) {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        // Invalid UTF-8 aborts the parse, and a repeated field 2
                                        // keeps only its last value.
                                        this.url_ = input.readStringRequireUtf8();
                                    }
                                } else {
                                    // An earlier field-1 value is kept so a later occurrence can
                                    // be merged into it instead of replacing it.
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (this.requestCommParams_ != null) {
                                        subBuilder = this.requestCommParams_.toBuilder();
                                    }

                                    this.requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    // Merges the new record over the earlier one; the later
                                    // record's set fields win.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.requestCommParams_);
                                        this.requestCommParams_ = subBuilder.buildPartial();
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by fall-through after the loop; the parsed fields stay in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ImageLoaderByNameRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ImageLoaderByNameRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ImageLoaderByNameRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            DEFAULT_INSTANCE = new ImageLoaderByNameRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Each setter copies the instance before writing, so requests already built keep their
         * parameters and URL.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ImageLoaderByNameRequest, Builder> implements ImageLoaderOuterClass.ImageLoaderByNameRequestOrBuilder {
            private Builder() {
                super(ImageLoaderByNameRequest.DEFAULT_INSTANCE);
            }

            public boolean hasRequestCommParams() {
                return this.instance.hasRequestCommParams();
            }

            public BaseParams.RequestCommParams getRequestCommParams() {
                return this.instance.getRequestCommParams();
            }

            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(value);
                return this;
            }

            public Builder setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(builderForValue);
                return this;
            }

            /**
             * Uses the message's merge rules: set fields in value override, and the rest of the
             * current parameters survive.
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                this.copyOnWrite();
                this.instance.mergeRequestCommParams(value);
                return this;
            }

            public Builder clearRequestCommParams() {
                this.copyOnWrite();
                this.instance.clearRequestCommParams();
                return this;
            }

            public String getUrl() {
                return this.instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            public Builder setUrl(String value) {
                this.copyOnWrite();
                this.instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                this.copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            /**
             * The UTF-8 check runs in the instance setter; on failure the field keeps its prior
             * value.
             */
            public Builder setUrlBytes(ByteString value) {
                this.copyOnWrite();
                this.instance.setUrlBytes(value);
                return this;
            }
        }
    }
}
