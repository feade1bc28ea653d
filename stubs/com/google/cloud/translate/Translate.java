// Stand-in for google-cloud-translate (Cloud Translation v2), with the members the app calls.
// Cloud Translation is a Google server; this build calls no outside host, so every translate()
// fails with a TranslateException, as the library does without network.
package com.google.cloud.translate;

import java.util.Objects;

public interface Translate {

    Translation translate(String text, TranslateOption... options);

    final class TranslateOption {
        private final String name;
        private final String value;

        private TranslateOption(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public static TranslateOption sourceLanguage(String language) {
            return new TranslateOption("source", language);
        }

        public static TranslateOption targetLanguage(String language) {
            return new TranslateOption("target", language);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof TranslateOption)) {
                return false;
            }
            TranslateOption option = (TranslateOption) other;
            return name.equals(option.name) && Objects.equals(value, option.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }
}
