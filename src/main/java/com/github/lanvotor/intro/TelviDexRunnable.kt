package com.github.lanvotor.intro

import deeplink.Links

// Clears the pending deferred link before continuing with the next step
internal suspend fun Runnable.runDeferredRunnable() {
    // Cleared before run() so the next step never finds this link still pending in
    // Links.deferredUri.
    Links.deferredUri = null
    run()
}
