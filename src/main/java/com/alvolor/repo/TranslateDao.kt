/*
 * Declares Room access to the translate_history table: vararg insert, update and delete, a
 * newest-first observable list, and lookups keyed on the srcText and targetText pair. Inserts
 * replace an existing row when the primary key conflicts.
 */
package com.alvolor.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TranslateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg history: TranslateHistory)

    @Update
    fun update(vararg history: TranslateHistory)

    @Delete
    fun delete(vararg history: TranslateHistory)

    @Query("SELECT * FROM translate_history ORDER BY id DESC")
    fun getAll(): LiveData<List<TranslateHistory>>

    @Query("SELECT id FROM translate_history where srcText = :srcText and targetText = :targetText")
    fun getIdBySrcAndTarget(srcText : String, targetText : String) : Int

    @Query("SELECT isFav=1 FROM translate_history WHERE srcText = :srcText")
    fun isFavorite(srcText: String): Boolean

    /**
     * Yields true when at least one row matches both texts; callers check it before inserting to
     * avoid duplicate pairs.
     */
    @Query("SELECT EXISTS(SELECT * FROM translate_history WHERE srcText = :srcText and targetText = :targetText)")
    fun exists(srcText : String, targetText: String): Boolean
}
