/*
 * Holds the views of a text-to-voice quiz page, passed in already found: a frame, two texts and
 * four Lottie animations. No variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of ph_fragment_text_to_voice (a quiz page, text to voice (nothing in the tree shows it)).
 */
public class PhFragmentTextToVoiceBinding extends PhBinding {
    public final FrameLayout frameAt8;
    public final TextView textAt5;
    /**
     * Four LottieAnimationView fields in a row. The suffixes follow their order in the
     * constructor, not a role that the code here assigns.
     */
    public final LottieAnimationView lottieAt1;
    public final LottieAnimationView lottieAt2;
    public final LottieAnimationView lottieAt3;
    public final LottieAnimationView lottieAt4;
    public final TextView textAt7;

    /**
     * Stores the seven views as given. The four Lottie parameters share one type, so their order
     * alone decides which field each view lands in.
     */
    public PhFragmentTextToVoiceBinding(@Nullable DataBindingComponent bindingComponent, View root,
            FrameLayout frameAt8, TextView textAt5, LottieAnimationView lottieAt1,
            LottieAnimationView lottieAt2, LottieAnimationView lottieAt3, LottieAnimationView lottieAt4,
            TextView textAt7) {
        super(bindingComponent, root);
        this.frameAt8 = frameAt8;
        this.textAt5 = textAt5;
        this.lottieAt1 = lottieAt1;
        this.lottieAt2 = lottieAt2;
        this.lottieAt3 = lottieAt3;
        this.lottieAt4 = lottieAt4;
        this.textAt7 = textAt7;
    }
}
