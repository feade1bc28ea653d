package viewbinding;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The views of tut_fragment that TutFragment keeps; TutFragment looks them up itself.
 */
public final class TutFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ViewPager pager;

    public TutFragmentBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull CheckBox checkBox,
                              @NonNull ViewPager pager) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.pager = pager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
