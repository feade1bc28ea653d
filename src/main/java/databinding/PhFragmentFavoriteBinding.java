/*
 * Holds the favorites screen's back button, a LinearLayoutCompat and the favorites list, all
 * passed in already found. No variables are bound.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of ph_fragment_favorite (com.ixmevel.ui.favorite.FavoriteFragment).
 */
public class PhFragmentFavoriteBinding extends PhBinding {
    public final AppCompatImageView btnBack;
    public final LinearLayoutCompat compatAt5;
    public final RecyclerView rvFavorites;

    /**
     * The views arrive already looked up, so the constructor only stores them after the base
     * records the root.
     */
    public PhFragmentFavoriteBinding(@Nullable DataBindingComponent bindingComponent, View root,
            AppCompatImageView btnBack, LinearLayoutCompat compatAt5, RecyclerView rvFavorites) {
        super(bindingComponent, root);
        this.btnBack = btnBack;
        this.compatAt5 = compatAt5;
        this.rvFavorites = rvFavorites;
    }
}
