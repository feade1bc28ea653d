/*
 * A view binding for a_i_keyboard_home, made only through bind on an already inflated root, which
 * looks up the try button and the feature list once.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarinix.R;

/**
 * Holds the views of a_i_keyboard_home: the try button and the list of features.
 */
public final class AIKeyboardHomeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatButton btnTryKeyboard;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views are looked up once here, so later access is a plain field read.
     */
    private AIKeyboardHomeBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.btnTryKeyboard = BindingViews.require(rootView, R.id.btnTryKeyboard);
        this.recyclerView = BindingViews.require(rootView, R.id.recyclerView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AIKeyboardHomeBinding bind(@NonNull View rootView) {
        return new AIKeyboardHomeBinding(rootView);
    }
}
