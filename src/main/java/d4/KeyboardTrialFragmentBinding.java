package d4;

import android.view.View;

/**
 * Binding of kb_fragment_keyboard_trial (com.brarinix mapper): the keyboard trial screen, a layout
 * with no bound views or variables.
 */
public class KeyboardTrialFragmentBinding extends LayoutBinding {
    public KeyboardTrialFragmentBinding(View root) {
        super(root);
    }
}
