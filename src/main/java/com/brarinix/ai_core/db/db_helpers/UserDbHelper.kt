/*
 * Keeps one local user record: a single shared instance reads and writes it through the user DAO
 * from MessageDatabase, and initUser creates or refreshes that record and then saves the device id
 * to DeviceIdStore.
 */
package com.brarinix.ai_core.db.db_helpers

import android.content.Context
import com.brarinix.ai_core.db.MessageDatabase
import com.brarinix.ai_core.db.model.User
import common.DeviceIdStore
import device.DeviceUtils
import device.IdUtils

class UserDbHelper(val context: Context) : BaseDbHelper(context){

    val userDao = MessageDatabase.getInstance(context).getUserDao()

    companion object {
        private var instance: UserDbHelper? = null

        // Synchronized so that concurrent first calls build only one helper; later calls ignore
        // their context argument.
        @Synchronized
        fun getInstance(context: Context): UserDbHelper {
            if (instance == null) {
                instance = UserDbHelper(context)
            }
            return instance!!
        }
    }

    suspend fun getCurrentUser() = userDao.getUser()

    /**
     * Computed once when the helper is built and used only when initUser finds no stored user.
     */
    val userId = getIdGenerator().generate(IdUtils.seed())

    suspend fun initUser(fcmToken: String? = null) {
        val user = userDao.getUser()
        var userDeviceId = user?.deviceId
        // A missing or blank stored id is replaced locally, and that value goes to the insert and
        // to DeviceIdStore.
        if (userDeviceId.isNullOrBlank()) {
            userDeviceId = DeviceUtils.getDeviceId(context)
        }

        if (user == null) {
            userDao.insert(
                User(
                    id = userId,
                    deviceId = userDeviceId,
                    fcmToken = fcmToken
                )
            )
        } else {
            // A null token keeps the stored one.
            if (fcmToken != null)
                user.fcmToken = fcmToken
            updateUser(user)
        }

        DeviceIdStore.save(userDeviceId ?: DeviceUtils.getDeviceId(context))
    }

    suspend fun updateUser(user: User) {
        userDao.update(user)
    }

}
