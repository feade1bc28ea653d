package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of ph_item_country (a language of adapters.CountryAdapter: flag, name, the mark of the
 * chosen one). The mapper hands in the root alone, so the binding maps its views itself.
 */
public class PhItemCountryBinding extends PhBinding {
    public final AppCompatImageView ivFlag;
    public final AppCompatTextView tvName;
    public final AppCompatImageView ivCheck;

    public PhItemCountryBinding(View root) {
        this(root, mapBindings(root, 4, null, null));
    }

    private PhItemCountryBinding(View root, Object[] bindings) {
        super(null, root);
        ivFlag = (AppCompatImageView) bindings[1];
        tvName = (AppCompatTextView) bindings[2];
        ivCheck = (AppCompatImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
