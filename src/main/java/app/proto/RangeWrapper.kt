/*
 * Wraps a header builder exposing count and limit with getters and setters; the getters read back
 * from the builder.
 */
package app.proto

class RangeWrapper private constructor(private val builder: HeaderMessage.HeaderBuilder) {

  val count: Int
    get() = builder.count

  fun setCount(count: Int) {
    builder.setCount(count)
  }

  fun build(): HeaderMessage = builder.build()

  val limit: Int
    get() = builder.limit

  fun setLimit(limit: Int) {
    builder.setLimit(limit)
  }

  companion object RangeFactory {
    fun create(builder: HeaderMessage.HeaderBuilder): RangeWrapper = RangeWrapper(builder)
  }
}
