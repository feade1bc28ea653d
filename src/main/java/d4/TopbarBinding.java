package d4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_topbar (com.brarinix mapper): the top bar with its title; the mapper hands in the
 * bound views.
 */
public class TopbarBinding extends LayoutBinding {
    public final AppCompatTextView titleText;
    public final LinearLayout rootLayout;

    public TopbarBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatTextView titleText, LinearLayout rootLayout) {
        super(bindingComponent, root);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
