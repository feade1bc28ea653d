/*
 * Shows ad loading states as a scrollable, timestamped text log. onCreate builds the binding by
 * hand, calls showLogs on the view model, then collects its states flow on the lifecycle scope and
 * rewrites the text view. onDestroy calls hideLogs to pair with that showLogs call.
 */
package com.github.lanvotor.loading_state_logs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.R
import databinding.AdLoadingStateBinding
import edge.enableEdgeToEdge
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.ViewBinder

internal class AdLoadingStateActivity : AppCompatActivity() {
    private lateinit var binding: AdLoadingStateBinding
    private val stateViewModel by lazy { StateViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val view = layoutInflater.inflate(R.layout.ad_loading_state, null, false)
        val layout = view as ConstraintLayout
        // Throws with the resource name when the layout has no tvLogs, because the binding cannot
        // be built without it.
        val logsView = ViewBinder.findChildViewById(R.id.tvLogs, view) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvLogs)
            )
        binding = AdLoadingStateBinding(layout, logsView)
        setContentView(layout)

        // Returning CONSUMED means parentRL's insets are not passed on to its children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.parentRL)) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }

        stateViewModel.showLogs()

        // The builder is never cleared, so each emission's lines are appended after all earlier
        // text.
        val builder = StringBuilder()
        binding.tvLogs.movementMethod = ScrollingMovementMethod()


        lifecycleScope.launch {
            // collectLatest cancels an unfinished update when a newer list arrives. Lists that
            // arrive while the activity is not alive are skipped.
            stateViewModel.states.collectLatest { newStates ->
                if (!ViewBinder.isAlive(this@AdLoadingStateActivity)) return@collectLatest

                newStates.forEach { liveState ->
                    when (liveState.state) {
                        // Each entry becomes one line, such as "14:05:09 <adType> LOADED tag:<tag>
                        // id:<adId>".
                        LoadingState.REQUESTED, LoadingState.LOADED, LoadingState.FAILED,
                        LoadingState.SHOWN, LoadingState.CLICKED, LoadingState.CLOSED -> builder.append(
                            "${android.text.format.DateFormat.format("HH:mm:ss", liveState.stateTimeStamp)} " +
                                "${liveState.adType} ${liveState.state} tag:${liveState.tag} id:${liveState.adId}\n"
                        )
                    }
                }
                binding.tvLogs.text = builder.toString()
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        stateViewModel.hideLogs()
    }
}
