package com.alvolor.lock_screen

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alvolor.R
import com.alvolor.databinding.TrActivityLsBinding
import com.alvolor.lock_screen.adapter.LSPageAdapter
import com.alvolor.repo.TranslateHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.TranslateItem

/**
 * Shows lock-screen word cards in a pager that can appear over the keyguard; tapping a card's
 * favourite action toggles it in the database through LSViewModel.
 */
class LSActivity : AppCompatActivity() {
    private lateinit var binding: TrActivityLsBinding

    private lateinit var vm: LSViewModel
    companion object{
        /**
         * FLAG_ACTIVITY_NEW_TASK is required when the context passed in is not an Activity, such
         * as a service or receiver.
         */
        fun start(context: Context){
            val intent = Intent(context, LSActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = ViewModelProvider(this).get(LSViewModel::class.java)
        // From API 27 the activity methods are used. Older versions use window flags instead,
        // which also dismiss the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }else{
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        binding = DataBindingUtil.setContentView(this, R.layout.tr_activity_ls)
        val adapter = LSPageAdapter(this,{item ->
            updateFav(item)
        })
        // Each emission replaces the adapter's data, including the reload that follows a favourite
        // toggle.
        vm.words.observe(this,{words ->
            adapter.setData(words)
        })
        binding.mPager.adapter = adapter
    }

    private fun updateFav(item: TranslateItem) {
        // The DAO queries run on the IO dispatcher so they stay off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val isFavorite = vm.repo.getDao().isFavorite(item.srcText)
            val id = vm.repo.getDao().getIdBySrcAndTarget(item.srcText,item.targetText)
            // The favourite state is looked up by source text and inverted, and the row id comes
            // from the source and target pair.
            vm.updateFav(TranslateHistory(item.srcText,item.targetText, !isFavorite,id))
        }
    }
}
