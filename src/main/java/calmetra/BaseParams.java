/*
 * Holds a dashboard request's common parameters as an immutable protobuf-lite message with six
 * scalar fields: an int id, two enum codes, two longs and a version string, plus the two enums
 * those codes name. Callers build values through Builder, which copies the shared instance before
 * each write and then calls the message's private setters; reads go straight to the fields.
 * writeTo and getSerializedSize emit only fields that differ from their zero or empty default, and
 * the size is cached after the first computation. The static parse methods hand DEFAULT_INSTANCE
 * to the library, which drives dynamicMethod; its MERGE_FROM_STREAM case decodes tags into the
 * fields. Each enum maps wire numbers to constants and reports UNRECOGNIZED for numbers it doesn't
 * list, while the message keeps the raw number.
 */
package calmetra;

/**
 * Container for the message, its read interface and the two enums; it holds no state of its own,
 * and the private constructor keeps it from being instantiated.
 */
public final class BaseParams {
  private BaseParams() {}
  /**
   * Empty because none of the types here declare extensions, so passing a registry changes
   * nothing.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   * 请求dashboard公共参数
   * </pre>
   *
   * Protobuf type {@code dashboard.RequestCommParams}
   */
  public  static final class RequestCommParams extends
          com.google.protobuf.GeneratedMessageLite<
                  RequestCommParams, RequestCommParams.Builder> implements
          // @@protoc_insertion_point(message_implements:dashboard.RequestCommParams)
          RequestCommParamsOrBuilder {
    /**
     * Starts appVersion_ at the empty string rather than null, so writeTo, getSerializedSize and
     * VISIT can call isEmpty on it safely; the other fields keep Java's zero defaults, which match
     * the wire defaults.
     */
    private RequestCommParams() {
      appVersion_ = "";
    }
    /**
     * Field number 1 combined with wire type 0 gives tag 8, the value matched in
     * MERGE_FROM_STREAM.
     */
    public static final int APP_ID_FIELD_NUMBER = 1;
    private int appId_;
    /**
     * <pre>
     * 业务编号
     * </pre>
     *
     * <code>int32 app_id = 1;</code>
     */
    public int getAppId() {
      return appId_;
    }
    /**
     * <pre>
     * 业务编号
     * </pre>
     *
     * <code>int32 app_id = 1;</code>
     */
    private void setAppId(int value) {

      // Private so that only Builder reaches it, and Builder runs copyOnWrite first, leaving
      // already built messages unchanged.
      appId_ = value;
    }
    /**
     * <pre>
     * 业务编号
     * </pre>
     *
     * <code>int32 app_id = 1;</code>
     */
    private void clearAppId() {

      // Zero is the default, so a cleared id is left out by writeTo and getSerializedSize.
      appId_ = 0;
    }

    public static final int TIME_TYPE_FIELD_NUMBER = 2;
    /**
     * Holds the raw enum number rather than the constant, so numbers TimeType doesn't list survive
     * a parse and a re-serialize.
     */
    private int timeType_;
    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    public int getTimeTypeValue() {
      // Returns the stored number as is, including ones forNumber doesn't list; a 7 read from the
      // wire comes back as 7.
      return timeType_;
    }
    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    public TimeType getTimeType() {
      // forNumber yields null for unlisted numbers, and the next line turns that into UNRECOGNIZED
      // so this getter doesn't return null: timeType_ = 7 gives UNRECOGNIZED while
      // getTimeTypeValue still gives 7.
      TimeType result = TimeType.forNumber(timeType_);
      return result == null ? TimeType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    private void setTimeTypeValue(int value) {
      // Stores any int without checking it against TimeType, so values outside 0 to 2 are kept and
      // later written as they are.
      timeType_ = value;
    }
    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    private void setTimeType(TimeType value) {
      // Null is rejected before any change; passing UNRECOGNIZED stores -1, because that
      // constant's getNumber returns -1.
      if (value == null) {
        throw new NullPointerException();
      }
      timeType_ = value.getNumber();
    }
    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    private void clearTimeType() {

      // 0 is UNKNOWN_TYPE's number, which writeTo skips, so a cleared type is omitted from the
      // output.
      timeType_ = 0;
    }

    public static final int RECENT_TIME_FIELD_NUMBER = 3;
    /**
     * Raw RecentTime number, kept as an int for the same reason as timeType_.
     */
    private int recentTime_;
    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    public int getRecentTimeValue() {
      // Returns the raw number even when RecentTime has no constant for it.
      return recentTime_;
    }
    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    public RecentTime getRecentTime() {
      // Unlisted numbers, such as 9 read from the wire, come back as UNRECOGNIZED here;
      // getRecentTimeValue returns the 9.
      RecentTime result = RecentTime.forNumber(recentTime_);
      return result == null ? RecentTime.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    private void setRecentTimeValue(int value) {
      // No range check against RecentTime; any int is stored and written.
      recentTime_ = value;
    }
    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    private void setRecentTime(RecentTime value) {
      // Null throws before the field changes; UNRECOGNIZED stores -1.
      if (value == null) {
        throw new NullPointerException();
      }
      recentTime_ = value.getNumber();
    }
    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    private void clearRecentTime() {

      // 0 matches UNKNOWN_TIME, the value writeTo leaves out.
      recentTime_ = 0;
    }

    public static final int START_TIME_FIELD_NUMBER = 4;
    /**
     * Read and written as int64; 0 is the default and produces no output bytes.
     */
    private long startTime_;
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     */
    public long getStartTime() {
      return startTime_;
    }
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     */
    private void setStartTime(long value) {

      // Any long is accepted, including negatives, which take ten varint bytes on the wire.
      startTime_ = value;
    }
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     */
    private void clearStartTime() {

      // Reset to 0L, which writeTo treats as unset.
      startTime_ = 0L;
    }

    public static final int END_TIME_FIELD_NUMBER = 5;
    /**
     * int64 like startTime_; 0 is the default and isn't written.
     */
    private long endTime_;
    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     */
    public long getEndTime() {
      return endTime_;
    }
    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     */
    private void setEndTime(long value) {

      // No ordering against startTime_ is enforced; the two longs are stored independently.
      endTime_ = value;
    }
    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     */
    private void clearEndTime() {

      // Reset to 0L, so the field drops out of the encoded form.
      endTime_ = 0L;
    }

    public static final int APP_VERSION_FIELD_NUMBER = 6;
    /**
     * Stays non-null: the constructor sets it to empty, both setters reject null, and the stream
     * parser and VISIT store only non-null strings.
     */
    private String appVersion_;
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    public String getAppVersion() {
      return appVersion_;
    }
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    public com.google.protobuf.ByteString
    getAppVersionBytes() {
      // Encodes the string into a new ByteString on each call, so repeated calls repeat the UTF-8
      // encoding.
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    private void setAppVersion(
            String value) {
      // Rejects null before touching the field, keeping the non-null rule that the isEmpty checks
      // rely on.
      if (value == null) {
        throw new NullPointerException();
      }

      appVersion_ = value;
    }
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    private void clearAppVersion() {

      // Uses the default instance's value, which the constructor set to the empty string, so a
      // cleared version is omitted on the wire.
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    private void setAppVersionBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Throws before the assignment if the bytes aren't valid UTF-8, leaving the old version in
      // place.
      checkByteStringIsUtf8(value);

      // Decodes once and stores a String, so getAppVersion needs no conversion later.
      appVersion_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
      // Each field is written only when it differs from its default, in field-number order; a
      // message with every field at its default writes zero bytes.
      if (appId_ != 0) {
        output.writeInt32(1, appId_);
      }
      // UNKNOWN_TYPE's number is 0, so this is the same zero test as for the other fields; an
      // unlisted raw value such as 7 is still written.
      if (timeType_ != TimeType.UNKNOWN_TYPE.getNumber()) {
        output.writeEnum(2, timeType_);
      }
      if (recentTime_ != RecentTime.UNKNOWN_TIME.getNumber()) {
        output.writeEnum(3, recentTime_);
      }
      if (startTime_ != 0L) {
        output.writeInt64(4, startTime_);
      }
      if (endTime_ != 0L) {
        output.writeInt64(5, endTime_);
      }
      // getAppVersion returns this same field, so the bytes written are exactly appVersion_
      // encoded as UTF-8.
      if (!appVersion_.isEmpty()) {
        output.writeString(6, getAppVersion());
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed; the cached value stays valid because the message's
      // setters are private and Builder copies the instance before writing.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each condition mirrors writeTo, so the reported size matches the bytes written; appId_ = 5
      // costs 1 tag byte plus 1 varint byte for 2 in all, while a negative int32 costs 1 + 10 =
      // 11.
      if (appId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt32Size(1, appId_);
      }
      if (timeType_ != TimeType.UNKNOWN_TYPE.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(2, timeType_);
      }
      if (recentTime_ != RecentTime.UNKNOWN_TIME.getNumber()) {
        size += com.google.protobuf.CodedOutputStream
                .computeEnumSize(3, recentTime_);
      }
      if (startTime_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt64Size(4, startTime_);
      }
      if (endTime_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
                .computeInt64Size(5, endTime_);
      }
      // A tag byte, a length varint, then the UTF-8 bytes: "1.0" costs 1 + 1 + 3 = 5.
      if (!appVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
                .computeStringSize(6, getAppVersion());
      }
      // Cached so later calls return at the -1 check without walking the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom passes DEFAULT_INSTANCE as the prototype; the library makes a fresh instance
     * from it, fills it through MERGE_FROM_STREAM and makes it immutable before returning it.
     */
    public static RequestCommParams parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    /**
     * The registry reaches MERGE_FROM_STREAM, but that case reads only tags 8 to 50 and skips
     * everything else, so the registry doesn't affect the result here.
     */
    public static RequestCommParams parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RequestCommParams parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static RequestCommParams parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; trailing bytes from another message would be
     * merged in as well.
     */
    public static RequestCommParams parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static RequestCommParams parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static RequestCommParams parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RequestCommParams parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from an already positioned CodedInputStream until tag 0 or an end-group tag.
     */
    public static RequestCommParams parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static RequestCommParams parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance; the builder's first setter copies it, so the shared
     * default is left untouched.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RequestCommParams prototype) {
      // Merges the prototype into a fresh builder, where fields that are at their default in the
      // prototype stay at default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 请求dashboard公共参数
     * </pre>
     *
     * Protobuf type {@code dashboard.RequestCommParams}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RequestCommParams, Builder> implements
            // @@protoc_insertion_point(builder_implements:dashboard.RequestCommParams)
            RequestCommParamsOrBuilder {
      /**
       * Wraps DEFAULT_INSTANCE as its starting instance; copyOnWrite in each setter replaces it
       * with a private copy before the first change.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 业务编号
       * </pre>
       *
       * <code>int32 app_id = 1;</code>
       */
      @Override
      public int getAppId() {
        // Reads go to the current instance without copying, so they are cheap and see every
        // earlier set.
        return instance.getAppId();
      }
      /**
       * <pre>
       * 业务编号
       * </pre>
       *
       * <code>int32 app_id = 1;</code>
       */
      public Builder setAppId(int value) {
        // copyOnWrite has to run before the private setter; otherwise the write could change the
        // shared default or a message already returned from build.
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <pre>
       * 业务编号
       * </pre>
       *
       * <code>int32 app_id = 1;</code>
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }

      /**
       * <pre>
       * 时间类型
       * </pre>
       *
       * <code>.dashboard.TimeType time_type = 2;</code>
       */
      @Override
      public int getTimeTypeValue() {
        return instance.getTimeTypeValue();
      }
      /**
       * <pre>
       * 时间类型
       * </pre>
       *
       * <code>.dashboard.TimeType time_type = 2;</code>
       */
      public Builder setTimeTypeValue(int value) {
        // Accepts any number, including ones TimeType doesn't list; getTimeType then reports
        // UNRECOGNIZED for it.
        copyOnWrite();
        instance.setTimeTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * 时间类型
       * </pre>
       *
       * <code>.dashboard.TimeType time_type = 2;</code>
       */
      @Override
      public TimeType getTimeType() {
        return instance.getTimeType();
      }
      /**
       * <pre>
       * 时间类型
       * </pre>
       *
       * <code>.dashboard.TimeType time_type = 2;</code>
       */
      public Builder setTimeType(TimeType value) {
        // A null value throws NullPointerException from the message setter after copyOnWrite has
        // run, and the field keeps its old value.
        copyOnWrite();
        instance.setTimeType(value);
        return this;
      }
      /**
       * <pre>
       * 时间类型
       * </pre>
       *
       * <code>.dashboard.TimeType time_type = 2;</code>
       */
      public Builder clearTimeType() {
        copyOnWrite();
        instance.clearTimeType();
        return this;
      }

      /**
       * <pre>
       * 最近时间类型
       * </pre>
       *
       * <code>.dashboard.RecentTime recent_time = 3;</code>
       */
      @Override
      public int getRecentTimeValue() {
        return instance.getRecentTimeValue();
      }
      /**
       * <pre>
       * 最近时间类型
       * </pre>
       *
       * <code>.dashboard.RecentTime recent_time = 3;</code>
       */
      public Builder setRecentTimeValue(int value) {
        // Raw number path, unchecked against RecentTime like setTimeTypeValue.
        copyOnWrite();
        instance.setRecentTimeValue(value);
        return this;
      }
      /**
       * <pre>
       * 最近时间类型
       * </pre>
       *
       * <code>.dashboard.RecentTime recent_time = 3;</code>
       */
      @Override
      public RecentTime getRecentTime() {
        return instance.getRecentTime();
      }
      /**
       * <pre>
       * 最近时间类型
       * </pre>
       *
       * <code>.dashboard.RecentTime recent_time = 3;</code>
       */
      public Builder setRecentTime(RecentTime value) {
        copyOnWrite();
        instance.setRecentTime(value);
        return this;
      }
      /**
       * <pre>
       * 最近时间类型
       * </pre>
       *
       * <code>.dashboard.RecentTime recent_time = 3;</code>
       */
      public Builder clearRecentTime() {
        copyOnWrite();
        instance.clearRecentTime();
        return this;
      }

      /**
       * <pre>
       * 开始时间
       * </pre>
       *
       * <code>int64 start_time = 4;</code>
       */
      @Override
      public long getStartTime() {
        return instance.getStartTime();
      }
      /**
       * <pre>
       * 开始时间
       * </pre>
       *
       * <code>int64 start_time = 4;</code>
       */
      public Builder setStartTime(long value) {
        // Chains by returning this, so several setters can be called in one expression.
        copyOnWrite();
        instance.setStartTime(value);
        return this;
      }
      /**
       * <pre>
       * 开始时间
       * </pre>
       *
       * <code>int64 start_time = 4;</code>
       */
      public Builder clearStartTime() {
        copyOnWrite();
        instance.clearStartTime();
        return this;
      }

      /**
       * <pre>
       * 结束时间
       * </pre>
       *
       * <code>int64 end_time = 5;</code>
       */
      @Override
      public long getEndTime() {
        return instance.getEndTime();
      }
      /**
       * <pre>
       * 结束时间
       * </pre>
       *
       * <code>int64 end_time = 5;</code>
       */
      public Builder setEndTime(long value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }
      /**
       * <pre>
       * 结束时间
       * </pre>
       *
       * <code>int64 end_time = 5;</code>
       */
      public Builder clearEndTime() {
        copyOnWrite();
        instance.clearEndTime();
        return this;
      }

      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string app_version = 6;</code>
       */
      @Override
      public String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string app_version = 6;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string app_version = 6;</code>
       */
      public Builder setAppVersion(
              String value) {
        // Null throws from the message setter; the builder's copy keeps its previous version.
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string app_version = 6;</code>
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string app_version = 6;</code>
       */
      public Builder setAppVersionBytes(
              com.google.protobuf.ByteString value) {
        // Bytes that aren't valid UTF-8 throw, and the version stays as it was.
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dashboard.RequestCommParams)
    }
    /**
     * Single entry point that the lite runtime calls for creating, building, merging and parsing,
     * and for looking up the parser; the method argument selects the case.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new instance with default fields, used as the target for parsing and for builder
          // copies.
          return new RequestCommParams();
        }
        case IS_INITIALIZED: {
          // No field is required, so this case reports success with a non-null value without
          // inspecting any field.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing, since every field is a primitive or a String.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // With the merge visitor, each visit call keeps other's value when other's flag is true
          // and keeps the current value otherwise: appId_ = 3 with other.appId_ = 0 stays 3, while
          // other.appId_ = 9 gives 9.
          Visitor visitor = (Visitor) arg0;
          RequestCommParams other = (RequestCommParams) arg1;
          appId_= visitor.visitInt(appId_ != 0, appId_,
                  other.appId_ != 0, other.appId_);
          // Enum fields are compared against 0, the same unset test writeTo uses.
          timeType_= visitor.visitInt(timeType_ != 0, timeType_,
                  other.timeType_ != 0, other.timeType_);
          recentTime_= visitor.visitInt(recentTime_ != 0, recentTime_,
                  other.recentTime_ != 0, other.recentTime_);
          startTime_= visitor.visitLong(startTime_ != 0L, startTime_,
                  other.startTime_ != 0L, other.startTime_);
          endTime_= visitor.visitLong(endTime_ != 0L, endTime_,
                  other.endTime_ != 0L, other.endTime_);
          // An empty string counts as unset here, as in writeTo.
          appVersion_ = visitor.visitString(!appVersion_.isEmpty(), appVersion_,
                  !other.appVersion_.isEmpty(), other.appVersion_);
          com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                  mergeVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                  .INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
                  (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                  (com.google.protobuf.ExtensionRegistryLite) arg1;
          // Reads tags until the end of input (tag 0) or an end-group tag, which skipField signals
          // by returning false.
          try {
            boolean done = false;
            while (!done) {
              // A tag packs the field number and wire type as number << 3 | type, so 8 is field 1
              // as a varint, 16, 24, 32 and 40 are fields 2 to 5 as varints, and 50 is field 6
              // length-delimited (6 << 3 | 2).
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped and their data discarded; where the default label sits
                // among the cases doesn't affect which case matches.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // A repeated field 1 overwrites the earlier value, so the last occurrence wins;
                  // the same holds for each case below.
                  appId_ = input.readInt32();
                  break;
                }
                case 16: {
                  int rawValue = input.readEnum();

                  // Stores the number unchecked, so values TimeType doesn't list survive the
                  // parse.
                  timeType_ = rawValue;
                  break;
                }
                case 24: {
                  int rawValue = input.readEnum();

                  // Same unchecked store as time_type, keeping unlisted RecentTime numbers.
                  recentTime_ = rawValue;
                  break;
                }
                case 32: {

                  startTime_ = input.readInt64();
                  break;
                }
                case 40: {

                  endTime_ = input.readInt64();
                  break;
                }
                case 50: {
                  // Invalid UTF-8 throws InvalidProtocolBufferException, which the catch below
                  // wraps.
                  String s = input.readStringRequireUtf8();

                  appVersion_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the error leaves wrapped in a
            // RuntimeException that carries the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into InvalidProtocolBufferException, so a caller
            // unwrapping the cause sees the same type on both paths.
            throw new RuntimeException(
                    new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // A MERGE_FROM_STREAM that finishes without throwing has no return and falls into this
        // case, returning DEFAULT_INSTANCE; the decoded values stay in the instance whose method
        // was called.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class object; PARSER is volatile, so a thread that sees
          // it non-null also sees a fully built parser.
          if (PARSER == null) {    synchronized (RequestCommParams.class) {
            if (PARSER == null) {
              // One parser, shared by every caller, built around DEFAULT_INSTANCE.
              PARSER = new DefaultInstanceBasedParser<RequestCommParams>(
                      DEFAULT_INSTANCE);
            }
          }
          }
          return PARSER;
        }
        default: {
          // Any method constant not handled above is refused.
          throw new UnsupportedOperationException();
        }
      }
    }


    // @@protoc_insertion_point(class_scope:dashboard.RequestCommParams)
    private static final RequestCommParams DEFAULT_INSTANCE;
    static {
      // Created once at class load and frozen; it serves as the prototype for builders and parsing
      // and as the source of clearAppVersion's value.
      DEFAULT_INSTANCE = new RequestCommParams();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RequestCommParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RequestCommParams> PARSER;

    public static com.google.protobuf.Parser<RequestCommParams> parser() {
      // Goes through getParserForType, which ends in the GET_PARSER case, so the parser is built
      // on first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Read-only view implemented by both the message and its Builder, so code can read fields from
   * either one without knowing which it has.
   */
  public interface RequestCommParamsOrBuilder extends
          // @@protoc_insertion_point(interface_extends:dashboard.RequestCommParams)
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 业务编号
     * </pre>
     *
     * <code>int32 app_id = 1;</code>
     */
    int getAppId();

    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    int getTimeTypeValue();
    /**
     * <pre>
     * 时间类型
     * </pre>
     *
     * <code>.dashboard.TimeType time_type = 2;</code>
     */
    TimeType getTimeType();

    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    int getRecentTimeValue();
    /**
     * <pre>
     * 最近时间类型
     * </pre>
     *
     * <code>.dashboard.RecentTime recent_time = 3;</code>
     */
    RecentTime getRecentTime();

    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     */
    long getStartTime();

    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     */
    long getEndTime();

    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    String getAppVersion();
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string app_version = 6;</code>
     */
    com.google.protobuf.ByteString
    getAppVersionBytes();
  }

  /**
   * <pre>
   * 时间类型
   * </pre>
   *
   * Protobuf enum {@code dashboard.TimeType}
   */
  public enum TimeType
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未定义
     * </pre>
     *
     * <code>UNKNOWN_TYPE = 0;</code>
     */
    UNKNOWN_TYPE(0),
    /**
     * <pre>
     * 近期时间类型
     * </pre>
     *
     * <code>RECENT_TIME = 1;</code>
     */
    RECENT_TIME(1),
    /**
     * <pre>
     * 切换时间类型
     * </pre>
     *
     * <code>SPECIFIC_TIME = 2;</code>
     */
    SPECIFIC_TIME(2),
    /**
     * Stands for numbers that forNumber doesn't list; getTimeType returns it, yet forNumber(-1)
     * returns null rather than this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未定义
     * </pre>
     *
     * <code>UNKNOWN_TYPE = 0;</code>
     */
    public static final int UNKNOWN_TYPE_VALUE = 0;
    /**
     * <pre>
     * 近期时间类型
     * </pre>
     *
     * <code>RECENT_TIME = 1;</code>
     */
    public static final int RECENT_TIME_VALUE = 1;
    /**
     * <pre>
     * 切换时间类型
     * </pre>
     *
     * <code>SPECIFIC_TIME = 2;</code>
     */
    public static final int SPECIFIC_TIME_VALUE = 2;


    /**
     * The wire number for the constant, and -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TimeType valueOf(int value) {
      // Gives the same result as forNumber, including null for unlisted numbers.
      return forNumber(value);
    }

    /**
     * Maps 0 to 2 onto constants and returns null for anything else; the message getters turn that
     * null into UNRECOGNIZED.
     */
    public static TimeType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_TYPE;
        case 1: return RECENT_TIME;
        case 2: return SPECIFIC_TIME;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TimeType>
    internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Number-to-constant lookup handed to the library; it delegates to forNumber, so it also
     * returns null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            TimeType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<TimeType>() {
              @Override
              public TimeType findValueByNumber(int number) {
                return TimeType.forNumber(number);
              }
            };


    /**
     * Fixed per constant by the constructor and returned by getNumber.
     */
    private final int value;

    private TimeType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dashboard.TimeType)
  }

  /**
   * <pre>
   * 最近时间类型
   * </pre>
   *
   * Protobuf enum {@code dashboard.RecentTime}
   */
  public enum RecentTime
          implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 未定义
     * </pre>
     *
     * <code>UNKNOWN_TIME = 0;</code>
     */
    UNKNOWN_TIME(0),
    /**
     * <pre>
     * 最近1小时
     * </pre>
     *
     * <code>TIME_1H = 1;</code>
     */
    TIME_1H(1),
    /**
     * <pre>
     * 最近6小时
     * </pre>
     *
     * <code>TIME_6H = 2;</code>
     */
    TIME_6H(2),
    /**
     * <pre>
     * 最近12小时
     * </pre>
     *
     * <code>TIME_12H = 3;</code>
     */
    TIME_12H(3),
    /**
     * <pre>
     * 最近一天
     * </pre>
     *
     * <code>TIME_1D = 4;</code>
     */
    TIME_1D(4),
    /**
     * <pre>
     * 最近7天
     * </pre>
     *
     * <code>TIME_7D = 5;</code>
     */
    TIME_7D(5),
    /**
     * Reported by getRecentTime for numbers outside 0 to 5; forNumber doesn't map -1 back to it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 未定义
     * </pre>
     *
     * <code>UNKNOWN_TIME = 0;</code>
     */
    public static final int UNKNOWN_TIME_VALUE = 0;
    /**
     * <pre>
     * 最近1小时
     * </pre>
     *
     * <code>TIME_1H = 1;</code>
     */
    public static final int TIME_1H_VALUE = 1;
    /**
     * <pre>
     * 最近6小时
     * </pre>
     *
     * <code>TIME_6H = 2;</code>
     */
    public static final int TIME_6H_VALUE = 2;
    /**
     * <pre>
     * 最近12小时
     * </pre>
     *
     * <code>TIME_12H = 3;</code>
     */
    public static final int TIME_12H_VALUE = 3;
    /**
     * <pre>
     * 最近一天
     * </pre>
     *
     * <code>TIME_1D = 4;</code>
     */
    public static final int TIME_1D_VALUE = 4;
    /**
     * <pre>
     * 最近7天
     * </pre>
     *
     * <code>TIME_7D = 5;</code>
     */
    public static final int TIME_7D_VALUE = 5;


    /**
     * The wire number, matching the *_VALUE constants, and -1 for UNRECOGNIZED.
     */
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static RecentTime valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Covers 0 to 5 only: forNumber(3) gives TIME_12H, and forNumber(6) gives null.
     */
    public static RecentTime forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_TIME;
        case 1: return TIME_1H;
        case 2: return TIME_6H;
        case 3: return TIME_12H;
        case 4: return TIME_1D;
        case 5: return TIME_7D;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<RecentTime>
    internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup object delegating to forNumber, so an unknown number yields null here as well.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            RecentTime> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<RecentTime>() {
              @Override
              public RecentTime findValueByNumber(int number) {
                return RecentTime.forNumber(number);
              }
            };


    /**
     * Wire number stored per constant; the message keeps the int, not the constant.
     */
    private final int value;

    private RecentTime(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:dashboard.RecentTime)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
