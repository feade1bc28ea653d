/*
 * Holds the views of a voice-to-text quiz page, passed in already found: a frame, five texts and
 * one Lottie animation. No variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of ph_fragment_voice_to_text (a quiz page, voice to text (nothing in the tree shows it)).
 */
public class PhFragmentVoiceToTextBinding extends PhBinding {
    public final FrameLayout frameAt8;
    public final TextView textAt6;
    public final TextView textAt2;
    public final TextView textAt3;
    public final TextView textAt4;
    public final TextView textAt5;
    public final LottieAnimationView lottieAt1;

    /**
     * Stores the seven views as given. The five TextView parameters share one type, so callers
     * must keep their order.
     */
    public PhFragmentVoiceToTextBinding(@Nullable DataBindingComponent bindingComponent, View root,
            FrameLayout frameAt8, TextView textAt6, TextView textAt2, TextView textAt3, TextView textAt4,
            TextView textAt5, LottieAnimationView lottieAt1) {
        super(bindingComponent, root);
        this.frameAt8 = frameAt8;
        this.textAt6 = textAt6;
        this.textAt2 = textAt2;
        this.textAt3 = textAt3;
        this.textAt4 = textAt4;
        this.textAt5 = textAt5;
        this.lottieAt1 = lottieAt1;
    }
}
