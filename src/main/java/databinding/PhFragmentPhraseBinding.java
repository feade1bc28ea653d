/*
 * Holds the phrase screen's views, which are handed in already found. The included language bar is
 * kept as its own PhPickerBinding. The static includes table tells the mapping step which
 * container holds ph_picker and which slot of the mapped array receives its binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevel.R;

/**
 * Binding of ph_fragment_phrase (com.ixmevel.ui.phrase.PhraseFragment; the language bar is the
 * included ph_picker).
 */
public class PhFragmentPhraseBinding extends PhBinding {
    /**
     * The language bar: ph_picker, included in the layout's binding_7 container, takes slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);

    static {
        // setIncludes takes the container's index followed by parallel arrays of layout names,
        // slots and layout ids, with one entry per included layout. The 15 passed above is the
        // size of the mapped array.
        includes.setIncludes(7, new String[] {"ph_picker"}, new int[] {2}, new int[] {R.layout.ph_picker});
    }

    public final AppCompatImageView btnBack;
    public final AppCompatImageView phraseModeView;
    public final LinearLayoutCompat llChangePhraseMode;
    public final ProgressBar mProgress;
    /**
     * This is the binding of the included ph_picker, not a view, and the bar's own views are
     * reached through it.
     */
    public final PhPickerBinding languageBar;
    public final RecyclerView rvCategories;
    public final RecyclerView rvPhrases;
    public final FrameLayout frameAt13;
    public final AppCompatTextView tvTitle;
    public final TextView tvBothWays;
    public final TextView tvSrcToTarget;

    /**
     * Takes eleven views plus the nested binding, in the order the caller supplies them, and only
     * stores them.
     */
    public PhFragmentPhraseBinding(@Nullable DataBindingComponent bindingComponent, View root,
            AppCompatImageView btnBack, AppCompatImageView phraseModeView,
            LinearLayoutCompat llChangePhraseMode, ProgressBar mProgress, PhPickerBinding languageBar,
            RecyclerView rvCategories, RecyclerView rvPhrases, FrameLayout frameAt13,
            AppCompatTextView tvTitle, TextView tvBothWays, TextView tvSrcToTarget) {
        super(bindingComponent, root);
        this.btnBack = btnBack;
        this.phraseModeView = phraseModeView;
        this.llChangePhraseMode = llChangePhraseMode;
        this.mProgress = mProgress;
        this.languageBar = languageBar;
        this.rvCategories = rvCategories;
        this.rvPhrases = rvPhrases;
        this.frameAt13 = frameAt13;
        this.tvTitle = tvTitle;
        this.tvBothWays = tvBothWays;
        this.tvSrcToTarget = tvSrcToTarget;
    }
}
