/*
 * Converts values to and from JSON text with one shared Gson instance. toJson serialises any
 * value, and the three readers parse a string list, a WebSearchInfo list or one
 * VoiceTranslateSettings.
 */
package messagedata;

import com.brarinix.ai_core.db.model.VoiceTranslateSettings;
import com.brarinix.ai_core.db.model.WebSearchInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores the list and object columns of the AI keyboard's tables as JSON text.
 */
public final class MessageConverter {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        // Null stays null, so a nullable column can hold SQL NULL instead of the text null.
        return value == null ? null : GSON.toJson(value);
    }

    public static List<String> toStrings(String json) {
        return GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    public static List<WebSearchInfo> toAnnotations(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<WebSearchInfo>>() { }.getType());
    }

    public static VoiceTranslateSettings toVoiceSettings(String json) {
        return GSON.fromJson(json, VoiceTranslateSettings.class);
    }
}
