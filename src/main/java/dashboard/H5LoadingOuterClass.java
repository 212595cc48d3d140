/*
 * Defines a set of protocol buffer lite message types for H5 loading data. Two request messages
 * carry a shared BaseParams.RequestCommParams, one of them with a URL string as well. Three
 * response messages hold repeated lists of point, delay or URL-and-time records. Each message
 * keeps its fields as plain Java fields and is changed only through its nested Builder, which
 * copies the underlying instance before the first write after a build. Parsing goes from the
 * static parseFrom methods into the MERGE_FROM_STREAM branch of dynamicMethod, and serialization
 * skips zero numbers, empty strings, empty lists and unset sub-messages, writing the rest in
 * ascending field-number order with sizes cached per instance.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import calmetra.BaseParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Container for the message types and their read interfaces; the private constructor keeps it from
 * being instantiated, so everything is reached through its static nested classes.
 */
public final class H5LoadingOuterClass {
    private H5LoadingOuterClass() {
    }

    /**
     * No extensions are declared among these messages, so the body has nothing to add to the given
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    /**
     * Read-only view implemented by both H5LoadingPoint and its Builder, so code that only reads
     * the two int64 values can accept either a finished message or one still being built.
     */
    public interface H5LoadingPointOrBuilder
            extends MessageLiteOrBuilder {
        long getX();

        long getY();
    }

    /**
     * Read view shared by H5LoadingDelay and its Builder; unlike the point type, the second value
     * is a float that travels as a fixed four-byte field.
     */
    public interface H5LoadingDelayOrBuilder
            extends MessageLiteOrBuilder {
        long getX();

        float getY();
    }

    /**
     * Read view of a request holding only the common parameters; hasRequestCommParams is needed
     * because the getter never returns null and so cannot reveal whether the field was set.
     */
    public interface H5LoadingRequestOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasRequestCommParams();

        BaseParams.RequestCommParams getRequestCommParams();
    }

    /**
     * Read view of one URL record; getUrl and getUrlBytes expose the same text, the latter as its
     * UTF-8 encoding.
     */
    public interface H5UrlOrBuilder
            extends MessageLiteOrBuilder {
        String getUrl();

        ByteString getUrlBytes();

        long getTime();
    }

    /**
     * Read view of a named list of delay records; getDelay takes a zero-based index that must be
     * below getDelayCount.
     */
    public interface H5LoadingAverageResponseOrBuilder
            extends MessageLiteOrBuilder {
        String getName();

        ByteString getNameBytes();

        List<H5LoadingDelay> getDelayList();

        H5LoadingDelay getDelay(int index);

        int getDelayCount();
    }

    /**
     * Read view of a request pairing the common parameters with a URL; the parameters report
     * presence through hasRequestCommParams, while an empty URL string counts as not set.
     */
    public interface H5LoadingByNameRequestOrBuilder
            extends MessageLiteOrBuilder {
        boolean hasRequestCommParams();

        BaseParams.RequestCommParams getRequestCommParams();

        String getUrl();

        ByteString getUrlBytes();
    }

    /**
     * Read view of a response made only of point records, in the order they were added or read.
     */
    public interface H5LoadingByNameResponseOrBuilder
            extends MessageLiteOrBuilder {
        List<H5LoadingPoint> getPointsList();

        H5LoadingPoint getPoints(int index);

        int getPointsCount();
    }

    /**
     * Read view of a response made only of URL records; here getUrl takes an index and returns a
     * whole H5Url, not a string.
     */
    public interface H5LoadingURLResponseOrBuilder
            extends MessageLiteOrBuilder {
        List<H5Url> getUrlList();

        H5Url getUrl(int index);

        int getUrlCount();
    }

    /**
     * Message with two signed 64-bit values at field 1 and field 2, both varint encoded; a zero
     * value is treated as absent, so it is neither written nor distinguishable from a field that
     * was never set.
     */
    public static final class H5LoadingPoint
            extends GeneratedMessageLite<H5LoadingPoint, H5LoadingPoint.Builder>
            implements H5LoadingPointOrBuilder {
        /**
         * These field numbers also appear in the wire tags below: field 1 with varint wire type 0
         * gives tag 1 << 3 | 0 = 8, and field 2 gives 16, so changing a number here means changing
         * those tag cases too.
         */
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * Shared empty instance created in the static block; it seeds every builder, backs the
         * parser and is what getDefaultInstance returns.
         */
        private static final H5LoadingPoint DEFAULT_INSTANCE;
        /**
         * Created lazily on the first GET_PARSER request; volatile so the double-checked locking
         * there publishes a fully built parser to other threads.
         */
        private static volatile Parser<H5LoadingPoint> PARSER;
        /**
         * Both start at zero, the value that writeTo and getSerializedSize skip.
         */
        private long x_ = 0;
        private long y_ = 0;

        private H5LoadingPoint() {
        }

        /**
         * Returns the shared empty instance, non-null once the class has initialized; its fields
         * read as zero.
         */
        public static H5LoadingPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so repeated
         * calls return the same lazily created parser.
         */
        public static Parser<H5LoadingPoint> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Each parseFrom overload passes the shared default instance to the library helper, which
         * makes a new mutable instance, runs MERGE_FROM_STREAM over the input and throws
         * InvalidProtocolBufferException when the bytes are malformed.
         */
        public static H5LoadingPoint parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        /**
         * The registry is passed along, but this message's stream merge never reads it, as it has
         * no nested message fields.
         */
        public static H5LoadingPoint parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingPoint parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingPoint parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        /**
         * Reads the stream to its end as one message, so a stream holding several messages back to
         * back needs parseDelimitedFrom instead.
         */
        public static H5LoadingPoint parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingPoint parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        /**
         * Reads a varint length first and then exactly that many bytes, letting several messages
         * share one stream; the library returns null when the stream is already at its end.
         */
        public static H5LoadingPoint parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingPoint parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        /**
         * Parsing stops at tag 0, which CodedInputStream reports at the end of its input or of its
         * current limit.
         */
        public static H5LoadingPoint parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingPoint parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        /**
         * Returns a builder seeded from the empty default, so every field starts at zero.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the non-zero fields of the given message into a fresh builder through a merge;
         * the argument itself is not modified.
         */
        public static Builder newBuilder(H5LoadingPoint h5LoadingPoint) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingPoint);
        }

        @Override
        public long getX() {
            return x_;
        }

        /**
         * Private so that only the Builder, after copyOnWrite, can change a value; a built message
         * offers no public setter.
         */
        private void setX(long x) {
            x_ = x;
        }

        /**
         * Resetting to zero gives the same wire form as a field that was never set.
         */
        private void clearX() {
            x_ = 0L;
        }

        @Override
        public long getY() {
            return y_;
        }

        private void setY(long y) {
            y_ = y;
        }

        private void clearY() {
            y_ = 0L;
        }

        /**
         * Writes fields in ascending field-number order and skips zeros; for x = 5 and y = 0 only
         * the two bytes of field 1 are emitted, and a point with both values zero writes nothing
         * at all.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (x_ != 0) {
                output.writeInt64(1, x_);
            }
            if (y_ != 0) {
                output.writeInt64(2, y_);
            }
        }

        /**
         * Must count exactly the bytes writeTo emits, because enclosing messages use this size as
         * their length prefix; for x = 1 and y = 300 it is 1 tag byte plus 1 value byte, then 1
         * tag byte plus 2 value bytes, giving 5.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // The library starts memoizedSerializedSize at -1, meaning not yet computed; any other
            // value is a result cached by an earlier call.
            if (size != -1) return size;
            size = 0;
            if (x_ != 0) {
                // A negative value is sign-extended to a ten-byte varint, so x = -1 costs 11 bytes
                // here rather than 2.
                size += CodedOutputStream.computeInt64Size(1, x_);
            }
            if (y_ != 0) {
                size += CodedOutputStream.computeInt64Size(2, y_);
            }
            // The cached size is reused on later calls, so it relies on the fields not changing
            // afterwards; Builder edits made after build land on a fresh copy instead.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Single entry point the lite runtime calls for generic work on this type: creating
         * instances and builders, checking initialization, freezing, merging through a visitor,
         * parsing from a stream and fetching the default instance or parser; any other request
         * throws UnsupportedOperationException.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // Returns a fresh zeroed instance that builders and the parser fill in before
                // handing it out.
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingPoint();
                }
                // The runtime treats a non-null answer as initialized; none of these fields is
                // required, so the answer is always non-null.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Only scalar fields exist here, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // The visitor decides per field: the merge visitor takes the other value when it
                // is non-zero, while the equality and hash visitors compare or fold both sides;
                // the presence flags are simple non-zero checks.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingPoint other = (H5LoadingPoint) arg1;
                    // With the merge visitor, this.x_ = 5 and other.x_ = 0 keeps 5, while other.x_
                    // = 7 replaces it with 7.
                    x_ = visitor.visitLong(x_ != 0L, x_, other.x_ != 0L, other.x_);
                    y_ = visitor.visitLong(y_ != 0L, y_, other.y_ != 0L, other.y_);
                    return this;
                }
                // Reads tag after tag until the input ends, assigning each known field as it
                // appears; the registry argument is not read since no field here is a message.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of the input, which the first case
                            // turns into loop exit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Field 1 varint; if the field appears more than once on the wire,
                                // each read overwrites the last, so the final occurrence wins.
                                case 8:
                                    x_ = input.readInt64();
                                    break;
                                // Field 2 varint, tag 2 << 3 | 0 = 16.
                                case 16:
                                    y_ = input.readInt64();
                                    break;
                                // Unknown fields are skipped and not retained, so they are gone if
                                // this message is written back out; skipField returns false on an
                                // end-group tag, which also ends the loop.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors travel
                            // wrapped in RuntimeException with the partly filled message attached;
                            // the library's parse helpers unwrap the cause and rethrow it as
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException carrying the same message text, so
                            // callers see one exception type for both bad data and read errors.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking: the unsynchronized read serves the common case, and the
                // second read inside the lock stops two threads from each creating a parser.
                case GET_PARSER: {
                    Parser<H5LoadingPoint> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingPoint.class) {
                            p = PARSER;
                            if (p == null) {
                                // This parser makes each result by asking the default instance for
                                // NEW_MUTABLE_INSTANCE and then merging the input into it.
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingPoint>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // The default instance has to exist before any builder or parser is made, since both
            // take it as their template; makeImmutable marks it as a finished message.
            DEFAULT_INSTANCE = new H5LoadingPoint();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Holds a mutable H5LoadingPoint; every setter calls copyOnWrite first, so once build has
         * returned an instance, later edits go to a fresh copy and the returned message keeps its
         * values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingPoint, Builder> implements H5LoadingPointOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getX() {
                return instance.getX();
            }

            /**
             * Returns this so calls can be chained, for example
             * newBuilder().setX(1).setY(2).build().
             */
            public Builder setX(long x) {
                copyOnWrite();
                instance.setX(x);
                return this;
            }

            /**
             * Same effect as setting zero: the field is then left out of the output.
             */
            public Builder clearX() {
                copyOnWrite();
                instance.clearX();
                return this;
            }

            @Override
            public long getY() {
                return instance.getY();
            }

            public Builder setY(long y) {
                copyOnWrite();
                instance.setY(y);
                return this;
            }

            public Builder clearY() {
                copyOnWrite();
                instance.clearY();
                return this;
            }
        }
    }

    /**
     * Request message with one sub-message field, the common parameters at field 1; presence is
     * tracked by whether the stored reference is null rather than by a value check.
     */
    public static final class H5LoadingRequest
            extends GeneratedMessageLite<H5LoadingRequest, H5LoadingRequest.Builder>
            implements H5LoadingRequestOrBuilder {
        /**
         * Field 1 is length-delimited (wire type 2), giving tag 1 << 3 | 2 = 10 in the stream
         * merge below.
         */
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        private static final H5LoadingRequest DEFAULT_INSTANCE;
        private static volatile Parser<H5LoadingRequest> PARSER;
        /**
         * Null means not set; the getter substitutes the default instance for it.
         */
        private BaseParams.RequestCommParams requestCommParams_;

        private H5LoadingRequest() {
        }

        public static H5LoadingRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5LoadingRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Parsing nests: the field-1 bytes are handed to BaseParams.RequestCommParams.parser()
         * with the same registry, so errors inside that sub-message also surface through this
         * call.
         */
        public static H5LoadingRequest parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingRequest parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingRequest parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingRequest parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingRequest parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingRequest parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingRequest parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingRequest parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingRequest parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the parameters into the new builder only when the argument has them set;
         * otherwise the builder stays unset too.
         */
        public static Builder newBuilder(H5LoadingRequest h5LoadingRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingRequest);
        }

        /**
         * Presence test on the reference, true even when the stored value equals the default
         * instance, as long as it was set explicitly.
         */
        @Override
        public boolean hasRequestCommParams() {
            return requestCommParams_ != null;
        }

        /**
         * Never returns null; an unset field reads as
         * BaseParams.RequestCommParams.getDefaultInstance(), so callers that must tell unset from
         * empty call hasRequestCommParams.
         */
        @Override
        public BaseParams.RequestCommParams getRequestCommParams() {
            return requestCommParams_ == null ? BaseParams.RequestCommParams.getDefaultInstance() : requestCommParams_;
        }

        /**
         * Null is refused here because null is the marker for an unset field; clearing goes
         * through clearRequestCommParams instead.
         */
        private void setRequestCommParams(BaseParams.RequestCommParams requestCommParams) {
            if (requestCommParams == null) {
                throw new NullPointerException();
            }
            requestCommParams_ = requestCommParams;
        }

        /**
         * Stores the message that the builder's build() returns at the time of this call.
         */
        private void setRequestCommParams(BaseParams.RequestCommParams.Builder requestCommParamsBuilder) {
            requestCommParams_ = requestCommParamsBuilder.build();
        }

        /**
         * When nothing is set, or the stored value is the shared default instance by reference,
         * the incoming value is taken over directly; otherwise the two are combined.
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams requestCommParams) {
            if (requestCommParams_ == null || requestCommParams_ == BaseParams.RequestCommParams.getDefaultInstance()) {
                requestCommParams_ = requestCommParams;
            } else {
                // Builds a new message from the current one with value merged on top; buildPartial
                // skips the initialization check.
                requestCommParams_ = BaseParams.RequestCommParams.newBuilder(requestCommParams_).mergeFrom(requestCommParams).buildPartial();
            }
        }

        /**
         * Back to null, so hasRequestCommParams turns false and writeTo omits field 1 entirely.
         */
        private void clearRequestCommParams() {
            requestCommParams_ = null;
        }

        /**
         * A set field is written even if it equals the default instance, as a tag, a length prefix
         * and the sub-message's bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (requestCommParams_ != null) {
                output.writeMessage(1, getRequestCommParams());
            }
        }

        /**
         * Field 1 costs its tag byte, the varint length of the sub-message and the sub-message's
         * own size; an unset field adds 0.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (requestCommParams_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getRequestCommParams());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // For merges, visitMessage keeps whichever side is present and merges the two when
                // both are set.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingRequest other = (H5LoadingRequest) arg1;
                    requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                    return this;
                }
                // Unlike the point message, the registry is read here and passed on to the nested
                // parse.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2; the builder below must be
                                // taken from the earlier value before readMessage overwrites the
                                // field, or that earlier value would be lost.
                                case 10: {
                                    // Merge into any already-read value instead of replacing it
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (requestCommParams_ != null) {
                                        subBuilder = requestCommParams_.toBuilder();
                                    }
                                    // readMessage reads the length prefix, limits the stream to
                                    // that many bytes and parses them with the given parser.
                                    requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(requestCommParams_);
                                        requestCommParams_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5LoadingRequest> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingRequest.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // Built at class load, before newBuilder or parser can be reached, since both depend
            // on it.
            DEFAULT_INSTANCE = new H5LoadingRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every mutator copies the instance on write and then delegates to the private instance
         * method of the same name.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingRequest, Builder> implements H5LoadingRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasRequestCommParams() {
                return instance.hasRequestCommParams();
            }

            @Override
            public BaseParams.RequestCommParams getRequestCommParams() {
                return instance.getRequestCommParams();
            }

            /**
             * Passing null throws NullPointerException from the instance setter, after copyOnWrite
             * has already run.
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                instance.setRequestCommParams(value);
                return this;
            }

            /**
             * The builder argument is built at once, and the resulting message is what gets
             * stored.
             */
            public Builder setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setRequestCommParams(builderForValue);
                return this;
            }

            /**
             * Combines value with whatever is already set, following the rules of the instance
             * method.
             */
            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                instance.mergeRequestCommParams(value);
                return this;
            }

            /**
             * After this call hasRequestCommParams reports false.
             */
            public Builder clearRequestCommParams() {
                copyOnWrite();
                instance.clearRequestCommParams();
                return this;
            }
        }
    }

    /**
     * One URL record: a UTF-8 string at field 1 and a signed 64-bit value at field 2; an empty
     * string and a zero value count as absent.
     */
    public static final class H5Url
            extends GeneratedMessageLite<H5Url, H5Url.Builder>
            implements H5UrlOrBuilder {
        /**
         * Field 1 is length-delimited with tag 10; field 2 is a varint with tag 16.
         */
        public static final int URL_FIELD_NUMBER = 1;
        public static final int TIME_FIELD_NUMBER = 2;
        private static final H5Url DEFAULT_INSTANCE;
        private static volatile Parser<H5Url> PARSER;
        /**
         * Never null: the initializer sets an empty string and both setters refuse null, so the
         * isEmpty checks below cannot hit a null.
         */
        private String url_ = "";
        private long time_ = 0;

        private H5Url() {
        }

        public static H5Url getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5Url> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static H5Url parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5Url parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5Url parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5Url parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5Url parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5Url parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5Url parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5Url parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5Url parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5Url parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(H5Url h5Url) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5Url);
        }

        @Override
        public String getUrl() {
            return url_;
        }

        @Override
        public ByteString getUrlBytes() {
            // Encodes the string afresh on every call, so callers needing the bytes repeatedly can
            // keep the result.
            return ByteString.copyFromUtf8(url_);
        }

        /**
         * Stored as given, with no check beyond null.
         */
        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
        }

        /**
         * Resets to the default instance's empty string, which writeTo then leaves out.
         */
        private void clearUrl() {
            url_ = getDefaultInstance().getUrl();
        }

        /**
         * The bytes must be valid UTF-8; checkByteStringIsUtf8 throws IllegalArgumentException
         * otherwise, before the field is touched.
         */
        private void setUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();
        }

        @Override
        public long getTime() {
            return time_;
        }

        private void setTime(long time) {
            time_ = time;
        }

        private void clearTime() {
            time_ = 0L;
        }

        /**
         * Writes the URL as tag, varint length and UTF-8 bytes, then the time value; each is
         * skipped when empty or zero.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!url_.isEmpty()) {
                output.writeString(1, getUrl());
            }
            if (time_ != 0) {
                output.writeInt64(2, time_);
            }
        }

        /**
         * For url "abc" and time 1: 1 tag byte, 1 length byte and 3 text bytes, plus 1 tag byte
         * and 1 value byte, giving 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (!url_.isEmpty()) {
                // computeStringSize counts UTF-8 bytes, not chars, so non-ASCII text costs more
                // than one byte per character.
                size += CodedOutputStream.computeStringSize(1, getUrl());
            }
            if (time_ != 0) {
                size += CodedOutputStream.computeInt64Size(2, time_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5Url();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5Url other = (H5Url) arg1;
                    // The merge visitor takes the other string only when it is non-empty, so
                    // merging a record with an empty url_ keeps the current one.
                    url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                    time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10, field 1 length-delimited; readStringRequireUtf8 throws
                                // InvalidProtocolBufferException on bytes that are not valid
                                // UTF-8.
                                case 10:
                                    url_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 16, field 2 varint; a repeated occurrence overwrites the
                                // earlier one.
                                case 16:
                                    time_ = input.readInt64();
                                    break;
                                default:
                                    // Any other tag is skipped and dropped.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5Url> p = PARSER;
                    if (p == null) {
                        synchronized (H5Url.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5Url>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new H5Url();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Exposes both a String and a ByteString setter for the URL; each copies the instance
         * before the change.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5Url, Builder> implements H5UrlOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            /**
             * Validation runs after copyOnWrite, so a rejected call leaves the builder on its own
             * copy with the old value.
             */
            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            @Override
            public long getTime() {
                return instance.getTime();
            }

            public Builder setTime(long value) {
                copyOnWrite();
                instance.setTime(value);
                return this;
            }

            public Builder clearTime() {
                copyOnWrite();
                instance.clearTime();
                return this;
            }
        }
    }

    /**
     * Record with a signed 64-bit value at field 1 and a 32-bit float at field 2; the float is
     * sent as four fixed bytes rather than a varint.
     */
    public static final class H5LoadingDelay
            extends GeneratedMessageLite<H5LoadingDelay, H5LoadingDelay.Builder>
            implements H5LoadingDelayOrBuilder {
        /**
         * Field 1 varint has tag 8; field 2 with the fixed 32-bit wire type 5 has tag 2 << 3 | 5 =
         * 21.
         */
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        private static final H5LoadingDelay DEFAULT_INSTANCE;
        private static volatile Parser<H5LoadingDelay> PARSER;
        private long x_ = 0;
        /**
         * Starts at 0F, which the output skips.
         */
        private float y_ = 0F;

        private H5LoadingDelay() {
        }

        public static H5LoadingDelay getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5LoadingDelay> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static H5LoadingDelay parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingDelay parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingDelay parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingDelay parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingDelay parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingDelay parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingDelay parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingDelay parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingDelay parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingDelay parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(H5LoadingDelay h5LoadingDelay) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingDelay);
        }

        @Override
        public long getX() {
            return x_;
        }

        private void setX(long x) {
            x_ = x;
        }

        private void clearX() {
            x_ = 0L;
        }

        @Override
        public float getY() {
            return y_;
        }

        /**
         * Any float is accepted, including NaN and the infinities.
         */
        private void setY(float y) {
            y_ = y;
        }

        private void clearY() {
            y_ = 0F;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (x_ != 0) {
                output.writeInt64(1, x_);
            }
            // The zero test uses float comparison: both 0.0f and -0.0f compare equal to zero and
            // are left out, while NaN compares unequal and is written.
            if (y_ != 0) {
                output.writeFloat(2, y_);
            }
        }

        /**
         * The float costs 5 bytes whenever present, one tag byte plus four value bytes; x = 2 and
         * y = 1.5 give 2 + 5 = 7.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (x_ != 0) {
                size += CodedOutputStream.computeInt64Size(1, x_);
            }
            if (y_ != 0) {
                size += CodedOutputStream.computeFloatSize(2, y_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingDelay();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingDelay other = (H5LoadingDelay) arg1;
                    x_ = visitor.visitLong(x_ != 0L, x_, other.x_ != 0L, other.x_);
                    // Presence for the float is the same non-zero test used on output, so with the
                    // merge visitor another message's 0 never replaces a set value.
                    y_ = visitor.visitFloat(y_ != 0F, y_, other.y_ != 0F, other.y_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8, field 1 varint.
                                case 8:
                                    x_ = input.readInt64();
                                    break;
                                // Tag 21 is field 2 in fixed 32-bit form; the same field number
                                // sent with any other wire type gives a different tag and falls to
                                // the default case.
                                case 21:
                                    // readFloat consumes exactly four little-endian bytes.
                                    y_ = input.readFloat();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5LoadingDelay> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingDelay.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingDelay>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new H5LoadingDelay();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same copy-on-write pattern as the other builders, with a float setter for the second
         * value.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingDelay, Builder> implements H5LoadingDelayOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getX() {
                return instance.getX();
            }

            public Builder setX(long x) {
                copyOnWrite();
                instance.setX(x);
                return this;
            }

            public Builder clearX() {
                copyOnWrite();
                instance.clearX();
                return this;
            }

            @Override
            public float getY() {
                return instance.getY();
            }

            public Builder setY(float y) {
                copyOnWrite();
                instance.setY(y);
                return this;
            }

            public Builder clearY() {
                copyOnWrite();
                instance.clearY();
                return this;
            }
        }
    }

    /**
     * A named list of delay records: the name is a UTF-8 string at field 1 and each delay is a
     * nested H5LoadingDelay at field 2, repeated in order.
     */
    public static final class H5LoadingAverageResponse
            extends GeneratedMessageLite<H5LoadingAverageResponse, H5LoadingAverageResponse.Builder>
            implements H5LoadingAverageResponseOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Field 2 is length-delimited and repeated, tag 2 << 3 | 2 = 18, with each element in its
         * own tagged entry.
         */
        public static final int DELAY_FIELD_NUMBER = 2;
        private static final H5LoadingAverageResponse DEFAULT_INSTANCE;
        private static volatile Parser<H5LoadingAverageResponse> PARSER;
        private int bitField0_;
        private String name_ = "";
        /**
         * Starts as the library's shared empty list, which cannot be modified; the first change
         * replaces it with a mutable copy.
         */
        private Internal.ProtobufList<H5LoadingDelay> delay_ = emptyProtobufList();

        private H5LoadingAverageResponse() {
        }

        public static H5LoadingAverageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5LoadingAverageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static H5LoadingAverageResponse parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingAverageResponse parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingAverageResponse parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingAverageResponse parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingAverageResponse parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingAverageResponse parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingAverageResponse parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingAverageResponse parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingAverageResponse parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingAverageResponse parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(H5LoadingAverageResponse h5LoadingAverageResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingAverageResponse);
        }

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
        }

        private void clearName() {
            name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        /**
         * Returns the internal list itself; on a built or parsed message it has been frozen by
         * MAKE_IMMUTABLE, so attempts to modify it throw.
         */
        @Override
        public List<H5LoadingDelay> getDelayList() {
            return delay_;
        }

        /**
         * Same list typed as read views, so callers needing only the getters can take it without a
         * cast.
         */
        public List<? extends H5LoadingDelayOrBuilder> getDelayOrBuilderList() {
            return delay_;
        }

        @Override
        public int getDelayCount() {
            return delay_.size();
        }

        /**
         * The index must lie in 0 to getDelayCount() - 1; anything else fails in the list's get.
         */
        @Override
        public H5LoadingDelay getDelay(int index) {
            return delay_.get(index);
        }

        public H5LoadingDelayOrBuilder getDelayOrBuilder(int index) {
            return delay_.get(index);
        }

        /**
         * After copyOnWrite the builder's copy can still refer to the frozen list of an earlier
         * built message, because merging into an empty list adopts the other list; this check
         * swaps in a modifiable copy first, so that earlier message keeps its elements.
         */
        private void ensureDelayIsMutable() {
            if (!delay_.isModifiable()) {
                delay_ = GeneratedMessageLite.mutableCopy(delay_);
            }
        }

        /**
         * Replaces the element at an existing index; null is refused before the list is copied.
         */
        private void setDelay(int index, H5LoadingDelay value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDelayIsMutable();
            delay_.set(index, value);
        }

        /**
         * Stores the delay built from the builder at call time.
         */
        private void setDelay(int index, H5LoadingDelay.Builder builderForValue) {
            ensureDelayIsMutable();
            delay_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end; the order of additions is the order written to the wire.
         */
        private void addDelay(H5LoadingDelay value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDelayIsMutable();
            delay_.add(value);
        }

        /**
         * Inserts at index and shifts later elements up by one; index may equal the size, which
         * appends.
         */
        private void addDelay(int index, H5LoadingDelay value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDelayIsMutable();
            delay_.add(index, value);
        }

        private void addDelay(H5LoadingDelay.Builder builderForValue) {
            ensureDelayIsMutable();
            delay_.add(builderForValue.build());
        }

        private void addDelay(int index, H5LoadingDelay.Builder builderForValue) {
            ensureDelayIsMutable();
            delay_.add(index, builderForValue.build());
        }

        /**
         * The library helper adds the elements in iteration order and throws NullPointerException
         * on a null element.
         */
        private void addAllDelay(Iterable<? extends H5LoadingDelay> values) {
            ensureDelayIsMutable();
            AbstractMessageLite.addAll(values, delay_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a list still held by
         * another message is left intact.
         */
        private void clearDelay() {
            delay_ = emptyProtobufList();
        }

        /**
         * Removes the element at index and shifts later ones down by one.
         */
        private void removeDelay(int index) {
            ensureDelayIsMutable();
            delay_.remove(index);
        }

        /**
         * Each delay is written as its own field-2 entry with a length prefix, in list order; an
         * empty name is skipped.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            for (int i = 0; i < delay_.size(); i++) {
                output.writeMessage(2, delay_.get(i));
            }
        }

        /**
         * For name "ab" and one delay with x = 1, y = 0: the name costs 1 + 1 + 2 = 4 bytes, the
         * delay's body is 2 bytes so its entry costs 1 + 1 + 2 = 4, for a total of 8.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getName());
            }
            for (int i = 0; i < delay_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, delay_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingAverageResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so a built or parsed message cannot be changed through
                    // getDelayList.
                    delay_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingAverageResponse other = (H5LoadingAverageResponse) arg1;
                    // With the merge visitor a non-empty name from other replaces this one, and
                    // visitList appends other's delays after this message's own, so [a] merged
                    // with [b, c] gives [a, b, c].
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    delay_ = visitor.visitList(delay_, other.delay_);
                    // The identity test limits the bit merge to real merges; equality and hash
                    // visits leave bitField0_ alone.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10, field 1 string; invalid UTF-8 throws.
                                case 10:
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 18 carries one delay; the list is made modifiable first
                                // because a fresh instance starts with the shared empty list, and
                                // each occurrence appends one element.
                                case 18:
                                    if (!delay_.isModifiable()) {
                                        delay_ = GeneratedMessageLite.mutableCopy(delay_);
                                    }
                                    // The nested delay is parsed inside a length limit by its own
                                    // parser, which handles its int64 and float tags.
                                    delay_.add(input.readMessage(H5LoadingDelay.parser(), extensionRegistry));
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5LoadingAverageResponse> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingAverageResponse.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingAverageResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // makeImmutable reaches MAKE_IMMUTABLE, freezing the default instance's list as well.
            DEFAULT_INSTANCE = new H5LoadingAverageResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder over a mutable instance; list mutators copy the instance, then make the list
         * modifiable, then change it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingAverageResponse, Builder> implements H5LoadingAverageResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * Wraps the instance's list in a read-only view, since on a builder that list may
             * still be modifiable; the view is not a copy.
             */
            @Override
            public List<H5LoadingDelay> getDelayList() {
                return Collections.unmodifiableList(instance.getDelayList());
            }

            @Override
            public int getDelayCount() {
                return instance.getDelayCount();
            }

            @Override
            public H5LoadingDelay getDelay(int index) {
                return instance.getDelay(index);
            }

            /**
             * Replaces one delay; the index must exist in the current list.
             */
            public Builder setDelay(int index, H5LoadingDelay value) {
                copyOnWrite();
                instance.setDelay(index, value);
                return this;
            }

            public Builder setDelay(int index, H5LoadingDelay.Builder builderForValue) {
                copyOnWrite();
                instance.setDelay(index, builderForValue);
                return this;
            }

            public Builder addDelay(H5LoadingDelay value) {
                copyOnWrite();
                instance.addDelay(value);
                return this;
            }

            public Builder addDelay(int index, H5LoadingDelay value) {
                copyOnWrite();
                instance.addDelay(index, value);
                return this;
            }

            public Builder addDelay(H5LoadingDelay.Builder builderForValue) {
                copyOnWrite();
                instance.addDelay(builderForValue);
                return this;
            }

            public Builder addDelay(int index, H5LoadingDelay.Builder builderForValue) {
                copyOnWrite();
                instance.addDelay(index, builderForValue);
                return this;
            }

            /**
             * Adds the given delays after the current ones.
             */
            public Builder addAllDelay(Iterable<? extends H5LoadingDelay> values) {
                copyOnWrite();
                instance.addAllDelay(values);
                return this;
            }

            /**
             * Leaves the builder with no delays; messages built earlier keep their own lists.
             */
            public Builder clearDelay() {
                copyOnWrite();
                instance.clearDelay();
                return this;
            }

            public Builder removeDelay(int index) {
                copyOnWrite();
                instance.removeDelay(index);
                return this;
            }
        }
    }

    /**
     * Request carrying the common parameters at field 1 and a URL string at field 2; the
     * parameters use null for unset, the URL uses the empty string.
     */
    public static final class H5LoadingByNameRequest
            extends GeneratedMessageLite<H5LoadingByNameRequest, H5LoadingByNameRequest.Builder>
            implements H5LoadingByNameRequestOrBuilder {
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Field 2 is a length-delimited string, tag 2 << 3 | 2 = 18.
         */
        public static final int URL_FIELD_NUMBER = 2;
        private static final H5LoadingByNameRequest DEFAULT_INSTANCE;
        private static volatile Parser<H5LoadingByNameRequest> PARSER;
        /**
         * Null until set; the getter falls back to the default instance.
         */
        private BaseParams.RequestCommParams requestCommParams_;
        /**
         * Empty means unset; setters refuse null, so it is never null.
         */
        private String url_ = "";

        private H5LoadingByNameRequest() {
        }

        public static H5LoadingByNameRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5LoadingByNameRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static H5LoadingByNameRequest parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingByNameRequest parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingByNameRequest parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingByNameRequest parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingByNameRequest parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingByNameRequest parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingByNameRequest parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingByNameRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingByNameRequest parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingByNameRequest parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(H5LoadingByNameRequest h5LoadingByNameRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingByNameRequest);
        }

        @Override
        public boolean hasRequestCommParams() {
            return requestCommParams_ != null;
        }

        @Override
        public BaseParams.RequestCommParams getRequestCommParams() {
            // The fallback to the default instance means this never returns null.
            return requestCommParams_ == null ? BaseParams.RequestCommParams.getDefaultInstance() : requestCommParams_;
        }

        private void setRequestCommParams(BaseParams.RequestCommParams requestCommParams) {
            if (requestCommParams == null) {
                throw new NullPointerException();
            }
            requestCommParams_ = requestCommParams;
        }

        private void setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
            requestCommParams_ = builderForValue.build();
        }

        /**
         * If the current value is absent or is the shared default instance itself, value replaces
         * it; otherwise value is merged onto a builder made from the current one and built without
         * the initialization check.
         */
        private void mergeRequestCommParams(BaseParams.RequestCommParams value) {
            if (requestCommParams_ == null || requestCommParams_ == BaseParams.RequestCommParams.getDefaultInstance()) {
                requestCommParams_ = value;
            } else {
                requestCommParams_ = BaseParams.RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            }
        }

        /**
         * Clearing makes the getter fall back to the default instance and keeps field 1 off the
         * wire.
         */
        private void clearRequestCommParams() {
            requestCommParams_ = null;
        }

        @Override
        public String getUrl() {
            return url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }

        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            url_ = value;
        }

        private void clearUrl() {
            url_ = getDefaultInstance().getUrl();
        }

        /**
         * Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing
         * them.
         */
        private void setUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();
        }

        /**
         * Field 1 is written before field 2; a request with neither set serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (requestCommParams_ != null) {
                output.writeMessage(1, getRequestCommParams());
            }
            if (!url_.isEmpty()) {
                output.writeString(2, getUrl());
            }
        }

        /**
         * For url "ab" and no parameters: 1 tag byte, 1 length byte and 2 text bytes, 4 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (requestCommParams_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getRequestCommParams());
            }
            if (!url_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getUrl());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingByNameRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingByNameRequest other = (H5LoadingByNameRequest) arg1;
                    // Parameters merge as sub-messages when both sides hold them; the URL is taken
                    // from other only if non-empty.
                    requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                    url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1; the snapshot, read and merge must run in this
                                // order because the earlier value survives only in subBuilder.
                                case 10: {
                                    // Merge into any already-read value instead of replacing it
                                    BaseParams.RequestCommParams.Builder subBuilder = null;
                                    if (requestCommParams_ != null) {
                                        subBuilder = requestCommParams_.toBuilder();
                                    }
                                    requestCommParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(requestCommParams_);
                                        requestCommParams_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 18 is field 2, the URL; in H5LoadingAverageResponse the same
                                // tag holds a nested delay, so a tag only has meaning for its own
                                // message type.
                                case 18:
                                    // Invalid UTF-8 makes this throw
                                    // InvalidProtocolBufferException, which the catch below wraps.
                                    url_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5LoadingByNameRequest> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingByNameRequest.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingByNameRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            DEFAULT_INSTANCE = new H5LoadingByNameRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the two-field request; each setter copies on write before delegating.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingByNameRequest, Builder> implements H5LoadingByNameRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasRequestCommParams() {
                return instance.hasRequestCommParams();
            }

            @Override
            public BaseParams.RequestCommParams getRequestCommParams() {
                return instance.getRequestCommParams();
            }

            public Builder setRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                instance.setRequestCommParams(value);
                return this;
            }

            public Builder setRequestCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                instance.setRequestCommParams(builderForValue);
                return this;
            }

            public Builder mergeRequestCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                instance.mergeRequestCommParams(value);
                return this;
            }

            public Builder clearRequestCommParams() {
                copyOnWrite();
                instance.clearRequestCommParams();
                return this;
            }

            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            /**
             * Same UTF-8 rule as the instance method; copyOnWrite runs first.
             */
            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }
        }
    }

    /**
     * Response holding a repeated list of H5LoadingPoint records at field 1, kept in the order
     * received or added.
     */
    public static final class H5LoadingByNameResponse
            extends GeneratedMessageLite<H5LoadingByNameResponse, H5LoadingByNameResponse.Builder>
            implements H5LoadingByNameResponseOrBuilder {
        /**
         * Tag 1 << 3 | 2 = 10, one tag per element.
         */
        public static final int POINTS_FIELD_NUMBER = 1;
        private static final H5LoadingByNameResponse DEFAULT_INSTANCE;
        private static volatile Parser<H5LoadingByNameResponse> PARSER;
        /**
         * Assigned in the constructor, so every instance, the default included, starts with the
         * shared empty list.
         */
        private Internal.ProtobufList<H5LoadingPoint> points_;

        private H5LoadingByNameResponse() {
            points_ = emptyProtobufList();
        }

        public static H5LoadingByNameResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5LoadingByNameResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static H5LoadingByNameResponse parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingByNameResponse parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingByNameResponse parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingByNameResponse parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingByNameResponse parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingByNameResponse parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingByNameResponse parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingByNameResponse parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingByNameResponse parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingByNameResponse parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(H5LoadingByNameResponse h5LoadingByNameResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingByNameResponse);
        }

        @Override
        public List<H5LoadingPoint> getPointsList() {
            // Internal list returned as is; frozen on built and parsed messages.
            return points_;
        }

        public List<? extends H5LoadingPointOrBuilder> getPointsOrBuilderList() {
            return points_;
        }

        @Override
        public int getPointsCount() {
            return points_.size();
        }

        /**
         * Throws for an index outside 0 to getPointsCount() - 1.
         */
        @Override
        public H5LoadingPoint getPoints(int index) {
            return points_.get(index);
        }

        public H5LoadingPointOrBuilder getPointsOrBuilder(int index) {
            return points_.get(index);
        }

        /**
         * Copies the list before a change when it is frozen or shared, which after copyOnWrite may
         * be the very list of a message built earlier.
         */
        private void ensurePointsIsMutable() {
            if (!points_.isModifiable()) {
                points_ = GeneratedMessageLite.mutableCopy(points_);
            }
        }

        private void setPoints(int index, H5LoadingPoint value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            points_.set(index, value);
        }

        private void setPoints(int index, H5LoadingPoint.Builder builderForValue) {
            ensurePointsIsMutable();
            points_.set(index, builderForValue.build());
        }

        /**
         * Appends; null is refused before any copy is made.
         */
        private void addPoints(H5LoadingPoint value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            points_.add(value);
        }

        private void addPoints(int index, H5LoadingPoint value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            points_.add(index, value);
        }

        private void addPoints(H5LoadingPoint.Builder builderForValue) {
            ensurePointsIsMutable();
            points_.add(builderForValue.build());
        }

        private void addPoints(int index, H5LoadingPoint.Builder builderForValue) {
            ensurePointsIsMutable();
            points_.add(index, builderForValue.build());
        }

        /**
         * A null element makes the library helper throw NullPointerException.
         */
        private void addAllPoints(Iterable<? extends H5LoadingPoint> values) {
            ensurePointsIsMutable();
            AbstractMessageLite.addAll(values, points_);
        }

        /**
         * Swaps in the shared empty list; a frozen list held elsewhere stays as it was.
         */
        private void clearPoints() {
            points_ = emptyProtobufList();
        }

        private void removePoints(int index) {
            ensurePointsIsMutable();
            points_.remove(index);
        }

        /**
         * With the list as the only field, an empty response writes zero bytes and parses back to
         * an empty list.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < points_.size(); i++) {
                output.writeMessage(1, points_.get(i));
            }
        }

        /**
         * For points {x = 1} and {y = 300}: bodies of 2 and 3 bytes, entries of 1 + 1 + 2 = 4 and
         * 1 + 1 + 3 = 5, total 9.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            for (int i = 0; i < points_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, points_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingByNameResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing the list here makes getPointsList read-only on finished messages.
                    points_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingByNameResponse other = (H5LoadingByNameResponse) arg1;
                    // Merging appends other's points after this message's points.
                    points_ = visitor.visitList(points_, other.points_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 carries one point; the list is made modifiable before the
                                // add.
                                case 10:
                                    if (!points_.isModifiable()) {
                                        points_ = GeneratedMessageLite.mutableCopy(points_);
                                    }
                                    // The nested point is parsed inside a length limit with
                                    // H5LoadingPoint's own parser.
                                    points_.add(input.readMessage(H5LoadingPoint.parser(), extensionRegistry));
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5LoadingByNameResponse> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingByNameResponse.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingByNameResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // The default instance's list is frozen here through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE = new H5LoadingByNameResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the point list; mutators copy the instance and then the list before changing
         * it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingByNameResponse, Builder> implements H5LoadingByNameResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<H5LoadingPoint> getPointsList() {
                // Read-only view over the builder's list, not a copy.
                return Collections.unmodifiableList(instance.getPointsList());
            }

            @Override
            public int getPointsCount() {
                return instance.getPointsCount();
            }

            @Override
            public H5LoadingPoint getPoints(int index) {
                return instance.getPoints(index);
            }

            public Builder setPoints(int index, H5LoadingPoint value) {
                copyOnWrite();
                instance.setPoints(index, value);
                return this;
            }

            public Builder setPoints(int index, H5LoadingPoint.Builder builderForValue) {
                copyOnWrite();
                instance.setPoints(index, builderForValue);
                return this;
            }

            public Builder addPoints(H5LoadingPoint value) {
                copyOnWrite();
                instance.addPoints(value);
                return this;
            }

            public Builder addPoints(int index, H5LoadingPoint value) {
                copyOnWrite();
                instance.addPoints(index, value);
                return this;
            }

            public Builder addPoints(H5LoadingPoint.Builder builderForValue) {
                copyOnWrite();
                instance.addPoints(builderForValue);
                return this;
            }

            public Builder addPoints(int index, H5LoadingPoint.Builder builderForValue) {
                copyOnWrite();
                instance.addPoints(index, builderForValue);
                return this;
            }

            /**
             * Appends the given points in iteration order.
             */
            public Builder addAllPoints(Iterable<? extends H5LoadingPoint> values) {
                copyOnWrite();
                instance.addAllPoints(values);
                return this;
            }

            public Builder clearPoints() {
                copyOnWrite();
                instance.clearPoints();
                return this;
            }

            /**
             * Removes the point at index; later points move down one place.
             */
            public Builder removePoints(int index) {
                copyOnWrite();
                instance.removePoints(index);
                return this;
            }
        }
    }

    /**
     * Response holding a repeated list of H5Url records at field 1; an empty list means no URLs
     * and writes nothing.
     */
    public static final class H5LoadingURLResponse
            extends GeneratedMessageLite<H5LoadingURLResponse, H5LoadingURLResponse.Builder>
            implements H5LoadingURLResponseOrBuilder {
        public static final int URL_FIELD_NUMBER = 1;
        private static final H5LoadingURLResponse DEFAULT_INSTANCE;
        private static volatile Parser<H5LoadingURLResponse> PARSER;
        /**
         * Set in the constructor to the shared empty list; a mutable copy replaces it on first
         * change.
         */
        private Internal.ProtobufList<H5Url> url_;

        private H5LoadingURLResponse() {
            url_ = emptyProtobufList();
        }

        public static H5LoadingURLResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<H5LoadingURLResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static H5LoadingURLResponse parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingURLResponse parseFrom(ByteString b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingURLResponse parseFrom(byte[] b) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b);
        }

        public static H5LoadingURLResponse parseFrom(byte[] b, ExtensionRegistryLite ext) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, b, ext);
        }

        public static H5LoadingURLResponse parseFrom(InputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingURLResponse parseFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingURLResponse parseDelimitedFrom(InputStream in) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingURLResponse parseDelimitedFrom(InputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static H5LoadingURLResponse parseFrom(CodedInputStream in) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in);
        }

        public static H5LoadingURLResponse parseFrom(CodedInputStream in, ExtensionRegistryLite ext) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, in, ext);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(H5LoadingURLResponse h5LoadingURLResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(h5LoadingURLResponse);
        }

        @Override
        public List<H5Url> getUrlList() {
            // Returned as is; frozen once the message is built or parsed.
            return url_;
        }

        public List<? extends H5UrlOrBuilder> getUrlOrBuilderList() {
            return url_;
        }

        @Override
        public int getUrlCount() {
            return url_.size();
        }

        /**
         * Index-based access to one record, distinct from the string-valued getUrl on H5Url.
         */
        @Override
        public H5Url getUrl(int index) {
            return url_.get(index);
        }

        public H5UrlOrBuilder getUrlOrBuilder(int index) {
            return url_.get(index);
        }

        /**
         * Copies a frozen or shared list, possibly one a previously built response still holds,
         * before any edit.
         */
        private void ensureUrlIsMutable() {
            if (!url_.isModifiable()) {
                url_ = GeneratedMessageLite.mutableCopy(url_);
            }
        }

        /**
         * Replaces an existing record; null is refused.
         */
        private void setUrl(int index, H5Url value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUrlIsMutable();
            url_.set(index, value);
        }

        private void setUrl(int index, H5Url.Builder builderForValue) {
            ensureUrlIsMutable();
            url_.set(index, builderForValue.build());
        }

        private void addUrl(H5Url value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUrlIsMutable();
            url_.add(value);
        }

        /**
         * Inserts and shifts later records; index may be the current size.
         */
        private void addUrl(int index, H5Url value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUrlIsMutable();
            url_.add(index, value);
        }

        private void addUrl(H5Url.Builder builderForValue) {
            ensureUrlIsMutable();
            url_.add(builderForValue.build());
        }

        private void addUrl(int index, H5Url.Builder builderForValue) {
            ensureUrlIsMutable();
            url_.add(index, builderForValue.build());
        }

        private void addAllUrl(Iterable<? extends H5Url> values) {
            ensureUrlIsMutable();
            AbstractMessageLite.addAll(values, url_);
        }

        /**
         * Swaps in the shared empty list rather than clearing the current one.
         */
        private void clearUrl() {
            url_ = emptyProtobufList();
        }

        private void removeUrl(int index) {
            ensureUrlIsMutable();
            url_.remove(index);
        }

        /**
         * One field-1 entry per record, in list order.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < url_.size(); i++) {
                output.writeMessage(1, url_.get(i));
            }
        }

        /**
         * For one record with url "abc" and time 1, its body is 7 bytes, so the entry costs 1 + 1
         * + 7 = 9.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            for (int i = 0; i < url_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, url_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new H5LoadingURLResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes url_ so finished responses cannot be changed through getUrlList.
                    url_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    H5LoadingURLResponse other = (H5LoadingURLResponse) arg1;
                    // Merging appends other's records after this message's records.
                    url_ = visitor.visitList(url_, other.url_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 here is a nested H5Url message, not a string as in H5Url
                                // itself.
                                case 10:
                                    if (!url_.isModifiable()) {
                                        url_ = GeneratedMessageLite.mutableCopy(url_);
                                    }
                                    // Parsed with H5Url.parser(), which enforces UTF-8 on the
                                    // nested url field.
                                    url_.add(input.readMessage(H5Url.parser(), extensionRegistry));
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<H5LoadingURLResponse> p = PARSER;
                    if (p == null) {
                        synchronized (H5LoadingURLResponse.class) {
                            p = PARSER;
                            if (p == null) {
                                PARSER = p = new DefaultInstanceBasedParser<H5LoadingURLResponse>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return p;
                }
            }
            throw new UnsupportedOperationException();
        }

        static {
            // Built and frozen at class load, before any builder or parser uses it.
            DEFAULT_INSTANCE = new H5LoadingURLResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the URL list; mutators copy the instance and then the list before changing
         * it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<H5LoadingURLResponse, Builder> implements H5LoadingURLResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<H5Url> getUrlList() {
                // Read-only view over the builder's list, not a copy.
                return Collections.unmodifiableList(instance.getUrlList());
            }

            @Override
            public int getUrlCount() {
                return instance.getUrlCount();
            }

            @Override
            public H5Url getUrl(int index) {
                return instance.getUrl(index);
            }

            public Builder setUrl(int index, H5Url value) {
                copyOnWrite();
                instance.setUrl(index, value);
                return this;
            }

            public Builder setUrl(int index, H5Url.Builder builderForValue) {
                copyOnWrite();
                instance.setUrl(index, builderForValue);
                return this;
            }

            public Builder addUrl(H5Url value) {
                copyOnWrite();
                instance.addUrl(value);
                return this;
            }

            public Builder addUrl(int index, H5Url value) {
                copyOnWrite();
                instance.addUrl(index, value);
                return this;
            }

            public Builder addUrl(H5Url.Builder builderForValue) {
                copyOnWrite();
                instance.addUrl(builderForValue);
                return this;
            }

            public Builder addUrl(int index, H5Url.Builder builderForValue) {
                copyOnWrite();
                instance.addUrl(index, builderForValue);
                return this;
            }

            /**
             * Adds the given records in iteration order; a null element throws
             * NullPointerException.
             */
            public Builder addAllUrl(Iterable<? extends H5Url> values) {
                copyOnWrite();
                instance.addAllUrl(values);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            /**
             * Removes the record at index; later records move down one place.
             */
            public Builder removeUrl(int index) {
                copyOnWrite();
                instance.removeUrl(index);
                return this;
            }
        }
    }
}
