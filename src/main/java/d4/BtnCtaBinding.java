package d4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of kb_btn_cta (com.brarinix mapper): the call-to-action button; the mapper hands in the
 * bound views.
 */
public class BtnCtaBinding extends LayoutBinding {
    public final AppCompatTextView ctaText;

    public BtnCtaBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatTextView ctaText) {
        super(bindingComponent, root);
        this.ctaText = ctaText;
    }
}
