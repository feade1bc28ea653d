package handlers

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView

/**
 * The result screen's main-thread handler: it plays the congratulations once the screen is drawn,
 * if the screen is still there.
 */
class TestResultHandler(private val fragment: Fragment) : Handler(Looper.getMainLooper()) {

    fun celebrate(animation: LottieAnimationView) {
        post { if (fragment.isAdded) animation.playAnimation() }
    }
}
