package com.brarinix.keyboard.service

import android.view.View
import android.widget.ImageView
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.keyboard.helpers.ErrorMessage
import com.brarinix.keyboard.helpers.GenericErrorMessage
import java.net.HttpURLConnection

/**
 * Renders one generation response: a streamed chunk, the final result, or an error.
 */
internal class TxtGeneratorFlowResponseUpdater(
    private val service: KeyboardService,
    private val value: MessageRequestResponse?,
) {

    suspend fun run() {


        // hideHintLabel is null when no feature is selected or it has no hint options.
        service.layoutBinding?.translatePanel?.hintLabel?.let { hintLabel ->
            val hideHintLabel = service.suggestionAdapter.getSelectedFeature()?.hintOptions()
                ?.isNotEmpty()
            KeyboardService.setViewVisibility(
                hintLabel,
                hideHintLabel,
            )
        }

        // True only when a feature is selected and its source options are non-null and non-empty.
        service.layoutBinding?.translatePanel?.sourceLabel?.let { sourceLabel ->
            val hideSourceLabel = service.suggestionAdapter.getSelectedFeature().let { features ->
                features != null && features.sourceOptions()
                    ?.isNotEmpty() == true
            }

            KeyboardService.setViewVisibility(
                sourceLabel,
                hideSourceLabel,
            )
        }

        // A null response or a null stream flag falls through to the error branch.
        when (value?.stream) {
            true -> {
                service.layoutBinding?.let {
                    KeyboardService.fadeOutView(it.keyboardPanel)
                }

                // Chunks accumulate in pendingText; the preview always shows the whole text so
                // far, not just the latest chunk.
                service.pendingText.append(value.message)
                service.previewText?.text = service.pendingText.toString()

                service.scrollView?.post(
                    PostViewUpdate(
                        service,
                        1,
                    )
                )
                service.layoutBinding?.let {
                    KeyboardService.fadeInView(it.loadingIndicator)
                }
                if (service.toggleIcon != null) {
                    service.toggleIcon!!.visibility = View.VISIBLE
                }

                if (service.translateGroup != null) {
                    service.translateGroup!!.visibility = View.GONE
                }
            }

            // Final response: no text is appended here, only the accumulated pendingText is shown.
            false -> {
                service.previewText?.text = service.pendingText.toString()

                service.scrollView?.post(
                    PostViewUpdate(
                        service,
                        2,
                    )
                )
                if (service.toggleIcon != null) {
                    KeyboardService.fadeOutView(service.toggleIcon!! as ImageView)
                }

                if (service.translateGroup != null) {
                    KeyboardService.fadeInView(service.translateGroup!!)
                }
            }

            else -> {
                // A 402 response or no network shows the generic error; any other failure,
                // including a null response, shows the generation error.
                if ((value == null || value.errorCode == null || value.errorCode != HttpURLConnection.HTTP_PAYMENT_REQUIRED) &&
                    service.isNetworkAvailable()
                ) {
                    // Title and description string resources of the generation error
                    service.getKeyHelper().responseFlow.value = ErrorMessage(
                        2132018664,
                        2132017671
                    )
                } else {
                    service.getKeyHelper().responseFlow.value = GenericErrorMessage
                }
            }
        }
    }
}
