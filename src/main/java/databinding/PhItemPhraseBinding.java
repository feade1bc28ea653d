package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of ph_item_phrase (a phrase of phraseadapter.PhraseAdapter or a favorite of
 * adapters.FavoriteAdapter: texts and the favorite mark).
 */
public class PhItemPhraseBinding extends PhBinding {
    public final AppCompatImageView imageAt3;
    public final AppCompatTextView textAt1;
    public final AppCompatTextView textAt2;

    public PhItemPhraseBinding(@Nullable DataBindingComponent bindingComponent, View root,
            AppCompatImageView imageAt3, AppCompatTextView textAt1, AppCompatTextView textAt2) {
        super(bindingComponent, root);
        this.imageAt3 = imageAt3;
        this.textAt1 = textAt1;
        this.textAt2 = textAt2;
    }
}
