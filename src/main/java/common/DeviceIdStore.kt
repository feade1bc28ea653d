package common

/**
 * The device id of the current user, kept for the process once the user row is written.
 */
object DeviceIdStore {
    @Volatile
    var deviceId: String? = null
        private set

    fun save(id: String?) {
        deviceId = id
    }
}
