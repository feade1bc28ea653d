package d4;

import android.view.View;

/**
 * Binding of kb_dialog_keyboard_enable (com.brarinix mapper): the dialog that asks to enable the
 * keyboard, a layout with no bound views or variables.
 */
public class KeyboardEnableDialogBinding extends LayoutBinding {
    public KeyboardEnableDialogBinding(View root) {
        super(root);
    }
}
