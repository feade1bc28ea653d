/*
 * Wraps an entry builder holding three Int fields; obtain it from TripleFactory.create, set first,
 * second and third, then build.
 */
package app.proto

class TripleWrapper private constructor(private val builder: EntryMessage.EntryBuilder) {

  fun build(): EntryMessage = builder.build()

  fun setFirst(first: Int) {
    builder.setFirst(first)
  }

  fun setSecond(second: Int) {
    builder.setSecond(second)
  }

  fun setThird(third: Int) {
    builder.setThird(third)
  }

  companion object TripleFactory {
    fun create(builder: EntryMessage.EntryBuilder): TripleWrapper = TripleWrapper(builder)
  }
}
