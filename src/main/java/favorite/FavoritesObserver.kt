package favorite

import com.ixmevel.model.Category
import com.ixmevel.ui.favorite.FavoriteFragment

/**
 * Lists the favorites that the phrases of the observed categories hold (the number names the job;
 * 0 is the only one).
 */
class FavoritesObserver(private val fragment: FavoriteFragment, private val action: Int) : (List<Category>) -> Unit {

    override fun invoke(categories: List<Category>) {
        if (action != 0) return
        fragment.adapter.submitList(categories.flatMap { it.phrases }.flatMap { it.favorites.orEmpty() })
    }
}
