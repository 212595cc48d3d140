/*
 * Holds eight protocol-buffer message types that read and write the protobuf wire format: two
 * small records pairing a 64-bit integer with a float, a url paired with a float, three responses
 * that each carry a repeated list of those records, and two requests that wrap a RequestCommParams
 * message, one of them with a url added. Each message keeps private fields that only its nested
 * Builder changes, and the builder copies its instance before every change. writeTo and
 * getSerializedSize leave out fields that hold their default value. dynamicMethod answers the
 * library's calls to create, freeze, merge and parse instances. Each class shares one frozen
 * DEFAULT_INSTANCE and one lazily built PARSER.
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

public final class Fps {
    /**
     * The private constructor means the outer class is never instantiated; it only groups the
     * nested message types and their OrBuilder interfaces.
     */
    private Fps(){
    }
    /**
     * The body is empty because none of the messages here declares extensions, so callers may pass
     * any registry and it is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry){
    }
    /**
     * The read-only view shared by FPSDelay and its Builder, so code that only reads x and y can
     * accept either a built message or a builder still being filled.
     */
    public interface FPSDelayOrBuilder extends MessageLiteOrBuilder{
        long getX();
        float getY();
    }
    /**
     * An immutable-once-built message with two scalar fields, x as wire field 1 (int64) and y as
     * wire field 2 (float); instances are created only through newBuilder, the parse methods or
     * DEFAULT_INSTANCE, because the constructor is private.
     */
    public static final class FPSDelay extends GeneratedMessageLite<FPSDelay, FPSDelay.Builder> implements FPSDelayOrBuilder {
        private FPSDelay(){
        }
        /**
         * Field number 1 combines with varint wire type 0 to give the tag 8 (1 << 3 | 0) that
         * MERGE_FROM_STREAM matches for this field.
         */
        public static final int X_FIELD_NUMBER=1;
        /**
         * Starts at 0L, which is also the value writeTo treats as absent, so a message whose x is
         * 0 and one where x was never set encode identically.
         */
        private long x_;
        public long getX(){
            return x_;
        }
        /**
         * Private so that only the Builder, after copyOnWrite, can change the field; a message
         * returned by build() therefore keeps its values.
         */
        private void setX(long value){
            x_=value;
        }
        private void clearX(){
x_=0L;
        }
        /**
         * Field number 2 with the 32-bit wire type 5 gives the tag 21 (2 << 3 | 5) matched in
         * MERGE_FROM_STREAM.
         */
        public static final int Y_FIELD_NUMBER=2;
        private float y_;
        public float getY(){
            return y_;
        }
        private void setY(float value){
            y_=value;
        }
        private void clearY(){
y_=0F;
        }
        /**
         * Writes only non-zero fields, x before y, in field-number order. Because Java compares
         * -0.0F equal to 0F, a y of -0.0F is not written and reads back as 0F, while NaN compares
         * unequal to 0F and is written.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            long xVal=x_;
            if(xVal!=0L){
                output.writeInt64(1, xVal);
            }
            float yVal=y_;
            if(yVal!=0F){
                output.writeFloat(2, yVal);
            }
        }
        /**
         * Caches the byte count in memoizedSerializedSize, where -1 means not yet computed.
         * Example: x = 300 costs one tag byte plus a two-byte varint (3), y = 1.5F costs one tag
         * byte plus four bytes (5), total 8; a negative x such as -1 takes a ten-byte varint, so
         * 11 for that field alone.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            long xVal=x_;
            if(xVal!=0L){
                size+=CodedOutputStream.computeInt64Size(1, xVal);
            }
            float yVal=y_;
            if(yVal!=0F){
                size+=CodedOutputStream.computeFloatSize(2, yVal);
            }
            memoizedSerializedSize=size;
            return size;
        }
        /**
         * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype to the library's
         * static parseFrom, which builds a new instance and fills it through the MERGE_FROM_STREAM
         * branch; the overloads differ only in the input source and whether an extension registry
         * is supplied.
         */
        public static FPSDelay parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSDelay parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSDelay parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSDelay parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSDelay parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSDelay parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Unlike parseFrom, this reads a varint length prefix first and then exactly that many
         * bytes, so several messages can be read one after another from the same stream.
         */
        public static FPSDelay parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSDelay parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSDelay parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSDelay parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Returns a builder whose fields all start at their defaults, because it starts from the
         * shared DEFAULT_INSTANCE.
         */
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from defaults and then merges the prototype in through the VISIT branch, so every
         * non-zero field of the prototype is copied into the new builder.
         */
        public static Builder newBuilder(FPSDelay prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Holds a mutable instance (the library's instance field) and forwards each setter to the
         * message's private setter, returning itself so calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FPSDelay,Builder> implements FPSDelayOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public long getX(){
                return instance.getX();
            }
            /**
             * copyOnWrite must come before the private setter; it gives the builder its own copy
             * when needed so that an earlier build() result is not altered by this call.
             */
            public Builder setX(long value){
                copyOnWrite();
                instance.setX(value);
                return this;
            }
            public Builder clearX(){
                copyOnWrite();
                instance.clearX();
                return this;
            }
            public float getY(){
                return instance.getY();
            }
            public Builder setY(float value){
                copyOnWrite();
                instance.setY(value);
                return this;
            }
            public Builder clearY(){
                copyOnWrite();
                instance.clearY();
                return this;
            }
        }
        /**
         * The single entry point the library calls for per-type behaviour; each MethodToInvoke
         * constant selects one branch, and any constant not handled here ends in
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSDelay();
                    }
                // No field is checked here: every instance gets the same non-null DEFAULT_INSTANCE
                // back, since this message has nothing that must be present.
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                // Nothing needs freezing because both fields are primitives; the list-holding
                // messages further down do real work in this branch.
                case MAKE_IMMUTABLE:{
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                // Copies values from other into this through the visitor; with the merge visitor a
                // field of other that is non-zero replaces the current one. Example: this x = 5, y
                // = 2F merged with other x = 0, y = 3F gives x = 5, y = 3F.
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSDelay other=(FPSDelay) arg1;
                        x_=visitor.visitLong(x_!=0L, x_, other.x_!=0L, other.x_);
                        y_=visitor.visitFloat(y_!=0F, y_, other.y_!=0F, other.y_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                // Reads tag after tag from the stream until a zero tag or an end-group tag,
                // assigning known fields and skipping all others; a later occurrence of the same
                // scalar field overwrites the earlier one.
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                // readTag returns 0 once the input is exhausted, which is why case
                                // 0 ends the loop.
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    // Unknown tags, including field 1 or 2 arriving with an
                                    // unexpected wire type, are skipped and not stored; skipField
                                    // returns false for an end-group tag, which also stops the
                                    // loop.
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 8 is field 1 as a varint; the value is read as a signed
                                    // 64-bit integer, so negative values read back as written.
                                    case 8:{
                                            long x_value=input.readInt64();
                                            x_=x_value;
                                            break;
                                        }
                                    // Tag 21 is field 2 as four little-endian bytes; a field 2
                                    // sent with any other wire type falls into the default branch
                                    // and is skipped.
                                    case 21:{
                                            float y_value=input.readFloat();
                                            y_=y_value;
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                // Wraps the parse error in a RuntimeException after attaching the
                                // partly filled message, so the error carries whatever fields were
                                // read before it occurred.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                // Any other I/O failure is first turned into an
                                // InvalidProtocolBufferException carrying the same message text,
                                // so callers see the same kind of error as for malformed bytes.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                // MERGE_FROM_STREAM has no return of its own, so after its loop ends control
                // continues into this branch and returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                // Creates the parser at most once with double-checked locking: the unsynchronized
                // null test keeps later calls cheap, and the second test inside the lock stops two
                // threads from both creating one.
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSDelay.class){
                                if(PARSER==null){
                                    PARSER=new DefaultInstanceBasedParser<FPSDelay>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * The shared, frozen instance whose fields all hold their defaults; getters of other
         * messages return it in place of a missing value and the parse methods use it as their
         * prototype.
         */
        private static final FPSDelay DEFAULT_INSTANCE;
        public static FPSDelay getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        /**
         * volatile so that a thread taking the unsynchronized fast path in GET_PARSER sees a fully
         * constructed parser.
         */
        private volatile static Parser<FPSDelay> PARSER;
        public static Parser<FPSDelay> parser(){
            // Goes through getParserForType on DEFAULT_INSTANCE rather than reading PARSER
            // directly, so the lazy creation in the GET_PARSER branch is reused.
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            // Runs once when the class is loaded; freezing the default here ensures it is never
            // changed, even though every builder starts from it.
            DEFAULT_INSTANCE =new FPSDelay();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view shared by FPSAverageResponse and its Builder: a name string, its UTF-8 bytes, and
     * an indexed list of FPSDelay entries.
     */
    public interface FPSAverageResponseOrBuilder extends MessageLiteOrBuilder{
        String getName();
        ByteString getNameBytes();
        java.util.List<FPSDelay> getDelayList();
        FPSDelay getDelay(int index);
        int getDelayCount();
    }
    /**
     * A message with a string name as field 1 and a repeated FPSDelay as field 2; the list keeps
     * insertion order on write and read, and duplicates are allowed.
     */
    public static final class FPSAverageResponse extends GeneratedMessageLite<FPSAverageResponse, FPSAverageResponse.Builder> implements FPSAverageResponseOrBuilder {
        private FPSAverageResponse(){
        }
        /**
         * Not used by any getter, setter, writeTo or parse code here; it is only combined with the
         * other message's value when a merge runs.
         */
        private int bitField0_;
        public static final int NAME_FIELD_NUMBER=1;
        /**
         * Never null: the field starts as an empty string and every setter rejects null, so
         * isEmpty checks elsewhere can run without a null guard.
         */
        private String name_="";
        public String getName(){
            return name_;
        }
        /**
         * Encodes name_ to UTF-8 afresh on each call, so for a non-ASCII name the byte count
         * exceeds the character count (two characters of two bytes each give four bytes).
         */
        public ByteString getNameBytes(){
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * Null is rejected with an explicit NullPointerException before any change, so a failed
         * call leaves the current name in place.
         */
        private void setName(String value){
            if(value==null){
                throw new NullPointerException();
            }
            name_=value;
        }
        /**
         * Resets to the default instance's name, so the name is no longer written by writeTo.
         */
        private void clearName(){
            name_=getDefaultInstance().getName();
        }
        /**
         * Checks the bytes are valid UTF-8 before decoding, so invalid input fails instead of
         * being stored as replacement characters.
         */
        private void setNameBytes(ByteString value){
            if(value==null){
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            name_=value.toStringUtf8();
        }
        public static final int DELAY_FIELD_NUMBER=2;
        /**
         * Starts as the shared, unmodifiable empty list; the first change swaps in a private
         * mutable copy through ensureDelayIsMutable.
         */
        private Internal.ProtobufList<FPSDelay> delay_=emptyProtobufList();
        public java.util.List<FPSDelay> getDelayList(){
            return delay_;
        }
        /**
         * Returns the same list object typed as the read-only interface, so callers can pass
         * entries to code that also accepts builders.
         */
        public java.util.List<? extends FPSDelayOrBuilder> getDelayOrBuilderList(){
            return delay_;
        }
        public int getDelayCount(){
            return delay_.size();
        }
        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getDelayCount() - 1, as
         * java.util.List does.
         */
        public FPSDelay getDelay(int index){
            return delay_.get(index);
        }
        public FPSDelayOrBuilder getDelayOrBuilder(int index){
            return delay_.get(index);
        }
        /**
         * The list may be the shared empty list or one frozen by MAKE_IMMUTABLE; copying it before
         * the first change keeps those shared lists untouched. Each mutator below calls this
         * before changing delay_.
         */
        private void ensureDelayIsMutable(){
            if(!delay_.isModifiable()){
                delay_=GeneratedMessageLite.mutableCopy(delay_);
            }
        }
        /**
         * Replaces one existing entry; the index must already exist, so setting index 2 on a
         * two-entry list throws.
         */
        private void setDelay(int index,FPSDelay value){
            if(value==null){
                throw new NullPointerException();
            }
            ensureDelayIsMutable();
            delay_.set(index, value);
        }
        /**
         * Builds the value from the given builder first; unlike the other setter, no explicit null
         * check is made.
         */
        private void setDelay(int index,FPSDelay.Builder builderForValue){
            ensureDelayIsMutable();
            delay_.set(index, builderForValue.build());
        }
        private void addDelay(FPSDelay value){
            if(value==null){
                throw new NullPointerException();
            }
            ensureDelayIsMutable();
            delay_.add(value);
        }
        /**
         * Inserts before the given index, shifting later entries up; index equal to
         * getDelayCount() appends.
         */
        private void addDelay(int index,FPSDelay value){
            if(value==null){
                throw new NullPointerException();
            }
            ensureDelayIsMutable();
            delay_.add(index, value);
        }
        private void addDelay(FPSDelay.Builder builderForValue){
            ensureDelayIsMutable();
            delay_.add(builderForValue.build());
        }
        private void addDelay(int index,FPSDelay.Builder builderForValue){
            ensureDelayIsMutable();
            delay_.add(index, builderForValue.build());
        }
        /**
         * Appends every element in iteration order through the library helper, after ensuring the
         * list is mutable.
         */
        private void addAllDelay(Iterable<? extends FPSDelay> values){
            ensureDelayIsMutable();
            AbstractMessageLite.addAll(values, delay_);
        }
        /**
         * Swaps in a fresh empty list instead of clearing the current one, so a frozen list shared
         * with a built message is never changed.
         */
        private void clearDelay(){
            delay_=emptyProtobufList();
        }
        /**
         * Removes one entry and shifts later entries down by one; an out-of-range index throws.
         */
        private void removeDelay(int index){
            ensureDelayIsMutable();
            delay_.remove(index);
        }
        /**
         * Writes the name only when non-empty, then each delay entry as a separate
         * length-delimited field 2, in list order.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            if(!name_.isEmpty()){
                output.writeString(1, getName());
            }
            for(int i=0;i<delay_.size();i++){
                output.writeMessage(2, delay_.get(i));
            }
        }
        /**
         * Example: name "abc" costs 1 tag + 1 length + 3 bytes = 5; two entries whose own size is
         * 8 cost 1 + 1 + 8 = 10 each, giving 25. An entry with x and y both zero still costs 2
         * bytes (tag and zero length), so it survives a round trip as an element.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            if(!name_.isEmpty()){
                size+=CodedOutputStream.computeStringSize(1, getName());
            }
            for(int i=0;i<delay_.size();i++){
                size+=CodedOutputStream.computeMessageSize(2, delay_.get(i));
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSAverageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSAverageResponse parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSAverageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSAverageResponse parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSAverageResponse parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSAverageResponse parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSAverageResponse parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSAverageResponse parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSAverageResponse parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSAverageResponse parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FPSAverageResponse prototype){
            // Merging into a builder that starts from defaults copies the prototype's name if
            // non-empty and appends all its delay entries.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSAverageResponse,Builder> implements FPSAverageResponseOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public String getName(){
                return instance.getName();
            }
            public ByteString getNameBytes(){
                return instance.getNameBytes();
            }
            public Builder setName(String value){
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName(){
                copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(ByteString value){
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }
            public java.util.List<FPSDelay> getDelayList(){
                // Wraps the list so callers cannot change the builder's instance directly, which
                // would bypass copyOnWrite and could alter a message already built.
                return java.util.Collections.unmodifiableList(instance.getDelayList());
            }
            public int getDelayCount(){
                return instance.getDelayCount();
            }
            public FPSDelay getDelay(int index){
                return instance.getDelay(index);
            }
            public Builder setDelay(int index,FPSDelay value){
                copyOnWrite();
                instance.setDelay(index, value);
                return this;
            }
            public Builder setDelay(int index,FPSDelay.Builder builderForValue){
                copyOnWrite();
                instance.setDelay(index, builderForValue);
                return this;
            }
            /**
             * Appends at the end; a null value is rejected inside the message's private addDelay,
             * after copyOnWrite has already run.
             */
            public Builder addDelay(FPSDelay value){
                copyOnWrite();
                instance.addDelay(value);
                return this;
            }
            public Builder addDelay(int index,FPSDelay value){
                copyOnWrite();
                instance.addDelay(index, value);
                return this;
            }
            public Builder addDelay(FPSDelay.Builder builderForValue){
                copyOnWrite();
                instance.addDelay(builderForValue);
                return this;
            }
            public Builder addDelay(int index,FPSDelay.Builder builderForValue){
                copyOnWrite();
                instance.addDelay(index, builderForValue);
                return this;
            }
            public Builder addAllDelay(Iterable<? extends FPSDelay> values){
                copyOnWrite();
                instance.addAllDelay(values);
                return this;
            }
            public Builder clearDelay(){
                copyOnWrite();
                instance.clearDelay();
                return this;
            }
            public Builder removeDelay(int index){
                copyOnWrite();
                instance.removeDelay(index);
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSAverageResponse();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                // Freezes the delay list so later attempts to change a built message's list fail;
                // the name needs no freezing because String is immutable.
                case MAKE_IMMUTABLE:{
                        delay_.makeImmutable();
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSAverageResponse other=(FPSAverageResponse) arg1;
                        // A non-empty name in other replaces this name during a merge; an empty
                        // one leaves this name unchanged.
                        name_=visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                        // With the merge visitor the lists are joined, this message's entries
                        // first and then other's, so merging [a] with [b, c] gives [a, b, c].
                        delay_=visitor.visitList(delay_, other.delay_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                            // Merging ORs other's bit set into this one, so a bit set on either
                            // side stays set.
                            bitField0_|=other.bitField0_;
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 10 is field 1, length-delimited; readStringRequireUtf8
                                    // rejects invalid UTF-8 with InvalidProtocolBufferException,
                                    // which the catch below wraps.
                                    case 10:{
                                            String s=input.readStringRequireUtf8();
                                            name_=s;
                                            break;
                                        }
                                    // Tag 18 is field 2, length-delimited; each occurrence adds
                                    // one entry, so three such fields in the stream yield three
                                    // entries in that order.
                                    case 18:{
                                            if(!delay_.isModifiable()){
                                                delay_=GeneratedMessageLite.mutableCopy(delay_);
                                            }
                                            // readMessage reads the length prefix, parses exactly
                                            // that many bytes with the FPSDelay parser and passes
                                            // the extension registry down.
                                            delay_.add(input.readMessage(FPSDelay.parser(), extensionRegistry));
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSAverageResponse.class){
                                if(PARSER==null){
                                    PARSER=new DefaultInstanceBasedParser<FPSAverageResponse>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Every FPSAverageResponse builder starts from this frozen instance, so its empty list is
         * never the one that receives additions.
         */
        private static final FPSAverageResponse DEFAULT_INSTANCE;
        public static FPSAverageResponse getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSAverageResponse> PARSER;
        public static Parser<FPSAverageResponse> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            DEFAULT_INSTANCE =new FPSAverageResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view of FPSRequest: has- and get-methods for a single optional RequestCommParams.
     */
    public interface FPSRequestOrBuilder extends MessageLiteOrBuilder{
        boolean hasRequestCommParams();
        RequestCommParams getRequestCommParams();
    }
    /**
     * A message with one singular sub-message, RequestCommParams, as field 1; unlike scalar
     * fields, it tracks presence through null.
     */
    public static final class FPSRequest extends GeneratedMessageLite<FPSRequest, FPSRequest.Builder> implements FPSRequestOrBuilder {
        private FPSRequest(){
        }
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER=1;
        /**
         * null means absent; this differs from holding RequestCommParams.getDefaultInstance(),
         * which counts as present and is written.
         */
        private RequestCommParams requestCommParams_;
        public boolean hasRequestCommParams(){
            return requestCommParams_!=null;
        }
        /**
         * Never returns null: an absent field reads as RequestCommParams' default instance, so use
         * hasRequestCommParams to tell absent from empty.
         */
        public RequestCommParams getRequestCommParams(){
            return requestCommParams_==null?RequestCommParams.getDefaultInstance():requestCommParams_;
        }
        private void setRequestCommParams(RequestCommParams value){
            if(value==null){
                throw new NullPointerException();
            }
            requestCommParams_=value;
        }
        /**
         * Stores the result of build() on the given builder; no explicit null check is made for
         * the builder argument.
         */
        private void setRequestCommParams(RequestCommParams.Builder builderForValue){
            requestCommParams_=builderForValue.build();
        }
        /**
         * Combines value into the current field rather than replacing it, unless nothing is stored
         * yet.
         */
        private void mergeRequestCommParams(RequestCommParams value){
            // When the field is absent or holds the default instance, value is stored as is;
            // otherwise a builder over the current value merges value in and buildPartial keeps
            // the result without the required-field check that build() makes.
            if(requestCommParams_!=null&&requestCommParams_!=RequestCommParams.getDefaultInstance()){
                requestCommParams_=RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            }else{
                requestCommParams_=value;
            }
        }
        /**
         * Sets the field back to null, so hasRequestCommParams becomes false and writeTo leaves
         * field 1 out.
         */
        private void clearRequestCommParams(){
            requestCommParams_=null;
        }
        /**
         * Writes field 1 whenever the field is non-null, even if every field inside it is at its
         * default.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            if(requestCommParams_!=null){
                output.writeMessage(1, getRequestCommParams());
            }
        }
        /**
         * Example: a present RequestCommParams whose own size is 0 still costs 2 bytes (tag and
         * zero length); one of size 12 costs 1 + 1 + 12 = 14. An absent field costs 0.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            if(requestCommParams_!=null){
                size+=CodedOutputStream.computeMessageSize(1, getRequestCommParams());
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSRequest parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSRequest parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSRequest parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSRequest parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSRequest parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSRequest parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSRequest parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSRequest parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSRequest parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSRequest parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FPSRequest prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSRequest,Builder> implements FPSRequestOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public boolean hasRequestCommParams(){
                return instance.hasRequestCommParams();
            }
            public RequestCommParams getRequestCommParams(){
                return instance.getRequestCommParams();
            }
            /**
             * The single-value setter rejects null in the message's private setter;
             * clearRequestCommParams is the way to remove the field.
             */
            public Builder setRequestCommParams(RequestCommParams value){
                copyOnWrite();
                instance.setRequestCommParams(value);
                return this;
            }
            public Builder setRequestCommParams(RequestCommParams.Builder builderForValue){
                copyOnWrite();
                instance.setRequestCommParams(builderForValue);
                return this;
            }
            /**
             * Forwards to the message's merge so that fields already set on the builder's
             * sub-message are kept unless value overrides them.
             */
            public Builder mergeRequestCommParams(RequestCommParams value){
                copyOnWrite();
                instance.mergeRequestCommParams(value);
                return this;
            }
            public Builder clearRequestCommParams(){
                copyOnWrite();
                instance.clearRequestCommParams();
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSRequest();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:{
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSRequest other=(FPSRequest) arg1;
                        // With the merge visitor, two present sub-messages are merged and an
                        // absent side takes the other's value; this mirrors
                        // mergeRequestCommParams.
                        requestCommParams_=visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 10 is field 1, length-delimited. If the field already
                                    // holds a value, a builder over it is taken before the new one
                                    // is read.
                                    case 10:{
                                            RequestCommParams.Builder subBuilder=null;
                                            if(requestCommParams_!=null){
                                                subBuilder=requestCommParams_.toBuilder();
                                            }
                                            // The freshly parsed value replaces the field first;
                                            // the saved builder, if any, then merges it in, so
                                            // repeated occurrences of field 1 in one stream
                                            // combine rather than the last one winning outright.
                                            requestCommParams_=input.readMessage(RequestCommParams.parser(), extensionRegistry);
                                            if(subBuilder!=null){
                                                subBuilder.mergeFrom(requestCommParams_);
                                                requestCommParams_=subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                // Also reached when the MERGE_FROM_STREAM loop ends, since that branch has no
                // return.
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSRequest.class){
                                if(PARSER==null){
                                    PARSER=new DefaultInstanceBasedParser<FPSRequest>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Holds null for requestCommParams_, so the default request reports hasRequestCommParams
         * as false.
         */
        private static final FPSRequest DEFAULT_INSTANCE;
        public static FPSRequest getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSRequest> PARSER;
        public static Parser<FPSRequest> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            DEFAULT_INSTANCE =new FPSRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view of FPSByNameRequest: the optional RequestCommParams plus a url string and its
     * UTF-8 bytes.
     */
    public interface FPSByNameRequestOrBuilder extends MessageLiteOrBuilder{
        boolean hasRequestCommParams();
        RequestCommParams getRequestCommParams();
        String getUrl();
        ByteString getUrlBytes();
    }
    /**
     * A request with RequestCommParams as field 1 and a url string as field 2; the sub-message
     * handling matches FPSRequest, with the string field added.
     */
    public static final class FPSByNameRequest extends GeneratedMessageLite<FPSByNameRequest, FPSByNameRequest.Builder> implements FPSByNameRequestOrBuilder {
        private FPSByNameRequest(){
        }
        public static final int REQUESTCOMMPARAMS_FIELD_NUMBER=1;
        private RequestCommParams requestCommParams_;
        public boolean hasRequestCommParams(){
            return requestCommParams_!=null;
        }
        public RequestCommParams getRequestCommParams(){
            return requestCommParams_==null?RequestCommParams.getDefaultInstance():requestCommParams_;
        }
        private void setRequestCommParams(RequestCommParams value){
            if(value==null){
                throw new NullPointerException();
            }
            requestCommParams_=value;
        }
        private void setRequestCommParams(RequestCommParams.Builder builderForValue){
            requestCommParams_=builderForValue.build();
        }
        private void mergeRequestCommParams(RequestCommParams value){
            // Same rule as in FPSRequest: merge only into a present, non-default value, otherwise
            // store value as is.
            if(requestCommParams_!=null&&requestCommParams_!=RequestCommParams.getDefaultInstance()){
                requestCommParams_=RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
            }else{
                requestCommParams_=value;
            }
        }
        private void clearRequestCommParams(){
            requestCommParams_=null;
        }
        public static final int URL_FIELD_NUMBER=2;
        /**
         * Never null; the empty default is not written and reads back as empty.
         */
        private String url_="";
        public String getUrl(){
            return url_;
        }
        public ByteString getUrlBytes(){
            return ByteString.copyFromUtf8(url_);
        }
        private void setUrl(String value){
            if(value==null){
                throw new NullPointerException();
            }
            url_=value;
        }
        private void clearUrl(){
            url_=getDefaultInstance().getUrl();
        }
        /**
         * Decodes bytes to the url only after they pass the UTF-8 check, so a failed check leaves
         * url_ unchanged.
         */
        private void setUrlBytes(ByteString value){
            if(value==null){
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            url_=value.toStringUtf8();
        }
        /**
         * Writes field 1 before field 2 so the output is in field-number order; the sub-message is
         * written whenever present, the url only when non-empty.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            if(requestCommParams_!=null){
                output.writeMessage(1, getRequestCommParams());
            }
            if(!url_.isEmpty()){
                output.writeString(2, getUrl());
            }
        }
        /**
         * Example: RequestCommParams of size 4 costs 1 + 1 + 4 = 6, and a 20-character ASCII url
         * costs 1 + 1 + 20 = 22, giving 28. A url of 130 ASCII characters would need a two-byte
         * length, costing 1 + 2 + 130 = 133.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            if(requestCommParams_!=null){
                size+=CodedOutputStream.computeMessageSize(1, getRequestCommParams());
            }
            if(!url_.isEmpty()){
                size+=CodedOutputStream.computeStringSize(2, getUrl());
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSByNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSByNameRequest parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSByNameRequest parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSByNameRequest parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSByNameRequest parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSByNameRequest parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSByNameRequest parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSByNameRequest parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSByNameRequest parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSByNameRequest parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FPSByNameRequest prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSByNameRequest,Builder> implements FPSByNameRequestOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public boolean hasRequestCommParams(){
                return instance.hasRequestCommParams();
            }
            public RequestCommParams getRequestCommParams(){
                return instance.getRequestCommParams();
            }
            public Builder setRequestCommParams(RequestCommParams value){
                copyOnWrite();
                instance.setRequestCommParams(value);
                return this;
            }
            public Builder setRequestCommParams(RequestCommParams.Builder builderForValue){
                copyOnWrite();
                instance.setRequestCommParams(builderForValue);
                return this;
            }
            public Builder mergeRequestCommParams(RequestCommParams value){
                copyOnWrite();
                instance.mergeRequestCommParams(value);
                return this;
            }
            public Builder clearRequestCommParams(){
                copyOnWrite();
                instance.clearRequestCommParams();
                return this;
            }
            public String getUrl(){
                return instance.getUrl();
            }
            public ByteString getUrlBytes(){
                return instance.getUrlBytes();
            }
            public Builder setUrl(String value){
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            public Builder clearUrl(){
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            public Builder setUrlBytes(ByteString value){
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSByNameRequest();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:{
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSByNameRequest other=(FPSByNameRequest) arg1;
                        // The sub-message merges as in FPSRequest; a non-empty url from other
                        // replaces this url, an empty one leaves it.
                        requestCommParams_=visitor.visitMessage(requestCommParams_, other.requestCommParams_);
                        url_=visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 10 is field 1; an existing value is merged with the
                                    // newly read one, so split occurrences of the sub-message in
                                    // one stream combine.
                                    case 10:{
                                            RequestCommParams.Builder subBuilder=null;
                                            if(requestCommParams_!=null){
                                                subBuilder=requestCommParams_.toBuilder();
                                            }
                                            requestCommParams_=input.readMessage(RequestCommParams.parser(), extensionRegistry);
                                            if(subBuilder!=null){
                                                subBuilder.mergeFrom(requestCommParams_);
                                                requestCommParams_=subBuilder.buildPartial();
                                            }
                                            break;
                                        }
                                    // Tag 18 is field 2, length-delimited; the UTF-8 check on read
                                    // matches the one setUrlBytes makes.
                                    case 18:{
                                            String s=input.readStringRequireUtf8();
                                            url_=s;
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSByNameRequest.class){
                                if(PARSER==null){
                                    PARSER=new DefaultInstanceBasedParser<FPSByNameRequest>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Frozen default with no sub-message and an empty url; clearUrl copies its url back into
         * the field.
         */
        private static final FPSByNameRequest DEFAULT_INSTANCE;
        public static FPSByNameRequest getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSByNameRequest> PARSER;
        public static Parser<FPSByNameRequest> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            DEFAULT_INSTANCE =new FPSByNameRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view of FPSPoint, with the same shape as FPSDelayOrBuilder.
     */
    public interface FPSPointOrBuilder extends MessageLiteOrBuilder{
        long getX();
        float getY();
    }
    /**
     * A message with the same two fields and encoding as FPSDelay (int64 field 1, float field 2);
     * the two are separate types, so one cannot be passed where the other is expected even though
     * their bytes are interchangeable.
     */
    public static final class FPSPoint extends GeneratedMessageLite<FPSPoint, FPSPoint.Builder> implements FPSPointOrBuilder {
        private FPSPoint(){
        }
        public static final int X_FIELD_NUMBER=1;
        /**
         * Zero doubles as the absent value, as in FPSDelay, so an x of 0 is never written.
         */
        private long x_;
        public long getX(){
            return x_;
        }
        private void setX(long value){
            x_=value;
        }
        private void clearX(){
x_=0L;
        }
        public static final int Y_FIELD_NUMBER=2;
        private float y_;
        public float getY(){
            return y_;
        }
        private void setY(float value){
            y_=value;
        }
        private void clearY(){
y_=0F;
        }
        /**
         * Writes x then y, each only when non-zero; a point with both at zero produces no bytes at
         * all.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            long xVal=x_;
            if(xVal!=0L){
                output.writeInt64(1, xVal);
            }
            float yVal=y_;
            if(yVal!=0F){
                output.writeFloat(2, yVal);
            }
        }
        /**
         * Example: x = 0 and y = 60F give only the float field, 1 + 4 = 5 bytes; x = 1 and y = 60F
         * give 2 + 5 = 7.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            long xVal=x_;
            if(xVal!=0L){
                size+=CodedOutputStream.computeInt64Size(1, xVal);
            }
            float yVal=y_;
            if(yVal!=0F){
                size+=CodedOutputStream.computeFloatSize(2, yVal);
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSPoint parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSPoint parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSPoint parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSPoint parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSPoint parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSPoint parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSPoint parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSPoint parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSPoint parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSPoint parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies non-zero fields of the prototype into a builder started from defaults.
         */
        public static Builder newBuilder(FPSPoint prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSPoint,Builder> implements FPSPointOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public long getX(){
                return instance.getX();
            }
            public Builder setX(long value){
                copyOnWrite();
                instance.setX(value);
                return this;
            }
            public Builder clearX(){
                copyOnWrite();
                instance.clearX();
                return this;
            }
            public float getY(){
                return instance.getY();
            }
            public Builder setY(float value){
                copyOnWrite();
                instance.setY(value);
                return this;
            }
            public Builder clearY(){
                copyOnWrite();
                instance.clearY();
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSPoint();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:{
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSPoint other=(FPSPoint) arg1;
                        // With the merge visitor a non-zero value in other wins; a zero in other
                        // never clears a value here, which is why clearX and clearY exist.
                        x_=visitor.visitLong(x_!=0L, x_, other.x_!=0L, other.x_);
                        y_=visitor.visitFloat(y_!=0F, y_, other.y_!=0F, other.y_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 8: field 1 read as a signed varint; a second occurrence
                                    // in the same stream overwrites the first.
                                    case 8:{
                                            long x_value=input.readInt64();
                                            x_=x_value;
                                            break;
                                        }
                                    // Tag 21: field 2 as a 32-bit float; the same field with
                                    // another wire type is skipped by the default branch.
                                    case 21:{
                                            float y_value=input.readFloat();
                                            y_=y_value;
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSPoint.class){
                                if(PARSER==null){
                                    // Built from DEFAULT_INSTANCE on first request and reused
                                    // afterwards, including by FPSByNameResponse when it parses
                                    // its entries.
                                    PARSER=new DefaultInstanceBasedParser<FPSPoint>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        private static final FPSPoint DEFAULT_INSTANCE;
        public static FPSPoint getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSPoint> PARSER;
        public static Parser<FPSPoint> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            DEFAULT_INSTANCE =new FPSPoint();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view of FPSByNameResponse: an indexed list of FPSPoint entries.
     */
    public interface FPSByNameResponseOrBuilder extends MessageLiteOrBuilder{
        java.util.List<FPSPoint> getPointsList();
        FPSPoint getPoints(int index);
        int getPointsCount();
    }
    /**
     * A message whose only content is a repeated FPSPoint as field 1; order is kept on write and
     * read, and an empty list encodes to zero bytes.
     */
    public static final class FPSByNameResponse extends GeneratedMessageLite<FPSByNameResponse, FPSByNameResponse.Builder> implements FPSByNameResponseOrBuilder {
        private FPSByNameResponse(){
        }
        public static final int POINTS_FIELD_NUMBER=1;
        /**
         * Starts as the shared unmodifiable empty list and is copied on the first change through
         * ensurePointsIsMutable.
         */
        private Internal.ProtobufList<FPSPoint> points_=emptyProtobufList();
        public java.util.List<FPSPoint> getPointsList(){
            return points_;
        }
        public java.util.List<? extends FPSPointOrBuilder> getPointsOrBuilderList(){
            return points_;
        }
        public int getPointsCount(){
            return points_.size();
        }
        public FPSPoint getPoints(int index){
            return points_.get(index);
        }
        public FPSPointOrBuilder getPointsOrBuilder(int index){
            return points_.get(index);
        }
        /**
         * Copies only when the list cannot be changed, so a sequence of additions on one builder
         * copies once and then reuses the mutable list.
         */
        private void ensurePointsIsMutable(){
            if(!points_.isModifiable()){
                points_=GeneratedMessageLite.mutableCopy(points_);
            }
        }
        private void setPoints(int index,FPSPoint value){
            if(value==null){
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            points_.set(index, value);
        }
        private void setPoints(int index,FPSPoint.Builder builderForValue){
            ensurePointsIsMutable();
            points_.set(index, builderForValue.build());
        }
        /**
         * Null values are rejected before the list is touched, so a failed call leaves points_
         * unchanged.
         */
        private void addPoints(FPSPoint value){
            if(value==null){
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            points_.add(value);
        }
        private void addPoints(int index,FPSPoint value){
            if(value==null){
                throw new NullPointerException();
            }
            ensurePointsIsMutable();
            points_.add(index, value);
        }
        private void addPoints(FPSPoint.Builder builderForValue){
            ensurePointsIsMutable();
            points_.add(builderForValue.build());
        }
        private void addPoints(int index,FPSPoint.Builder builderForValue){
            ensurePointsIsMutable();
            points_.add(index, builderForValue.build());
        }
        /**
         * Adds every element in iteration order through the library helper; the copy made by
         * ensurePointsIsMutable happens first.
         */
        private void addAllPoints(Iterable<? extends FPSPoint> values){
            ensurePointsIsMutable();
            AbstractMessageLite.addAll(values, points_);
        }
        /**
         * Replaces the list with the shared empty list rather than clearing it, so a later
         * addition copies again.
         */
        private void clearPoints(){
            points_=emptyProtobufList();
        }
        private void removePoints(int index){
            ensurePointsIsMutable();
            points_.remove(index);
        }
        /**
         * Writes each point as its own length-delimited field 1 in list order; points at their
         * default still produce an entry.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            for(int i=0;i<points_.size();i++){
                output.writeMessage(1, points_.get(i));
            }
        }
        /**
         * Example: three points of size 7 cost 1 + 1 + 7 = 9 each, giving 27; a point with both
         * fields zero costs 2, and an empty list costs 0.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            for(int i=0;i<points_.size();i++){
                size+=CodedOutputStream.computeMessageSize(1, points_.get(i));
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSByNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSByNameResponse parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSByNameResponse parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSByNameResponse parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSByNameResponse parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSByNameResponse parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSByNameResponse parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSByNameResponse parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSByNameResponse parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSByNameResponse parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FPSByNameResponse prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSByNameResponse,Builder> implements FPSByNameResponseOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public java.util.List<FPSPoint> getPointsList(){
                // The unmodifiable wrapper keeps callers from changing the builder's list without
                // copyOnWrite.
                return java.util.Collections.unmodifiableList(instance.getPointsList());
            }
            public int getPointsCount(){
                return instance.getPointsCount();
            }
            public FPSPoint getPoints(int index){
                return instance.getPoints(index);
            }
            public Builder setPoints(int index,FPSPoint value){
                copyOnWrite();
                instance.setPoints(index, value);
                return this;
            }
            public Builder setPoints(int index,FPSPoint.Builder builderForValue){
                copyOnWrite();
                instance.setPoints(index, builderForValue);
                return this;
            }
            public Builder addPoints(FPSPoint value){
                copyOnWrite();
                instance.addPoints(value);
                return this;
            }
            public Builder addPoints(int index,FPSPoint value){
                copyOnWrite();
                instance.addPoints(index, value);
                return this;
            }
            public Builder addPoints(FPSPoint.Builder builderForValue){
                copyOnWrite();
                instance.addPoints(builderForValue);
                return this;
            }
            public Builder addPoints(int index,FPSPoint.Builder builderForValue){
                copyOnWrite();
                instance.addPoints(index, builderForValue);
                return this;
            }
            public Builder addAllPoints(Iterable<? extends FPSPoint> values){
                copyOnWrite();
                instance.addAllPoints(values);
                return this;
            }
            public Builder clearPoints(){
                copyOnWrite();
                instance.clearPoints();
                return this;
            }
            public Builder removePoints(int index){
                copyOnWrite();
                instance.removePoints(index);
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSByNameResponse();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:{
                        // Freezes the list so a built response cannot be changed through the list
                        // getPointsList returns.
                        points_.makeImmutable();
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSByNameResponse other=(FPSByNameResponse) arg1;
                        // Merging joins the lists, this message's points first, so merging two
                        // responses of 2 and 3 points gives 5.
                        points_=visitor.visitList(points_, other.points_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 10 is field 1, length-delimited; each occurrence adds
                                    // one FPSPoint, copying the list first if it is the shared
                                    // empty or frozen one.
                                    case 10:{
                                            if(!points_.isModifiable()){
                                                points_=GeneratedMessageLite.mutableCopy(points_);
                                            }
                                            // The nested parse reads the length prefix and stops
                                            // at that boundary, so the outer loop resumes at the
                                            // next tag.
                                            points_.add(input.readMessage(FPSPoint.parser(), extensionRegistry));
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSByNameResponse.class){
                                if(PARSER==null){
                                    PARSER=new DefaultInstanceBasedParser<FPSByNameResponse>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Frozen default with an empty points list; every builder of this type starts from it.
         */
        private static final FPSByNameResponse DEFAULT_INSTANCE;
        public static FPSByNameResponse getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSByNameResponse> PARSER;
        public static Parser<FPSByNameResponse> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            DEFAULT_INSTANCE =new FPSByNameResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view of FPSPageUrl: a url string with its UTF-8 bytes and a float.
     */
    public interface FPSPageUrlOrBuilder extends MessageLiteOrBuilder{
        String getUrl();
        ByteString getUrlBytes();
        float getFps();
    }
    /**
     * A message pairing a url string as field 1 with a float as field 2; it is the element type of
     * FPSURLResponse.
     */
    public static final class FPSPageUrl extends GeneratedMessageLite<FPSPageUrl, FPSPageUrl.Builder> implements FPSPageUrlOrBuilder {
        private FPSPageUrl(){
        }
        public static final int URL_FIELD_NUMBER=1;
        /**
         * Never null; an empty url is treated as absent and not written.
         */
        private String url_="";
        public String getUrl(){
            return url_;
        }
        /**
         * Builds a new ByteString from the url's UTF-8 encoding on every call.
         */
        public ByteString getUrlBytes(){
            return ByteString.copyFromUtf8(url_);
        }
        private void setUrl(String value){
            if(value==null){
                throw new NullPointerException();
            }
            url_=value;
        }
        private void clearUrl(){
            url_=getDefaultInstance().getUrl();
        }
        private void setUrlBytes(ByteString value){
            if(value==null){
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            url_=value.toStringUtf8();
        }
        public static final int FPS_FIELD_NUMBER=2;
        /**
         * 0F doubles as absent; -0.0F compares equal to 0F and is also left out, so it reads back
         * as 0F.
         */
        private float fps_;
        public float getFps(){
            return fps_;
        }
        private void setFps(float value){
            fps_=value;
        }
        private void clearFps(){
fps_=0F;
        }
        /**
         * Writes the url first, then fps, each only when set to a non-default value.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            if(!url_.isEmpty()){
                output.writeString(1, getUrl());
            }
            float fpsVal=fps_;
            if(fpsVal!=0F){
                output.writeFloat(2, fpsVal);
            }
        }
        /**
         * Example: a 200-character ASCII url costs 1 tag + 2 length bytes (200 needs two varint
         * bytes) + 200 = 203, and fps adds 1 + 4 = 5, giving 208.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            if(!url_.isEmpty()){
                size+=CodedOutputStream.computeStringSize(1, getUrl());
            }
            float fpsVal=fps_;
            if(fpsVal!=0F){
                size+=CodedOutputStream.computeFloatSize(2, fpsVal);
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSPageUrl parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSPageUrl parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSPageUrl parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSPageUrl parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSPageUrl parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSPageUrl parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSPageUrl parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSPageUrl parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSPageUrl parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSPageUrl parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FPSPageUrl prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSPageUrl,Builder> implements FPSPageUrlOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public String getUrl(){
                return instance.getUrl();
            }
            public ByteString getUrlBytes(){
                return instance.getUrlBytes();
            }
            public Builder setUrl(String value){
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            public Builder clearUrl(){
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            public Builder setUrlBytes(ByteString value){
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }
            public float getFps(){
                return instance.getFps();
            }
            /**
             * Any float is accepted, including NaN, which writeTo sends because NaN compares
             * unequal to 0F.
             */
            public Builder setFps(float value){
                copyOnWrite();
                instance.setFps(value);
                return this;
            }
            public Builder clearFps(){
                copyOnWrite();
                instance.clearFps();
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSPageUrl();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:{
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSPageUrl other=(FPSPageUrl) arg1;
                        // In a merge a non-empty url and a non-zero fps from other each replace
                        // the current value independently, so one field can come from each side.
                        url_=visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                        fps_=visitor.visitFloat(fps_!=0F, fps_, other.fps_!=0F, other.fps_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 10 is field 1, length-delimited; readStringRequireUtf8
                                    // rejects invalid UTF-8.
                                    case 10:{
                                            String s=input.readStringRequireUtf8();
                                            url_=s;
                                            break;
                                        }
                                    // Tag 21 is field 2 as a 32-bit float; a repeated occurrence
                                    // overwrites the earlier value.
                                    case 21:{
                                            float fps_value=input.readFloat();
                                            fps_=fps_value;
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSPageUrl.class){
                                if(PARSER==null){
                                    PARSER=new DefaultInstanceBasedParser<FPSPageUrl>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        /**
         * Frozen default with an empty url and a zero fps.
         */
        private static final FPSPageUrl DEFAULT_INSTANCE;
        public static FPSPageUrl getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSPageUrl> PARSER;
        public static Parser<FPSPageUrl> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            DEFAULT_INSTANCE =new FPSPageUrl();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
    /**
     * Read view of FPSURLResponse: an indexed list of FPSPageUrl entries, named url here even
     * though each entry is a whole message.
     */
    public interface FPSURLResponseOrBuilder extends MessageLiteOrBuilder{
        java.util.List<FPSPageUrl> getUrlList();
        FPSPageUrl getUrl(int index);
        int getUrlCount();
    }
    /**
     * A message with a repeated FPSPageUrl as field 1; entries keep their order and duplicates are
     * allowed.
     */
    public static final class FPSURLResponse extends GeneratedMessageLite<FPSURLResponse, FPSURLResponse.Builder> implements FPSURLResponseOrBuilder {
        private FPSURLResponse(){
        }
        public static final int URL_FIELD_NUMBER=1;
        /**
         * Unlike the string url_ fields in other messages, this url_ holds a list of FPSPageUrl
         * messages.
         */
        private Internal.ProtobufList<FPSPageUrl> url_=emptyProtobufList();
        public java.util.List<FPSPageUrl> getUrlList(){
            return url_;
        }
        public java.util.List<? extends FPSPageUrlOrBuilder> getUrlOrBuilderList(){
            return url_;
        }
        public int getUrlCount(){
            return url_.size();
        }
        public FPSPageUrl getUrl(int index){
            return url_.get(index);
        }
        public FPSPageUrlOrBuilder getUrlOrBuilder(int index){
            return url_.get(index);
        }
        /**
         * Copies the list before the first change when it is the shared empty list or one frozen
         * by MAKE_IMMUTABLE.
         */
        private void ensureUrlIsMutable(){
            if(!url_.isModifiable()){
                url_=GeneratedMessageLite.mutableCopy(url_);
            }
        }
        /**
         * Replaces the entry at an existing index; null is rejected before the list is copied or
         * changed.
         */
        private void setUrl(int index,FPSPageUrl value){
            if(value==null){
                throw new NullPointerException();
            }
            ensureUrlIsMutable();
            url_.set(index, value);
        }
        private void setUrl(int index,FPSPageUrl.Builder builderForValue){
            ensureUrlIsMutable();
            url_.set(index, builderForValue.build());
        }
        private void addUrl(FPSPageUrl value){
            if(value==null){
                throw new NullPointerException();
            }
            ensureUrlIsMutable();
            url_.add(value);
        }
        private void addUrl(int index,FPSPageUrl value){
            if(value==null){
                throw new NullPointerException();
            }
            ensureUrlIsMutable();
            url_.add(index, value);
        }
        private void addUrl(FPSPageUrl.Builder builderForValue){
            ensureUrlIsMutable();
            url_.add(builderForValue.build());
        }
        private void addUrl(int index,FPSPageUrl.Builder builderForValue){
            ensureUrlIsMutable();
            url_.add(index, builderForValue.build());
        }
        /**
         * Adds every element in iteration order after the list has been made mutable.
         */
        private void addAllUrl(Iterable<? extends FPSPageUrl> values){
            ensureUrlIsMutable();
            AbstractMessageLite.addAll(values, url_);
        }
        /**
         * Swaps in the shared empty list, leaving any list already shared with a built message
         * unchanged.
         */
        private void clearUrl(){
            url_=emptyProtobufList();
        }
        private void removeUrl(int index){
            ensureUrlIsMutable();
            url_.remove(index);
        }
        /**
         * Each entry becomes its own length-delimited field 1, in list order.
         */
        public void writeTo(CodedOutputStream output) throws java.io.IOException{
            for(int i=0;i<url_.size();i++){
                output.writeMessage(1, url_.get(i));
            }
        }
        /**
         * Example: one entry of size 208 costs 1 tag + 2 length bytes + 208 = 211; two such
         * entries cost 422.
         */
        public int getSerializedSize(){
            int size=memoizedSerializedSize;
            if(size!=-1){
                return size;
            }
            size=0;
            for(int i=0;i<url_.size();i++){
                size+=CodedOutputStream.computeMessageSize(1, url_.get(i));
            }
            memoizedSerializedSize=size;
            return size;
        }
        public static FPSURLResponse parseFrom(ByteString data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSURLResponse parseFrom(ByteString data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSURLResponse parseFrom(byte[] data) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FPSURLResponse parseFrom(byte[] data,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FPSURLResponse parseFrom(InputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSURLResponse parseFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSURLResponse parseDelimitedFrom(InputStream input) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSURLResponse parseDelimitedFrom(InputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FPSURLResponse parseFrom(CodedInputStream input) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FPSURLResponse parseFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws IOException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Builder newBuilder(){
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FPSURLResponse prototype){
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<FPSURLResponse,Builder> implements FPSURLResponseOrBuilder {
            private Builder(){
                super(DEFAULT_INSTANCE);
            }
            public java.util.List<FPSPageUrl> getUrlList(){
                // Returns an unmodifiable wrapper, so changes must go through the builder's
                // methods and copyOnWrite.
                return java.util.Collections.unmodifiableList(instance.getUrlList());
            }
            public int getUrlCount(){
                return instance.getUrlCount();
            }
            public FPSPageUrl getUrl(int index){
                return instance.getUrl(index);
            }
            public Builder setUrl(int index,FPSPageUrl value){
                copyOnWrite();
                instance.setUrl(index, value);
                return this;
            }
            public Builder setUrl(int index,FPSPageUrl.Builder builderForValue){
                copyOnWrite();
                instance.setUrl(index, builderForValue);
                return this;
            }
            public Builder addUrl(FPSPageUrl value){
                copyOnWrite();
                instance.addUrl(value);
                return this;
            }
            public Builder addUrl(int index,FPSPageUrl value){
                copyOnWrite();
                instance.addUrl(index, value);
                return this;
            }
            public Builder addUrl(FPSPageUrl.Builder builderForValue){
                copyOnWrite();
                instance.addUrl(builderForValue);
                return this;
            }
            public Builder addUrl(int index,FPSPageUrl.Builder builderForValue){
                copyOnWrite();
                instance.addUrl(index, builderForValue);
                return this;
            }
            public Builder addAllUrl(Iterable<? extends FPSPageUrl> values){
                copyOnWrite();
                instance.addAllUrl(values);
                return this;
            }
            public Builder clearUrl(){
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            public Builder removeUrl(int index){
                copyOnWrite();
                instance.removeUrl(index);
                return this;
            }
        }
        protected final Object dynamicMethod(MethodToInvoke method,Object arg0,Object arg1){
            switch(method){
                case NEW_MUTABLE_INSTANCE:{
                        return new FPSURLResponse();
                    }
                case IS_INITIALIZED:{
                        return DEFAULT_INSTANCE;
                    }
                case MAKE_IMMUTABLE:{
                        // Freezes the list so that a built response cannot be changed through
                        // getUrlList.
                        url_.makeImmutable();
                        return null;
                    }
                case NEW_BUILDER:{
                        return new Builder();
                    }
                case VISIT:{
                        Visitor visitor=(Visitor) arg0;
                        FPSURLResponse other=(FPSURLResponse) arg1;
                        // Merging joins the lists, this response's entries first and then other's.
                        url_=visitor.visitList(url_, other.url_);
                        if(visitor==MergeFromVisitor.INSTANCE){
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:{
                        CodedInputStream input=(CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry=(ExtensionRegistryLite) arg1;
                        boolean done=false;
                        while(!done){
                            try{
                                int tag=input.readTag();
                                switch(tag){
                                    case 0:{
                                            done=true;
                                            break;
                                        }
                                    default:{
                                            if(!input.skipField(tag)){
                                                done=true;
                                            }
                                            break;
                                        }
                                    // Tag 10 is field 1, length-delimited; each occurrence adds
                                    // one FPSPageUrl parsed with that type's parser and the given
                                    // extension registry.
                                    case 10:{
                                            if(!url_.isModifiable()){
                                                url_=GeneratedMessageLite.mutableCopy(url_);
                                            }
                                            url_.add(input.readMessage(FPSPageUrl.parser(), extensionRegistry));
                                            break;
                                        }
                                }
                            }catch(InvalidProtocolBufferException e){
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            }catch(IOException e){
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }finally{
                            }
                        }
                    }
                case GET_DEFAULT_INSTANCE:{
                        return DEFAULT_INSTANCE;
                    }
                case GET_PARSER:{
                        if(PARSER==null){
                            synchronized(FPSURLResponse.class){
                                if(PARSER==null){
                                    // Created once under the class lock and reused by every later
                                    // parse of this type.
                                    PARSER=new DefaultInstanceBasedParser<FPSURLResponse>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
            }
            throw new UnsupportedOperationException();
        }
        private static final FPSURLResponse DEFAULT_INSTANCE;
        public static FPSURLResponse getDefaultInstance(){
            return DEFAULT_INSTANCE;
        }
        private volatile static Parser<FPSURLResponse> PARSER;
        public static Parser<FPSURLResponse> parser(){
            return DEFAULT_INSTANCE.getParserForType();
        }
        static{
            // Runs once on class load; the frozen default has an empty list, so builders that add
            // entries must copy it first.
            DEFAULT_INSTANCE =new FPSURLResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
}
