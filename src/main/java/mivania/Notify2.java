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

public final class Notify2 {
	private Notify2() {}
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static interface Notify2RequestOrBuilder extends
			// @@protoc_insertion_point(interface_extends:mivania.Notify2Request)
			MessageLiteOrBuilder {

		/**
		 * <code>int64 msgid = 1;</code>
		 * @return The msgid.
		 */
		long getMsgid();

		/**
		 * <code>string logId = 2;</code>
		 * @return The logId.
		 */
		String getLogId();

		/**
		 * <code>string logId = 2;</code>
		 * @return The bytes for logId.
		 */
		ByteString
				getLogIdBytes();

		/**
		 * <code>string extra = 3;</code>
		 * @return The extra.
		 */
		String getExtra();

		/**
		 * <code>string extra = 3;</code>
		 * @return The bytes for extra.
		 */
		ByteString
				getExtraBytes();
	}

	/**
	 * Protobuf type {@code mivania.Notify2Request}
	 */
	public  static final class Notify2Request extends
			// @@protoc_insertion_point(message_implements:mivania.Notify2Request)
			GeneratedMessageLite<
					Notify2Request, Notify2Request.Builder> implements
			Notify2RequestOrBuilder {
		/**
		 * The string fields start as "" rather than null, so isEmpty checks and the default-value
		 * rules never meet null.
		 */
		private Notify2Request() {
			logId_ = "";
			extra_ = "";
		}
		public static final int MSGID_FIELD_NUMBER = 1;
		private long msgid_;
		/**
		 * <code>int64 msgid = 1;</code>
		 * @return The msgid.
		 */
		@Override
		public long getMsgid() {
			return msgid_;
		}
		/**
		 * <code>int64 msgid = 1;</code>
		 * @param value The msgid to set.
		 */
		private void setMsgid(long value) {

			msgid_ = value;
		}
		/**
		 * <code>int64 msgid = 1;</code>
		 */
		private void clearMsgid() {

			msgid_ = 0L;
		}

		public static final int LOGID_FIELD_NUMBER = 2;
		private String logId_;
		/**
		 * <code>string logId = 2;</code>
		 * @return The logId.
		 */
		@Override
		public String getLogId() {
			return logId_;
		}
		/**
		 * <code>string logId = 2;</code>
		 * @return The bytes for logId.
		 */
		@Override
		public ByteString
		getLogIdBytes() {
			// A new UTF-8 ByteString is built from the String on every call. It is not cached.
			return ByteString.copyFromUtf8(logId_);
		}
		/**
		 * <code>string logId = 2;</code>
		 * @param value The logId to set.
		 */
		private void setLogId(
				String value) {
			// Null is refused because the empty string already stands for an unset field.
			if (value == null) {
				throw new NullPointerException();
			}

			logId_ = value;
		}
		/**
		 * <code>string logId = 2;</code>
		 */
		private void clearLogId() {

			// Resets to the default instance's value, which is the empty string set in the
			// constructor.
			logId_ = getDefaultInstance().getLogId();
		}
		/**
		 * <code>string logId = 2;</code>
		 * @param value The bytes for logId to set.
		 */
		private void setLogIdBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// A ByteString that is not valid UTF-8 is rejected before it is stored, so logId_
			// always holds text that can be written back unchanged.
			checkByteStringIsUtf8(value);
			logId_ = value.toStringUtf8();

		}

		public static final int EXTRA_FIELD_NUMBER = 3;
		private String extra_;
		/**
		 * <code>string extra = 3;</code>
		 * @return The extra.
		 */
		@Override
		public String getExtra() {
			return extra_;
		}
		/**
		 * <code>string extra = 3;</code>
		 * @return The bytes for extra.
		 */
		@Override
		public ByteString
		getExtraBytes() {
			return ByteString.copyFromUtf8(extra_);
		}
		/**
		 * <code>string extra = 3;</code>
		 * @param value The extra to set.
		 */
		private void setExtra(
				String value) {
			if (value == null) {
				throw new NullPointerException();
			}

			extra_ = value;
		}
		/**
		 * <code>string extra = 3;</code>
		 */
		private void clearExtra() {

			extra_ = getDefaultInstance().getExtra();
		}
		/**
		 * <code>string extra = 3;</code>
		 * @param value The bytes for extra to set.
		 */
		private void setExtraBytes(
				ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			// Applies the same UTF-8 rule to extra as the check on logId.
			checkByteStringIsUtf8(value);
			extra_ = value.toStringUtf8();

		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			long msgidValue = msgid_;
			// Proto3 style: a zero msgid or an empty string is not written at all, so on parsing
			// it cannot be told apart from an unset field.
			if (msgidValue != 0L) {
				output.writeInt64(1, msgidValue);
			}
			if (!logId_.isEmpty()) {
				output.writeString(2, getLogId());
			}
			if (!extra_.isEmpty()) {
				output.writeString(3, getExtra());
			}
		}

		@Override
		public int getSerializedSize() {
			// The size is cached in memoizedSerializedSize, where -1 means not yet computed. This
			// is only correct while the message no longer changes after being built.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			// Each term must match the condition used in writeTo. If one side writes a field the
			// other does not count, the delimited output gets the wrong length prefix.
			size = 0;
			long msgidValue = msgid_;
			if (msgidValue != 0L) {
				size += CodedOutputStream
						.computeInt64Size(1, msgidValue);
			}
			if (!logId_.isEmpty()) {
				size += CodedOutputStream.computeStringSize(2, getLogId());
			}
			if (!extra_.isEmpty()) {
				size += CodedOutputStream.computeStringSize(3, getExtra());
			}
			memoizedSerializedSize = size;
			return size;
		}

		public static Notify2Request parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Notify2Request parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static Notify2Request parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static Notify2Request parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static Notify2Request parseFrom(InputStream input)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static Notify2Request parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Notify2Request parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static Notify2Request parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static Notify2Request parseFrom(
				CodedInputStream input)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static Notify2Request parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			// Every builder starts as a copy of the default instance, with all fields zero or
			// empty.
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(Notify2Request prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * Protobuf type {@code mivania.Notify2Request}
		 */
		public  static final class Builder extends
				GeneratedMessageLite.Builder<
						Notify2Request, Notify2Request.Builder> implements
				// @@protoc_insertion_point(builder_implements:mivania.Notify2Request)
				Notify2RequestOrBuilder {
			// Construct using mivania.Notify2.Notify2Request.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			/**
			 * <code>int64 msgid = 1;</code>
			 * @return The msgid.
			 */
			@Override
			public long getMsgid() {
				return instance.getMsgid();
			}
			/**
			 * <code>int64 msgid = 1;</code>
			 * @param value The msgid to set.
			 * @return This builder for chaining.
			 */
			public Builder setMsgid(long value) {
				// copyOnWrite runs before each change, so a message already returned by build is
				// never modified through this builder.
				copyOnWrite();
				instance.setMsgid(value);
				return this;
			}
			/**
			 * <code>int64 msgid = 1;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearMsgid() {
				copyOnWrite();
				instance.clearMsgid();
				return this;
			}

			/**
			 * <code>string logId = 2;</code>
			 * @return The logId.
			 */
			@Override
			public String getLogId() {
				return instance.getLogId();
			}
			/**
			 * <code>string logId = 2;</code>
			 * @return The bytes for logId.
			 */
			@Override
			public ByteString
			getLogIdBytes() {
				return instance.getLogIdBytes();
			}
			/**
			 * <code>string logId = 2;</code>
			 * @param value The logId to set.
			 * @return This builder for chaining.
			 */
			public Builder setLogId(
					String value) {
				copyOnWrite();
				instance.setLogId(value);
				return this;
			}
			/**
			 * <code>string logId = 2;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearLogId() {
				copyOnWrite();
				instance.clearLogId();
				return this;
			}
			/**
			 * <code>string logId = 2;</code>
			 * @param value The bytes for logId to set.
			 * @return This builder for chaining.
			 */
			public Builder setLogIdBytes(
					ByteString value) {
				copyOnWrite();
				instance.setLogIdBytes(value);
				return this;
			}

			/**
			 * <code>string extra = 3;</code>
			 * @return The extra.
			 */
			@Override
			public String getExtra() {
				return instance.getExtra();
			}
			/**
			 * <code>string extra = 3;</code>
			 * @return The bytes for extra.
			 */
			@Override
			public ByteString
			getExtraBytes() {
				return instance.getExtraBytes();
			}
			/**
			 * <code>string extra = 3;</code>
			 * @param value The extra to set.
			 * @return This builder for chaining.
			 */
			public Builder setExtra(
					String value) {
				copyOnWrite();
				instance.setExtra(value);
				return this;
			}
			/**
			 * <code>string extra = 3;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearExtra() {
				copyOnWrite();
				instance.clearExtra();
				return this;
			}
			/**
			 * <code>string extra = 3;</code>
			 * @param value The bytes for extra to set.
			 * @return This builder for chaining.
			 */
			public Builder setExtraBytes(
					ByteString value) {
				copyOnWrite();
				instance.setExtraBytes(value);
				return this;
			}

			// @@protoc_insertion_point(builder_scope:mivania.Notify2Request)
		}
		@Override
		@SuppressWarnings({"unchecked", "fallthrough"})
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new Notify2Request();
				}
				// Returning a non-null value marks the message as always initialized, since it has
				// no required fields.
				case IS_INITIALIZED: {
					return DEFAULT_INSTANCE;
				}
				case MAKE_IMMUTABLE: {
					// Nothing needs freezing, because all fields are immutable values.
					return null;
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case VISIT: {
					Visitor visitor = (Visitor) arg0;
					Notify2Request other = (Notify2Request) arg1;
					// During a merge, a field of other replaces this one only when other holds a
					// non-default value. So a zero or empty field in other never clears a value
					// already set.
					msgid_ = visitor.visitLong(msgid_ != 0L, msgid_,
							other.msgid_ != 0L, other.msgid_);
					logId_ = visitor.visitString(!logId_.isEmpty(), logId_,
							!other.logId_.isEmpty(), other.logId_);
					extra_ = visitor.visitString(!extra_.isEmpty(), extra_,
							!other.extra_.isEmpty(), other.extra_);
					if (visitor == MergeFromVisitor
							.INSTANCE) {
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input = (CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					try {
						boolean done = false;
						while (!done) {
							// Each tag is the field number shifted left 3 bits plus the wire type,
							// for example msgid is (1 << 3) | 0 = 8, logId is (2 << 3) | 2 = 18
							// and extra is (3 << 3) | 2 = 26. Renumbering a field changes its tag
							// here.
							int tag = input.readTag();
							switch (tag) {
								case 0:
									done = true;
									break;
								case 8: {
									msgid_ = input.readInt64();
									break;
								}
								case 18: {
									// Bytes that are not valid UTF-8 fail the parse here, which
									// matches the UTF-8 check made by the byte setters.
									logId_ = input.readStringRequireUtf8();
									break;
								}
								case 26: {
									extra_ = input.readStringRequireUtf8();
									break;
								}
								default: {
									// Unknown fields are skipped, not kept, so re-serializing a
									// parsed message drops them. skipField returns false on an
									// end-group tag, which also ends the loop.
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// Parse errors leave dynamicMethod wrapped in RuntimeException, with the
						// partly filled message attached as the unfinished message.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						// Any other IOException is turned into InvalidProtocolBufferException, so
						// callers see one error type with the partial message attached.
						throw new RuntimeException(
								new InvalidProtocolBufferException(
										e.getMessage()).setUnfinishedMessage(this));
					}
				}
				// fall through
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<Notify2Request> parser = PARSER;
					// Double-checked lazy creation: PARSER is volatile, so at most one parser
					// instance is published to every thread.
					if (parser == null) {
						synchronized (Notify2Request.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<Notify2Request>(
												DEFAULT_INSTANCE);
								PARSER = parser;
							}
						}
					}
					return parser;
				}
			}
			// Reached only for a MethodToInvoke constant that has no case above.
			throw new UnsupportedOperationException();
		}


		// @@protoc_insertion_point(class_scope:mivania.Notify2Request)
		private static final Notify2Request DEFAULT_INSTANCE;
		static {
			// The shared default is made immutable once, when the class loads. Builders and
			// parsers start from it, so it must never be changed.
			DEFAULT_INSTANCE = new Notify2Request();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static Notify2Request getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<Notify2Request> PARSER;

		public static Parser<Notify2Request> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}


}
