package d4;

import android.view.View;

/**
 * Binding of kb_submenu_language_item (com.brarinix mapper): a language row of a sub menu, a layout
 * with no bound views or variables.
 */
public class SubmenuLanguageItemBinding extends LayoutBinding {
    public SubmenuLanguageItemBinding(View root) {
        super(root);
    }
}
