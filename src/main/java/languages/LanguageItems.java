package languages;

import android.content.Context;

import com.ixrimex.ui.chat.alert.translate.Lang;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation languages as the language spinners list them. A position in this list is the
 * language index that LanguagePrefs stores (the order of Lang).
 */
public final class LanguageItems {
    private LanguageItems() {
    }

    public static List<String> getLanguageNames(Context context) {
        List<String> names = new ArrayList<>();
        for (Lang lang : Lang.values()) {
            names.add(context.getString(lang.country));
        }
        return names;
    }
}
