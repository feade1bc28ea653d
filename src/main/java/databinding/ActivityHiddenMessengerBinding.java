package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of activity_hidden_messenger that HiddenMessengerActivity keeps after looking them up
 * itself: the root and the ad container.
 */
public final class ActivityHiddenMessengerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout adContainer;

    public ActivityHiddenMessengerBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
