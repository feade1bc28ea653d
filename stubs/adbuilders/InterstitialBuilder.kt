// Stand-in for the second shell's interstitial builder: no ad network is served here, so a load
// reports no fill on the main looper; a request with a callback then runs it, so the flow goes on.
package adbuilders

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import ads.AdFailedState
import ads.AdIdleState
import ads.AdListener
import ads.AdLoadingState
import ads.AdState
import ads.AdStrategy
import ads.AdUnit
import ads.DefaultAdStrategy
import ads.InterstitialRequest
import ads.InterstitialRequestWithCallback
import repository.AdsRepository

open class InterstitialBuilder(val activity: Activity) {

    var adUnit: AdUnit? = null
    var adStrategy: AdStrategy = DefaultAdStrategy()
    var screenKey: String = ""
    var privacyPolicyUrl: String = ""
    var termsOfUseUrl: String = ""
    var repository: AdsRepository? = null
    var state: AdState = AdIdleState
        protected set

    val adListener: AdListener = object : AdListener {
        override fun onAdFailed(message: String) {
            Log.d(TAG, "$screenKey: $message")
        }
    }

    fun load(request: InterstitialRequest, listener: AdListener) {
        state = AdLoadingState
        Handler(Looper.getMainLooper()).post {
            state = AdFailedState
            request.events.failedEvent?.let { event -> request.events.callback?.invoke(event) }
            listener.onAdFailed("no fill for ${adUnit?.id}")
            if (request is InterstitialRequestWithCallback) request.onFinished()
        }
    }

    companion object {
        private const val TAG = "InterstitialBuilder"
    }
}
