/*
 * Stores the four views of a feature card as public final fields, set once by the constructor;
 * binding state comes from LayoutBinding.
 */
package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_item_features (com.brarinix mapper): a feature's card: icon, title, description and
 * label; the mapper hands in the bound views.
 */
public class FeaturesItemBinding extends LayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final AppCompatTextView labelText;
    public final ImageView iconImage;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView titleText;

    /**
     * Three parameters share the type AppCompatTextView, so callers must keep the order label,
     * icon, description, title; a swap still compiles but binds the wrong text.
     */
    public FeaturesItemBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatTextView labelText, ImageView iconImage, AppCompatTextView descriptionText, AppCompatTextView titleText) {
        super(bindingComponent, root);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }
}
