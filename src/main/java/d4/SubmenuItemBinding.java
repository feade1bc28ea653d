package d4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_submenu_item (com.brarinix mapper): a sub menu row: title and description; the
 * mapper hands in the bound views.
 */
public class SubmenuItemBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final AppCompatTextView textView;
    public final AppCompatTextView secondTextView;

    public SubmenuItemBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatTextView textView, AppCompatTextView secondTextView) {
        super(bindingComponent, root);
        this.textView = textView;
        this.secondTextView = secondTextView;
    }
}
