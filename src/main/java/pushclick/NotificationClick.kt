package pushclick

/**
 * A tap on a remote (push) notification.
 */
object NotificationClick {
    interface ClickListener {
        fun onClick()
    }
}
