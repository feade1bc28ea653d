/*
 * Holds the language bar's views, passed in already found. The two LinearLayoutCompat fields are
 * the source and target groups, and llSwap, despite its prefix, is an image view. No variables are
 * bound, so the screen's code sets the flags and names.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_picker (the language bar: source (flag imageAt4, name textAt1), swap, target (name
 * textAt2, flag imageAt7)).
 */
public class PhPickerBinding extends PhBinding {
    public final LinearLayoutCompat llSrcLng;
    /**
     * Typed as AppCompatImageView, unlike the two ll groups beside it.
     */
    public final AppCompatImageView llSwap;
    public final LinearLayoutCompat llTrgLng;
    public final AppCompatImageView imageAt4;
    public final AppCompatTextView textAt1;
    public final AppCompatImageView imageAt7;
    public final AppCompatTextView textAt2;

    /**
     * Stores the seven views as given. The fields are final, so a binding always refers to the
     * same views.
     */
    public PhPickerBinding(@Nullable DataBindingComponent bindingComponent, View root,
            LinearLayoutCompat llSrcLng, AppCompatImageView llSwap, LinearLayoutCompat llTrgLng,
            AppCompatImageView imageAt4, AppCompatTextView textAt1, AppCompatImageView imageAt7,
            AppCompatTextView textAt2) {
        super(bindingComponent, root);
        this.llSrcLng = llSrcLng;
        this.llSwap = llSwap;
        this.llTrgLng = llTrgLng;
        this.imageAt4 = imageAt4;
        this.textAt1 = textAt1;
        this.imageAt7 = imageAt7;
        this.textAt2 = textAt2;
    }
}
