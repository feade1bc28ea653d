package toggles;

import android.widget.CompoundButton;

import com.ixrimex.ui.tutorial.TutFragment;

/**
 * The tutorial's check box (the number names the job; 1 is the only one): stores whether the
 * tutorial counts as done ("hm_tut_status").
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final TutFragment fragment;
    private final int action;

    public CheckedChangeListener(TutFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (action != 1 || fragment.preferences == null) return;
        fragment.preferences.prefs.edit().putBoolean("hm_tut_status", isChecked).apply();
    }
}
