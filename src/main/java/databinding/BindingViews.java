package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup of the AI keyboard's view bindings: a view they bind must be in the layout.
 */
final class BindingViews {
    private BindingViews() {
    }

    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
