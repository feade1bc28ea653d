package d4;

import android.view.View;

/**
 * Binding of kb_item_menu (com.brarinix mapper): a menu row, a layout with no bound views or
 * variables.
 */
public class ItemMenuBinding extends LayoutBinding {
    public ItemMenuBinding(View root) {
        super(root);
    }
}
