/*
 * Wraps a consent message builder so callers set key, type and choice, read the type back, and
 * then call build. The private constructor makes ConsentFactory.create the only way to obtain one.
 */
package app.proto

import gateway.v1.DeveloperConsentOuterClass.DeveloperConsentChoice
import gateway.v1.DeveloperConsentOuterClass.DeveloperConsentType

class ConsentWrapper private constructor(private val builder: ConsentMessage.ConsentBuilder) {

  fun setKey(value: String) {
    builder.setKey(value)
  }

  val type: DeveloperConsentType
    get() = builder.type

  fun setType(value: DeveloperConsentType) {
    builder.setType(value)
  }

  fun setChoice(value: DeveloperConsentChoice) {
    builder.setChoice(value)
  }

  fun build(): ConsentMessage = builder.build()

  companion object ConsentFactory {
    fun create(builder: ConsentMessage.ConsentBuilder): ConsentWrapper = ConsentWrapper(builder)
  }
}
