/*
 * Adds the given categories to the database in one DAO insert call.
 */
package com.ixmevel.repo.db

import com.ixmevel.model.Category

suspend fun PhraseHelper.insertCategories(vararg category: Category) {
  categoryDao.insert(*category)
}
