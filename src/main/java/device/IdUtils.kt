package device

/**
 * The seed of a new user id: the clock in nanoseconds, so two installs seldom share one.
 */
object IdUtils {
    fun seed(): Long = System.nanoTime()
}
