package binding;

import android.view.View;

/**
 * The views of a translation screen that receive a translation: its result layout holds the
 * result text (a), the icon shown beside a result (b) and the progress shown while translating (d).
 */
public class TranslationBinding {
    public final ResultLayout resultLayout;

    public TranslationBinding(ResultLayout resultLayout) {
        this.resultLayout = resultLayout;
    }

    public static class ResultLayout {
        public final View a;
        public final View b;
        public final View d;

        public ResultLayout(View a, View b, View d) {
            this.a = a;
            this.b = b;
            this.d = d;
        }
    }
}
