/*
 * Supplies a new AudioFocusRequest per call, requesting permanent focus for movie-type media
 * playback.
 */
package io.bidmachine.util

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

internal class AudioFocusRequestSupplier(
    private val manager: AudioFocusManager
) : Function0<AudioFocusRequest> {

    override fun invoke(): AudioFocusRequest {
        val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener(manager.focusChangeListener)
            .build()
        return audioFocusRequest
    }
}
