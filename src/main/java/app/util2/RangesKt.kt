/*
 * Computes the last element of an arithmetic progression for Int and Long. Both compare residues
 * modulo the step rather than subtracting start from end directly, so large spans do not overflow.
 */
package app.util2

// Last value reached when stepping from this value towards end by step.
public fun Int.lastInt(end: Int, step: Int): Int {
    // Example with 0, end 10, step 3: 10 mod 3 minus 0 mod 3 is 1, so the result is 10 - 1 = 9,
    // matching 0, 3, 6, 9.
    if (step > 0) {
        // An empty or single-point range (start at or past end) returns end unchanged.
        if (this >= end) {
            return end
        }
        return end - end.diffModInt(this, step)
    } else if (step < 0) {
        if (this <= end) {
            return end
        }
        // Example with 10, end 0, step -3: (10 mod 3 - 0 mod 3) mod 3 = 1, so 0 + 1 = 1, matching
        // 10, 7, 4, 1.
        return end + this.diffModInt(end, -step)
    } else {
        // A zero step is rejected because no progression exists.
        throw IllegalArgumentException("Step is zero.")
    }
}

// Last value reached when stepping from this value towards end by step.
public fun Long.lastLong(end: Long, step: Long): Long {
    if (step > 0) {
        if (this >= end) {
            return end
        }
        return end - end.diffModLong(this, step)
    } else if (step < 0) {
        if (this <= end) {
            return end
        }
        return end + this.diffModLong(end, -step)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Both residues lie in [0, step), so their difference lies strictly between -step and step and
 * cannot overflow before the final mod.
 */
private fun Int.diffModInt(subtrahend: Int, step: Int): Int =
    (this.modInt(step) - subtrahend.modInt(step)).modInt(step)

private fun Long.diffModLong(subtrahend: Long, step: Long): Long =
    (this.modLong(step) - subtrahend.modLong(step)).modLong(step)

/**
 * Kotlin's % keeps the sign of the dividend, e.g. -7 % 3 is -1; adding step turns it into 2, so
 * the result is always in [0, step).
 */
private fun Int.modInt(step: Int): Int {
    val remainder = this % step
    if (remainder < 0) {
        return remainder + step
    }
    return remainder
}

private fun Long.modLong(step: Long): Long {
    val remainder = this % step
    if (remainder < 0) {
        return remainder + step
    }
    return remainder
}
