/*
 * Defines the messages a dashboard exchanges about page loading. Two requests carry a
 * RequestCommParams message, and one of them also carries a url string. The other six messages
 * hold (x, y) points, delays with a float y, url entries with a time, and the lists and named
 * lists that group them. Each message keeps its fields private and is changed only through its
 * nested Builder, which calls copyOnWrite and then a private setter. Output goes through writeTo
 * and a cached getSerializedSize, and input goes from the static parseFrom overloads into
 * dynamicMethod's MERGE_FROM_STREAM loop, which switches on wire tags. Each class builds one
 * frozen default instance in a static block, and builders, parsers and unset sub-message reads all
 * start from it.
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

import calmetra.BaseParams.RequestCommParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds the eight message classes and their read interfaces as nested types, so the outer class
 * itself carries no state.
 */
public final class PageLoadingOuterClass {
  /**
   * Private so the holder class cannot be instantiated; only its static nested types are used.
   */
  private PageLoadingOuterClass() {
  }

  /**
   * Has an empty body because no extensions are declared here; parse methods still accept a
   * registry and pass it on to nested message reads.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by PageLoadingURLResponse and its Builder, so code that only reads url
   * entries can take either one.
   */
  public interface PageLoadingURLResponseOrBuilder
      extends MessageLiteOrBuilder {
    List<PageUrl> getUrlList();

    PageUrl getUrl(int i);

    int getUrlCount();
  }

  /**
   * Read view of a single url entry: the url text, its UTF-8 bytes and a long time value.
   */
  public interface PageUrlOrBuilder
      extends MessageLiteOrBuilder {
    String getUrl();

    ByteString getUrlBytes();

    long getTime();
  }

  /**
   * Read view of a by-name response, which is only an ordered list of PageLoadingPoint values.
   */
  public interface PageLoadingByNameResponseOrBuilder
      extends MessageLiteOrBuilder {
    List<PageLoadingPoint> getPointsList();

    PageLoadingPoint getPoints(int i);

    int getPointsCount();
  }

  /**
   * Both coordinates of a point are 64-bit integers, unlike PageLoadingDelayOrBuilder, whose y is
   * a float.
   */
  public interface PageLoadingPointOrBuilder
      extends MessageLiteOrBuilder {
    long getX();

    long getY();
  }

  /**
   * Read view of a by-name request: the optional common parameters plus a url string that defaults
   * to empty.
   */
  public interface PageLoadingByNameRequestOrBuilder
      extends MessageLiteOrBuilder {
    boolean hasRequestCommParams();

    RequestCommParams getRequestCommParams();

    String getUrl();

    ByteString getUrlBytes();
  }

  /**
   * Read view of an average response: a name plus an ordered list of delays.
   */
  public interface PageLoadingAverageResponseOrBuilder
      extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    List<PageLoadingDelay> getDelayList();

    PageLoadingDelay getDelay(int i);

    int getDelayCount();
  }

  /**
   * x is a 64-bit integer and y a 32-bit float, so y is written as four fixed bytes rather than as
   * a varint.
   */
  public interface PageLoadingDelayOrBuilder
      extends MessageLiteOrBuilder {
    long getX();

    float getY();
  }

  /**
   * Read view of the plain request, whose only content is the optional common parameters message.
   */
  public interface PageLoadingRequestOrBuilder
      extends MessageLiteOrBuilder {
    boolean hasRequestCommParams();

    RequestCommParams getRequestCommParams();
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingRequest}
   */
  public static final class PageLoadingRequest extends GeneratedMessageLite<PageLoadingRequest, PageLoadingRequest.Builder>
      implements PageLoadingRequestOrBuilder {
    /**
     * Set once in the static block and then frozen; newBuilder, parser() and all parseFrom
     * overloads use it as their template.
     */
    private static final PageLoadingRequest DEFAULT_INSTANCE;
    /**
     * Volatile so the double-checked locking in GET_PARSER publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<PageLoadingRequest> PARSER;
    /**
     * Field number 1 with a length-delimited body, so it appears on the wire with tag 10, computed
     * as (1 << 3) | 2.
     */
    public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
    /**
     * Null means the field is unset; this differs from holding the default RequestCommParams,
     * which still counts as present.
     */
    private RequestCommParams requestCommParams_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingRequest)
    private PageLoadingRequest() {
    }

    /**
     * Reports presence from the null check alone, so a request set to an empty RequestCommParams
     * still answers true.
     */
    public boolean hasRequestCommParams() {
      return requestCommParams_ != null;
    }

    /**
     * Substitutes the shared default instance when unset, so callers can read sub-fields without a
     * null check, while hasRequestCommParams keeps unset apart from empty.
     */
    public RequestCommParams getRequestCommParams() {
      return requestCommParams_ == null ? RequestCommParams.getDefaultInstance() : requestCommParams_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingRequest.requestCommParams)
    private void setRequestCommParams(RequestCommParams value) {
      // Rejects null so the only way back to unset is clearRequestCommParams, which keeps
      // hasRequestCommParams meaningful.
      if (value == null) {
        throw new NullPointerException();
      }
      requestCommParams_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingRequest.requestCommParams)
    private void setRequestCommParams(RequestCommParams.Builder builderForValue) {
      // Calls build() on the given builder at once and stores the resulting message; later changes
      // to that builder do not reach this field.
      requestCommParams_ = builderForValue.build();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingRequest.requestCommParams)
    private void mergeRequestCommParams(RequestCommParams value) {
      // Merges only when a real, non-default value is already present; otherwise the incoming
      // value is stored as is. With no current value, merging a message that sets two fields
      // simply stores it, while with a current value, fields set in the incoming message win and
      // the others are kept.
      if (requestCommParams_ != null && requestCommParams_ != RequestCommParams.getDefaultInstance()) {
        // buildPartial skips the initialization check, so the merged result is stored even if
        // RequestCommParams reports itself incomplete.
        requestCommParams_ = RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
      } else {
        requestCommParams_ = value;
      }
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingRequest.requestCommParams)
    private void clearRequestCommParams() {
      // Back to null, so hasRequestCommParams turns false and writeTo leaves field 1 out entirely.
      requestCommParams_ = null;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Unset means nothing is written: a request with no common parameters serializes to zero
      // bytes.
      if (requestCommParams_ != null) {
        output.writeMessage(1, getRequestCommParams());
      }
    }

    /**
     * Cached in memoizedSerializedSize, where -1 means not yet computed; the first call walks the
     * fields and stores the total.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (requestCommParams_ != null) {
        // Adds one tag byte, a varint length and the nested size; a nested message of 5 bytes
        // gives 1 + 1 + 5 = 7 bytes.
        size += CodedOutputStream.computeMessageSize(1, getRequestCommParams());
      }
      // The cache stays valid because a built message is not changed afterwards: every Builder
      // mutation goes through copyOnWrite first.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype, so malformed
     * input ends in InvalidProtocolBufferException rather than in a partly filled object.
     */
    public static PageLoadingRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingRequest parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several messages
     * share one stream; the library returns null when the stream is already at its end.
     */
    public static PageLoadingRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingRequest parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingRequest parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingRequest parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default, so every field reads as unset or zero until a setter runs.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype by merging it into a fresh builder: fields set in the prototype are
     * taken and the others keep default values.
     */
    public static Builder newBuilder(PageLoadingRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingRequest, Builder> implements
        PageLoadingRequestOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingRequest.newBuilder()
      private Builder() {
        // Hands DEFAULT_INSTANCE to the base builder as its template, which is what lets clear and
        // build work without any extra state here.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public boolean hasRequestCommParams() {
        return instance.hasRequestCommParams();
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public RequestCommParams getRequestCommParams() {
        return instance.getRequestCommParams();
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder setRequestCommParams(RequestCommParams value) {
        // copyOnWrite comes first so that a message already returned by build() is not changed by
        // later setter calls on the same builder.
        copyOnWrite();
        instance.setRequestCommParams(value);
        return this;
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder setRequestCommParams(
          RequestCommParams.Builder builderForValue) {
        copyOnWrite();
        instance.setRequestCommParams(builderForValue);
        return this;
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder mergeRequestCommParams(RequestCommParams value) {
        // Delegates to the merge rule of the message: a current non-default value is combined with
        // the argument, otherwise the argument replaces it.
        copyOnWrite();
        instance.mergeRequestCommParams(value);
        return this;
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder clearRequestCommParams() {
        // Leaves the builder's field at null, so a message built afterwards reports
        // hasRequestCommParams as false.
        copyOnWrite();
        instance.clearRequestCommParams();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingRequest)
    }
    /**
     * Single dispatch point through which the library asks for new instances, builders, merging,
     * parsing, the default instance and the parser.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingRequest();
        }
        // Returns a non-null value, which the library reads as initialized; no field here is
        // required, so no check is needed.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze, since this message has no repeated fields; sub-messages are frozen on
        // their own.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Used by the library's visitor pass; with the merge visitor, visitMessage combines the
        // two sub-messages instead of replacing the current one.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PageLoadingRequest other = (PageLoadingRequest) arg1;
          requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        // Reads tags until readTag returns 0 at the end of input or skipField reports an end-group
        // tag, filling this instance as it goes.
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
                default: {
                  // Unrecognized tags are skipped and dropped: a tag 16 (field 2 as a varint) from
                  // another sender is consumed and ignored, and no error is raised.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2, so a length-delimited RequestCommParams body
                // follows.
                case 10: {
                  RequestCommParams.Builder subBuilder = null;
                  // Keeps the value seen so far, so a field 1 that appears twice in the stream is
                  // merged rather than having the second copy replace the first.
                  if (requestCommParams_ != null) {
                    subBuilder = requestCommParams_.toBuilder();
                  }
                  requestCommParams_ = input.readMessage(RequestCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(requestCommParams_);
                    requestCommParams_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped, and
              // it carries this partly read message as the unfinished result.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are turned into InvalidProtocolBufferException first, so
              // callers see one kind of parse failure in both cases.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unsynchronized test skips the lock once PARSER is set, and
          // the second test inside the lock stops two threads from each creating one.
          if (PARSER == null) {    synchronized (PageLoadingRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Builds the default instance before freezing it; DEFAULT_INSTANCE must be assigned here
      // because newBuilder, parser() and the Builder constructor all read it.
      PageLoadingRequest defaultInstance = new PageLoadingRequest();
      DEFAULT_INSTANCE = defaultInstance;
      // Freezing makes the shared default read-only, so builders that start from it cannot change
      // what other callers see.
      defaultInstance.makeImmutable();
    }

    public static PageLoadingRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingRequest> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER case and so reuses the lazily
      // created PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingDelay}
   */
  public static final class PageLoadingDelay extends GeneratedMessageLite<PageLoadingDelay, PageLoadingDelay.Builder>
      implements PageLoadingDelayOrBuilder {
    /**
     * Frozen shared default, with x and y both zero, that builders and parsers start from.
     */
    private static final PageLoadingDelay DEFAULT_INSTANCE;
    private static volatile Parser<PageLoadingDelay> PARSER;
    public static final int X_FIELD_NUMBER = 1;
    /**
     * Zero doubles as unset: writeTo and VISIT both treat 0 as absent, so an explicit 0 cannot be
     * told apart from a missing value.
     */
    private long x_;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * A float, written as four fixed bytes; the zero test in writeTo uses float equality.
     */
    private float y_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingDelay)
    private PageLoadingDelay() {
    }

    public long getX() {
      return x_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingDelay.x)
    private void setX(long value) {

      // Stores the value without any check; any long, including negatives, is accepted.
      x_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingDelay.x)
    private void clearX() {

      // Resets to 0, which writeTo then leaves out, matching a value that was never set.
      x_ = 0L;
    }

    public float getY() {
      return y_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingDelay.y)
    private void setY(float value) {

      y_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingDelay.y)
    private void clearY() {

      // Resets to 0F, after which field 2 is no longer written.
      y_ = 0F;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Zero fields are skipped: a delay with x = 0 and y = 0 serializes to zero bytes and parses
      // back to the default instance.
      if (x_ != 0L) {
        output.writeInt64(1, x_);
      }
      // Uses float equality, so -0.0F compares equal to 0F and is not written (it parses back as
      // 0F), while NaN compares unequal and is written.
      if (y_ != 0F) {
        // writeFloat emits the tag and four little-endian bytes, whatever the value.
        output.writeFloat(2, y_);
      }
    }

    /**
     * Recomputed only while the cache still holds -1; afterwards the stored total is returned
     * directly.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (x_ != 0L) {
        // Tag byte plus varint: x = 1500 needs two varint bytes, giving 3, and any negative x
        // needs ten varint bytes, giving 11.
        size += CodedOutputStream.computeInt64Size(1, x_);
      }
      if (y_ != 0F) {
        // A float field costs one tag byte plus four bytes, so 5 whenever y is non-zero.
        size += CodedOutputStream.computeFloatSize(2, y_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PageLoadingDelay parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingDelay parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingDelay parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingDelay parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingDelay parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingDelay parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingDelay parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingDelay parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingDelay parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingDelay parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The returned builder starts with x = 0 and y = 0, so build() without setters gives a message
     * equal to the default.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageLoadingDelay prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingDelay}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingDelay, Builder> implements
        PageLoadingDelayOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingDelay.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 x = 1;</code>
       */
      public long getX() {
        return instance.getX();
      }
      /**
       * <code>int64 x = 1;</code>
       */
      public Builder setX(long value) {
        // Copies before writing, so messages built earlier from this builder keep their old x.
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      /**
       * <code>int64 x = 1;</code>
       */
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      /**
       * <code>float y = 2;</code>
       */
      public float getY() {
        return instance.getY();
      }
      /**
       * <code>float y = 2;</code>
       */
      public Builder setY(float value) {
        // Same copy-before-write step as setX, applied to the float y.
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      /**
       * <code>float y = 2;</code>
       */
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingDelay)
    }
    /**
     * Same dispatch contract as the other messages; only the VISIT and stream-reading cases depend
     * on this message's fields.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingDelay();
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
          PageLoadingDelay other = (PageLoadingDelay) arg1;
          // Presence is passed as value != 0, so under merging a non-zero x in the other message
          // replaces this one and a zero there keeps the current x.
          x_ = visitor.visitLong(x_ != 0L, x_, other.x_ != 0L, other.x_);
          // Same rule for y: merging a delay with y = 0F leaves the current y unchanged.
          y_ = visitor.visitFloat(y_ != 0F, y_, other.y_ != 0F, other.y_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0, so a varint int64 follows; a repeat later in
                // the stream overwrites the earlier x.
                case 8: {
                  x_ = input.readInt64();
                  break;
                }
                // Tag 21 is (2 << 3) | 5, field 2 as a fixed 32-bit value; field 2 arriving under
                // any other wire type takes the default branch and is skipped.
                case 21: {
                  y_ = input.readFloat();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The error carries this partly filled delay as the unfinished message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the parser once for all threads; PARSER is volatile, so the outer
          // unsynchronized read sees a complete object.
          if (PARSER == null) {    synchronized (PageLoadingDelay.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingDelay>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Creates the zero-valued default that DEFAULT_INSTANCE and the Builder constructor rely on.
      PageLoadingDelay defaultInstance = new PageLoadingDelay();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageLoadingDelay getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingDelay> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingAverageResponse}
   */
  public static final class PageLoadingAverageResponse extends GeneratedMessageLite<PageLoadingAverageResponse, PageLoadingAverageResponse.Builder>
      implements PageLoadingAverageResponseOrBuilder {
    private static final PageLoadingAverageResponse DEFAULT_INSTANCE;
    private static volatile Parser<PageLoadingAverageResponse> PARSER;
    /**
     * Only touched in VISIT, where merging ORs in the other message's bits; no accessor reads it.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to empty and the setters reject null, so writeTo can
     * call isEmpty directly.
     */
    private String name_;
    public static final int DELAY_FIELD_NUMBER = 2;
    /**
     * Holds the delays in wire order; it may be a frozen or shared empty list, so every change
     * goes through ensureDelayIsMutable first.
     */
    private Internal.ProtobufList<PageLoadingDelay> delay_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingAverageResponse)
    private PageLoadingAverageResponse() {
      name_ = "";
      // Starts with the library's shared empty list, so an empty response allocates no list until
      // a delay is added.
      delay_ = emptyProtobufList();
    }

    public String getName() {
      return name_;
    }

    public ByteString getNameBytes() {
      // Encodes the string to UTF-8 on every call and returns a new ByteString; the message stores
      // only the String form.
      return ByteString.copyFromUtf8(name_);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.name)
    private void setName(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.name)
    private void clearName() {

      // Resets to the default instance's name, which is the empty string, so writeTo skips field 1
      // afterwards.
      name_ = getDefaultInstance().getName();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.name)
    private void setNameBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding, so name_ holds only text that
      // writeTo can re-encode unchanged.
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    public List<PageLoadingDelay> getDelayList() {
      // Returns the internal list itself; on a built message it has been frozen, so attempts to
      // change it throw UnsupportedOperationException.
      return delay_;
    }

    public List<? extends PageLoadingDelayOrBuilder>
        getDelayOrBuilderList() {
      // Same list as getDelayList, typed through the read interface; no copy is made.
      return delay_;
    }

    public int getDelayCount() {
      return delay_.size();
    }

    public PageLoadingDelay getDelay(int index) {
      // Plain list access: an index below 0 or at least getDelayCount() throws
      // IndexOutOfBoundsException.
      return delay_.get(index);
    }

    public PageLoadingDelayOrBuilder getDelayOrBuilder(
        int index) {
      return delay_.get(index);
    }

    /**
     * Copy on first write: a frozen list, for example the shared empty one or one frozen by
     * MAKE_IMMUTABLE, is replaced by a modifiable copy before any change.
     */
    private void ensureDelayIsMutable() {
      Internal.ProtobufList<PageLoadingDelay> tmp = delay_;
      if (!tmp.isModifiable()) {
        delay_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void setDelay(
        int index, PageLoadingDelay value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDelayIsMutable();
      // Replaces the entry in place, so the count is unchanged and the index must already exist.
      delay_.set(index, value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void setDelay(
        int index, PageLoadingDelay.Builder builderForValue) {
      ensureDelayIsMutable();
      // Builds the given builder now and stores the result, so later changes to that builder do
      // not affect the stored delay.
      delay_.set(index, builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void addDelay(PageLoadingDelay value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDelayIsMutable();
      // Appends at the end; writeTo emits delays in list order, so this one is written last.
      delay_.add(value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void addDelay(
        int index, PageLoadingDelay value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureDelayIsMutable();
      // Inserts at the index and shifts later entries up by one; an index equal to the count
      // appends.
      delay_.add(index, value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void addDelay(
        PageLoadingDelay.Builder builderForValue) {
      ensureDelayIsMutable();
      delay_.add(builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void addDelay(
        int index, PageLoadingDelay.Builder builderForValue) {
      ensureDelayIsMutable();
      delay_.add(index, builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void addAllDelay(
        Iterable<? extends PageLoadingDelay> values) {
      ensureDelayIsMutable();
      // Appends every value in iteration order onto the now-modifiable list.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, delay_);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void clearDelay() {
      // Swaps in the shared empty list instead of emptying the current one, so no copy of a frozen
      // list is needed.
      delay_ = emptyProtobufList();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingAverageResponse.delay)
    private void removeDelay(int index) {
      ensureDelayIsMutable();
      // Removes the entry and shifts later ones down: removing index 0 of three delays leaves the
      // former indexes 1 and 2 at 0 and 1.
      delay_.remove(index);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // An empty name is treated as unset and produces no bytes for field 1.
      if (!name_.isEmpty()) {
        output.writeString(1, getName());
      }
      // Each delay becomes its own length-delimited record with tag 18; three delays give three
      // records, in list order.
      for (int i = 0; i < delay_.size(); i++) {
        output.writeMessage(2, delay_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!name_.isEmpty()) {
        // Tag byte, varint length and UTF-8 bytes: a name of "avg" costs 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream.computeStringSize(1, getName());
      }
      for (int i = 0; i < delay_.size(); i++) {
        // Per delay: one tag byte, a length varint and the delay's own size. A delay with x = 5
        // and y = 1.5 is 2 + 5 = 7 bytes inside, so 1 + 1 + 7 = 9 bytes here.
        size += CodedOutputStream.computeMessageSize(2, delay_.get(i));
      }
      // Caches the total; the list of a built message is frozen, so the cached total stays
      // correct.
      memoizedSerializedSize = size;
      return size;
    }

    public static PageLoadingAverageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingAverageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingAverageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingAverageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingAverageResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingAverageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingAverageResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingAverageResponse parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingAverageResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingAverageResponse parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts with an empty name and no delays.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageLoadingAverageResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingAverageResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingAverageResponse, Builder> implements
        PageLoadingAverageResponseOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingAverageResponse.newBuilder()
      private Builder() {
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
      public ByteString getNameBytes() {
        // Forwards to the instance, which encodes the name again on each call.
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 1;</code>
       */
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 1;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 1;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public List<PageLoadingDelay> getDelayList() {
        // Wraps the builder's live list so callers cannot bypass copyOnWrite; it is a view, so
        // later builder changes show through it.
        return Collections.unmodifiableList(
            instance.getDelayList());
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public int getDelayCount() {
        return instance.getDelayCount();
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public PageLoadingDelay getDelay(int index) {
        return instance.getDelay(index);
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder setDelay(
          int index, PageLoadingDelay value) {
        // Copies before writing, so a message built earlier keeps its own delay list.
        copyOnWrite();
        instance.setDelay(index, value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder setDelay(
          int index, PageLoadingDelay.Builder builderForValue) {
        copyOnWrite();
        instance.setDelay(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder addDelay(PageLoadingDelay value) {
        copyOnWrite();
        instance.addDelay(value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder addDelay(
          int index, PageLoadingDelay value) {
        copyOnWrite();
        instance.addDelay(index, value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder addDelay(
          PageLoadingDelay.Builder builderForValue) {
        copyOnWrite();
        instance.addDelay(builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder addDelay(
          int index, PageLoadingDelay.Builder builderForValue) {
        copyOnWrite();
        instance.addDelay(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder addAllDelay(
          Iterable<? extends PageLoadingDelay> values) {
        // Copies first, then appends all values after any delays already held.
        copyOnWrite();
        instance.addAllDelay(values);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder clearDelay() {
        // Leaves the builder with the shared empty list; a message built afterwards writes no
        // field 2.
        copyOnWrite();
        instance.clearDelay();
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingDelay delay = 2;</code>
       */
      public Builder removeDelay(int index) {
        copyOnWrite();
        instance.removeDelay(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingAverageResponse)
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      // Dispatch for this message; unlike the scalar messages, MAKE_IMMUTABLE and the stream
      // reader here also manage the repeated delay list.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingAverageResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so a built or parsed response cannot be changed through getDelayList.
          delay_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PageLoadingAverageResponse other = (PageLoadingAverageResponse) arg1;
          // A non-empty name in the other message wins under merging; an empty one leaves the
          // current name.
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          // Under merging, the other message's delays are appended after this message's delays
          // rather than replacing them.
          delay_= visitor.visitList(delay_, other.delay_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            // Runs only for the merge visitor and combines the two bit fields by OR.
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Tag 10 is field 1, length-delimited; the string must be valid UTF-8 or parsing
                  // fails, and a later occurrence replaces the earlier name.
                  String s = input.readStringRequireUtf8();

                  name_ = s;
                  break;
                }
                // Tag 18 is (2 << 3) | 2: one length-delimited PageLoadingDelay, appended in
                // arrival order.
                case 18: {
                  // The list may still be the frozen shared empty list, so it is copied into a
                  // modifiable one before the first append.
                  if (!delay_.isModifiable()) {
                    delay_ =
                        GeneratedMessageLite.mutableCopy(delay_);
                  }
                  delay_.add(
                      input.readMessage(PageLoadingDelay.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wraps the failure with this partly built response, including any delays already
              // appended.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy, thread-safe creation of the single parser for this message type.
          if (PARSER == null) {    synchronized (PageLoadingAverageResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingAverageResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // The default response has an empty name and an empty frozen list once makeImmutable runs.
      PageLoadingAverageResponse defaultInstance = new PageLoadingAverageResponse();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageLoadingAverageResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingAverageResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingByNameRequest}
   */
  public static final class PageLoadingByNameRequest extends GeneratedMessageLite<PageLoadingByNameRequest, PageLoadingByNameRequest.Builder>
      implements PageLoadingByNameRequestOrBuilder {
    private static final PageLoadingByNameRequest DEFAULT_INSTANCE;
    private static volatile Parser<PageLoadingByNameRequest> PARSER;
    public static final int REQUESTCOMMPARAMS_FIELD_NUMBER = 1;
    /**
     * Null when unset, exactly as in PageLoadingRequest; the getter substitutes the default
     * instance.
     */
    private RequestCommParams requestCommParams_;
    public static final int URL_FIELD_NUMBER = 2;
    /**
     * Never null; it starts empty and only non-null values are stored.
     */
    private String url_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingByNameRequest)
    private PageLoadingByNameRequest() {
      url_ = "";
    }

    public boolean hasRequestCommParams() {
      return requestCommParams_ != null;
    }

    public RequestCommParams getRequestCommParams() {
      // Falls back to RequestCommParams' default instance, so callers need hasRequestCommParams to
      // tell unset from empty.
      return requestCommParams_ == null ? RequestCommParams.getDefaultInstance() : requestCommParams_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.requestCommParams)
    private void setRequestCommParams(RequestCommParams value) {
      if (value == null) {
        throw new NullPointerException();
      }
      requestCommParams_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.requestCommParams)
    private void setRequestCommParams(RequestCommParams.Builder builderForValue) {
      // Stores a snapshot built from the builder; later builder changes are not seen here.
      requestCommParams_ = builderForValue.build();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.requestCommParams)
    private void mergeRequestCommParams(RequestCommParams value) {
      // Combines with an existing non-default value; when the field is unset or default, the
      // argument is taken as is.
      if (requestCommParams_ != null && requestCommParams_ != RequestCommParams.getDefaultInstance()) {
        requestCommParams_ = RequestCommParams.newBuilder(requestCommParams_).mergeFrom(value).buildPartial();
      } else {
        requestCommParams_ = value;
      }
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.requestCommParams)
    private void clearRequestCommParams() {
      requestCommParams_ = null;
    }

    public String getUrl() {
      return url_;
    }

    public ByteString getUrlBytes() {
      // Encodes the url to UTF-8 on every call into a new ByteString.
      return ByteString.copyFromUtf8(url_);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.url)
    private void setUrl(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      url_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.url)
    private void clearUrl() {

      // Resets to the default instance's url, the empty string, which writeTo skips.
      url_ = getDefaultInstance().getUrl();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameRequest.url)
    private void setUrlBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Invalid UTF-8 is rejected before it can be stored as the url.
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in field-number order: common parameters first, then url.
      if (requestCommParams_ != null) {
        output.writeMessage(1, getRequestCommParams());
      }
      // An empty url counts as unset and writes nothing.
      if (!url_.isEmpty()) {
        output.writeString(2, getUrl());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (requestCommParams_ != null) {
        size += CodedOutputStream.computeMessageSize(1, getRequestCommParams());
      }
      if (!url_.isEmpty()) {
        // A url of "/home" is 5 UTF-8 bytes, so field 2 costs 1 + 1 + 5 = 7 bytes.
        size += CodedOutputStream.computeStringSize(2, getUrl());
      }
      // Stores the total so later writes can reuse it without walking the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    public static PageLoadingByNameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingByNameRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingByNameRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingByNameRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingByNameRequest parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingByNameRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingByNameRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingByNameRequest parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingByNameRequest parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingByNameRequest parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder with no common parameters and an empty url.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageLoadingByNameRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingByNameRequest}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingByNameRequest, Builder> implements
        PageLoadingByNameRequestOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingByNameRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public boolean hasRequestCommParams() {
        return instance.hasRequestCommParams();
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public RequestCommParams getRequestCommParams() {
        return instance.getRequestCommParams();
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder setRequestCommParams(RequestCommParams value) {
        copyOnWrite();
        instance.setRequestCommParams(value);
        return this;
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder setRequestCommParams(
          RequestCommParams.Builder builderForValue) {
        copyOnWrite();
        instance.setRequestCommParams(builderForValue);
        return this;
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder mergeRequestCommParams(RequestCommParams value) {
        // Copies first, then merges into any existing common parameters under the message's merge
        // rule.
        copyOnWrite();
        instance.mergeRequestCommParams(value);
        return this;
      }
      /**
       * <code>.calmetra.RequestCommParams requestCommParams = 1;</code>
       */
      public Builder clearRequestCommParams() {
        copyOnWrite();
        instance.clearRequestCommParams();
        return this;
      }

      /**
       * <code>string url = 2;</code>
       */
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 2;</code>
       */
      public ByteString getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 2;</code>
       */
      public Builder setUrl(
          String value) {
        // Copies first; a null url is rejected by the private setter with a NullPointerException.
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 2;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 2;</code>
       */
      public Builder setUrlBytes(
          ByteString value) {
        // Copies first, then validates and decodes the bytes as UTF-8.
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingByNameRequest)
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingByNameRequest();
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
          PageLoadingByNameRequest other = (PageLoadingByNameRequest) arg1;
          // The merge visitor combines the two sub-messages instead of overwriting the current
          // one.
          requestCommParams_ = visitor.visitMessage(requestCommParams_, other.requestCommParams_);
          // A non-empty url in the other message replaces this one; an empty one changes nothing.
          url_ = visitor.visitString(
              !url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, length-delimited: a RequestCommParams body to read.
                case 10: {
                  RequestCommParams.Builder subBuilder = null;
                  // Remembers the earlier value so a repeated field 1 is merged into it.
                  if (requestCommParams_ != null) {
                    subBuilder = requestCommParams_.toBuilder();
                  }
                  requestCommParams_ = input.readMessage(RequestCommParams.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(requestCommParams_);
                    requestCommParams_ = subBuilder.buildPartial();
                  }

                  break;
                }
                // Tag 18 is field 2, length-delimited: the url string, which must be valid UTF-8.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  url_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Passes this partly read request out with the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser on first use, guarded by the class lock.
          if (PARSER == null) {    synchronized (PageLoadingByNameRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingByNameRequest>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // The default has unset common parameters and an empty url.
      PageLoadingByNameRequest defaultInstance = new PageLoadingByNameRequest();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageLoadingByNameRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingByNameRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingPoint}
   */
  public static final class PageLoadingPoint extends GeneratedMessageLite<PageLoadingPoint, PageLoadingPoint.Builder>
      implements PageLoadingPointOrBuilder {
    private static final PageLoadingPoint DEFAULT_INSTANCE;
    private static volatile Parser<PageLoadingPoint> PARSER;
    public static final int X_FIELD_NUMBER = 1;
    /**
     * Zero means unset, so a point at x = 0 writes no field 1.
     */
    private long x_;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * A 64-bit integer like x, varint-encoded on the wire, unlike the float y of PageLoadingDelay.
     */
    private long y_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingPoint)
    private PageLoadingPoint() {
    }

    public long getX() {
      return x_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingPoint.x)
    private void setX(long value) {

      // Accepts any long; negative values cost ten varint bytes when written.
      x_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingPoint.x)
    private void clearX() {

      x_ = 0L;
    }

    public long getY() {
      return y_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingPoint.y)
    private void setY(long value) {

      y_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingPoint.y)
    private void clearY() {

      // Resets y to 0, after which field 2 is not written.
      y_ = 0L;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // A point at (0, 0) serializes to zero bytes and parses back to the default instance.
      if (x_ != 0L) {
        output.writeInt64(1, x_);
      }
      // Field 2 is a varint too, so both coordinates use writeInt64.
      if (y_ != 0L) {
        output.writeInt64(2, y_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (x_ != 0L) {
        // x = 100 fits in one varint byte, so field 1 costs 2 bytes; x = 200 needs two, so 3.
        size += CodedOutputStream.computeInt64Size(1, x_);
      }
      if (y_ != 0L) {
        // Same sizing for y: y = -1 needs ten varint bytes plus the tag, 11 in total.
        size += CodedOutputStream.computeInt64Size(2, y_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PageLoadingPoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingPoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingPoint parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingPoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingPoint parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingPoint parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingPoint parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingPoint parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder begins at (0, 0).
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageLoadingPoint prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingPoint}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingPoint, Builder> implements
        PageLoadingPointOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingPoint.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 x = 1;</code>
       */
      public long getX() {
        return instance.getX();
      }
      /**
       * <code>int64 x = 1;</code>
       */
      public Builder setX(long value) {
        // Copies first so previously built points keep their x.
        copyOnWrite();
        instance.setX(value);
        return this;
      }
      /**
       * <code>int64 x = 1;</code>
       */
      public Builder clearX() {
        copyOnWrite();
        instance.clearX();
        return this;
      }

      /**
       * <code>int64 y = 2;</code>
       */
      public long getY() {
        return instance.getY();
      }
      /**
       * <code>int64 y = 2;</code>
       */
      public Builder setY(long value) {
        // Copies first so previously built points keep their y.
        copyOnWrite();
        instance.setY(value);
        return this;
      }
      /**
       * <code>int64 y = 2;</code>
       */
      public Builder clearY() {
        copyOnWrite();
        instance.clearY();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingPoint)
    }
    /**
     * Dispatch for the point message; it has no lists, so MAKE_IMMUTABLE has nothing to freeze.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingPoint();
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
          PageLoadingPoint other = (PageLoadingPoint) arg1;
          // Non-zero is used as the presence flag: merging a point with x = 0 keeps the current x.
          x_ = visitor.visitLong(x_ != 0L, x_, other.x_ != 0L, other.x_);
          // The same rule for y: only a non-zero y in the other point replaces this one.
          y_ = visitor.visitLong(y_ != 0L, y_, other.y_ != 0L, other.y_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint.
                case 8: {
                  x_ = input.readInt64();
                  break;
                }
                // Tag 16 is (2 << 3) | 0, field 2 as a varint; a later repeat overwrites y.
                case 16: {
                  y_ = input.readInt64();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Wraps the failure with the partly read point attached.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // One parser per class, created lazily under the class lock.
          if (PARSER == null) {    synchronized (PageLoadingPoint.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingPoint>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Default point is (0, 0) and frozen.
      PageLoadingPoint defaultInstance = new PageLoadingPoint();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageLoadingPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingPoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingByNameResponse}
   */
  public static final class PageLoadingByNameResponse extends GeneratedMessageLite<PageLoadingByNameResponse, PageLoadingByNameResponse.Builder>
      implements PageLoadingByNameResponseOrBuilder {
    private static final PageLoadingByNameResponse DEFAULT_INSTANCE;
    private static volatile Parser<PageLoadingByNameResponse> PARSER;
    public static final int POINTS_FIELD_NUMBER = 1;
    /**
     * Ordered points; it may be frozen or the shared empty list, so changes go through
     * ensurePointsIsMutable.
     */
    private Internal.ProtobufList<PageLoadingPoint> points_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingByNameResponse)
    private PageLoadingByNameResponse() {
      // Starts from the shared empty list; no allocation until the first point is added.
      points_ = emptyProtobufList();
    }

    public List<PageLoadingPoint> getPointsList() {
      // Returns the internal list, frozen on built or parsed messages, so changes through it
      // throw.
      return points_;
    }

    public List<? extends PageLoadingPointOrBuilder>
        getPointsOrBuilderList() {
      return points_;
    }

    public int getPointsCount() {
      return points_.size();
    }

    public PageLoadingPoint getPoints(int index) {
      // An index outside 0 to getPointsCount() - 1 throws IndexOutOfBoundsException.
      return points_.get(index);
    }

    public PageLoadingPointOrBuilder getPointsOrBuilder(
        int index) {
      return points_.get(index);
    }

    /**
     * Replaces a frozen list with a modifiable copy before the first change.
     */
    private void ensurePointsIsMutable() {
      Internal.ProtobufList<PageLoadingPoint> tmp = points_;
      if (!tmp.isModifiable()) {
        points_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void setPoints(
        int index, PageLoadingPoint value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePointsIsMutable();
      // Replaces the point at an existing index; the list length stays the same.
      points_.set(index, value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void setPoints(
        int index, PageLoadingPoint.Builder builderForValue) {
      ensurePointsIsMutable();
      // Builds the builder immediately, so later builder changes are not reflected.
      points_.set(index, builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void addPoints(PageLoadingPoint value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePointsIsMutable();
      // Appends; points are written in list order, so this one goes last.
      points_.add(value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void addPoints(
        int index, PageLoadingPoint value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensurePointsIsMutable();
      // Inserts and shifts later points up one position.
      points_.add(index, value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void addPoints(
        PageLoadingPoint.Builder builderForValue) {
      ensurePointsIsMutable();
      points_.add(builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void addPoints(
        int index, PageLoadingPoint.Builder builderForValue) {
      ensurePointsIsMutable();
      points_.add(index, builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void addAllPoints(
        Iterable<? extends PageLoadingPoint> values) {
      ensurePointsIsMutable();
      // Appends all values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, points_);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void clearPoints() {
      // Points at the shared empty list again instead of clearing the old one, which may be
      // frozen.
      points_ = emptyProtobufList();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingByNameResponse.points)
    private void removePoints(int index) {
      ensurePointsIsMutable();
      // Removes and shifts later points down one position.
      points_.remove(index);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // One record per point, each under tag 10; an empty list writes nothing, so an empty
      // response is zero bytes.
      for (int i = 0; i < points_.size(); i++) {
        output.writeMessage(1, points_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < points_.size(); i++) {
        // Per point: tag byte, length varint and point size; a point (3, 4) is 2 + 2 = 4 bytes
        // inside, so 1 + 1 + 4 = 6 bytes here.
        size += CodedOutputStream.computeMessageSize(1, points_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PageLoadingByNameResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingByNameResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingByNameResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingByNameResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingByNameResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingByNameResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingByNameResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingByNameResponse parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingByNameResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingByNameResponse parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starts with no points.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageLoadingByNameResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingByNameResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingByNameResponse, Builder> implements
        PageLoadingByNameResponseOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingByNameResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public List<PageLoadingPoint> getPointsList() {
        // Unmodifiable view of the builder's current list; changes must go through the builder
        // methods.
        return Collections.unmodifiableList(
            instance.getPointsList());
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public int getPointsCount() {
        return instance.getPointsCount();
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public PageLoadingPoint getPoints(int index) {
        return instance.getPoints(index);
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder setPoints(
          int index, PageLoadingPoint value) {
        copyOnWrite();
        instance.setPoints(index, value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder setPoints(
          int index, PageLoadingPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setPoints(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder addPoints(PageLoadingPoint value) {
        // Copies first so earlier built responses keep their point list.
        copyOnWrite();
        instance.addPoints(value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder addPoints(
          int index, PageLoadingPoint value) {
        copyOnWrite();
        instance.addPoints(index, value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder addPoints(
          PageLoadingPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addPoints(builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder addPoints(
          int index, PageLoadingPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addPoints(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder addAllPoints(
          Iterable<? extends PageLoadingPoint> values) {
        copyOnWrite();
        instance.addAllPoints(values);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder clearPoints() {
        // Leaves an empty list, so a message built afterwards writes no field 1.
        copyOnWrite();
        instance.clearPoints();
        return this;
      }
      /**
       * <code>repeated .dashboard.PageLoadingPoint points = 1;</code>
       */
      public Builder removePoints(int index) {
        copyOnWrite();
        instance.removePoints(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingByNameResponse)
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingByNameResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the point list so built and parsed responses are read-only.
          points_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PageLoadingByNameResponse other = (PageLoadingByNameResponse) arg1;
          // Under merging, the other response's points are appended after this response's points.
          points_= visitor.visitList(points_, other.points_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, length-delimited: one PageLoadingPoint per record, appended
                // in arrival order.
                case 10: {
                  // Copies a frozen list before the first append during parsing.
                  if (!points_.isModifiable()) {
                    points_ =
                        GeneratedMessageLite.mutableCopy(points_);
                  }
                  points_.add(
                      input.readMessage(PageLoadingPoint.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The unfinished message carries the points read so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the shared parser under the class lock.
          if (PARSER == null) {    synchronized (PageLoadingByNameResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingByNameResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Default response has an empty, frozen point list.
      PageLoadingByNameResponse defaultInstance = new PageLoadingByNameResponse();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageLoadingByNameResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingByNameResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageUrl}
   */
  public static final class PageUrl extends GeneratedMessageLite<PageUrl, PageUrl.Builder>
      implements PageUrlOrBuilder {
    private static final PageUrl DEFAULT_INSTANCE;
    private static volatile Parser<PageUrl> PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    /**
     * Never null; empty means unset and is not written.
     */
    private String url_;
    public static final int TIME_FIELD_NUMBER = 2;
    /**
     * Zero means unset, so a time of 0 is not written and reads back as 0.
     */
    private long time_;

    // @@protoc_insertion_point(class_scope:dashboard.PageUrl)
    private PageUrl() {
      url_ = "";
    }

    public String getUrl() {
      return url_;
    }

    public ByteString getUrlBytes() {
      // Encodes the url on every call into a new ByteString.
      return ByteString.copyFromUtf8(url_);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageUrl.url)
    private void setUrl(
            String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Stores the reference after the null check; any string, including an empty one, is
      // accepted.
      url_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageUrl.url)
    private void clearUrl() {

      // Resets to the default's empty url.
      url_ = getDefaultInstance().getUrl();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageUrl.url)
    private void setUrlBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Rejects bytes that are not valid UTF-8 before decoding them into url_.
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();
    }

    public long getTime() {
      return time_;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageUrl.time)
    private void setTime(long value) {

      // Any long is accepted, with no range check.
      time_ = value;
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageUrl.time)
    private void clearTime() {

      time_ = 0L;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Field 1 is written only for a non-empty url.
      if (!url_.isEmpty()) {
        output.writeString(1, getUrl());
      }
      // Field 2 is written only for a non-zero time, as a varint.
      if (time_ != 0L) {
        output.writeInt64(2, time_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!url_.isEmpty()) {
        // A url of "/a" costs 1 + 1 + 2 = 4 bytes.
        size += CodedOutputStream.computeStringSize(1, getUrl());
      }
      if (time_ != 0L) {
        // A time of 1000 needs two varint bytes, so field 2 costs 3 bytes.
        size += CodedOutputStream.computeInt64Size(2, time_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PageUrl parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageUrl parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageUrl parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageUrl parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageUrl parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageUrl parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageUrl parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageUrl parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageUrl parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageUrl parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starts with an empty url and a time of 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageUrl prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageUrl}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageUrl, Builder> implements
        PageUrlOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageUrl.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string url = 1;</code>
       */
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 1;</code>
       */
      public ByteString getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 1;</code>
       */
      public Builder setUrl(
          String value) {
        // Copies first, then stores the url; null throws NullPointerException.
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 1;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 1;</code>
       */
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <code>int64 time = 2;</code>
       */
      public long getTime() {
        return instance.getTime();
      }
      /**
       * <code>int64 time = 2;</code>
       */
      public Builder setTime(long value) {
        // Copies first so earlier built entries keep their time.
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * <code>int64 time = 2;</code>
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageUrl)
    }
    /**
     * Dispatch for the url entry; it holds no list, so nothing needs freezing.
     */
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageUrl();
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
          PageUrl other = (PageUrl) arg1;
          // Merging takes the other url only when it is non-empty.
          url_ = visitor.visitString(
              !url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          // Merging takes the other time only when it is non-zero.
          time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, a length-delimited UTF-8 string.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  url_ = s;
                  break;
                }
                // Tag 16 is field 2 as a varint; a repeat overwrites the earlier time.
                case 16: {
                  time_ = input.readInt64();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Attaches the partly read entry to the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the parser once under the class lock.
          if (PARSER == null) {    synchronized (PageUrl.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageUrl>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Default entry has an empty url and a time of 0.
      PageUrl defaultInstance = new PageUrl();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageUrl getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageUrl> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf type {@code dashboard.PageLoadingURLResponse}
   */
  public static final class PageLoadingURLResponse extends GeneratedMessageLite<PageLoadingURLResponse, PageLoadingURLResponse.Builder>
      implements PageLoadingURLResponseOrBuilder {
    private static final PageLoadingURLResponse DEFAULT_INSTANCE;
    private static volatile Parser<PageLoadingURLResponse> PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    /**
     * Despite the name, this is a list of PageUrl entries, not a string; it starts as the shared
     * empty list.
     */
    private Internal.ProtobufList<PageUrl> url_;

    // @@protoc_insertion_point(class_scope:dashboard.PageLoadingURLResponse)
    private PageLoadingURLResponse() {
      url_ = emptyProtobufList();
    }

    public List<PageUrl> getUrlList() {
      // Internal list returned directly; frozen on built messages, so changes through it throw.
      return url_;
    }

    public List<? extends PageUrlOrBuilder>
        getUrlOrBuilderList() {
      return url_;
    }

    public int getUrlCount() {
      return url_.size();
    }

    public PageUrl getUrl(int index) {
      // Index-checked by the list; an out-of-range index throws IndexOutOfBoundsException.
      return url_.get(index);
    }

    public PageUrlOrBuilder getUrlOrBuilder(
        int index) {
      return url_.get(index);
    }

    /**
     * Copies a frozen list before the first change, so the shared empty list is never modified.
     */
    private void ensureUrlIsMutable() {
      Internal.ProtobufList<PageUrl> tmp = url_;
      if (!tmp.isModifiable()) {
        url_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void setUrl(
        int index, PageUrl value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUrlIsMutable();
      // Replaces an existing entry; the count is unchanged.
      url_.set(index, value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void setUrl(
        int index, PageUrl.Builder builderForValue) {
      ensureUrlIsMutable();
      url_.set(index, builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void addUrl(PageUrl value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUrlIsMutable();
      // Appends; entries are written in list order.
      url_.add(value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void addUrl(
        int index, PageUrl value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureUrlIsMutable();
      // Inserts and shifts later entries up one position.
      url_.add(index, value);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void addUrl(
        PageUrl.Builder builderForValue) {
      ensureUrlIsMutable();
      url_.add(builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void addUrl(
        int index, PageUrl.Builder builderForValue) {
      ensureUrlIsMutable();
      url_.add(index, builderForValue.build());
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void addAllUrl(
        Iterable<? extends PageUrl> values) {
      ensureUrlIsMutable();
      // Appends all values in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, url_);
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void clearUrl() {
      // Resets to the shared empty list without touching the old list.
      url_ = emptyProtobufList();
    }

    // @@protoc_insertion_point(builder_implements:dashboard.PageLoadingURLResponse.url)
    private void removeUrl(int index) {
      ensureUrlIsMutable();
      // Removes and shifts later entries down one position.
      url_.remove(index);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // One length-delimited record per entry under tag 10, so two entries give two records in
      // list order.
      for (int i = 0; i < url_.size(); i++) {
        output.writeMessage(1, url_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < url_.size(); i++) {
        // Per entry: tag, length varint and entry size; a PageUrl with url "/a" and time 1000 is 4
        // + 3 = 7 bytes inside, so 1 + 1 + 7 = 9 here.
        size += CodedOutputStream.computeMessageSize(1, url_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static PageLoadingURLResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingURLResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingURLResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PageLoadingURLResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PageLoadingURLResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingURLResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingURLResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingURLResponse parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PageLoadingURLResponse parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PageLoadingURLResponse parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starts with no url entries.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PageLoadingURLResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code dashboard.PageLoadingURLResponse}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<PageLoadingURLResponse, Builder> implements
        PageLoadingURLResponseOrBuilder {
      // Construct using dashboard.PageLoadingOuterClass.PageLoadingURLResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public List<PageUrl> getUrlList() {
        // Read-only view of the builder's list; it reflects later builder changes.
        return Collections.unmodifiableList(
            instance.getUrlList());
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public int getUrlCount() {
        return instance.getUrlCount();
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public PageUrl getUrl(int index) {
        return instance.getUrl(index);
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder setUrl(
          int index, PageUrl value) {
        copyOnWrite();
        instance.setUrl(index, value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder setUrl(
          int index, PageUrl.Builder builderForValue) {
        copyOnWrite();
        instance.setUrl(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder addUrl(PageUrl value) {
        // Copies first so earlier built responses keep their own list.
        copyOnWrite();
        instance.addUrl(value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder addUrl(
          int index, PageUrl value) {
        copyOnWrite();
        instance.addUrl(index, value);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder addUrl(
          PageUrl.Builder builderForValue) {
        copyOnWrite();
        instance.addUrl(builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder addUrl(
          int index, PageUrl.Builder builderForValue) {
        copyOnWrite();
        instance.addUrl(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder addAllUrl(
          Iterable<? extends PageUrl> values) {
        copyOnWrite();
        instance.addAllUrl(values);
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder clearUrl() {
        // Leaves the builder with an empty list, so the next built message writes nothing.
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>repeated .dashboard.PageUrl url = 1;</code>
       */
      public Builder removeUrl(int index) {
        copyOnWrite();
        instance.removeUrl(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.PageLoadingURLResponse)
    }
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PageLoadingURLResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the entry list once the message is built or parsed.
          url_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PageLoadingURLResponse other = (PageLoadingURLResponse) arg1;
          // Under merging, the other response's entries are appended after this response's
          // entries.
          url_= visitor.visitList(url_, other.url_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, length-delimited: one PageUrl per record.
                case 10: {
                  // Copies a frozen list before the first parsed entry is appended.
                  if (!url_.isModifiable()) {
                    url_ =
                        GeneratedMessageLite.mutableCopy(url_);
                  }
                  url_.add(
                      input.readMessage(PageUrl.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The unfinished message carries the entries parsed so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser once; later calls skip the lock.
          if (PARSER == null) {    synchronized (PageLoadingURLResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PageLoadingURLResponse>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Default response has an empty, frozen list of entries.
      PageLoadingURLResponse defaultInstance = new PageLoadingURLResponse();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
    }

    public static PageLoadingURLResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PageLoadingURLResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
