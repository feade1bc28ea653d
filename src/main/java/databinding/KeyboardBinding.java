/*
 * Looks up every view of the AI keyboard panels once, in the constructor that bind calls, and
 * throws NullPointerException at the first required id that is missing. Header and Message wrap a
 * sub-view and search only inside it for their two texts. Content uses plain findViewById, so its
 * two views may be null.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brarinix.R;

/**
 * Holds the views of ai_keyboard_panels, the AI keyboard's panels around a feature: its header,
 * the state message with reset, the premium prompt, progress, result and the empty state.
 */
public final class KeyboardBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Header header;
    @NonNull public final View actionButton;
    @NonNull public final View featureLayout;
    @NonNull public final Message layoutMessage;
    @NonNull public final View resetButton;
    @NonNull public final View layPremium;
    @NonNull public final View subMenuLayout;
    @NonNull public final View progressLayout;
    @NonNull public final View resultLayout;
    @NonNull public final Content content;

    private KeyboardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The order of these lookups decides which missing id gets reported when several are
        // absent.
        header = new Header(BindingViews.require(rootView, R.id.header));
        actionButton = BindingViews.require(rootView, R.id.panelActionButton);
        featureLayout = BindingViews.require(rootView, R.id.featureLayout);
        layoutMessage = new Message(BindingViews.require(rootView, R.id.layoutMessage));
        resetButton = BindingViews.require(rootView, R.id.resetButton);
        layPremium = BindingViews.require(rootView, R.id.layPremium);
        subMenuLayout = BindingViews.require(rootView, R.id.subMenuLayout);
        progressLayout = BindingViews.require(rootView, R.id.progressLayout);
        resultLayout = BindingViews.require(rootView, R.id.resultLayout);
        content = new Content(BindingViews.require(rootView, R.id.content));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardBinding bind(@NonNull View rootView) {
        // Accepts any View as root and does no cast, so only the required ids can make it fail.
        return new KeyboardBinding(rootView);
    }

    public static final class Header {
        @NonNull public final AppCompatTextView nameText;
        @NonNull public final AppCompatTextView offText;

        /**
         * Searches only the header's own subtree for nameText and offText.
         */
        Header(View root) {
            nameText = BindingViews.require(root, R.id.nameText);
            offText = BindingViews.require(root, R.id.offText);
        }
    }

    public static final class Message {
        @NonNull public final AppCompatTextView tvTitle;
        @NonNull public final AppCompatTextView tvDescription;

        /**
         * tvTitle and tvDescription are looked up inside layoutMessage alone, so matching ids
         * elsewhere in the panel are never picked up.
         */
        Message(View root) {
            tvTitle = BindingViews.require(root, R.id.tvTitle);
            tvDescription = BindingViews.require(root, R.id.tvDescription);
        }
    }

    /**
     * These views are optional: findViewById returns null when an id is not under content, and
     * nothing throws.
     */
    public static final class Content {
        @Nullable public final View emptyState;
        @Nullable public final View loadingView;

        Content(View root) {
            emptyState = root.findViewById(R.id.emptyState);
            loadingView = root.findViewById(R.id.loadingView);
        }
    }
}
