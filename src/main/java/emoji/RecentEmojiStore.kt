package emoji

import android.content.SharedPreferences
import androidx.emoji2.emojipicker.RecentEmojiProvider

/**
 * The emoji picker's recent emojis, newest first, kept in preferences so that they outlive the
 * keyboard; the list is read from them on first use.
 */
class RecentEmojiStore : RecentEmojiProvider {
    var preferences: SharedPreferences? = null
    var recentEmojis: Lazy<MutableList<String>> = lazy(::load)

    fun load(): MutableList<String> =
        preferences?.getString(KEY, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() }?.toMutableList()
            ?: mutableListOf()

    override suspend fun getRecentEmojiList(): List<String> = recentEmojis.value

    override fun recordSelection(emoji: String) {
        val list = recentEmojis.value
        list.remove(emoji)
        list.add(0, emoji)
        preferences?.edit()?.putString(KEY, list.joinToString(SEPARATOR))?.apply()
    }

    private companion object {
        const val KEY = "recent_emojis"
        const val SEPARATOR = ","
    }
}
