package consumer

import androidx.core.util.Consumer

/**
 * Receives whether the user may go on after the free-usage popup (true) or not.
 */
typealias PremiumConsumer = Consumer<Boolean>
