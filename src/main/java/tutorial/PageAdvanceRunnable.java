package tutorial;

import com.ixrimex.ui.tutorial.TutFragment;

/**
 * Posted by TutFragment when a page shows: after the delay it unlocks the button that moves on
 * (the number names that job; 0 is the only one).
 */
public final class PageAdvanceRunnable implements Runnable {
    private final TutFragment fragment;
    private final int action;

    public PageAdvanceRunnable(TutFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        // The view may be gone by the time the delay ends.
        if (action != 0 || fragment.binding == null) return;
        fragment.binding.button.setEnabled(true);
        fragment.binding.button.setAlpha(1f);
    }
}
