/*
 * Hosts the page fragments in a FragmentContainerView inside Compose, with a Compose button below
 * them. The page index is held in rememberSaveable state, so it survives recreation. onPrimary is
 * shared by the button and the effect, and it either advances the index or finishes the activity.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.alvolor.chattranslator.keyboard.android2022.R

/**
 * The onboarding of OnboardingComposeActivity: one page fragment at a time above a primary button.
 * The button moves to the next page, and on the last page ends the onboarding. Each time a page
 * shows, [awaitResumedThenPrimary] may press the button by itself.
 */
@Composable
fun OnboardingContent(
    pages: List<Fragment>,
    awaitResumedThenPrimary: suspend (Boolean, () -> Unit) -> Unit
) {
    // The cast throws unless this runs in a FragmentActivity, whose fragment manager holds the
    // pages.
    val activity = LocalContext.current as FragmentActivity
    var page by rememberSaveable { mutableIntStateOf(0) }
    // With 3 pages, only index 2 is last: the label becomes onboarding_start and onPrimary
    // finishes the activity.
    val isLastPage = page == pages.size - 1
    val onPrimary: () -> Unit = { if (isLastPage) activity.finish() else page++ }

    // Keyed on page, so each index change cancels the running effect and starts a new one with the
    // new page's flag and callback.
    LaunchedEffect(page) { awaitResumedThenPrimary(isLastPage, onPrimary) }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // update runs again on recomposition, and the identity check commits a replace only when
        // the container holds a fragment other than pages[page].
        AndroidView(
            factory = { FragmentContainerView(it).apply { id = R.id.onboarding_compose_page } },
            modifier = Modifier.weight(1f).fillMaxWidth(),
            update = { container ->
                val fragments = activity.supportFragmentManager
                if (fragments.findFragmentById(container.id) !== pages[page]) {
                    // commit is asynchronous, so the new page shows once the transaction runs.
                    fragments.beginTransaction().replace(container.id, pages[page]).commit()
                }
            }
        )
        BasicText(
            text = activity.getString(if (isLastPage) R.string.onboarding_start else R.string.onboarding_next),
            modifier = Modifier.fillMaxWidth().padding(24.dp)
                .background(Color(0xFF1E3A8A), RoundedCornerShape(24.dp))
                .clickable(onClick = onPrimary)
                .padding(14.dp),
            style = TextStyle(color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center)
        )
    }
}
