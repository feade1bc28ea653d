/*
 * Wraps a list builder with an item, a kind and three config slots; ListFactory.create is the only
 * entry point, and build returns the assembled message.
 */
package app.proto

class ListWrapper private constructor(private val builder: ListMessage.ListBuilder) {

  fun setItem(value: ConfigMessage) {
    builder.setItem(value)
  }

  fun setKind(value: KindMessage) {
    builder.setKind(value)
  }

  /**
   * First, second and third each take a ConfigMessage, like setItem.
   */
  fun setFirst(value: ConfigMessage) {
    builder.setFirst(value)
  }

  fun setSecond(value: ConfigMessage) {
    builder.setSecond(value)
  }

  fun setThird(value: ConfigMessage) {
    builder.setThird(value)
  }

  fun build(): ListMessage = builder.build()

  companion object ListFactory {
    fun create(builder: ListMessage.ListBuilder): ListWrapper = ListWrapper(builder)
  }
}
