package com.brarinix.keyboard.service

import android.view.View
import com.brarinix.ErrorStrings
import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.keyboard.helpers.TextGenerator
import common.StringIds

internal fun handleTxtGeneratorResponse(service: KeyboardService, response: MessageRequestResponse?) {
    // A null response or a null stream flag falls through to the error branch.
    when (response?.stream) {
        // A streamed chunk: append it and show the partial result
        true -> {
            service.binding?.progressLayout?.let { service.hideView(it) }
            // Chunks accumulate in generatedText, so the preview always shows the whole text
            // received so far.
            service.generatedText.append(response.message)
            service.previewText?.text = service.generatedText.toString()
            service.binding?.resultLayout?.let { service.fadeInViewOf(it) }

            service.logoImage?.visibility = View.VISIBLE
            service.emojiGroup?.visibility = View.GONE

            service.binding?.content?.apply {
                emptyState?.visibility = View.GONE
                loadingView?.visibility = View.GONE
            }
        }

        // The stream has finished
        false -> {
            // The final response adds no text; the preview is reset from the accumulated buffer.
            service.previewText?.text = service.generatedText.toString()
            service.titleText?.let {
                service.setVisibilityOf(it, service.featureAdapter.selectedFeature?.options?.isNotEmpty())
            }

            service.logoImage?.let { service.hideView(it) }
            service.emojiGroup?.let { service.fadeInViewOf(it) }

            service.binding?.content?.emptyState?.let { emptyState ->
                val hasSubMenus = service.featureAdapter.selectedFeature?.subMenus?.isNotEmpty() == true
                // Without a selected feature, or with no sub menus, the empty state stays hidden.
                emptyState.visibility = if (hasSubMenus) View.VISIBLE else View.GONE
            }
        }

        else -> when {
            // When isNotPremiumOf() is false, every failure maps to NeedSubscription, whatever the
            // error code.
            response?.errorCode == 402 || !service.isNotPremiumOf() -> {
                service.textGeneratorOf().state.value = TextGenerator.UiState.NeedSubscription
            }

            else -> {
                service.textGeneratorOf().state.value =
                    TextGenerator.UiState.Error(StringIds.genericError, ErrorStrings.defaultMessage)
            }
        }
    }
}
