package com.alvolor.repo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translate_history")
class TranslateHistory(
    var srcText: String,
    var targetText: String,
    var isFav: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Int = 0
) {

    /**
     * Two rows with identical texts and flag but different ids are unequal; a row not yet inserted
     * keeps the default id of 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateHistory) return false

        if (srcText != other.srcText) return false
        if (targetText != other.targetText) return false
        if (isFav != other.isFav) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines fields with the 31 multiplier, with isFav adding 1 for true and 0 for false.
     */
    override fun hashCode(): Int {
        var result = srcText.hashCode()
        result = 31 * result + targetText.hashCode()
        result = 31 * result + (if (isFav) 1 else 0)
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "TranslateHistory(srcText=$srcText, targetText=$targetText, isFav=$isFav, id=$id)"
    }
}
