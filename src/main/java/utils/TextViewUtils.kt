package utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the string and the icon beside it: at the start when canDrawLeft is set, else at the end.
 */
fun AppCompatTextView.bindTextAndIcon(@StringRes text: Int, canDrawLeft: Boolean, @DrawableRes icon: Int) {
    setText(text)
    if (canDrawLeft) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    } else {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }
}
