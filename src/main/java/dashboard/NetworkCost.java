/*
 * Defines several protocol-buffer lite message types for the dashboard package, each an immutable
 * class with a Builder and a read-only interface shared by both. Callers build a message through
 * newBuilder, its setters and build; each Builder setter first calls copyOnWrite and then changes
 * the message through a private setter. Bytes go out through writeTo, which is sized by the
 * memoized getSerializedSize, and come back in through the static parseFrom overloads. Each
 * parseFrom overload starts from the class's frozen DEFAULT_INSTANCE and ends in the
 * MERGE_FROM_STREAM branch of dynamicMethod. The three response types hold repeated lists of the
 * point, delay and URL entry types, and the two request types carry a RequestCommParams
 * sub-message. Each class shares its static default instance and its lazily created parser with
 * every caller.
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

import calmetra.BaseParams.RequestCommParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Only a namespace for the nested message types and their interfaces; the private constructor
 * below keeps it from being instantiated.
 */
public final class NetworkCost {
    private NetworkCost() {
    }

    /**
     * No message here declares extensions, so the registry is left untouched and calling this has
     * no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable message with two int64 fields numbered 1 and 2; instances come from its Builder or
     * from parsing, and the private setters can only be reached through that Builder.
     */
    public static final class NetWorkLoaderPoint extends GeneratedMessageLite<NetWorkLoaderPoint, NetWorkLoaderPoint.Builder> implements NetWorkLoaderPointOrBuilder {
        /**
         * Shared empty instance: every parseFrom overload, newBuilder and the parser start from
         * it, and the static block freezes it before any caller can reach it.
         */
        private static final NetWorkLoaderPoint DEFAULT_INSTANCE = new NetWorkLoaderPoint();
        /**
         * Created on first use in dynamicMethod's GET_PARSER branch; volatile so the
         * double-checked locking there hands other threads a fully constructed parser.
         */
        private static volatile Parser<NetWorkLoaderPoint> PARSER;
        /**
         * Wire field numbers; the tags tested in MERGE_FROM_STREAM come from them as (number << 3)
         * | wire type, so field 1 as varint is 8 and field 2 is 16.
         */
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * Zero is both the starting value and the value treated as unset: writeTo leaves it out
         * and the merge visitor does not let it overwrite a non-zero value.
         */
        private long x_;
        private long y_;

        private NetWorkLoaderPoint() {
        }

        public long getX() {
            return this.x_;
        }

        /**
         * Private, so a built message cannot be changed through its own API; only the Builder
         * calls it, and only after copyOnWrite.
         */
        private void setX(long value) {
            this.x_ = value;
        }

        /**
         * Resets to zero, which is indistinguishable on the wire from never setting the field.
         */
        private void clearX() {
            this.x_ = 0L;
        }

        public long getY() {
            return this.y_;
        }

        private void setY(long value) {
            this.y_ = value;
        }

        private void clearY() {
            this.y_ = 0L;
        }

        /**
         * Writes the fields in ascending number order and leaves out any that equal zero, so an
         * all-zero point serializes to no bytes; it must size exactly the same fields as
         * getSerializedSize.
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
         * Uses memoizedSerializedSize as a cache in which -1 means not yet computed; this works
         * because a built message never changes. For x_ = 1 and y_ = 0 the result is 1 tag byte
         * plus 1 varint byte, so 2.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // The zero check mirrors writeTo; if the two ever disagree, the length prefix
                // written for a nested point would not match its bytes.
                if (this.x_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.x_);
                }

                if (this.y_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(2, this.y_);
                }

                // Stored before returning so later callers, such as the parent message writing
                // this point's length prefix, skip the recomputation.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Each parse overload hands DEFAULT_INSTANCE and the input to the base class, which fills
         * a new instance through MERGE_FROM_STREAM; malformed bytes end in
         * InvalidProtocolBufferException.
         */
        public static NetWorkLoaderPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; an empty array yields a point with both fields
         * zero.
         */
        public static NetWorkLoaderPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message; use parseDelimitedFrom when several
         * messages follow each other in one stream.
         */
        public static NetWorkLoaderPoint parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes and reads only that many, which
         * lets several messages be read from one stream.
         */
        public static NetWorkLoaderPoint parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderPoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from a CodedInputStream the caller already holds, continuing from its current
         * position.
         */
        public static NetWorkLoaderPoint parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderPoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default; the builder copies it on the first setter call, so the
         * shared default itself is never changed.
         */
        public static NetWorkLoaderPoint.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every non-zero field of prototype into a fresh builder through the VISIT branch
         * with the merge visitor.
         */
        public static NetWorkLoaderPoint.Builder newBuilder(NetWorkLoaderPoint prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Single entry point the lite base class calls for creating instances, freezing, making
         * builders, field-wise merging, stream parsing and parser lookup; the MethodToInvoke
         * constant selects the case.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderPoint();
                // No field here has a required check, so the non-null default instance is returned
                // for every message.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Scalar fields need no freezing, so there is nothing to do.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderPoint.Builder();
                // Combines this message with other field by field; under the merge visitor a
                // non-zero value in other overwrites this one, so merging x=5, y=0 into x=1, y=2
                // gives x=5, y=2.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderPoint other = (NetWorkLoaderPoint)arg1;
                    this.x_ = visitor.visitLong(this.x_ != 0L, this.x_, other.x_ != 0L, other.x_);
                    this.y_ = visitor.visitLong(this.y_ != 0L, this.y_, other.y_ != 0L, other.y_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tag after tag into this instance until readTag returns 0 at end of input
                // or skipField meets an end-group tag; a field seen twice keeps its last value.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 with varint wire type; a field 1 sent with any
                                // other wire type does not match and is dropped by skipField.
                                if (tag == 8) {
                                    this.x_ = input.readInt64();
                                    continue;
                                }

                                // Tag 16 is field 2 with varint wire type, (2 << 3) | 0.
                                if (tag == 16) {
                                    this.y_ = input.readInt64();
                                    continue;
                                }

                                // Unknown fields are consumed and discarded, so bytes carrying
                                // extra fields still parse; false means an end-group tag, which
                                // ends this message.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the error travels
                            // inside a RuntimeException, with the partly filled message attached
                            // through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are first turned into
                            // InvalidProtocolBufferException, so callers see one kind of parse
                            // error.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // A finished parse falls through to here and the method returns the default
                // instance; the parsed data is already in this instance, which was filled in
                // place.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking: the unsynchronized read avoids the lock once the parser
                // exists, and the second check inside the lock stops two threads from each
                // creating one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized(NetWorkLoaderPoint.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * Always the frozen, all-zero point; comparing a message against it is a quick test for a
         * message with no fields set.
         */
        public static NetWorkLoaderPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through GET_PARSER, so each call returns the same lazily created parser.
         */
        public static Parser<NetWorkLoaderPoint> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default while the class is initialized, before any code can
            // obtain it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Mutable front end holding one instance; each setter calls copyOnWrite first, which
         * copies the instance if build has already handed it out, so built messages never change
         * afterwards.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderPoint, NetWorkLoaderPoint.Builder> implements NetWorkLoaderPointOrBuilder {
            /**
             * Reached only through newBuilder or the NEW_BUILDER case; starts from the default
             * instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads straight from the held instance, so it reflects every setter called so far.
             */
            public long getX() {
                return this.instance.getX();
            }

            /**
             * Any long is accepted; setting zero has the same wire effect as clearX.
             */
            public NetWorkLoaderPoint.Builder setX(long value) {
                this.copyOnWrite();
                this.instance.setX(value);
                return this;
            }

            /**
             * Copies first, like every mutator, then resets the field to zero.
             */
            public NetWorkLoaderPoint.Builder clearX() {
                this.copyOnWrite();
                this.instance.clearX();
                return this;
            }

            public long getY() {
                return this.instance.getY();
            }

            /**
             * Same rules as setX: any long, zero behaving like clearX.
             */
            public NetWorkLoaderPoint.Builder setY(long value) {
                this.copyOnWrite();
                this.instance.setY(value);
                return this;
            }

            /**
             * Resets field 2 to zero after the copy-on-write step.
             */
            public NetWorkLoaderPoint.Builder clearY() {
                this.copyOnWrite();
                this.instance.clearY();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads can take
     * either.
     */
    public interface NetWorkLoaderPointOrBuilder extends MessageLiteOrBuilder {
        long getX();

        long getY();
    }

    /**
     * Message with one repeated field 1 holding NetWorkLoaderPoint entries in order; an empty list
     * is the default and writes no bytes.
     */
    public static final class NetWorkLoaderByNameResponse extends GeneratedMessageLite<NetWorkLoaderByNameResponse, NetWorkLoaderByNameResponse.Builder> implements NetWorkLoaderByNameResponseOrBuilder {
        private static final NetWorkLoaderByNameResponse DEFAULT_INSTANCE = new NetWorkLoaderByNameResponse();
        /**
         * Lazily created, like every PARSER in this file, by the GET_PARSER branch below.
         */
        private static volatile Parser<NetWorkLoaderByNameResponse> PARSER;
        public static final int POINTS_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty immutable list; every mutator calls ensurePointsIsMutable
         * first, and MAKE_IMMUTABLE freezes it when the message is built or parsed.
         */
        private Internal.ProtobufList<NetWorkLoaderPoint> points_;

        private NetWorkLoaderByNameResponse() {
            this.points_ = emptyProtobufList();
        }

        /**
         * Returns the internal list itself, without a copy; on a built or parsed message it has
         * been frozen by MAKE_IMMUTABLE.
         */
        public List<NetWorkLoaderPoint> getPointsList() {
            return this.points_;
        }

        /**
         * Same list, typed as the read-only interface so callers can treat entries uniformly with
         * builders.
         */
        public List<? extends NetWorkLoaderPointOrBuilder> getPointsOrBuilderList() {
            return this.points_;
        }

        /**
         * Zero for a fresh or cleared message.
         */
        public int getPointsCount() {
            return this.points_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getPointsCount() - 1.
         */
        public NetWorkLoaderPoint getPoints(int index) {
            return this.points_.get(index);
        }

        /**
         * Returns the stored point; the cast always succeeds because each NetWorkLoaderPoint
         * implements the interface.
         */
        public NetWorkLoaderPointOrBuilder getPointsOrBuilder(int index) {
            return (NetWorkLoaderPointOrBuilder)this.points_.get(index);
        }

        /**
         * Replaces a frozen or shared list with a modifiable copy; without this, the first add on
         * a message that still holds the shared empty list would fail.
         */
        private void ensurePointsIsMutable() {
            if (!this.points_.isModifiable()) {
                this.points_ = GeneratedMessageLite.mutableCopy(this.points_);
            }

        }

        /**
         * Null is refused with NullPointerException before the list is touched, so a failed call
         * leaves the list as it was.
         */
        private void setPoints(int index, NetWorkLoaderPoint value) {
            if (value != null) {
                this.ensurePointsIsMutable();
                this.points_.set(index, value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Stores builderForValue.build(), a snapshot; later changes to that builder do not reach
         * this list.
         */
        private void setPoints(int index, NetWorkLoaderPoint.Builder builderForValue) {
            this.ensurePointsIsMutable();
            this.points_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end after the null check; the list keeps insertion order, which is also
         * the write order.
         */
        private void addPoints(NetWorkLoaderPoint value) {
            if (value != null) {
                this.ensurePointsIsMutable();
                this.points_.add(value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Inserts at index and shifts later entries right; index may equal the current count to
         * append.
         */
        private void addPoints(int index, NetWorkLoaderPoint value) {
            if (value != null) {
                this.ensurePointsIsMutable();
                this.points_.add(index, value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Appends a built snapshot of the builder's current state.
         */
        private void addPoints(NetWorkLoaderPoint.Builder builderForValue) {
            this.ensurePointsIsMutable();
            this.points_.add(builderForValue.build());
        }

        /**
         * Inserts a built snapshot at index, shifting later entries right.
         */
        private void addPoints(int index, NetWorkLoaderPoint.Builder builderForValue) {
            this.ensurePointsIsMutable();
            this.points_.add(index, builderForValue.build());
        }

        /**
         * Makes the list modifiable, then appends every element of values in iteration order
         * through AbstractMessageLite.addAll.
         */
        private void addAllPoints(Iterable<? extends NetWorkLoaderPoint> values) {
            this.ensurePointsIsMutable();
            AbstractMessageLite.addAll(values, this.points_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a list that may also be
         * referenced elsewhere is never emptied.
         */
        private void clearPoints() {
            this.points_ = emptyProtobufList();
        }

        /**
         * Removes the entry at index and shifts later entries left; an index out of range throws
         * IndexOutOfBoundsException.
         */
        private void removePoints(int index) {
            this.ensurePointsIsMutable();
            this.points_.remove(index);
        }

        /**
         * Each point is written as its own length-delimited field 1 entry, in list order; an empty
         * list writes nothing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.points_.size(); ++i) {
                output.writeMessage(1, this.points_.get(i));
            }

        }

        /**
         * Sums tag, length prefix and body for each point; two points whose bodies are 2 bytes
         * each give (1 + 1 + 2) * 2 = 8.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.points_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.points_.get(i));
                }

                // Cached like the other getSerializedSize methods; valid only because a built
                // message's list is frozen.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static NetWorkLoaderByNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderByNameResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderByNameResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderByNameResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderByNameResponse parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderByNameResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderByNameResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderByNameResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderByNameResponse parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderByNameResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with the shared empty list and copies it on the first add.
         */
        public static NetWorkLoaderByNameResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging appends the prototype's points, so the builder starts with an exact copy of its
         * list.
         */
        public static NetWorkLoaderByNameResponse.Builder newBuilder(NetWorkLoaderByNameResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Same dispatch as the other messages, with the list handled in the freeze, merge and
         * parse branches.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderByNameResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the list so built and parsed messages refuse further changes; later
                // mutators go through ensurePointsIsMutable and work on a copy.
                case MAKE_IMMUTABLE:
                    this.points_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderByNameResponse.Builder();
                // Under the merge visitor the other message's points are appended after this
                // message's, so [a] merged with [b, c] gives [a, b, c].
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderByNameResponse other = (NetWorkLoaderByNameResponse)arg1;
                    this.points_ = visitor.visitList(this.points_, other.points_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 as length-delimited, (1 << 3) | 2; each
                                // occurrence adds one more point, so repeats accumulate rather
                                // than replace.
                                if (tag == 10) {
                                    // A freshly created instance still holds the shared empty
                                    // list, so it has to be copied before the first add.
                                    if (!this.points_.isModifiable()) {
                                        this.points_ = GeneratedMessageLite.mutableCopy(this.points_);
                                    }

                                    // Reads a length prefix, then parses exactly that many bytes
                                    // with the point parser, whose own loop skips any unknown tags
                                    // inside the entry.
                                    this.points_.add(input.readMessage(NetWorkLoaderPoint.parser(), extensionRegistry));
                                    continue;
                                }

                                // Unrecognized tags, including field 1 sent with a
                                // non-length-delimited wire type, are skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partly filled message attached, as in
                            // the other parse loops.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                // Reached by falling through after a finished parse; the method then returns the
                // default instance while the parsed points stay in this instance.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazily creates the shared parser under the class lock, using the same
                // double-checked pattern as the other messages.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized(NetWorkLoaderByNameResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the frozen empty response, whose list is also frozen.
         */
        public static NetWorkLoaderByNameResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkLoaderByNameResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the default, and with it its empty list, before any caller can reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder over the list; every mutator calls copyOnWrite so lists of already built
         * messages stay untouched.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderByNameResponse, NetWorkLoaderByNameResponse.Builder> implements NetWorkLoaderByNameResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Wrapped as unmodifiable because the builder's own list may still be modifiable;
             * changes must go through the Builder's methods.
             */
            public List<NetWorkLoaderPoint> getPointsList() {
                return Collections.unmodifiableList(this.instance.getPointsList());
            }

            /**
             * Count of the held instance's list, reflecting all edits so far.
             */
            public int getPointsCount() {
                return this.instance.getPointsCount();
            }

            public NetWorkLoaderPoint getPoints(int index) {
                return this.instance.getPoints(index);
            }

            /**
             * Replaces the entry at index; null throws NullPointerException and an index out of
             * range throws IndexOutOfBoundsException.
             */
            public NetWorkLoaderByNameResponse.Builder setPoints(int index, NetWorkLoaderPoint value) {
                this.copyOnWrite();
                this.instance.setPoints(index, value);
                return this;
            }

            public NetWorkLoaderByNameResponse.Builder setPoints(int index, NetWorkLoaderPoint.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setPoints(index, builderForValue);
                return this;
            }

            /**
             * Appends value after the copy-on-write step; null is refused.
             */
            public NetWorkLoaderByNameResponse.Builder addPoints(NetWorkLoaderPoint value) {
                this.copyOnWrite();
                this.instance.addPoints(value);
                return this;
            }

            public NetWorkLoaderByNameResponse.Builder addPoints(int index, NetWorkLoaderPoint value) {
                this.copyOnWrite();
                this.instance.addPoints(index, value);
                return this;
            }

            /**
             * Appends a snapshot taken by building builderForValue now.
             */
            public NetWorkLoaderByNameResponse.Builder addPoints(NetWorkLoaderPoint.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addPoints(builderForValue);
                return this;
            }

            public NetWorkLoaderByNameResponse.Builder addPoints(int index, NetWorkLoaderPoint.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addPoints(index, builderForValue);
                return this;
            }

            /**
             * Appends all of values in iteration order after the copy-on-write step.
             */
            public NetWorkLoaderByNameResponse.Builder addAllPoints(Iterable<? extends NetWorkLoaderPoint> values) {
                this.copyOnWrite();
                this.instance.addAllPoints(values);
                return this;
            }

            /**
             * Leaves the builder holding the shared empty list again.
             */
            public NetWorkLoaderByNameResponse.Builder clearPoints() {
                this.copyOnWrite();
                this.instance.clearPoints();
                return this;
            }

            /**
             * Removes one entry after the copy-on-write step; later entries shift left.
             */
            public NetWorkLoaderByNameResponse.Builder removePoints(int index) {
                this.copyOnWrite();
                this.instance.removePoints(index);
                return this;
            }
        }
    }

    /**
     * Read-only view of the points list used by both the response and its Builder.
     */
    public interface NetWorkLoaderByNameResponseOrBuilder extends MessageLiteOrBuilder {
        List<NetWorkLoaderPoint> getPointsList();

        NetWorkLoaderPoint getPoints(int index);

        int getPointsCount();
    }

    /**
     * Message with a sub-message field 1 of type RequestCommParams and a string field 2; the
     * sub-message tracks presence through null, the string only through being non-empty.
     */
    public static final class NetWorkLoaderByNameRequest extends GeneratedMessageLite<NetWorkLoaderByNameRequest, NetWorkLoaderByNameRequest.Builder> implements NetWorkLoaderByNameRequestOrBuilder {
        private static final NetWorkLoaderByNameRequest DEFAULT_INSTANCE = new NetWorkLoaderByNameRequest();
        private static volatile Parser<NetWorkLoaderByNameRequest> PARSER;
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null means absent; any non-null value, even one with no fields set, counts as present
         * and is written.
         */
        private RequestCommParams requestCommParams_;
        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Never null: every setter refuses null and parsing always yields a string.
         */
        private String url_ = "";

        private NetWorkLoaderByNameRequest() {
        }

        /**
         * True once a value has been set, merged or parsed, even an empty one;
         * clearRequestCommParams makes it false again.
         */
        public boolean hasRequestCommParams() {
            return this.requestCommParams_ != null;
        }

        /**
         * Never returns null: when the field is absent the RequestCommParams default instance is
         * returned instead, so hasRequestCommParams is the only way to tell absent from empty.
         */
        public RequestCommParams getRequestCommParams() {
            return this.requestCommParams_ == null ? RequestCommParams.getDefaultInstance() : this.requestCommParams_;
        }

        /**
         * Null is refused; to drop the sub-message call clearRequestCommParams instead.
         */
        private void setRequestCommParams(RequestCommParams value) {
            if (value != null) {
                this.requestCommParams_ = value;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Stores a snapshot built from builderForValue; later changes to that builder are not seen
         * here.
         */
        private void setRequestCommParams(RequestCommParams.Builder builderForValue) {
            this.requestCommParams_ = builderForValue.build();
        }

        /**
         * With a present, non-default value, merges value into a copy of it field by field and
         * keeps the result from buildPartial; otherwise value simply replaces the field.
         */
        private void mergeRequestCommParams(RequestCommParams value) {
            if (this.requestCommParams_ != null && this.requestCommParams_ != RequestCommParams.getDefaultInstance()) {
                this.requestCommParams_ = RequestCommParams.newBuilder(this.requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                this.requestCommParams_ = value;
            }

        }

        /**
         * Null makes hasRequestCommParams false and stops writeTo from emitting field 1.
         */
        private void clearRequestCommParams() {
            this.requestCommParams_ = null;
        }

        public String getUrl() {
            return this.url_;
        }

        /**
         * Encodes the string as UTF-8 on every call, producing a new ByteString each time.
         */
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        /**
         * Null is refused with NullPointerException; any non-null string is kept as given.
         */
        private void setUrl(String value) {
            if (value != null) {
                this.url_ = value;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Resets to the default instance's value, the same value a new message starts with.
         */
        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so url_ only
         * ever holds text that round-trips through writeString.
         */
        private void setUrlBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Writes field 1 whenever the sub-message is present, even if empty, so presence survives
         * a round trip; field 2 is left out when the string is empty.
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
         * A present but empty sub-message and url "ab" give (1 + 1 + 0) + (1 + 1 + 2) = 6 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // The presence test matches writeTo exactly; an empty sub-message still costs 2
                // bytes, tag and zero length.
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

        public static NetWorkLoaderByNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderByNameRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderByNameRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderByNameRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderByNameRequest parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderByNameRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderByNameRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderByNameRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderByNameRequest parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderByNameRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderByNameRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NetWorkLoaderByNameRequest.Builder newBuilder(NetWorkLoaderByNameRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for this message; parsing and merging treat the sub-message by presence and the
         * string by emptiness.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderByNameRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderByNameRequest.Builder();
                // With the merge visitor, visitMessage merges the two sub-messages when both are
                // present and otherwise keeps whichever is non-null; a non-empty url in other
                // overwrites this one.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderByNameRequest other = (NetWorkLoaderByNameRequest)arg1;
                    this.requestCommParams_ = visitor.visitMessage(this.requestCommParams_, other.requestCommParams_);
                    this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // A second occurrence of field 1 is merged into the first instead
                                // of replacing it: the existing value becomes a builder, the new
                                // bytes are parsed, and the two are combined.
                                if (tag == 10) {
                                    RequestCommParams.Builder subBuilder = null;
                                    if (this.requestCommParams_ != null) {
                                        subBuilder = this.requestCommParams_.toBuilder();
                                    }

                                    // Parses the bytes of this occurrence into a separate message,
                                    // which is kept as is when no earlier value exists.
                                    this.requestCommParams_ = input.readMessage(RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Fields set in the newer occurrence win; fields it leaves
                                        // unset keep the earlier value.
                                        subBuilder.mergeFrom(this.requestCommParams_);
                                        this.requestCommParams_ = subBuilder.buildPartial();
                                    }
                                    continue;
                                }

                                // Tag 18 is field 2 as length-delimited, (2 << 3) | 2;
                                // readStringRequireUtf8 fails the parse on invalid UTF-8 instead
                                // of storing damaged text.
                                if (tag == 18) {
                                    this.url_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                // Skips unknown tags so extra fields from a wider schema do not
                                // stop the parse.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled request is attached to the error, like in the
                            // other parse loops.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Builds the shared parser once under the class lock.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized(NetWorkLoaderByNameRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        /**
         * The frozen empty request: sub-message absent and url empty.
         */
        public static NetWorkLoaderByNameRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkLoaderByNameRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default before any caller can obtain it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the request; every setter, merge or clear runs copyOnWrite before changing
         * the held instance.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderByNameRequest, NetWorkLoaderByNameRequest.Builder> implements NetWorkLoaderByNameRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Presence check on the held instance, so it turns false again after
             * clearRequestCommParams.
             */
            public boolean hasRequestCommParams() {
                return this.instance.hasRequestCommParams();
            }

            /**
             * Never null: an absent field reads as the RequestCommParams default instance.
             */
            public RequestCommParams getRequestCommParams() {
                return this.instance.getRequestCommParams();
            }

            /**
             * Null is refused with NullPointerException after the copy-on-write step.
             */
            public NetWorkLoaderByNameRequest.Builder setRequestCommParams(RequestCommParams value) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(value);
                return this;
            }

            public NetWorkLoaderByNameRequest.Builder setRequestCommParams(RequestCommParams.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(builderForValue);
                return this;
            }

            /**
             * Merges into an existing value rather than replacing it; with no earlier value, value
             * itself is stored.
             */
            public NetWorkLoaderByNameRequest.Builder mergeRequestCommParams(RequestCommParams value) {
                this.copyOnWrite();
                this.instance.mergeRequestCommParams(value);
                return this;
            }

            /**
             * Makes the sub-message absent, so it is no longer written.
             */
            public NetWorkLoaderByNameRequest.Builder clearRequestCommParams() {
                this.copyOnWrite();
                this.instance.clearRequestCommParams();
                return this;
            }

            public String getUrl() {
                return this.instance.getUrl();
            }

            /**
             * Encodes the current url as UTF-8 on each call.
             */
            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            /**
             * Null is refused; an empty string means field 2 is left out when writing.
             */
            public NetWorkLoaderByNameRequest.Builder setUrl(String value) {
                this.copyOnWrite();
                this.instance.setUrl(value);
                return this;
            }

            public NetWorkLoaderByNameRequest.Builder clearUrl() {
                this.copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            /**
             * Bytes that are not valid UTF-8 are rejected with IllegalArgumentException.
             */
            public NetWorkLoaderByNameRequest.Builder setUrlBytes(ByteString value) {
                this.copyOnWrite();
                this.instance.setUrlBytes(value);
                return this;
            }
        }
    }

    /**
     * Read-only view exposing the sub-message with its presence flag and the url as text or bytes.
     */
    public interface NetWorkLoaderByNameRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasRequestCommParams();

        RequestCommParams getRequestCommParams();

        String getUrl();

        ByteString getUrlBytes();
    }

    /**
     * Message with an int64 field 1 and a float field 2; both are left out of the output when
     * zero.
     */
    public static final class NetWorkLoaderDelay extends GeneratedMessageLite<NetWorkLoaderDelay, NetWorkLoaderDelay.Builder> implements NetWorkLoaderDelayOrBuilder {
        private static final NetWorkLoaderDelay DEFAULT_INSTANCE = new NetWorkLoaderDelay();
        private static volatile Parser<NetWorkLoaderDelay> PARSER;
        public static final int X_FIELD_NUMBER = 1;
        /**
         * Field 2 is written with the 32-bit fixed wire type, so its tag is (2 << 3) | 5 = 21, not
         * 16.
         */
        public static final int Y_FIELD_NUMBER = 2;
        private long x_;
        /**
         * Float field; it is compared with 0.0F to decide whether to write it.
         */
        private float y_;

        private NetWorkLoaderDelay() {
        }

        public long getX() {
            return this.x_;
        }

        /**
         * Private; reached only from the Builder after copyOnWrite.
         */
        private void setX(long value) {
            this.x_ = value;
        }

        private void clearX() {
            this.x_ = 0L;
        }

        /**
         * Returns 0.0F when the field was never set or was skipped on the wire.
         */
        public float getY() {
            return this.y_;
        }

        /**
         * Any float is stored; -0.0F equals 0.0F under ==, so writeTo skips it and a parsed copy
         * holds 0.0F, while NaN differs from 0.0F and is written.
         */
        private void setY(float value) {
            this.y_ = value;
        }

        private void clearY() {
            this.y_ = 0.0F;
        }

        /**
         * Field 1 as a varint, then field 2 as four fixed bytes, each only when non-zero.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.x_ != 0L) {
                output.writeInt64(1, this.x_);
            }

            if (this.y_ != 0.0F) {
                output.writeFloat(2, this.y_);
            }

        }

        /**
         * A float always costs its 1-byte tag plus 4 bytes; x_ = 300 and y_ = 1.5F give (1 + 2) +
         * (1 + 4) = 8.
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

                // The same zero test as writeTo, so a -0.0F value is neither sized nor written.
                if (this.y_ != 0.0F) {
                    size += CodedOutputStream.computeFloatSize(2, this.y_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static NetWorkLoaderDelay parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderDelay parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderDelay parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderDelay parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderDelay parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderDelay parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderDelay parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderDelay parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderDelay parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderDelay parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the frozen default with both fields zero.
         */
        public static NetWorkLoaderDelay.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NetWorkLoaderDelay.Builder newBuilder(NetWorkLoaderDelay prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for this message; the float field is visited and parsed with its own float
         * methods.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderDelay();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderDelay.Builder();
                // Under the merge visitor a non-zero value in other overwrites this one;
                // visitFloat uses the same non-zero test as writeTo.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderDelay other = (NetWorkLoaderDelay)arg1;
                    this.x_ = visitor.visitLong(this.x_ != 0L, this.x_, other.x_ != 0L, other.x_);
                    this.y_ = visitor.visitFloat(this.y_ != 0.0F, this.y_, other.y_ != 0.0F, other.y_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 as varint.
                                if (tag == 8) {
                                    this.x_ = input.readInt64();
                                    continue;
                                }

                                // Tag 21 is field 2 with wire type 5, four little-endian bytes
                                // that readFloat turns back into the float.
                                if (tag == 21) {
                                    this.y_ = input.readFloat();
                                    continue;
                                }

                                // A field 2 sent with a different wire type does not match tag 21
                                // and is skipped here.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the failure with the partly filled entry attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily creates the parser, which the average response also uses through
                        // NetWorkLoaderDelay.parser().
                        synchronized(NetWorkLoaderDelay.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        public static NetWorkLoaderDelay getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkLoaderDelay> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default entry before any caller can obtain it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for one delay entry; setters copy the held instance first.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderDelay, NetWorkLoaderDelay.Builder> implements NetWorkLoaderDelayOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public long getX() {
                return this.instance.getX();
            }

            /**
             * Any long is accepted; zero matches the cleared state.
             */
            public NetWorkLoaderDelay.Builder setX(long value) {
                this.copyOnWrite();
                this.instance.setX(value);
                return this;
            }

            public NetWorkLoaderDelay.Builder clearX() {
                this.copyOnWrite();
                this.instance.clearX();
                return this;
            }

            public float getY() {
                return this.instance.getY();
            }

            /**
             * Any float is accepted; 0.0F and -0.0F both leave field 2 out on the wire.
             */
            public NetWorkLoaderDelay.Builder setY(float value) {
                this.copyOnWrite();
                this.instance.setY(value);
                return this;
            }

            /**
             * Resets field 2 to 0.0F after the copy-on-write step.
             */
            public NetWorkLoaderDelay.Builder clearY() {
                this.copyOnWrite();
                this.instance.clearY();
                return this;
            }
        }
    }

    /**
     * Read-only view of the two fields, shared by the entry and its Builder.
     */
    public interface NetWorkLoaderDelayOrBuilder extends MessageLiteOrBuilder {
        long getX();

        float getY();
    }

    /**
     * Message with a string field 1 and a repeated NetWorkLoaderDelay field 2; the constants are
     * declared out of number order, but writeTo emits field 1 before field 2.
     */
    public static final class NetWorkLoaderAverageResponse extends GeneratedMessageLite<NetWorkLoaderAverageResponse, NetWorkLoaderAverageResponse.Builder> implements NetWorkLoaderAverageResponseOrBuilder {
        private static final NetWorkLoaderAverageResponse DEFAULT_INSTANCE = new NetWorkLoaderAverageResponse();
        /**
         * Only the VISIT branch touches it, ORing in the other message's bits during a merge.
         */
        private int bitField0_;
        public static final int DELAY_FIELD_NUMBER = 2;
        /**
         * Starts as the shared empty list; mutators copy it first, and MAKE_IMMUTABLE freezes it
         * after build or parse.
         */
        private Internal.ProtobufList<NetWorkLoaderDelay> delay_;
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Set in the constructor; never null afterwards, since writeTo and VISIT call isEmpty on
         * it.
         */
        private String name_;
        private static volatile Parser<NetWorkLoaderAverageResponse> PARSER;

        /**
         * Both fields start at their empty values; the list is the shared immutable empty list.
         */
        private NetWorkLoaderAverageResponse() {
            this.name_ = "";
            this.delay_ = emptyProtobufList();
        }

        public String getName() {
            return this.name_;
        }

        /**
         * Encodes the name as UTF-8 on each call.
         */
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        /**
         * Null is refused with NullPointerException.
         */
        private void setName(String value) {
            if (value != null) {
                this.name_ = value;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Resets to the default instance's name, the same value a new message starts with.
         */
        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        /**
         * Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing the
         * decoded text.
         */
        private void setNameBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.name_ = value.toStringUtf8();
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * The internal list itself; frozen on built and parsed messages.
         */
        public List<NetWorkLoaderDelay> getDelayList() {
            return this.delay_;
        }

        public List<? extends NetWorkLoaderDelayOrBuilder> getDelayOrBuilderList() {
            return this.delay_;
        }

        public int getDelayCount() {
            return this.delay_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getDelayCount() - 1.
         */
        public NetWorkLoaderDelay getDelay(int index) {
            return this.delay_.get(index);
        }

        public NetWorkLoaderDelayOrBuilder getDelayOrBuilder(int index) {
            return (NetWorkLoaderDelayOrBuilder)this.delay_.get(index);
        }

        /**
         * Copies the list if it is frozen or shared, so mutators never write into the default's
         * list or a built message's list.
         */
        private void ensureDelayIsMutable() {
            if (!this.delay_.isModifiable()) {
                this.delay_ = GeneratedMessageLite.mutableCopy(this.delay_);
            }

        }

        /**
         * Null is refused before the list is touched.
         */
        private void setDelay(int index, NetWorkLoaderDelay value) {
            if (value != null) {
                this.ensureDelayIsMutable();
                this.delay_.set(index, value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Stores a snapshot built from builderForValue.
         */
        private void setDelay(int index, NetWorkLoaderDelay.Builder builderForValue) {
            this.ensureDelayIsMutable();
            this.delay_.set(index, builderForValue.build());
        }

        /**
         * Appends after the null check; list order is the write order.
         */
        private void addDelay(NetWorkLoaderDelay value) {
            if (value != null) {
                this.ensureDelayIsMutable();
                this.delay_.add(value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Inserts at index, shifting later entries; index may equal the count.
         */
        private void addDelay(int index, NetWorkLoaderDelay value) {
            if (value != null) {
                this.ensureDelayIsMutable();
                this.delay_.add(index, value);
            } else {
                throw new NullPointerException();
            }
        }

        private void addDelay(NetWorkLoaderDelay.Builder builderForValue) {
            this.ensureDelayIsMutable();
            this.delay_.add(builderForValue.build());
        }

        private void addDelay(int index, NetWorkLoaderDelay.Builder builderForValue) {
            this.ensureDelayIsMutable();
            this.delay_.add(index, builderForValue.build());
        }

        /**
         * Appends every element of values in iteration order.
         */
        private void addAllDelay(Iterable<? extends NetWorkLoaderDelay> values) {
            this.ensureDelayIsMutable();
            AbstractMessageLite.addAll(values, this.delay_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place.
         */
        private void clearDelay() {
            this.delay_ = emptyProtobufList();
        }

        /**
         * Removes one entry; later entries shift left.
         */
        private void removeDelay(int index) {
            this.ensureDelayIsMutable();
            this.delay_.remove(index);
        }

        /**
         * Name first as field 1 when not empty, then each delay entry as field 2 in list order;
         * parsing accepts the fields in any order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.name_.isEmpty()) {
                output.writeString(1, this.getName());
            }

            for(int i = 0; i < this.delay_.size(); ++i) {
                output.writeMessage(2, this.delay_.get(i));
            }

        }

        /**
         * For name "ab" and one entry with a 2-byte body: (1 + 1 + 2) + (1 + 1 + 2) = 8.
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

                for(int i = 0; i < this.delay_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.delay_.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static NetWorkLoaderAverageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderAverageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderAverageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderAverageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderAverageResponse parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderAverageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderAverageResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderAverageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderAverageResponse parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderAverageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderAverageResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NetWorkLoaderAverageResponse.Builder newBuilder(NetWorkLoaderAverageResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderAverageResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the delay list; the name is an immutable String and needs nothing.
                case MAKE_IMMUTABLE:
                    this.delay_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderAverageResponse.Builder();
                // Under the merge visitor a non-empty name in other replaces this one, and the
                // delay lists are joined with this message's entries first.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderAverageResponse other = (NetWorkLoaderAverageResponse)arg1;
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.delay_ = visitor.visitList(this.delay_, other.delay_);
                    // Presence bits are combined only for a real merge; other visitors leave them
                    // unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 as length-delimited; a later name replaces an
                                // earlier one, and invalid UTF-8 fails the parse.
                                if (tag == 10) {
                                    this.name_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                // Tag 18 is field 2 as length-delimited; each occurrence appends
                                // one entry, after making the list modifiable if it is still
                                // shared.
                                if (tag == 18) {
                                    if (!this.delay_.isModifiable()) {
                                        this.delay_ = GeneratedMessageLite.mutableCopy(this.delay_);
                                    }

                                    // Parses exactly the entry's length-prefixed bytes with the
                                    // delay parser.
                                    this.delay_.add(input.readMessage(NetWorkLoaderDelay.parser(), extensionRegistry));
                                    continue;
                                }

                                // Skips unknown fields, so extra data from a wider schema is
                                // dropped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed response is attached to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        // One parser per class, created on first request under the class lock.
                        synchronized(NetWorkLoaderAverageResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        public static NetWorkLoaderAverageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkLoaderAverageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default, including its empty list, before use.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the average response; each mutator calls copyOnWrite before changing the
         * name or the list.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderAverageResponse, NetWorkLoaderAverageResponse.Builder> implements NetWorkLoaderAverageResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public String getName() {
                return this.instance.getName();
            }

            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            /**
             * Null is refused after the copy-on-write step.
             */
            public NetWorkLoaderAverageResponse.Builder setName(String value) {
                this.copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            public NetWorkLoaderAverageResponse.Builder clearName() {
                this.copyOnWrite();
                this.instance.clearName();
                return this;
            }

            /**
             * Invalid UTF-8 is rejected with IllegalArgumentException.
             */
            public NetWorkLoaderAverageResponse.Builder setNameBytes(ByteString value) {
                this.copyOnWrite();
                this.instance.setNameBytes(value);
                return this;
            }

            /**
             * Unmodifiable view, so the list can only be changed through the Builder's methods.
             */
            public List<NetWorkLoaderDelay> getDelayList() {
                return Collections.unmodifiableList(this.instance.getDelayList());
            }

            public int getDelayCount() {
                return this.instance.getDelayCount();
            }

            public NetWorkLoaderDelay getDelay(int index) {
                return this.instance.getDelay(index);
            }

            /**
             * Replaces one entry; null and out-of-range index both throw.
             */
            public NetWorkLoaderAverageResponse.Builder setDelay(int index, NetWorkLoaderDelay value) {
                this.copyOnWrite();
                this.instance.setDelay(index, value);
                return this;
            }

            public NetWorkLoaderAverageResponse.Builder setDelay(int index, NetWorkLoaderDelay.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setDelay(index, builderForValue);
                return this;
            }

            /**
             * Appends after the copy-on-write step; null is refused.
             */
            public NetWorkLoaderAverageResponse.Builder addDelay(NetWorkLoaderDelay value) {
                this.copyOnWrite();
                this.instance.addDelay(value);
                return this;
            }

            public NetWorkLoaderAverageResponse.Builder addDelay(int index, NetWorkLoaderDelay value) {
                this.copyOnWrite();
                this.instance.addDelay(index, value);
                return this;
            }

            public NetWorkLoaderAverageResponse.Builder addDelay(NetWorkLoaderDelay.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addDelay(builderForValue);
                return this;
            }

            public NetWorkLoaderAverageResponse.Builder addDelay(int index, NetWorkLoaderDelay.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addDelay(index, builderForValue);
                return this;
            }

            /**
             * Appends all of values in iteration order.
             */
            public NetWorkLoaderAverageResponse.Builder addAllDelay(Iterable<? extends NetWorkLoaderDelay> values) {
                this.copyOnWrite();
                this.instance.addAllDelay(values);
                return this;
            }

            /**
             * Resets to the shared empty list.
             */
            public NetWorkLoaderAverageResponse.Builder clearDelay() {
                this.copyOnWrite();
                this.instance.clearDelay();
                return this;
            }

            /**
             * Removes the entry at index after the copy-on-write step.
             */
            public NetWorkLoaderAverageResponse.Builder removeDelay(int index) {
                this.copyOnWrite();
                this.instance.removeDelay(index);
                return this;
            }
        }
    }

    /**
     * Read-only view of the name and the delay list.
     */
    public interface NetWorkLoaderAverageResponseOrBuilder extends MessageLiteOrBuilder {
        String getName();

        ByteString getNameBytes();

        List<NetWorkLoaderDelay> getDelayList();

        NetWorkLoaderDelay getDelay(int index);

        int getDelayCount();
    }

    /**
     * Message with a string field 1 and an int64 field 2; empty string and zero are both left out
     * of the output.
     */
    public static final class NetWorkUrl extends GeneratedMessageLite<NetWorkUrl, NetWorkUrl.Builder> implements NetWorkUrlOrBuilder {
        private static final NetWorkUrl DEFAULT_INSTANCE = new NetWorkUrl();
        private static volatile Parser<NetWorkUrl> PARSER;
        public static final int TIME_FIELD_NUMBER = 2;
        /**
         * Zero means unset: writeTo skips it and merging never lets it overwrite a non-zero value.
         */
        private long time_;
        public static final int URL_FIELD_NUMBER = 1;
        /**
         * Never null; setters refuse null and parsing always yields a string.
         */
        private String url_ = "";

        private NetWorkUrl() {
        }

        public String getUrl() {
            return this.url_;
        }

        /**
         * Encodes the url as UTF-8 on each call, giving a new ByteString each time.
         */
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        /**
         * Null is refused with NullPointerException.
         */
        private void setUrl(String value) {
            if (value != null) {
                this.url_ = value;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Resets to the default instance's url, the starting value.
         */
        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        /**
         * Invalid UTF-8 is rejected with IllegalArgumentException.
         */
        private void setUrlBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            } else {
                throw new NullPointerException();
            }
        }

        public long getTime() {
            return this.time_;
        }

        /**
         * Any long is accepted, negative values included.
         */
        private void setTime(long value) {
            this.time_ = value;
        }

        private void clearTime() {
            this.time_ = 0L;
        }

        /**
         * Field 1 before field 2, each only when not empty or zero.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.url_.isEmpty()) {
                output.writeString(1, this.getUrl());
            }

            if (this.time_ != 0L) {
                output.writeInt64(2, this.time_);
            }

        }

        /**
         * Url "a" and time 1 give (1 + 1 + 1) + (1 + 1) = 5 bytes.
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
                    // A negative time sizes as a 10-byte varint, since int64 is not zigzag
                    // encoded.
                    size += CodedOutputStream.computeInt64Size(2, this.time_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static NetWorkUrl parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkUrl parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkUrl parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkUrl parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkUrl parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkUrl parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkUrl parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkUrl parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkUrl parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkUrl parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkUrl.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NetWorkUrl.Builder newBuilder(NetWorkUrl prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkUrl();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NetWorkUrl.Builder();
                // With the merge visitor, a non-empty url or a non-zero time in other overwrites
                // this message's value.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkUrl other = (NetWorkUrl)arg1;
                    this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                    this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 as length-delimited; invalid UTF-8 ends the
                                // parse with an error.
                                if (tag == 10) {
                                    this.url_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                // Tag 16 is field 2 as varint; a later value replaces an earlier
                                // one.
                                if (tag == 16) {
                                    this.time_ = input.readInt64();
                                    continue;
                                }

                                // Unknown tags are skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Same lazy, locked parser creation as the other messages; the URL
                        // response parses its entries with it.
                        synchronized(NetWorkUrl.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        public static NetWorkUrl getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkUrl> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default entry before use.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for one URL entry; every setter calls copyOnWrite first.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkUrl, NetWorkUrl.Builder> implements NetWorkUrlOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public String getUrl() {
                return this.instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            /**
             * Null is refused; an empty string leaves field 1 out on the wire.
             */
            public NetWorkUrl.Builder setUrl(String value) {
                this.copyOnWrite();
                this.instance.setUrl(value);
                return this;
            }

            public NetWorkUrl.Builder clearUrl() {
                this.copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            public NetWorkUrl.Builder setUrlBytes(ByteString value) {
                this.copyOnWrite();
                this.instance.setUrlBytes(value);
                return this;
            }

            public long getTime() {
                return this.instance.getTime();
            }

            /**
             * Any long is accepted; zero leaves field 2 out on the wire.
             */
            public NetWorkUrl.Builder setTime(long value) {
                this.copyOnWrite();
                this.instance.setTime(value);
                return this;
            }

            public NetWorkUrl.Builder clearTime() {
                this.copyOnWrite();
                this.instance.clearTime();
                return this;
            }
        }
    }

    /**
     * Read-only view of the url, as text or bytes, and the time.
     */
    public interface NetWorkUrlOrBuilder extends MessageLiteOrBuilder {
        String getUrl();

        ByteString getUrlBytes();

        long getTime();
    }

    /**
     * Message with one repeated field 1 of NetWorkUrl entries; here getUrl takes an index and
     * returns an entry, unlike NetWorkUrl.getUrl, which returns text.
     */
    public static final class NetWorkLoaderURLResponse extends GeneratedMessageLite<NetWorkLoaderURLResponse, NetWorkLoaderURLResponse.Builder> implements NetWorkLoaderURLResponseOrBuilder {
        private static final NetWorkLoaderURLResponse DEFAULT_INSTANCE = new NetWorkLoaderURLResponse();
        private static volatile Parser<NetWorkLoaderURLResponse> PARSER;
        public static final int URL_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty list; mutators copy it first and MAKE_IMMUTABLE freezes it
         * after build or parse.
         */
        private Internal.ProtobufList<NetWorkUrl> url_;

        private NetWorkLoaderURLResponse() {
            this.url_ = emptyProtobufList();
        }

        /**
         * The internal list itself, frozen on built and parsed messages.
         */
        public List<NetWorkUrl> getUrlList() {
            return this.url_;
        }

        public List<? extends NetWorkUrlOrBuilder> getUrlOrBuilderList() {
            return this.url_;
        }

        public int getUrlCount() {
            return this.url_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getUrlCount() - 1.
         */
        public NetWorkUrl getUrl(int index) {
            return this.url_.get(index);
        }

        public NetWorkUrlOrBuilder getUrlOrBuilder(int index) {
            return (NetWorkUrlOrBuilder)this.url_.get(index);
        }

        /**
         * Copies the list if it is frozen or shared, before any change.
         */
        private void ensureUrlIsMutable() {
            if (!this.url_.isModifiable()) {
                this.url_ = GeneratedMessageLite.mutableCopy(this.url_);
            }

        }

        /**
         * Null is refused before the list is touched.
         */
        private void setUrl(int index, NetWorkUrl value) {
            if (value != null) {
                this.ensureUrlIsMutable();
                this.url_.set(index, value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Stores a snapshot built from builderForValue.
         */
        private void setUrl(int index, NetWorkUrl.Builder builderForValue) {
            this.ensureUrlIsMutable();
            this.url_.set(index, builderForValue.build());
        }

        /**
         * Appends after the null check; list order is the write order.
         */
        private void addUrl(NetWorkUrl value) {
            if (value != null) {
                this.ensureUrlIsMutable();
                this.url_.add(value);
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Inserts at index, shifting later entries; index may equal the count.
         */
        private void addUrl(int index, NetWorkUrl value) {
            if (value != null) {
                this.ensureUrlIsMutable();
                this.url_.add(index, value);
            } else {
                throw new NullPointerException();
            }
        }

        private void addUrl(NetWorkUrl.Builder builderForValue) {
            this.ensureUrlIsMutable();
            this.url_.add(builderForValue.build());
        }

        private void addUrl(int index, NetWorkUrl.Builder builderForValue) {
            this.ensureUrlIsMutable();
            this.url_.add(index, builderForValue.build());
        }

        /**
         * Appends every element of values in iteration order.
         */
        private void addAllUrl(Iterable<? extends NetWorkUrl> values) {
            this.ensureUrlIsMutable();
            AbstractMessageLite.addAll(values, this.url_);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place.
         */
        private void clearUrl() {
            this.url_ = emptyProtobufList();
        }

        /**
         * Removes one entry; later entries shift left.
         */
        private void removeUrl(int index) {
            this.ensureUrlIsMutable();
            this.url_.remove(index);
        }

        /**
         * Each entry becomes its own length-delimited field 1 record, in list order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for(int i = 0; i < this.url_.size(); ++i) {
                output.writeMessage(1, this.url_.get(i));
            }

        }

        /**
         * Two entries with 5-byte bodies give (1 + 1 + 5) * 2 = 14 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for(int i = 0; i < this.url_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.url_.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static NetWorkLoaderURLResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderURLResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderURLResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderURLResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderURLResponse parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderURLResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderURLResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderURLResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderURLResponse parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderURLResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderURLResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NetWorkLoaderURLResponse.Builder newBuilder(NetWorkLoaderURLResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderURLResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes the list so the message cannot change after build or parse.
                case MAKE_IMMUTABLE:
                    this.url_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderURLResponse.Builder();
                // Under the merge visitor the other message's entries are appended after this
                // message's.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderURLResponse other = (NetWorkLoaderURLResponse)arg1;
                    this.url_ = visitor.visitList(this.url_, other.url_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 as length-delimited; each occurrence appends
                                // one entry.
                                if (tag == 10) {
                                    // Needed because a fresh instance still holds the shared empty
                                    // list.
                                    if (!this.url_.isModifiable()) {
                                        this.url_ = GeneratedMessageLite.mutableCopy(this.url_);
                                    }

                                    // Parses exactly the length-prefixed bytes of one entry with
                                    // the NetWorkUrl parser.
                                    this.url_.add(input.readMessage(NetWorkUrl.parser(), extensionRegistry));
                                    continue;
                                }

                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled response is attached to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized(NetWorkLoaderURLResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        public static NetWorkLoaderURLResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkLoaderURLResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default and its empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the URL list; each mutator calls copyOnWrite before changing the list.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderURLResponse, NetWorkLoaderURLResponse.Builder> implements NetWorkLoaderURLResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Unmodifiable view; changes go through the Builder's methods.
             */
            public List<NetWorkUrl> getUrlList() {
                return Collections.unmodifiableList(this.instance.getUrlList());
            }

            public int getUrlCount() {
                return this.instance.getUrlCount();
            }

            public NetWorkUrl getUrl(int index) {
                return this.instance.getUrl(index);
            }

            /**
             * Replaces one entry; null and out-of-range index both throw.
             */
            public NetWorkLoaderURLResponse.Builder setUrl(int index, NetWorkUrl value) {
                this.copyOnWrite();
                this.instance.setUrl(index, value);
                return this;
            }

            public NetWorkLoaderURLResponse.Builder setUrl(int index, NetWorkUrl.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setUrl(index, builderForValue);
                return this;
            }

            /**
             * Appends after the copy-on-write step; null is refused.
             */
            public NetWorkLoaderURLResponse.Builder addUrl(NetWorkUrl value) {
                this.copyOnWrite();
                this.instance.addUrl(value);
                return this;
            }

            public NetWorkLoaderURLResponse.Builder addUrl(int index, NetWorkUrl value) {
                this.copyOnWrite();
                this.instance.addUrl(index, value);
                return this;
            }

            public NetWorkLoaderURLResponse.Builder addUrl(NetWorkUrl.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addUrl(builderForValue);
                return this;
            }

            public NetWorkLoaderURLResponse.Builder addUrl(int index, NetWorkUrl.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.addUrl(index, builderForValue);
                return this;
            }

            /**
             * Appends all of values in iteration order.
             */
            public NetWorkLoaderURLResponse.Builder addAllUrl(Iterable<? extends NetWorkUrl> values) {
                this.copyOnWrite();
                this.instance.addAllUrl(values);
                return this;
            }

            /**
             * Resets to the shared empty list.
             */
            public NetWorkLoaderURLResponse.Builder clearUrl() {
                this.copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            /**
             * Removes the entry at index after the copy-on-write step.
             */
            public NetWorkLoaderURLResponse.Builder removeUrl(int index) {
                this.copyOnWrite();
                this.instance.removeUrl(index);
                return this;
            }
        }
    }

    /**
     * Read-only view of the URL entry list.
     */
    public interface NetWorkLoaderURLResponseOrBuilder extends MessageLiteOrBuilder {
        List<NetWorkUrl> getUrlList();

        NetWorkUrl getUrl(int index);

        int getUrlCount();
    }

    /**
     * Message whose only field is a RequestCommParams sub-message numbered 1; presence is tracked
     * through null, as in NetWorkLoaderByNameRequest.
     */
    public static final class NetWorkLoaderRequest extends GeneratedMessageLite<NetWorkLoaderRequest, NetWorkLoaderRequest.Builder> implements NetWorkLoaderRequestOrBuilder {
        private static final NetWorkLoaderRequest DEFAULT_INSTANCE = new NetWorkLoaderRequest();
        private static volatile Parser<NetWorkLoaderRequest> PARSER;
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
        /**
         * Null means absent; any non-null value, even an empty one, is written.
         */
        private RequestCommParams requestCommParams_;

        private NetWorkLoaderRequest() {
        }

        /**
         * True once a value has been set, merged or parsed; clearRequestCommParams makes it false
         * again.
         */
        public boolean hasRequestCommParams() {
            return this.requestCommParams_ != null;
        }

        /**
         * Never returns null: an absent field reads as the RequestCommParams default instance.
         */
        public RequestCommParams getRequestCommParams() {
            return this.requestCommParams_ == null ? RequestCommParams.getDefaultInstance() : this.requestCommParams_;
        }

        /**
         * Null is refused; clearRequestCommParams is the way to remove the value.
         */
        private void setRequestCommParams(RequestCommParams value) {
            if (value != null) {
                this.requestCommParams_ = value;
            } else {
                throw new NullPointerException();
            }
        }

        private void setRequestCommParams(RequestCommParams.Builder builderForValue) {
            this.requestCommParams_ = builderForValue.build();
        }

        /**
         * Merges field by field into a present, non-default value via buildPartial; otherwise
         * value simply replaces the field.
         */
        private void mergeRequestCommParams(RequestCommParams value) {
            if (this.requestCommParams_ != null && this.requestCommParams_ != RequestCommParams.getDefaultInstance()) {
                this.requestCommParams_ = RequestCommParams.newBuilder(this.requestCommParams_).mergeFrom(value).buildPartial();
            } else {
                this.requestCommParams_ = value;
            }

        }

        /**
         * Makes the field absent, so writeTo emits nothing and getSerializedSize returns 0.
         */
        private void clearRequestCommParams() {
            this.requestCommParams_ = null;
        }

        /**
         * Writes field 1 whenever it is present, even empty, so presence survives a round trip.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.requestCommParams_ != null) {
                output.writeMessage(1, this.getRequestCommParams());
            }

        }

        /**
         * An absent field gives 0; a present but empty one gives 2, tag plus zero length.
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

        public static NetWorkLoaderRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NetWorkLoaderRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NetWorkLoaderRequest parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderRequest parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NetWorkLoaderRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NetWorkLoaderRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NetWorkLoaderRequest.Builder newBuilder(NetWorkLoaderRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NetWorkLoaderRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NetWorkLoaderRequest.Builder();
                // Under the merge visitor both sub-messages are merged when present; otherwise
                // whichever is non-null is kept.
                case VISIT:
                    Visitor visitor = (Visitor)arg0;
                    NetWorkLoaderRequest other = (NetWorkLoaderRequest)arg1;
                    this.requestCommParams_ = visitor.visitMessage(this.requestCommParams_, other.requestCommParams_);
                    MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream)arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;

                    while(!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 as length-delimited; a repeated occurrence is
                                // merged into the earlier value rather than replacing it.
                                if (tag == 10) {
                                    RequestCommParams.Builder subBuilder = null;
                                    if (this.requestCommParams_ != null) {
                                        subBuilder = this.requestCommParams_.toBuilder();
                                    }

                                    // Parses this occurrence's bytes into a separate message
                                    // first.
                                    this.requestCommParams_ = input.readMessage(RequestCommParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Combines the earlier value with the newly parsed one;
                                        // fields set in the newer occurrence win.
                                        subBuilder.mergeFrom(this.requestCommParams_);
                                        this.requestCommParams_ = subBuilder.buildPartial();
                                    }
                                    continue;
                                }

                                // Anything other than field 1 is skipped.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }

                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        // Lazily created shared parser, guarded by the class lock.
                        synchronized(NetWorkLoaderRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }

            return DEFAULT_INSTANCE;
        }

        public static NetWorkLoaderRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NetWorkLoaderRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the shared default, whose sub-message is absent.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for the request; setters, merge and clear all call copyOnWrite before changing
         * the held instance.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NetWorkLoaderRequest, NetWorkLoaderRequest.Builder> implements NetWorkLoaderRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasRequestCommParams() {
                return this.instance.hasRequestCommParams();
            }

            public RequestCommParams getRequestCommParams() {
                return this.instance.getRequestCommParams();
            }

            /**
             * Null is refused with NullPointerException after the copy-on-write step.
             */
            public NetWorkLoaderRequest.Builder setRequestCommParams(RequestCommParams value) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(value);
                return this;
            }

            /**
             * Stores a snapshot built from builderForValue.
             */
            public NetWorkLoaderRequest.Builder setRequestCommParams(RequestCommParams.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setRequestCommParams(builderForValue);
                return this;
            }

            /**
             * Merges into an existing value rather than replacing it; with no earlier value, value
             * itself is stored.
             */
            public NetWorkLoaderRequest.Builder mergeRequestCommParams(RequestCommParams value) {
                this.copyOnWrite();
                this.instance.mergeRequestCommParams(value);
                return this;
            }

            /**
             * Makes the sub-message absent in the builder's instance.
             */
            public NetWorkLoaderRequest.Builder clearRequestCommParams() {
                this.copyOnWrite();
                this.instance.clearRequestCommParams();
                return this;
            }
        }
    }

    /**
     * Read-only view of the sub-message and its presence flag.
     */
    public interface NetWorkLoaderRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasRequestCommParams();

        RequestCommParams getRequestCommParams();
    }
}
