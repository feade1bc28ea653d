// Stand-in for the second shell's ad repository (see adbuilders.InterstitialBuilder): one per
// process; with no ad network it holds no ads.
package repository

import android.content.Context

class AdsRepository private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: AdsRepository? = null

        fun getInstance(context: Context): AdsRepository = instance ?: synchronized(this) {
            instance ?: AdsRepository(context.applicationContext).also { instance = it }
        }
    }
}
