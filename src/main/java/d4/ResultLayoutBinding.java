/*
 * Holds the generated answer's screen: three text views, a button, an image, a constraint group
 * and a scroll view, all fixed at construction. Like the other LayoutBinding subclasses, it only
 * stores views, and the code that uses it decides what each one shows.
 */
package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_layout_result (com.brarinix mapper): the generated answer with its actions; the
 * mapper hands in the bound views.
 */
public class ResultLayoutBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final AppCompatTextView textView;
    public final AppCompatButton button;
    public final ImageView imageView;
    public final AppCompatTextView secondTextView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides several views at once.
     */
    public final Group group;
    public final AppCompatTextView thirdTextView;
    public final NestedScrollView scrollView;

    public ResultLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatTextView textView, AppCompatButton button, ImageView imageView, AppCompatTextView secondTextView, Group group, AppCompatTextView thirdTextView, NestedScrollView scrollView) {
        super(bindingComponent, root);
        this.textView = textView;
        this.button = button;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
        this.group = group;
        this.thirdTextView = thirdTextView;
        this.scrollView = scrollView;
    }
}
