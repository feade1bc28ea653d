package d4;

import android.view.View;

/**
 * Binding of kb_tutorial_step (com.brarinix mapper): a tutorial step (included in
 * kb_fragment_tutorial), a layout with no bound views or variables.
 */
public class TutorialStepBinding extends LayoutBinding {
    public TutorialStepBinding(View root) {
        super(root);
    }
}
