package d4;

import android.view.View;

/**
 * Binding of item_emoji_sound (com.brarinix mapper): an emoji sound's row, a layout with no bound
 * views or variables.
 */
public class EmojiSoundItemBinding extends LayoutBinding {
    public EmojiSoundItemBinding(View root) {
        super(root);
    }
}
