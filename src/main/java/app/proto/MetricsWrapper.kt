/*
 * Wraps an item builder holding width, height, scale and an enabled flag; obtain it through
 * MetricsFactory.create, set fields in any order, then build.
 */
package app.proto

class MetricsWrapper private constructor(private val builder: ItemMessage.ItemBuilder) {

  fun setWidth(width: Int) {
    builder.setWidth(width)
  }

  fun build(): ItemMessage = builder.build()

  fun setScale(scale: Float) {
    builder.setScale(scale)
  }

  fun setHeight(height: Int) {
    builder.setHeight(height)
  }

  fun setEnabled(enabled: Boolean) {
    builder.setEnabled(enabled)
  }

  companion object MetricsFactory {
    fun create(builder: ItemMessage.ItemBuilder): MetricsWrapper = MetricsWrapper(builder)
  }
}
