/*
 * Describes the two-step tutorial screen, where each step is made of an included step layout and
 * an included call-to-action button. The static sIncludes table maps those four includes to view
 * indices for data binding. The constructor stores them as nested bindings beside the frames and
 * linear layouts that hold them.
 */
package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarinix.R;

/**
 * Binding of kb_fragment_tutorial (com.brarinix mapper): the tutorial screen: two steps, each with
 * its guide, text and call to action; the mapper hands in the bound views.
 */
public class TutorialFragmentBinding extends LayoutBinding {
    /**
     * Sized for fifteen indexed views of the layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // The first step's includes sit inside the view at index 11: the step layout takes index 5
        // and its button index 6.
        sIncludes.setIncludes(11, new String[]{"kb_tutorial_step", "kb_btn_cta"}, new int[]{5, 6}, new int[]{R.layout.kb_tutorial_step, R.layout.kb_btn_cta});
        // The second step repeats the pair inside index 13 with indices 7 and 8; each pair of
        // names lines up with its indices and layout ids by position.
        sIncludes.setIncludes(13, new String[]{"kb_tutorial_step", "kb_btn_cta"}, new int[]{7, 8}, new int[]{R.layout.kb_tutorial_step, R.layout.kb_btn_cta});
    }

    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final BtnCtaBinding firstCta;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final BtnCtaBinding secondCta;
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public final TutorialStepBinding firstStep;
    public final TutorialStepBinding secondStep;

    public TutorialFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root, FrameLayout firstFrame, FrameLayout secondFrame, BtnCtaBinding firstCta, LinearLayout firstLayout, LinearLayout secondLayout, BtnCtaBinding secondCta, FrameLayout firstContainer, FrameLayout secondContainer, TutorialStepBinding firstStep, TutorialStepBinding secondStep) {
        super(bindingComponent, root);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstCta = firstCta;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.secondCta = secondCta;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
    }
}
