/*
 * Holds the views of the emoji sounds panel: an image, two cards, a constraint layout, two
 * recycler lists, a text and a video view. The constructor only stores the views it is given, and
 * dirty-flag handling comes from LayoutBinding.
 */
package d4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of kb_emoji_sounds (com.brarinix mapper): the emoji sounds panel: categories, sounds, the
 * video and its card; the mapper hands in the bound views.
 */
public class EmojiSoundsBinding extends LayoutBinding {
    /**
     * Null here, so this class keeps no table of view ids of its own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public final ImageView imageView;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final AppCompatTextView textView;
    public final VideoView videoView;

    /**
     * Uses the two-argument base constructor, which, unlike the root-only one, neither tags the
     * root nor marks the binding for a rebind.
     */
    public EmojiSoundsBinding(@Nullable DataBindingComponent bindingComponent, View root, ImageView imageView, CardView firstCard, CardView secondCard, ConstraintLayout constraintLayout, RecyclerView firstList, RecyclerView secondList, AppCompatTextView textView, VideoView videoView) {
        super(bindingComponent, root);
        this.imageView = imageView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.constraintLayout = constraintLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.textView = textView;
        this.videoView = videoView;
    }
}
