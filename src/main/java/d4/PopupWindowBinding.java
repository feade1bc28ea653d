package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_popup_window (com.brarinix mapper): a popup's card with its buttons; the mapper
 * hands in the bound views.
 */
public class PopupWindowBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout linearLayout;

    public PopupWindowBinding(@Nullable DataBindingComponent bindingComponent, View root, LinearLayout linearLayout) {
        super(bindingComponent, root);
        this.linearLayout = linearLayout;
    }
}
