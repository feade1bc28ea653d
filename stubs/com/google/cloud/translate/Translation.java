// Stand-in for google-cloud-translate: one translated text.
package com.google.cloud.translate;

public class Translation {
    private final String translatedText;

    Translation(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
