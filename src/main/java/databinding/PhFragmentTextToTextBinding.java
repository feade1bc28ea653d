/*
 * Holds the views of a text-to-text quiz page, passed in already found: a frame and six texts. No
 * variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_fragment_text_to_text (a quiz page, text to text (nothing in the tree shows it)).
 */
public class PhFragmentTextToTextBinding extends PhBinding {
    public final FrameLayout frameAt8;
    public final TextView textAt5;
    public final TextView textAt1;
    public final TextView textAt2;
    public final TextView textAt3;
    public final TextView textAt4;
    public final TextView textAt7;

    /**
     * Stores the seven views as given. The five TextView parameters share one type, so their order
     * is the only thing that tells them apart.
     */
    public PhFragmentTextToTextBinding(@Nullable DataBindingComponent bindingComponent, View root,
            FrameLayout frameAt8, TextView textAt5, TextView textAt1, TextView textAt2, TextView textAt3,
            TextView textAt4, TextView textAt7) {
        super(bindingComponent, root);
        this.frameAt8 = frameAt8;
        this.textAt5 = textAt5;
        this.textAt1 = textAt1;
        this.textAt2 = textAt2;
        this.textAt3 = textAt3;
        this.textAt4 = textAt4;
        this.textAt7 = textAt7;
    }
}
