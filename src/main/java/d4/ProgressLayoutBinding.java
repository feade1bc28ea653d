package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_progress_layout (com.brarinix mapper): the progress of a request with its texts;
 * the mapper hands in the bound views.
 */
public class ProgressLayoutBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final AppCompatTextView textView;
    public final AppCompatTextView secondTextView;

    public ProgressLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, AppCompatTextView textView, AppCompatTextView secondTextView) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }
}
