/*
 * Holds the quiz screen's views, passed in already found: a plain view, an image, a
 * LinearProgressIndicator and a ViewPager2 for the question pages.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of ph_fragment_test (com.ixmevel.ui.test.TestFragment).
 */
public class PhFragmentTestBinding extends PhBinding {
    public final ImageView imageAt2;
    public final LinearProgressIndicator indicatorAt3;
    public final ViewPager2 pagerAt4;
    public final View viewAt1;

    /**
     * Only stores the given views after the base records the root. Nothing is looked up here.
     */
    public PhFragmentTestBinding(@Nullable DataBindingComponent bindingComponent, View root,
            ImageView imageAt2, LinearProgressIndicator indicatorAt3, ViewPager2 pagerAt4, View viewAt1) {
        super(bindingComponent, root);
        this.imageAt2 = imageAt2;
        this.indicatorAt3 = indicatorAt3;
        this.pagerAt4 = pagerAt4;
        this.viewAt1 = viewAt1;
    }
}
