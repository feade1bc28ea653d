/*
 * Wraps an options builder: optionsList exposes the builder's options as a ListAppender, and
 * addAllOptions appends values through the builder.
 */
package app.proto

import lists.ListAppender

class OptionsWrapper private constructor(private val builder: OptionsMessage.OptionsBuilder) {

  /**
   * As a member extension, this can only be called where an OptionsWrapper is in scope as a
   * receiver, such as inside with(wrapper).
   */
  fun ListAppender<String>.addAllOptions(values: Iterable<String>) {
    builder.addAllOptions(values)
  }

  fun build(): OptionsMessage = builder.build()

  companion object OptionsFactory {
    fun create(builder: OptionsMessage.OptionsBuilder): OptionsWrapper = OptionsWrapper(builder)
  }

  val optionsList: ListAppender<String>
    get() = ListAppender(builder.optionsList)
}
