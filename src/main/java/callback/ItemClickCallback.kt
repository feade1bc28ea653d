package callback

import androidx.fragment.app.Fragment
import com.ixmevel.model.Favorite
import java.util.Locale
import voice.VoiceManager

/**
 * A tap on a favorite of the phrasebook (the number names the job; 6, the only one, reads its
 * translation aloud in its language).
 */
class ItemClickCallback(private val fragment: Fragment, private val action: Int) : (Favorite) -> Unit {

    override fun invoke(favorite: Favorite) {
        if (action != 6) return
        VoiceManager.speak(fragment.requireContext(), favorite.target, Locale(favorite.targetLng))
    }
}
