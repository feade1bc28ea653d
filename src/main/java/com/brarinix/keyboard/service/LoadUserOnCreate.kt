/*
 * Refreshes the keyboard repository, then keeps the stored user's device id current. It reads the
 * user through the helper's DAO, then writes either a new User built from the helper's userId or
 * the existing one, each via performBlocking with a UserWriteBlock.
 */
package com.brarinix.keyboard.service

import androidx.room.util.performBlocking
import com.brarinix.ai_core.db.MessageDatabase_Impl
import com.brarinix.ai_core.db.db_helpers.UserDbHelper
import com.brarinix.ai_core.db.model.User
import dao.UserWriteBlock
import device.DeviceUtils

internal suspend fun KeyboardService.loadUserOnCreate() {
    keyboardRepository.refresh()
    val userDbHelper = userDbHelperLazy.value as UserDbHelper
    val userDao = userDbHelper.userDao
    val user = userDao.getUser()
    val database = userDao.db as MessageDatabase_Impl
    val deviceId = DeviceUtils.getDeviceId(userDbHelper.context)
    // Stores a new user, or updates the device id of the existing one
    if (user == null) {
        val users = arrayOf(User(id = userDbHelper.userId, deviceId = deviceId))
        performBlocking(database, false, true, UserWriteBlock(userDao, users, 0))
    } else {
        // Other fields of the loaded user are written back unchanged.
        user.deviceId = deviceId
        val users = arrayOf(user)
        performBlocking(database, false, true, UserWriteBlock(userDao, users, 1))
    }
}
