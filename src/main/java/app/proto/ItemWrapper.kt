/*
 * Wraps a config builder holding an item and an entry; callers create it through ItemFactory, set
 * fields, then build.
 */
package app.proto

class ItemWrapper private constructor(private val builder: ConfigMessage.ConfigBuilder) {

  fun setItem(value: ItemMessage) {
    builder.setItem(value)
  }

  fun setEntry(value: EntryMessage) {
    builder.setEntry(value)
  }

  fun build(): ConfigMessage = builder.build()

  companion object ItemFactory {
    fun create(builder: ConfigMessage.ConfigBuilder): ItemWrapper = ItemWrapper(builder)
  }
}
