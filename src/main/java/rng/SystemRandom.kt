package rng

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * Random numbers from the platform's per-thread generator.
 */
class SystemRandom : Random() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
