package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_activity_phrase (com.ixmevel.PhraseActivity: the strip below its screens that shows
 * the module's banner or native ad).
 */
public class PhActivityPhraseBinding extends PhBinding {
    public final LinearLayout bannerLayout;

    public PhActivityPhraseBinding(@Nullable DataBindingComponent bindingComponent, View root,
            LinearLayout bannerLayout) {
        super(bindingComponent, root);
        this.bannerLayout = bannerLayout;
    }
}
