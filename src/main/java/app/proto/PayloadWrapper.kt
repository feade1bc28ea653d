/*
 * Wraps a payload builder with two byte fields, meta, header, extra and kind;
 * PayloadFactory.create is the only constructor path, and build yields the message.
 */
package app.proto

import com.google.protobuf.ByteString

class PayloadWrapper private constructor(private val builder: PayloadMessage.PayloadBuilder) {

  fun setPayload(value: ByteString) {
    builder.setPayload(value)
  }

  fun build(): PayloadMessage = builder.build()

  fun setMeta(value: MetaMessage) {
    builder.setMeta(value)
  }

  fun setKind(value: KindEnum) {
    builder.setKind(value)
  }

  /**
   * Data and payload are separate ByteString fields; setting one leaves the other untouched.
   */
  fun setData(value: ByteString) {
    builder.setData(value)
  }

  fun setHeader(value: HeaderMessage) {
    builder.setHeader(value)
  }

  fun setExtra(value: ExtraMessage) {
    builder.setExtra(value)
  }

  companion object PayloadFactory {
    fun create(builder: PayloadMessage.PayloadBuilder): PayloadWrapper = PayloadWrapper(builder)
  }
}
