/*
 * Stores the premium prompt's button, root linear layout and two text views as fields fixed at
 * construction; dirty flags come from LayoutBinding.
 */
package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_layout_premium (com.brarinix mapper): the premium prompt: its texts and button; the
 * mapper hands in the bound views.
 */
public class PremiumLayoutBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final AppCompatButton button;
    public final LinearLayout rootLayout;
    public final AppCompatTextView textView;
    public final AppCompatTextView secondTextView;

    /**
     * The two text views are adjacent parameters of the same type, so swapping them compiles but
     * binds the wrong text; rootLayout is a separate field from the root view passed to the base.
     */
    public PremiumLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatButton button, LinearLayout rootLayout, AppCompatTextView textView, AppCompatTextView secondTextView) {
        super(bindingComponent, root);
        this.button = button;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }
}
