package d4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_emoji_sounds_category (com.brarinix mapper): an emoji sound category's card; the
 * mapper hands in the bound views.
 */
public class EmojiSoundsCategoryItemBinding extends LayoutBinding {
    public final AppCompatTextView title;

    public EmojiSoundsCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, View root, AppCompatTextView title) {
        super(bindingComponent, root);
        this.title = title;
    }
}
