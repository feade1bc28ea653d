package d4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_popup_item (com.brarinix mapper): a popup's button; the mapper hands in the bound
 * views.
 */
public class PopupItemBinding extends LayoutBinding {
    public final AppCompatButton button;

    public PopupItemBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatButton button) {
        super(bindingComponent, root);
        this.button = button;
    }
}
