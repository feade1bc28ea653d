package clicks;

import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.ixrimex.R;
import com.ixrimex.ui.tutorial.TutFragment;

/**
 * The tutorial's button (the number names the job; 8 is the only one): moves to the next page,
 * and from the last page leaves the tutorial for the conversation list.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final TutFragment fragment;
    private final int action;

    public ButtonClickListener(TutFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action != 8 || fragment.binding == null) return;
        ViewPager pager = fragment.binding.pager;
        if (pager.getAdapter() != null && fragment.currentPage < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(fragment.currentPage + 1);
            return;
        }
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.tuto_1_1, true).build();
        NavHostFragment.findNavController(fragment).navigate(R.id.hmHomeFragment, null, options);
    }
}
