/*
 * Holds the one text view of a category row, passed in already found.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_item_category (a category of adapters.CategoryAdapter).
 */
public class PhItemCategoryBinding extends PhBinding {
    public final AppCompatTextView textAt1;

    public PhItemCategoryBinding(@Nullable DataBindingComponent bindingComponent, View root,
            AppCompatTextView textAt1) {
        super(bindingComponent, root);
        this.textAt1 = textAt1;
    }
}
