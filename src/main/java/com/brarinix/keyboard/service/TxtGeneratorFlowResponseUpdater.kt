/*
 * Applies one generation response to the keyboard's result panel. Label visibility is set first,
 * from the selected feature's options. Then the response's stream flag picks a branch: true
 * appends a chunk and shows the panel, and false shows the finished text and the translation
 * group. A null flag or null response posts an error state to the keyboard helper's response flow.
 */
package com.brarinix.keyboard.service

import android.view.View
import com.brarinix.R
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.keyboard.helpers.ErrorMessage
import com.brarinix.keyboard.helpers.GenericErrorMessage
import java.net.HttpURLConnection
import com.brarinix.keyboard.service.KeyboardService.Companion.fadeInView
import com.brarinix.keyboard.service.KeyboardService.Companion.hideView

internal class TxtGeneratorFlowResponseUpdater(
    private val service: KeyboardService,
    private val value: MessageRequestResponse?,
) {

    suspend fun run() {


        // hideHintLabel is null when no feature is selected or hintOptions() returns null.
        // setViewVisibility receives that nullable value as it is.
        service.layoutBinding?.resultPanel?.hintLabel?.let { hintLabel ->
            val hideHintLabel = service.btnsAdapter.selectedFeature()?.hintOptions()
                ?.isNotEmpty()
            KeyboardService.setViewVisibility(
                hintLabel,
                hideHintLabel,
            )
        }

        // Unlike the hint flag, this one is never null: a missing feature or null sourceOptions()
        // gives false.
        service.layoutBinding?.resultPanel?.sourceLabel?.let { sourceLabel ->
            val hideSourceLabel = service.btnsAdapter.selectedFeature().let { features ->
                features != null && features.sourceOptions()
                    ?.isNotEmpty() == true
            }

            KeyboardService.setViewVisibility(
                sourceLabel,
                hideSourceLabel,
            )
        }

        // A null response makes value?.stream null, so it lands in the else branch.
        when (value?.stream) {
            true -> {
                service.layoutBinding?.let {
                    it.keyboardContainer.hideView()
                }

                // Chunks accumulate in inputText; the preview always shows the whole text so
                // far, not just the latest chunk.
                service.inputText.append(value.message)
                service.resultTextView?.text = service.inputText.toString()

                // Posting defers the scroll to a later pass of the UI thread, after the text
                // change above.
                service.nestedScrollView?.post { service.nestedScrollView?.fullScroll(View.FOCUS_DOWN) }
                service.layoutBinding?.let {
                    it.resultPanel.root.fadeInView()
                }
                if (service.regenerateIcon != null) {
                    service.regenerateIcon!!.visibility = View.VISIBLE
                }

                if (service.lytransleGrp != null) {
                    service.lytransleGrp!!.visibility = View.GONE
                }
            }

            // Final response: no text is appended here, only the accumulated inputText is shown.
            false -> {
                service.resultTextView?.text = service.inputText.toString()

                service.nestedScrollView?.post { service.nestedScrollView?.fullScroll(View.FOCUS_DOWN) }
                if (service.regenerateIcon != null) {
                    service.regenerateIcon!!.hideView()
                }

                if (service.lytransleGrp != null) {
                    service.lytransleGrp!!.fadeInView()
                }
            }

            else -> {
                // Worked case: errorCode 402 (HTTP_PAYMENT_REQUIRED) gives the generic error. Any
                // other or missing code shows the generation error, but only while the network is
                // available; offline gives the generic error.
                if ((value == null || value.errorCode == null || value.errorCode != HttpURLConnection.HTTP_PAYMENT_REQUIRED) &&
                    service.isNetworkAvailable()
                ) {
                    // Title and description string resources of the generation error
                    service.keyboardHelper.responseFlow.value = ErrorMessage(
                        R.string.ai_generation_error_title,
                        2132017671
                    )
                } else {
                    service.keyboardHelper.responseFlow.value = GenericErrorMessage
                }
            }
        }
    }
}
