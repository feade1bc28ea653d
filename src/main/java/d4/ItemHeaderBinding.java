package d4;

import android.view.View;

/**
 * Binding of kb_item_header (com.brarinix mapper): a list header, a layout with no bound views or
 * variables.
 */
public class ItemHeaderBinding extends LayoutBinding {
    public ItemHeaderBinding(View root) {
        super(root);
    }
}
