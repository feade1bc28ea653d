/*
 * Holds the exit dialog's views, which the caller passes in already found: two frame layouts, two
 * texts and a plain view. No variables are bound.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_dialog_test_exit (a dialog that asks before leaving a quiz (nothing in the tree
 * opens it)).
 */
public class PhDialogTestExitBinding extends PhBinding {
    public final FrameLayout frameAt1;
    public final FrameLayout frameAt2;
    public final TextView textAt7;
    public final TextView textAt6;
    public final View viewAt5;

    /**
     * Stores each view as given. The base is built with the component and the root and tracks no
     * observed fields.
     */
    public PhDialogTestExitBinding(@Nullable DataBindingComponent bindingComponent, View root,
            FrameLayout frameAt1, FrameLayout frameAt2, TextView textAt7, TextView textAt6, View viewAt5) {
        super(bindingComponent, root);
        this.frameAt1 = frameAt1;
        this.frameAt2 = frameAt2;
        this.textAt7 = textAt7;
        this.textAt6 = textAt6;
        this.viewAt5 = viewAt5;
    }
}
