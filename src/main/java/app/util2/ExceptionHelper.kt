/*
 * Offers overridable hooks for attaching suppressed exceptions and creating a Random. The
 * Throwable methods are found through a lazily initialised private object, so the lookup cost is
 * paid on first use.
 */
package app.util2

import java.lang.reflect.Method
import kotlin.random.Random
import rng.SystemRandom

open class ExceptionHelper {
  // Throwable methods looked up once by reflection; null when the runtime lacks them.
  private object ReflectCache {
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
      // Matches by name and by a last parameter of type Throwable, taking the first hit from the
      // public methods.
      it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java
    }

    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
      it.name == "getSuppressed"
    }
  }

  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // Records exception as suppressed on cause; when the method was not found, the call does
    // nothing.
    ReflectCache.addSuppressedMethod?.invoke(cause, exception)
  }

  /**
   * Each call returns a new SystemRandom.
   */
  open fun createRandom(): Random = SystemRandom()
}
