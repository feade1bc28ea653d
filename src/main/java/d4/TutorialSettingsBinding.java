package d4;

import android.view.View;

/**
 * Binding of kb_tutorial_settings (com.brarinix mapper): the keyboard settings shown in the
 * tutorial, a layout with no bound views or variables.
 */
public class TutorialSettingsBinding extends LayoutBinding {
    public TutorialSettingsBinding(View root) {
        super(root);
    }
}
