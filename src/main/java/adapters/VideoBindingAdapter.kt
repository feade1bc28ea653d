/*
 * A data-binding adapter that lets a layout set a VideoView's raw resource through the
 * videoResource attribute.
 */
package adapters

import android.net.Uri
import android.widget.VideoView
import androidx.annotation.RawRes
import androidx.databinding.BindingAdapter

object VideoBindingAdapter {

    /**
     * Plays the raw video resource in the view, looping.
     */
    @JvmStatic
    @BindingAdapter("videoResource")
    fun setVideoResource(view: VideoView, @RawRes resId: Int) {
        // The android.resource URI addresses the raw resource by package name and id.
        view.setVideoURI(Uri.parse("android.resource://" + view.context.packageName + "/" + resId))
        // Playback starts only once the player is prepared, and looping is set on that player.
        view.setOnPreparedListener { player ->
            player.isLooping = true
            view.start()
        }
    }
}
