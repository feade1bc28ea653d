package listeners

/**
 * Result of a PermissionRequester check.
 */
interface PermissionListener {
    fun onGranted()

    fun onDenied(deniedList: MutableList<String>)
}
