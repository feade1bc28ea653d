package base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.github.lanvotor.helper.RemoteConfig
import java.lang.reflect.ParameterizedType
import settings.SettingsRepository

/**
 * The AI keyboard's screens: the fragment inflates layoutId and binds it with the static bind(View)
 * of its binding class B; it also gives its settings, trial state and navigation.
 */
abstract class BaseBindingFragment<B : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    lateinit var binding: B

    var settingsRepository: SettingsRepository? = null

    /** Restricted while the app shows no ads (a premium user), so nothing is offered with ads. */
    val trialState: TrialState?
        get() = context?.let { TrialState(!RemoteConfig.getInstance(it).isAdsEnabled()) }

    val navController: NavController?
        get() = if (isAdded) NavHostFragment.findNavController(this) else null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        settingsRepository = SettingsRepository.get(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        binding = type.getMethod("bind", View::class.java).invoke(null, view) as B
    }

    /** Follows a navigation action of this screen. */
    fun openActivity(@IdRes actionId: Int) {
        navController?.navigate(actionId)
    }

    fun navigate(navController: NavController, @IdRes actionId: Int) {
        navController.navigate(actionId)
    }

    /** Follows the directions in the nav host hostId of the activity. */
    fun navigate(@IdRes hostId: Int, directions: NavDirections) {
        Navigation.findNavController(requireActivity(), hostId).navigate(directions)
    }

    class TrialState(val isRestricted: Boolean)
}
