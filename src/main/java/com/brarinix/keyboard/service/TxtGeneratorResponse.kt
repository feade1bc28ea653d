package com.brarinix.keyboard.service

import android.view.View
import com.brarinix.ErrorStrings
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.keyboard.helpers.TextGenerator
import strings.StringIds
import com.brarinix.keyboard.service.KeyboardService.Companion.fadeInView
import com.brarinix.keyboard.service.KeyboardService.Companion.hideView

internal fun handleTxtGeneratorResponse(service: KeyboardService, response: MessageRequestResponse?) {
    // A null response or a null stream flag falls through to the error branch.
    when (response?.stream) {
        // A streamed chunk: append it and show the partial result
        true -> {
            service.binding?.progressLayout?.hideView()
            // Chunks accumulate in inputText, so the preview always shows the whole text
            // received so far.
            service.inputText.append(response.message)
            service.resultTextView?.text = service.inputText.toString()
            service.binding?.resultLayout?.fadeInView()

            service.regenerateIcon?.visibility = View.VISIBLE
            service.lytransleGrp?.visibility = View.GONE

            service.binding?.content?.apply {
                emptyState?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            }
        }

        // The stream has finished
        false -> {
            // The final response adds no text; the preview is reset from the accumulated buffer.
            service.resultTextView?.text = service.inputText.toString()
            service.binding?.header?.nameText?.let {
                KeyboardService.setViewVisibility(it, service.btnsAdapter.selectedFeature()?.options?.isNotEmpty())
            }

            service.regenerateIcon?.hideView()
            service.lytransleGrp?.fadeInView()

            service.binding?.content?.emptyState?.let { emptyState ->
                val hasSubMenus = service.btnsAdapter.selectedFeature()?.subMenus()?.isNotEmpty() == true
                // Without a selected feature, or with no sub menus, the empty state stays hidden.
                emptyState.visibility = if (hasSubMenus) View.VISIBLE else View.GONE
            }
        }

        else -> when {
            // For a user who is not premium, every failure maps to NeedSubscription, whatever the
            // error code.
            response?.errorCode == 402 || !service.settingsRepository.isPremium() -> {
                service.textGeneratorOf.state.value = TextGenerator.UiState.NeedSubscription
            }

            else -> {
                service.textGeneratorOf.state.value =
                    TextGenerator.UiState.Error(StringIds.genericError, ErrorStrings.defaultMessage)
            }
        }
    }
}
