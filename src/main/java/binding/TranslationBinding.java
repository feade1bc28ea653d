package binding;

import android.view.View;

/**
 * The views of a translation screen that receive a translation: its result layout holds the
 * result text, the icon shown beside a result and the progress shown while translating.
 */
public class TranslationBinding {
    public final ResultLayout resultLayout;

    public TranslationBinding(ResultLayout resultLayout) {
        this.resultLayout = resultLayout;
    }

    public static class ResultLayout {
        public final View resultText;
        public final View resultIcon;
        public final View progress;

        public ResultLayout(View resultText, View resultIcon, View progress) {
            this.resultText = resultText;
            this.resultIcon = resultIcon;
            this.progress = progress;
        }
    }
}
