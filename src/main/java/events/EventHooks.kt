package events

/**
 * Hook that receives the name of every analytics event as it is logged; the debug event inspector
 * sets it.
 */
object EventHooks {
    @Volatile
    var listener: ((String) -> Unit)? = null
}
