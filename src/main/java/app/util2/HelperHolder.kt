/*
 * Holds one process-wide ExceptionHelper, a FallbackExceptionHelper built when the object is first
 * used; @JvmField exposes it to Java as a plain static field.
 */
package app.util2

import platform.FallbackExceptionHelper

object HelperHolder {
  @JvmField
  val helper: ExceptionHelper = FallbackExceptionHelper()
}
