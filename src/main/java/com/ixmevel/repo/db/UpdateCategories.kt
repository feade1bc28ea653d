/*
 * Writes changes to the given categories back through one DAO update call.
 */
package com.ixmevel.repo.db

import com.ixmevel.model.Category

suspend fun PhraseHelper.updateCategories(vararg category: Category) {
  categoryDao.update(*category)
}
