package com.brarinix.ai_core.db.db_helpers

import android.content.Context
import kotlin.random.Random

/**
 * What the AI keyboard's database helpers share: the generator of new row ids.
 */
open class BaseDbHelper(context: Context) {

    fun getIdGenerator(): IdGenerator = IdGenerator

    /**
     * A positive id drawn from the given seed, so one seed always gives the same id.
     */
    object IdGenerator {
        fun generate(seed: Long): Int = Random(seed).nextInt(1, Int.MAX_VALUE)
    }
}
