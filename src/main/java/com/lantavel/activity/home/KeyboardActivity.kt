/*
 * Screen that guides the user through enabling this input method and making it the default
 * keyboard. onCreate reads an optional KeyboardConfigure from the launch intent, fills the top and
 * bottom containers, and hides any that stay empty. updateUI re-reads both keyboard states through
 * TranslateHelper on resume and on focus changes, and pushes them into the buttons and LiveData.
 * The layout binds to this activity as "act", which gives it access to enablePermission,
 * showPicker and the LiveData fields.
 */
package com.lantavel.activity.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.github.lanvotor.utils.AdUtils
import com.lantavel.KeyboardConfigure
import com.lantavel.R
import com.lantavel.databinding.ActivityKeyboardBinding
import helper.TranslateHelper

class KeyboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityKeyboardBinding
    /**
     * Null when the intent carries no "configure" extra; the two load calls are then skipped.
     */
    private var configure: KeyboardConfigure? = null

    private val _keyboardEnabled = MutableLiveData<Boolean>()
    val keyboardEnabled: MutableLiveData<Boolean>
        get() = _keyboardEnabled

    private val _isKeyboardDefault = MutableLiveData<Boolean>()
    val isKeyboardDefault: MutableLiveData<Boolean>
        get() = _isKeyboardDefault

    /**
     * Both states can change while the user is in system settings or the picker, so they are
     * re-read here rather than cached.
     */
    private fun updateUI() {
        val keyboardEnabled = TranslateHelper.isKeyboardEnabled(this)
        val isKeyboardDefault = TranslateHelper.isKeyboardDefault(this)

        // Each button is disabled once its step is done, e.g. an enabled but non-default keyboard
        // leaves only the picker button active.
        binding.btnPermission.isEnabled = !keyboardEnabled
        binding.btnPicker.isEnabled = !isKeyboardDefault
        _isKeyboardDefault.value = isKeyboardDefault
        _keyboardEnabled.value = keyboardEnabled
    }

    fun enablePermission(){
        val intent = Intent(
            Settings.ACTION_INPUT_METHOD_SETTINGS
        )
        // NEW_TASK opens the system input method settings in a task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.configure = intent?.let {
            // On API 33 and above the typed overload is used; older versions use the untyped call
            // with a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializableExtra("configure", KeyboardConfigure::class.java)
            else
                it.getSerializableExtra("configure") as? KeyboardConfigure
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_keyboard
        )
        binding.lifecycleOwner = this
        binding.act = this

        configure?.loadTop(this, binding.top)
        configure?.loadBottom(this, binding.bottom)

        // Must run after the load calls, since visibility depends on whether they added child
        // views.
        binding.top.visibility = if (binding.top.childCount > 0) View.VISIBLE else View.GONE
        binding.bottom.visibility = if (binding.bottom.childCount > 0) View.VISIBLE else View.GONE

        binding.kbPickerBtnText.text = getString(R.string.kb_picker_btn_text) +
                ": \"" + getString(R.string.app_name) + "\""
        binding.kbEnableBtnText.text = getString(R.string.kb_enable_btn_text) +
                ": \"" + getString(R.string.app_name) + "\""
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    /**
     * The input method picker is a dialog that does not pause the activity, so onResume alone
     * would miss its result.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updateUI()
    }

    fun showPicker() {
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.showInputMethodPicker()
    }

    companion object {
        fun launch(context: Context?, configure: KeyboardConfigure?) {
            // Exits without starting anything when AdUtils reports the context as invalid.
            if (!AdUtils.isContextValid(context)) return
            val intent = Intent(context, KeyboardActivity::class.java)
            intent.putExtra("configure", configure)
            context?.startActivity(intent)
        }

        /**
         * Exposes launch as a static method for Java callers.
         */
        @JvmStatic
        fun start(context: Context?, configure: KeyboardConfigure?) {
            launch(context, configure)
        }
    }
}
