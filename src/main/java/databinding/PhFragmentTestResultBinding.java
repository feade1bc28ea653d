/*
 * Holds the quiz result screen's views, handed in already found: a RecyclerView, a Lottie
 * animation, the keep-learning and close controls, and several texts, frames and plain views. No
 * variables are bound, so the screen's code fills these views itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of ph_fragment_test_result (com.ixmevel.ui.test.result.TestResultFragment; textAt1 shows
 * the score).
 */
public class PhFragmentTestResultBinding extends PhBinding {
    public final RecyclerView recyclerAt21;
    /**
     * A Lottie animation view, which plays a Lottie animation file.
     */
    public final LottieAnimationView congratulations;
    /**
     * A FrameLayout used as a button.
     */
    public final FrameLayout testBtnKeepLearning;
    public final ImageView testBtnClose;
    public final TextView textAt1;
    public final FrameLayout frameAt4;
    public final FrameLayout frameAt8;
    public final TextView textAt11;
    public final TextView textAt14;
    public final TextView textAt16;
    public final View viewAt2;
    public final View viewAt9;
    public final View viewAt12;

    /**
     * Takes thirteen views in a fixed order. Passing two views of the same type in swapped
     * positions would compile and silently mix up the fields.
     */
    public PhFragmentTestResultBinding(@Nullable DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerAt21, LottieAnimationView congratulations, FrameLayout testBtnKeepLearning,
            ImageView testBtnClose, TextView textAt1, FrameLayout frameAt4, FrameLayout frameAt8,
            TextView textAt11, TextView textAt14, TextView textAt16, View viewAt2, View viewAt9,
            View viewAt12) {
        super(bindingComponent, root);
        this.recyclerAt21 = recyclerAt21;
        this.congratulations = congratulations;
        this.testBtnKeepLearning = testBtnKeepLearning;
        this.testBtnClose = testBtnClose;
        this.textAt1 = textAt1;
        this.frameAt4 = frameAt4;
        this.frameAt8 = frameAt8;
        this.textAt11 = textAt11;
        this.textAt14 = textAt14;
        this.textAt16 = textAt16;
        this.viewAt2 = viewAt2;
        this.viewAt9 = viewAt9;
        this.viewAt12 = viewAt12;
    }
}
