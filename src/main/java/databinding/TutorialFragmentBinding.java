/*
 * View binding for tutorial_fragment that looks up its views once when it is built and keeps them
 * as final fields. Each of the four included blocks, two guides and two statuses, is wrapped in a
 * small nested holder. Each holder looks up its own child inside that block's root, so the two
 * statuses can both use tvStatus without clashing. bind only calls the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarinix.R;

/**
 * Holds the views of tutorial_fragment: the two steps (enable, select) with their button, guide
 * animation and status.
 */
public final class TutorialFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatButton btnEnable;
    @NonNull
    public final AppCompatButton btnSelect;
    @NonNull
    public final LinearLayout stepEnable;
    @NonNull
    public final LinearLayout stepSelect;
    @NonNull
    public final EnableGuide enableGuide;
    @NonNull
    public final SelectGuide selectGuide;
    @NonNull
    public final Status enableStatus;
    @NonNull
    public final Status selectStatus;

    private TutorialFragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each view is fetched with BindingViews.require from the root, and the result is assigned
        // straight to the typed field.
        btnEnable = BindingViews.require(rootView, R.id.btnEnable);
        btnSelect = BindingViews.require(rootView, R.id.btnSelect);
        stepEnable = BindingViews.require(rootView, R.id.stepEnable);
        stepSelect = BindingViews.require(rootView, R.id.stepSelect);
        // The guide's root is found first, and the holder then searches only inside it.
        enableGuide = new EnableGuide(BindingViews.require(rootView, R.id.enableGuide));
        selectGuide = new SelectGuide(BindingViews.require(rootView, R.id.selectGuide));
        // enableStatus and selectStatus share the Status type and the tvStatus id, and they are
        // told apart only by the block each one is given.
        enableStatus = new Status(BindingViews.require(rootView, R.id.enableStatus));
        selectStatus = new Status(BindingViews.require(rootView, R.id.selectStatus));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialFragmentBinding bind(@NonNull View rootView) {
        // Doing all the work in the constructor means a returned binding already has every field
        // set.
        return new TutorialFragmentBinding(rootView);
    }

    /**
     * Holds the Lottie view inside the enable guide block, found by the lottie id.
     */
    public static final class EnableGuide {
        @NonNull
        public final LottieAnimationView lottie;

        EnableGuide(View root) {
            lottie = BindingViews.require(root, R.id.lottie);
        }
    }

    /**
     * Holds the select guide's Lottie view, which uses the lottieView id instead of lottie.
     */
    public static final class SelectGuide {
        @NonNull
        public final LottieAnimationView lottieView;

        SelectGuide(View root) {
            lottieView = BindingViews.require(root, R.id.lottieView);
        }
    }

    /**
     * Holds the status text of one step. It is shared by both steps because their blocks use the
     * same child id.
     */
    public static final class Status {
        @NonNull
        public final AppCompatTextView tvStatus;

        Status(View root) {
            tvStatus = BindingViews.require(root, R.id.tvStatus);
        }
    }
}
