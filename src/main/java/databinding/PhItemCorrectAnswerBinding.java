/*
 * Holds an answer row of the quiz result, an image and a text, which are passed in already found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_item_correct_answer (an answer of the quiz's result).
 */
public class PhItemCorrectAnswerBinding extends PhBinding {
    public final ImageView imageAt2;
    public final TextView textAt1;

    public PhItemCorrectAnswerBinding(@Nullable DataBindingComponent bindingComponent, View root,
            ImageView imageAt2, TextView textAt1) {
        super(bindingComponent, root);
        this.imageAt2 = imageAt2;
        this.textAt1 = textAt1;
    }
}
