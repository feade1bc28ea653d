package views

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View lookups and activity checks for hand-written bindings.
 */
object ViewBinder {

    /**
     * Looks for [id] below [rootView] (the root itself is not matched), as generated bindings do.
     * Null when the view is missing or the root is no ViewGroup.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun findView(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActive(activity: Activity?): Boolean = isAlive(activity)
}
