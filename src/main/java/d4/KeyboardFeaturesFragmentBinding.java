/*
 * Describes the features screen, whose layout includes the top bar and the call-to-action button
 * as nested bindings. The static sIncludes table tells data binding which layouts are included
 * where, and the constructor keeps those nested bindings beside the plain frame, linear layout and
 * recycler view.
 */
package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.R;

/**
 * Binding of kb_fragment_keyboard_features (com.brarinix mapper): the features screen: top bar,
 * list and call to action; the mapper hands in the bound views.
 */
public class KeyboardFeaturesFragmentBinding extends LayoutBinding {
    /**
     * Sized for five indexed views of the layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Both includes sit inside the view at index 1: kb_topbar takes index 3 and kb_btn_cta
        // index 4, each name matching its index and layout resource by position.
        sIncludes.setIncludes(1, new String[]{"kb_topbar", "kb_btn_cta"}, new int[]{3, 4}, new int[]{R.layout.kb_topbar, R.layout.kb_btn_cta});
    }

    public final BtnCtaBinding ctaBinding;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final TopbarBinding topbarBinding;

    public KeyboardFeaturesFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root, BtnCtaBinding ctaBinding, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView, TopbarBinding topbarBinding) {
        super(bindingComponent, root);
        this.ctaBinding = ctaBinding;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.topbarBinding = topbarBinding;
    }
}
