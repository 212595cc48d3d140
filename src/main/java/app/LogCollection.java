/*
 * Defines five protobuf-lite message types and two enums for two request/response exchanges: a log
 * check and a log upload. Each message keeps its fields in private mutable slots, and only its
 * nested Builder writes to them, after calling copyOnWrite. writeTo and getSerializedSize emit
 * only fields that differ from their defaults, and getSerializedSize caches its result. The
 * MERGE_FROM_STREAM branch of dynamicMethod reads the same fields back tag by tag. The shared
 * RequestCommParams and ResponseParams payloads come from BaseParams, and LogCheckResponse stores
 * its level and mode as raw ints that map to LogLevel and LogMode.
 */
package app;

import appcommon.BaseParams;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the nested message, interface and enum types; it has no state of its own and cannot
 * be instantiated.
 */
public final class LogCollection {
    /**
     * Private so the holder is used only through its nested static types.
     */
    private LogCollection() {
    }

    /**
     * Intentionally empty: none of the messages below declare extensions, so a caller passing a
     * registry gets nothing added to it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message carrying only the common request parameters as field 1; it is immutable once built,
     * and Builder is the only way to change a copy of it.
     */
    public static final class LogCheckRequest extends GeneratedMessageLite<LogCheckRequest, LogCheckRequest.Builder> implements LogCheckRequestOrBuilder {
        public static final int COMM_PARAMS_FIELD_NUMBER = 1;
        /**
         * Shared empty message used as the parse prototype, the builder seed and the value
         * returned by getDefaultInstance; the static block at the end makes it immutable.
         */
        private static final LogCheckRequest DEFAULT_INSTANCE = new LogCheckRequest();
        /**
         * Lazily created in dynamicMethod's GET_PARSER branch; volatile so the double-checked
         * locking there publishes a fully built parser to other threads.
         */
        private static volatile Parser<LogCheckRequest> PARSER;
        /**
         * Null means the field is unset; hasCommParams and writeTo both rely on that, so clearing
         * must set null rather than an empty instance.
         */
        private BaseParams.RequestCommParams commParams_;

        private LogCheckRequest() {
        }

        @Override
        public boolean hasCommParams() {
            // Presence is tracked only by null-ness, so a set but empty RequestCommParams still
            // reports true and is still written as an empty submessage.
            return this.commParams_ != null;
        }

        @Override
        public BaseParams.RequestCommParams getCommParams() {
            // Never returns null: an unset field reads as the shared default RequestCommParams, so
            // callers must use hasCommParams to tell unset from empty.
            BaseParams.RequestCommParams requestCommParams = this.commParams_;
            return requestCommParams == null ? BaseParams.RequestCommParams.getDefaultInstance() : requestCommParams;
        }

        /**
         * Rejects null with NullPointerException because null is reserved to mean "unset"; use
         * clearCommParams to unset.
         */
        private void setCommParams(BaseParams.RequestCommParams value) {
            if (value != null) {
                this.commParams_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Uses build(), so the builder's own checks apply before the value is stored; a null
         * builder fails on the call itself.
         */
        private void setCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
            this.commParams_ = builderForValue.build();
        }

        /**
         * Merges rather than replaces: when a value is already stored, fields set in the argument
         * overwrite the matching fields and the rest are kept.
         */
        private void mergeCommParams(BaseParams.RequestCommParams value) {
            BaseParams.RequestCommParams requestCommParams = this.commParams_;
            // Identity check against the default instance: merging into nothing or into the shared
            // empty message just adopts the argument, which avoids copying through a builder.
            if (requestCommParams == null || requestCommParams == BaseParams.RequestCommParams.getDefaultInstance()) {
                this.commParams_ = value;
            } else {
                // Copies the current value into a fresh builder, layers the argument on top and
                // uses buildPartial, so no check of required fields is run on the merged result.
                this.commParams_ = BaseParams.RequestCommParams.newBuilder(this.commParams_).mergeFrom(value).buildPartial();
            }
        }

        /**
         * Resets to null, so hasCommParams turns false and writeTo stops emitting field 1.
         */
        private void clearCommParams() {
            this.commParams_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Field 1 is written only when set; an unset message serializes to zero bytes.
            if (this.commParams_ != null) {
                output.writeMessage(1, getCommParams());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first call, after which the cached size is
            // returned without recomputing.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // computeMessageSize covers the tag, the length prefix and the nested body, matching
            // what writeMessage emits for field 1.
            if (this.commParams_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getCommParams());
            }
            // Caches the result; the instance is not expected to change afterwards because only
            // builders mutate, and they work on a copy.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads hand the input and DEFAULT_INSTANCE to the library, which
         * creates a new instance and fills it through dynamicMethod's MERGE_FROM_STREAM branch.
         */
        public static LogCheckRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogCheckRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogCheckRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogCheckRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogCheckRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogCheckRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read back to back from one stream.
         */
        public static LogCheckRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogCheckRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogCheckRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogCheckRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the empty default message; the builder copies it before the first change, so
         * the shared default stays untouched.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Seeds a builder with every field set in the prototype by merging it onto an empty
         * default.
         */
        public static Builder newBuilder(LogCheckRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Fresh mutable instance used by the library as the target when parsing or
                    // copying.
                    return new LogCheckRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze: the only field is a reference to an already immutable
                    // submessage.
                    return null;
                case NEW_BUILDER:
                    // Builder seeded with DEFAULT_INSTANCE through its private constructor.
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    LogCheckRequest other = (LogCheckRequest) arg1;
                    // The visitor gets both submessages, including null ones, and decides the
                    // stored result; during a merge a set field in other is merged into this one.
                    this.commParams_ = visitor.visitMessage(this.commParams_, other.commParams_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    // arg0 is the input stream and arg1 the extension registry, passed on to
                    // nested parsing.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 0 means end of input; tag 10 is field 1 with wire type 2
                            // (length-delimited, since 1 << 3 | 2 = 10); anything else is unknown
                            // and skipped.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // When field 1 shows up twice in one input, the second occurrence
                                // is merged into the first rather than replacing it, as the
                                // protobuf wire format requires.
                                BaseParams.RequestCommParams.Builder subBuilder = null;
                                if (this.commParams_ != null) {
                                    subBuilder = this.commParams_.toBuilder();
                                }
                                // Parses the nested body from its length-prefixed slice using the
                                // RequestCommParams parser.
                                this.commParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                // Only a repeat occurrence leaves a non-null builder; its prior
                                // content plus the new fields become the stored value.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.commParams_);
                                    this.commParams_ = subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // skipField returns false on an end-group tag, which also ends
                                // this message's parse.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partially filled message is attached to the exception and
                            // wrapped in a RuntimeException, so the parse callers can unwrap it
                            // and report what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure is turned into an
                            // InvalidProtocolBufferException first, keeping the same
                            // partial-message attachment.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Leaves the switch; the method then returns DEFAULT_INSTANCE, and the parsed
                    // result is this instance, which the library already holds.
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized read avoids the lock after first
                    // use, and the second check inside stops two threads from creating separate
                    // parsers.
                    if (PARSER == null) {
                        synchronized (LogCheckRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any MethodToInvoke value not handled above is rejected.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the shared immutable empty message; every getter on it returns a default.
         */
        public static LogCheckRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER branch of dynamicMethod.
         */
        public static Parser<LogCheckRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front end for LogCheckRequest: reads go straight to the wrapped instance and
         * every write first calls copyOnWrite.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<LogCheckRequest, Builder> implements LogCheckRequestOrBuilder {
            private Builder() {
                // Wraps the immutable default, so nothing is copied until the first setter runs.
                super(LogCheckRequest.DEFAULT_INSTANCE);
            }

            @Override // app.LogCollection.LogCheckRequestOrBuilder
            public boolean hasCommParams() {
                // Reads from the current instance, so it reflects every change made so far through
                // this builder.
                return this.instance.hasCommParams();
            }

            @Override // app.LogCollection.LogCheckRequestOrBuilder
            public BaseParams.RequestCommParams getCommParams() {
                return this.instance.getCommParams();
            }

            public Builder setCommParams(BaseParams.RequestCommParams value) {
                // copyOnWrite gives the builder a private copy before the change, so messages
                // returned earlier by build() are not altered.
                copyOnWrite();
                this.instance.setCommParams(value);
                return this;
            }

            public Builder setCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                this.instance.setCommParams(builderForValue);
                return this;
            }

            public Builder mergeCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                this.instance.mergeCommParams(value);
                return this;
            }

            /**
             * Sets the field back to null so the built message reports hasCommParams false.
             */
            public Builder clearCommParams() {
                copyOnWrite();
                this.instance.clearCommParams();
                return this;
            }
        }

        static {
            // Runs once at class load, after DEFAULT_INSTANCE is assigned, so the shared prototype
            // can never be changed through the library.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code can read either one without
     * knowing which it has.
     */
    public interface LogCheckRequestOrBuilder extends MessageLiteOrBuilder {
        BaseParams.RequestCommParams getCommParams();

        boolean hasCommParams();
    }

    /**
     * Log check response: common response as field 1, a boolean flag as 2, a task id string as 3,
     * and two enums stored as ints, level as 4 and mode as 5.
     */
    public static final class LogCheckResponse extends GeneratedMessageLite<LogCheckResponse, LogCheckResponse.Builder> implements LogCheckResponseOrBuilder {
        public static final int COMM_RESPONSE_FIELD_NUMBER = 1;
        private static final LogCheckResponse DEFAULT_INSTANCE = new LogCheckResponse();
        public static final int FLAG_FIELD_NUMBER = 2;
        /**
         * Field numbers are listed out of order here; the wire tags in writeTo and
         * MERGE_FROM_STREAM follow the numbers, not the order of declaration.
         */
        public static final int LOG_LEVEL_FIELD_NUMBER = 4;
        public static final int LOG_MODE_FIELD_NUMBER = 5;
        private static volatile Parser<LogCheckResponse> PARSER = null;
        public static final int TASK_ID_FIELD_NUMBER = 3;
        private BaseParams.ResponseParams commResponse_;
        /**
         * Defaults to false and is written only when true, so false and absent look the same on
         * the wire.
         */
        private boolean flag_;
        /**
         * Raw enum number, kept as an int so values no LogLevel constant matches survive a parse
         * and a reserialize unchanged.
         */
        private int logLevel_;
        /**
         * Raw number for LogMode, with the same handling of unknown values as logLevel_.
         */
        private int logMode_;
        /**
         * Starts as the empty string, never null; every setter rejects null, so isEmpty checks
         * elsewhere cannot fail.
         */
        private String taskId_ = "";

        private LogCheckResponse() {
        }

        @Override
        public boolean hasCommResponse() {
            return this.commResponse_ != null;
        }

        @Override
        public BaseParams.ResponseParams getCommResponse() {
            BaseParams.ResponseParams responseParams = this.commResponse_;
            // Never returns null: an unset field reads as the shared default ResponseParams.
            return responseParams == null ? BaseParams.ResponseParams.getDefaultInstance() : responseParams;
        }

        private void setCommResponse(BaseParams.ResponseParams value) {
            if (value != null) {
                this.commResponse_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setCommResponse(BaseParams.ResponseParams.Builder builderForValue) {
            this.commResponse_ = builderForValue.build();
        }

        /**
         * Same merge rule as in LogCheckRequest: adopt the argument when nothing or the default is
         * stored, otherwise overlay it through a builder and buildPartial.
         */
        private void mergeCommResponse(BaseParams.ResponseParams value) {
            BaseParams.ResponseParams responseParams = this.commResponse_;
            if (responseParams == null || responseParams == BaseParams.ResponseParams.getDefaultInstance()) {
                this.commResponse_ = value;
            } else {
                this.commResponse_ = BaseParams.ResponseParams.newBuilder(this.commResponse_).mergeFrom(value).buildPartial();
            }
        }

        private void clearCommResponse() {
            this.commResponse_ = null;
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public boolean getFlag() {
            return this.flag_;
        }

        private void setFlag(boolean value) {
            this.flag_ = value;
        }

        private void clearFlag() {
            this.flag_ = false;
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public String getTaskId() {
            return this.taskId_;
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public ByteString getTaskIdBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString each time, so
            // callers in a loop should keep the result.
            return ByteString.copyFromUtf8(this.taskId_);
        }

        private void setTaskId(String value) {
            if (value != null) {
                this.taskId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearTaskId() {
            // Resets to the default instance's task id, which is the empty string it was
            // initialised with, so writeTo will omit field 3.
            this.taskId_ = getDefaultInstance().getTaskId();
        }

        private void setTaskIdBytes(ByteString value) {
            if (value != null) {
                // Fails on bytes that are not valid UTF-8 before decoding, so the stored string
                // always round-trips to the same bytes.
                checkByteStringIsUtf8(value);
                this.taskId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public int getLogLevelValue() {
            // Returns the stored number unchanged, including numbers that getLogLevel maps to
            // UNRECOGNIZED.
            return this.logLevel_;
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public LogLevel getLogLevel() {
            // forNumber returns null for numbers outside 0..4; that case is reported as
            // UNRECOGNIZED. For example, a stored 7 reads as UNRECOGNIZED here while
            // getLogLevelValue still gives 7.
            LogLevel result = LogLevel.forNumber(this.logLevel_);
            return result == null ? LogLevel.UNRECOGNIZED : result;
        }

        /**
         * Stores any int without checking it against LogLevel, so values not yet known to this
         * code can be passed through.
         */
        private void setLogLevelValue(int value) {
            this.logLevel_ = value;
        }

        /**
         * Stores the constant's number; null is rejected rather than treated as clearing.
         */
        private void setLogLevel(LogLevel value) {
            if (value != null) {
                this.logLevel_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearLogLevel() {
            // Zero is DEBUG, the default, so a cleared level is left out of the serialized form.
            this.logLevel_ = 0;
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public int getLogModeValue() {
            return this.logMode_;
        }

        @Override // app.LogCollection.LogCheckResponseOrBuilder
        public LogMode getLogMode() {
            // Only 0 and 1 map to constants; any other stored number reads as UNRECOGNIZED.
            LogMode result = LogMode.forNumber(this.logMode_);
            return result == null ? LogMode.UNRECOGNIZED : result;
        }

        /**
         * Takes the raw number without validation, mirroring setLogLevelValue.
         */
        private void setLogModeValue(int value) {
            this.logMode_ = value;
        }

        private void setLogMode(LogMode value) {
            if (value != null) {
                this.logMode_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearLogMode() {
            // Zero is MANUAL, so clearing makes the mode read as MANUAL and drops field 5 from
            // output.
            this.logMode_ = 0;
        }

        /**
         * Emits fields in field-number order and skips each field at its default: null submessage,
         * false flag, empty task id, DEBUG level and MANUAL mode.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.commResponse_ != null) {
                output.writeMessage(1, getCommResponse());
            }
            // Copied to a local so the check and the write use the same value.
            boolean flag = this.flag_;
            if (flag) {
                output.writeBool(2, flag);
            }
            if (!this.taskId_.isEmpty()) {
                output.writeString(3, getTaskId());
            }
            // Compares against DEBUG's number, which is 0; an UNRECOGNIZED value stored as a raw
            // number is still written.
            if (this.logLevel_ != LogLevel.DEBUG.getNumber()) {
                output.writeEnum(4, this.logLevel_);
            }
            // Compares against MANUAL's number, 0, so only mode 1 or an unknown number is written.
            if (this.logMode_ != LogMode.MANUAL.getNumber()) {
                output.writeEnum(5, this.logMode_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size when one exists; -1 means it has not been computed yet.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.commResponse_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getCommResponse());
            }
            // computeBoolSize for field 2 is one tag byte plus one value byte, 2 in total.
            boolean flag = this.flag_;
            if (flag) {
                size += CodedOutputStream.computeBoolSize(2, flag);
            }
            // Each size check here mirrors a check in writeTo, so the computed size matches the
            // bytes actually written.
            if (!this.taskId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getTaskId());
            }
            if (this.logLevel_ != LogLevel.DEBUG.getNumber()) {
                // computeEnumSize encodes the number as a varint; for example level 4 (ERROR)
                // costs one tag byte plus one value byte, 2 bytes in all.
                size += CodedOutputStream.computeEnumSize(4, this.logLevel_);
            }
            if (this.logMode_ != LogMode.MANUAL.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.logMode_);
            }
            // Cached after the first computation; later calls return it straight away.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses by filling a new instance through MERGE_FROM_STREAM; unknown fields in the input
         * are skipped.
         */
        public static LogCheckResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogCheckResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogCheckResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogCheckResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogCheckResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogCheckResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes, matching the length-prefixed
         * (delimited) write format.
         */
        public static LogCheckResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogCheckResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogCheckResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogCheckResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the shared default and copies it before its first change.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Overlays the prototype's set fields onto an empty default to seed the builder.
         */
        public static Builder newBuilder(LogCheckResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Same dispatch as in LogCheckRequest, extended to the flag, task id, level and mode
         * fields.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogCheckResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze here: strings and ints are already immutable, and the
                    // submessage is immutable too.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    LogCheckResponse other = (LogCheckResponse) arg1;
                    // The visitor receives both submessage references, nulls included, and returns
                    // the one to store.
                    this.commResponse_ = visitor.visitMessage(this.commResponse_, other.commResponse_);
                    boolean thisFlag = this.flag_;
                    boolean otherFlag = other.flag_;
                    // A boolean counts as present only when true, so the value itself is passed as
                    // its own presence flag.
                    this.flag_ = visitor.visitBoolean(thisFlag, thisFlag, otherFlag, otherFlag);
                    // Strings count as present when non-empty; during a merge a non-empty task id
                    // in other replaces this one.
                    this.taskId_ = visitor.visitString(!this.taskId_.isEmpty(), this.taskId_, !other.taskId_.isEmpty(), other.taskId_);
                    // Enum fields count as present when non-zero, because 0 is DEBUG, the default
                    // level.
                    this.logLevel_ = visitor.visitInt(this.logLevel_ != 0, this.logLevel_, other.logLevel_ != 0, other.logLevel_);
                    // The same non-zero presence test applies to mode, whose default 0 is MANUAL.
                    this.logMode_ = visitor.visitInt(this.logMode_ != 0, this.logMode_, other.logMode_ != 0, other.logMode_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags here encode field number and wire type as number << 3 | type:
                            // 10 for field 1, 16 for field 2, 26 for field 3, 32 for field 4 and
                            // 40 for field 5.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // A second occurrence of field 1 is merged into the value already
                                // read instead of replacing it.
                                BaseParams.ResponseParams.Builder subBuilder = null;
                                if (this.commResponse_ != null) {
                                    subBuilder = this.commResponse_.toBuilder();
                                }
                                this.commResponse_ = input.readMessage(BaseParams.ResponseParams.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.commResponse_);
                                    this.commResponse_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 16) {
                                // Tag 16 is field 2 as a varint; a later occurrence simply
                                // overwrites the earlier one.
                                this.flag_ = input.readBool();
                            } else if (tag == 26) {
                                // Tag 26 is field 3, length-delimited; invalid UTF-8 throws, and
                                // the throw is wrapped with the partial message below.
                                this.taskId_ = input.readStringRequireUtf8();
                            } else if (tag == 32) {
                                // Tag 32 is field 4; the raw number is kept even when no LogLevel
                                // constant matches it.
                                this.logLevel_ = input.readEnum();
                            } else if (tag == 40) {
                                // Tag 40 is field 5; unknown numbers are stored as is and read as
                                // UNRECOGNIZED later.
                                this.logMode_ = input.readEnum();
                            } else if (!input.skipField(tag)) {
                                // An end-group tag from skipField also ends the loop.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The exception carries the partly filled message and is wrapped in a
                            // RuntimeException for the callers of parseFrom.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Creates the parser once under the class lock; volatile makes the finished
                    // parser visible to other threads.
                    if (PARSER == null) {
                        synchronized (LogCheckResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached only after the parse loop; the caller already holds this instance, the one
            // that was filled.
            return DEFAULT_INSTANCE;
        }

        public static LogCheckResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogCheckResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front end for LogCheckResponse; each setter calls copyOnWrite, then updates the
         * wrapped instance and returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<LogCheckResponse, Builder> implements LogCheckResponseOrBuilder {
            private Builder() {
                super(LogCheckResponse.DEFAULT_INSTANCE);
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public boolean hasCommResponse() {
                return this.instance.hasCommResponse();
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public BaseParams.ResponseParams getCommResponse() {
                return this.instance.getCommResponse();
            }

            public Builder setCommResponse(BaseParams.ResponseParams value) {
                copyOnWrite();
                this.instance.setCommResponse(value);
                return this;
            }

            public Builder setCommResponse(BaseParams.ResponseParams.Builder builderForValue) {
                copyOnWrite();
                this.instance.setCommResponse(builderForValue);
                return this;
            }

            public Builder mergeCommResponse(BaseParams.ResponseParams value) {
                copyOnWrite();
                this.instance.mergeCommResponse(value);
                return this;
            }

            public Builder clearCommResponse() {
                copyOnWrite();
                this.instance.clearCommResponse();
                return this;
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public boolean getFlag() {
                return this.instance.getFlag();
            }

            /**
             * False is the default, so setting false produces the same bytes as never setting the
             * flag.
             */
            public Builder setFlag(boolean value) {
                copyOnWrite();
                this.instance.setFlag(value);
                return this;
            }

            public Builder clearFlag() {
                copyOnWrite();
                this.instance.clearFlag();
                return this;
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public String getTaskId() {
                return this.instance.getTaskId();
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public ByteString getTaskIdBytes() {
                return this.instance.getTaskIdBytes();
            }

            /**
             * Null is rejected by the instance setter after copyOnWrite has already run, so the
             * builder's copy is kept but left unchanged.
             */
            public Builder setTaskId(String value) {
                copyOnWrite();
                this.instance.setTaskId(value);
                return this;
            }

            public Builder clearTaskId() {
                copyOnWrite();
                this.instance.clearTaskId();
                return this;
            }

            /**
             * Accepts raw bytes but validates them as UTF-8 before storing them as a string.
             */
            public Builder setTaskIdBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTaskIdBytes(value);
                return this;
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public int getLogLevelValue() {
                return this.instance.getLogLevelValue();
            }

            /**
             * Passes an unchecked number through; getLogLevel will report UNRECOGNIZED for numbers
             * outside 0..4.
             */
            public Builder setLogLevelValue(int value) {
                copyOnWrite();
                this.instance.setLogLevelValue(value);
                return this;
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public LogLevel getLogLevel() {
                return this.instance.getLogLevel();
            }

            public Builder setLogLevel(LogLevel value) {
                copyOnWrite();
                this.instance.setLogLevel(value);
                return this;
            }

            public Builder clearLogLevel() {
                copyOnWrite();
                this.instance.clearLogLevel();
                return this;
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public int getLogModeValue() {
                return this.instance.getLogModeValue();
            }

            /**
             * Passes an unchecked number through; getLogMode reports UNRECOGNIZED for anything
             * other than 0 or 1.
             */
            public Builder setLogModeValue(int value) {
                copyOnWrite();
                this.instance.setLogModeValue(value);
                return this;
            }

            @Override // app.LogCollection.LogCheckResponseOrBuilder
            public LogMode getLogMode() {
                return this.instance.getLogMode();
            }

            public Builder setLogMode(LogMode value) {
                copyOnWrite();
                this.instance.setLogMode(value);
                return this;
            }

            public Builder clearLogMode() {
                copyOnWrite();
                this.instance.clearLogMode();
                return this;
            }
        }

        static {
            // Freezes the shared prototype once, when the class loads.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read access shared by LogCheckResponse and its Builder; the enum getters come in pairs, one
     * mapped and one raw.
     */
    public interface LogCheckResponseOrBuilder extends MessageLiteOrBuilder {
        BaseParams.ResponseParams getCommResponse();

        boolean getFlag();

        LogLevel getLogLevel();

        int getLogLevelValue();

        LogMode getLogMode();

        int getLogModeValue();

        String getTaskId();

        ByteString getTaskIdBytes();

        boolean hasCommResponse();
    }

    /**
     * Log upload request: common request parameters as field 1, a task id string as field 2 and a
     * log URL string as field 3.
     */
    public static final class LogUploadRequest extends GeneratedMessageLite<LogUploadRequest, LogUploadRequest.Builder> implements LogUploadRequestOrBuilder {
        public static final int COMM_PARAMS_FIELD_NUMBER = 1;
        private static final LogUploadRequest DEFAULT_INSTANCE = new LogUploadRequest();
        /**
         * Field 3 is declared before field 2; the wire order is still 1, 2, 3 because writeTo
         * emits by number.
         */
        public static final int LOG_URL_FIELD_NUMBER = 3;
        private static volatile Parser<LogUploadRequest> PARSER = null;
        public static final int TASK_ID_FIELD_NUMBER = 2;
        /**
         * Null when unset; presence checks and serialization rely on that.
         */
        private BaseParams.RequestCommParams commParams_;
        /**
         * Never null; an empty value is left out of the serialized form.
         */
        private String logUrl_ = "";
        private String taskId_ = "";

        private LogUploadRequest() {
        }

        @Override
        public boolean hasCommParams() {
            return this.commParams_ != null;
        }

        @Override
        public BaseParams.RequestCommParams getCommParams() {
            BaseParams.RequestCommParams requestCommParams = this.commParams_;
            // Substitutes the shared default when unset, so callers never get null.
            return requestCommParams == null ? BaseParams.RequestCommParams.getDefaultInstance() : requestCommParams;
        }

        private void setCommParams(BaseParams.RequestCommParams value) {
            if (value != null) {
                this.commParams_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
            this.commParams_ = builderForValue.build();
        }

        /**
         * Merges into the stored value only when it is neither null nor the shared default;
         * otherwise the argument is taken as is.
         */
        private void mergeCommParams(BaseParams.RequestCommParams value) {
            BaseParams.RequestCommParams requestCommParams = this.commParams_;
            if (requestCommParams == null || requestCommParams == BaseParams.RequestCommParams.getDefaultInstance()) {
                this.commParams_ = value;
            } else {
                this.commParams_ = BaseParams.RequestCommParams.newBuilder(this.commParams_).mergeFrom(value).buildPartial();
            }
        }

        private void clearCommParams() {
            this.commParams_ = null;
        }

        @Override // app.LogCollection.LogUploadRequestOrBuilder
        public String getTaskId() {
            return this.taskId_;
        }

        @Override // app.LogCollection.LogUploadRequestOrBuilder
        public ByteString getTaskIdBytes() {
            // Builds a new UTF-8 ByteString on each call from the stored string.
            return ByteString.copyFromUtf8(this.taskId_);
        }

        private void setTaskId(String value) {
            if (value != null) {
                this.taskId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearTaskId() {
            // Restores the empty default, which removes field 2 from the output.
            this.taskId_ = getDefaultInstance().getTaskId();
        }

        private void setTaskIdBytes(ByteString value) {
            if (value != null) {
                // Rejects malformed UTF-8 before decoding so the stored task id stays valid text.
                checkByteStringIsUtf8(value);
                this.taskId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        @Override // app.LogCollection.LogUploadRequestOrBuilder
        public String getLogUrl() {
            return this.logUrl_;
        }

        @Override // app.LogCollection.LogUploadRequestOrBuilder
        public ByteString getLogUrlBytes() {
            // Encodes the stored URL to UTF-8 on each call.
            return ByteString.copyFromUtf8(this.logUrl_);
        }

        private void setLogUrl(String value) {
            if (value != null) {
                this.logUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearLogUrl() {
            // Resets to the default instance's empty URL, dropping field 3 from the output.
            this.logUrl_ = getDefaultInstance().getLogUrl();
        }

        private void setLogUrlBytes(ByteString value) {
            if (value != null) {
                // Validates UTF-8 first; invalid bytes leave logUrl_ unchanged.
                checkByteStringIsUtf8(value);
                this.logUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Writes field 1 when set, then each string only when non-empty, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.commParams_ != null) {
                output.writeMessage(1, getCommParams());
            }
            if (!this.taskId_.isEmpty()) {
                output.writeString(2, getTaskId());
            }
            if (!this.logUrl_.isEmpty()) {
                output.writeString(3, getLogUrl());
            }
        }

        /**
         * Caches the size on first use, as writeTo expects; each string's size is its tag byte, a
         * varint length and the UTF-8 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.commParams_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getCommParams());
            }
            if (!this.taskId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getTaskId());
            }
            if (!this.logUrl_.isEmpty()) {
                // For example a 20-character ASCII URL adds 1 tag byte, 1 length byte and 20 data
                // bytes, 22 in total.
                size += CodedOutputStream.computeStringSize(3, getLogUrl());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fills a fresh instance through MERGE_FROM_STREAM; extra fields in the input are skipped.
         */
        public static LogUploadRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogUploadRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogUploadRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogUploadRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogUploadRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUploadRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix, then exactly that many bytes, for streams holding several
         * messages.
         */
        public static LogUploadRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUploadRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogUploadRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUploadRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Seeds a builder by merging the prototype's non-default fields onto an empty message.
         */
        public static Builder newBuilder(LogUploadRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for LogUploadRequest; same structure as the other messages, with two string
         * fields.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogUploadRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    LogUploadRequest other = (LogUploadRequest) arg1;
                    // Submessage references, nulls included, go to the visitor, which returns the
                    // one to keep.
                    this.commParams_ = visitor.visitMessage(this.commParams_, other.commParams_);
                    // Both strings count as present only when non-empty, so an empty string in
                    // other never overwrites a value here.
                    this.taskId_ = visitor.visitString(!this.taskId_.isEmpty(), this.taskId_, !other.taskId_.isEmpty(), other.taskId_);
                    this.logUrl_ = visitor.visitString(!this.logUrl_.isEmpty(), this.logUrl_, !other.logUrl_.isEmpty(), other.logUrl_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 10 is field 1, 18 is field 2 (2 << 3 | 2) and 26 is field 3 (3
                            // << 3 | 2), all length-delimited.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // A repeated field 1 is combined with the earlier one through the
                                // submessage's builder.
                                BaseParams.RequestCommParams.Builder subBuilder = null;
                                if (this.commParams_ != null) {
                                    subBuilder = this.commParams_.toBuilder();
                                }
                                this.commParams_ = input.readMessage(BaseParams.RequestCommParams.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.commParams_);
                                    this.commParams_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                // Reads the task id and requires valid UTF-8; a later occurrence
                                // overwrites the earlier one.
                                this.taskId_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                // Reads the URL under the same UTF-8 rule; the last occurrence
                                // wins.
                                this.logUrl_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partially parsed message is attached to the exception before it
                            // is wrapped.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // The lock is taken only while the parser does not exist yet; afterwards the
                    // volatile read is enough.
                    if (PARSER == null) {
                        synchronized (LogUploadRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Returned after parsing; the caller keeps the instance it passed in, not this value.
            return DEFAULT_INSTANCE;
        }

        public static LogUploadRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogUploadRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for LogUploadRequest; each write starts with copyOnWrite so instances built
         * earlier keep their values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<LogUploadRequest, Builder> implements LogUploadRequestOrBuilder {
            private Builder() {
                super(LogUploadRequest.DEFAULT_INSTANCE);
            }

            @Override // app.LogCollection.LogUploadRequestOrBuilder
            public boolean hasCommParams() {
                return this.instance.hasCommParams();
            }

            @Override // app.LogCollection.LogUploadRequestOrBuilder
            public BaseParams.RequestCommParams getCommParams() {
                return this.instance.getCommParams();
            }

            public Builder setCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                // A null value throws from the instance setter after the copy has been made.
                this.instance.setCommParams(value);
                return this;
            }

            public Builder setCommParams(BaseParams.RequestCommParams.Builder builderForValue) {
                copyOnWrite();
                this.instance.setCommParams(builderForValue);
                return this;
            }

            public Builder mergeCommParams(BaseParams.RequestCommParams value) {
                copyOnWrite();
                this.instance.mergeCommParams(value);
                return this;
            }

            public Builder clearCommParams() {
                copyOnWrite();
                this.instance.clearCommParams();
                return this;
            }

            @Override // app.LogCollection.LogUploadRequestOrBuilder
            public String getTaskId() {
                return this.instance.getTaskId();
            }

            @Override // app.LogCollection.LogUploadRequestOrBuilder
            public ByteString getTaskIdBytes() {
                return this.instance.getTaskIdBytes();
            }

            public Builder setTaskId(String value) {
                copyOnWrite();
                // A null task id is rejected rather than treated as clearing; use clearTaskId for
                // that.
                this.instance.setTaskId(value);
                return this;
            }

            public Builder clearTaskId() {
                copyOnWrite();
                this.instance.clearTaskId();
                return this;
            }

            public Builder setTaskIdBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTaskIdBytes(value);
                return this;
            }

            @Override // app.LogCollection.LogUploadRequestOrBuilder
            public String getLogUrl() {
                return this.instance.getLogUrl();
            }

            @Override // app.LogCollection.LogUploadRequestOrBuilder
            public ByteString getLogUrlBytes() {
                return this.instance.getLogUrlBytes();
            }

            public Builder setLogUrl(String value) {
                copyOnWrite();
                // Stores the URL string as given, without any format check; only null is refused.
                this.instance.setLogUrl(value);
                return this;
            }

            public Builder clearLogUrl() {
                copyOnWrite();
                this.instance.clearLogUrl();
                return this;
            }

            /**
             * The bytes variant differs from setLogUrl by checking UTF-8 validity before storing.
             */
            public Builder setLogUrlBytes(ByteString value) {
                copyOnWrite();
                this.instance.setLogUrlBytes(value);
                return this;
            }
        }

        static {
            // Makes the shared prototype immutable when the class loads.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read-only view of the upload request, implemented by both the message and its builder.
     */
    public interface LogUploadRequestOrBuilder extends MessageLiteOrBuilder {
        BaseParams.RequestCommParams getCommParams();

        String getLogUrl();

        ByteString getLogUrlBytes();

        String getTaskId();

        ByteString getTaskIdBytes();

        boolean hasCommParams();
    }

    /**
     * Log upload response with one field: the common response parameters as field 1.
     */
    public static final class LogUploadResponse extends GeneratedMessageLite<LogUploadResponse, LogUploadResponse.Builder> implements LogUploadResponseOrBuilder {
        public static final int COMM_RESPONSE_FIELD_NUMBER = 1;
        private static final LogUploadResponse DEFAULT_INSTANCE = new LogUploadResponse();
        private static volatile Parser<LogUploadResponse> PARSER;
        /**
         * Null means unset; hasCommResponse and writeTo both test for null.
         */
        private BaseParams.ResponseParams commResponse_;

        private LogUploadResponse() {
        }

        @Override
        public boolean hasCommResponse() {
            return this.commResponse_ != null;
        }

        @Override
        public BaseParams.ResponseParams getCommResponse() {
            BaseParams.ResponseParams responseParams = this.commResponse_;
            // Falls back to the shared default ResponseParams, so the result is never null.
            return responseParams == null ? BaseParams.ResponseParams.getDefaultInstance() : responseParams;
        }

        private void setCommResponse(BaseParams.ResponseParams value) {
            if (value != null) {
                this.commResponse_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Calls build() on the given builder and stores the result.
         */
        private void setCommResponse(BaseParams.ResponseParams.Builder builderForValue) {
            this.commResponse_ = builderForValue.build();
        }

        /**
         * Adopts the argument when nothing or the default is stored, otherwise overlays it on the
         * stored value through a builder.
         */
        private void mergeCommResponse(BaseParams.ResponseParams value) {
            BaseParams.ResponseParams responseParams = this.commResponse_;
            if (responseParams == null || responseParams == BaseParams.ResponseParams.getDefaultInstance()) {
                this.commResponse_ = value;
            } else {
                this.commResponse_ = BaseParams.ResponseParams.newBuilder(this.commResponse_).mergeFrom(value).buildPartial();
            }
        }

        private void clearCommResponse() {
            this.commResponse_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An unset response serializes to zero bytes.
            if (this.commResponse_ != null) {
                output.writeMessage(1, getCommResponse());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; any other value is the cached size.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.commResponse_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getCommResponse());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses into a new instance; fields other than 1 are skipped.
         */
        public static LogUploadResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogUploadResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogUploadResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LogUploadResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LogUploadResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUploadResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix ahead of the message bytes.
         */
        public static LogUploadResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUploadResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LogUploadResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LogUploadResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype onto an empty default to seed the builder.
         */
        public static Builder newBuilder(LogUploadResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for LogUploadResponse; only field 1 is visited, parsed or serialized.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LogUploadResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    LogUploadResponse other = (LogUploadResponse) arg1;
                    // The visitor combines the two submessage references, either of which may be
                    // null.
                    this.commResponse_ = visitor.visitMessage(this.commResponse_, other.commResponse_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 10 is field 1 length-delimited; any other nonzero tag is
                            // skipped.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // On a repeated field 1, the new content is merged into the
                                // earlier value.
                                BaseParams.ResponseParams.Builder subBuilder = null;
                                if (this.commResponse_ != null) {
                                    subBuilder = this.commResponse_.toBuilder();
                                }
                                this.commResponse_ = input.readMessage(BaseParams.ResponseParams.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.commResponse_);
                                    this.commResponse_ = subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Lazy, thread-safe creation of the single parser, through double-checked
                    // locking on the class.
                    if (PARSER == null) {
                        synchronized (LogUploadResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static LogUploadResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LogUploadResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder for LogUploadResponse, with copy-on-write semantics for its single field.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<LogUploadResponse, Builder> implements LogUploadResponseOrBuilder {
            private Builder() {
                super(LogUploadResponse.DEFAULT_INSTANCE);
            }

            @Override // app.LogCollection.LogUploadResponseOrBuilder
            public boolean hasCommResponse() {
                return this.instance.hasCommResponse();
            }

            @Override // app.LogCollection.LogUploadResponseOrBuilder
            public BaseParams.ResponseParams getCommResponse() {
                return this.instance.getCommResponse();
            }

            /**
             * copyOnWrite runs first so messages built earlier do not see this change.
             */
            public Builder setCommResponse(BaseParams.ResponseParams value) {
                copyOnWrite();
                this.instance.setCommResponse(value);
                return this;
            }

            public Builder setCommResponse(BaseParams.ResponseParams.Builder builderForValue) {
                copyOnWrite();
                this.instance.setCommResponse(builderForValue);
                return this;
            }

            public Builder mergeCommResponse(BaseParams.ResponseParams value) {
                copyOnWrite();
                this.instance.mergeCommResponse(value);
                return this;
            }

            /**
             * Clearing sets the field to null, so the built message serializes to nothing.
             */
            public Builder clearCommResponse() {
                copyOnWrite();
                this.instance.clearCommResponse();
                return this;
            }
        }

        static {
            // Freezes the default instance after it is created.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read-only view of the upload response, implemented by both the message and its builder.
     */
    public interface LogUploadResponseOrBuilder extends MessageLiteOrBuilder {
        BaseParams.ResponseParams getCommResponse();

        boolean hasCommResponse();
    }

    /**
     * Numbers for the log mode field of LogCheckResponse; 0 (MANUAL) is the default and is never
     * written to the wire.
     */
    public enum LogMode implements Internal.EnumLite {
        MANUAL(0),
        AUTO(1),
        /**
         * Sentinel returned by getLogMode for numbers with no constant; its number, -1, is not
         * accepted by forNumber.
         */
        UNRECOGNIZED(-1);
        
        public static final int AUTO_VALUE = 1;
        public static final int MANUAL_VALUE = 0;
        /**
         * Lookup adapter the library uses to turn wire numbers into constants; it delegates to
         * forNumber, so unknown numbers give null.
         */
        private static final Internal.EnumLiteMap<LogMode> internalValueMap = new Internal.EnumLiteMap<LogMode>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public LogMode findValueByNumber(int number) {
                return LogMode.forNumber(number);
            }
        };
        /**
         * The wire number for each constant, fixed by the constructor.
         */
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        /**
         * Same as forNumber, including returning null for unknown numbers.
         */
        @Deprecated
        public static LogMode valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Maps 0 to MANUAL and 1 to AUTO; every other number, -1 included, returns null instead of
         * throwing.
         */
        public static LogMode forNumber(int number) {
            if (number == 0) {
                return MANUAL;
            }
            if (number != 1) {
                return null;
            }
            return AUTO;
        }

        public static Internal.EnumLiteMap<LogMode> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Each constant stores the number passed to it in the declaration list above.
         */
        private LogMode(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers for the log level field of LogCheckResponse, from DEBUG (0) up to ERROR (4); DEBUG
     * is the default and is left off the wire.
     */
    public enum LogLevel implements Internal.EnumLite {
        DEBUG(0),
        INFO(1),
        NOTICE(2),
        WARN(3),
        ERROR(4),
        /**
         * Reported by getLogLevel when the stored number is outside 0..4; forNumber(-1) itself
         * returns null.
         */
        UNRECOGNIZED(-1);
        
        public static final int DEBUG_VALUE = 0;
        public static final int ERROR_VALUE = 4;
        public static final int INFO_VALUE = 1;
        public static final int NOTICE_VALUE = 2;
        public static final int WARN_VALUE = 3;
        /**
         * Adapter from number to constant backed by forNumber; unknown numbers give null.
         */
        private static final Internal.EnumLiteMap<LogLevel> internalValueMap = new Internal.EnumLiteMap<LogLevel>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public LogLevel findValueByNumber(int number) {
                return LogLevel.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }

        /**
         * Delegates to forNumber and returns null for unknown numbers.
         */
        @Deprecated
        public static LogLevel valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Checks the numbers 0 to 4 in order; for example 3 returns WARN, while 5 or -1 falls
         * through to null.
         */
        public static LogLevel forNumber(int number) {
            if (number == 0) {
                return DEBUG;
            }
            if (number == 1) {
                return INFO;
            }
            if (number == 2) {
                return NOTICE;
            }
            if (number == 3) {
                return WARN;
            }
            if (number != 4) {
                return null;
            }
            return ERROR;
        }

        public static Internal.EnumLiteMap<LogLevel> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Stores the wire number given in the constant list; getNumber returns it unchanged.
         */
        private LogLevel(int value) {
            this.value = value;
        }
    }
}
