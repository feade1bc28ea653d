/*
 * Decides how the intro handles a deferred deep link before moving on. Premium users proceed at
 * once. Otherwise a VIEW intent's data replaces Links.deferredUri, and any stored link goes to
 * checkAndProcessDeferredDeepLink on an IO coroutine. A missing link or an exception proceeds
 * directly.
 */
package com.github.lanvotor.intro

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import deeplink.Links
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import premium.PremiumManager
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until cont is resumed through TelviDexProceedRunnable, which every path below hands
 * off to.
 */
internal suspend fun ZaltetorIntroActivityV2.deferredDeepLinkJob(initStartTime: Long) =
    suspendCoroutine<Unit> { cont ->
        val proceedToNextFirstTime = TelviDexProceedRunnable(initStartTime, cont, this)

        // isFree being false means a premium user, so no link is checked.
        if (!PremiumManager.getInstance(this).isFree) {
            Logger.info("user premium, so we dont need to check link", "TelviDex_")
            proceedToNextFirstTime.run()
            return@suspendCoroutine
        }
        run {
            val action = intent?.action
            val data = intent?.data?.toString()
            if (action == Intent.ACTION_VIEW && data != null) {
                // Stores the launching intent's link, replacing any earlier value.
                Links.deferredUri = Uri.parse(data)
            }
        }
        // continue with the next step if processing the link fails
        try {
            val link = Links.deferredUri
            Logger.debug("Deferred deep link : $link", "TelviDex_")
            link?.let {
                lifecycleScope
                    .launch(Dispatchers.IO) {
                        checkAndProcessDeferredDeepLink(it, proceedToNextFirstTime)
                    }
                // Leaves cont unresumed here; the launched coroutine runs the proceed runnable,
                // which resumes it.
                return@suspendCoroutine
            }
            Logger.info("No deferred deep link found", "TelviDex_")
            proceedToNextFirstTime.run()
        } catch (e: Exception) {
            Logger.error("Failed to process deferred deep link : $e", "TelviDex_")
            // Every failure still proceeds, so the suspension cannot hang on an error.
            proceedToNextFirstTime.run()
        }
    }
