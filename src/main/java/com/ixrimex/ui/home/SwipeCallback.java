package com.ixrimex.ui.home;

/**
 * What the conversation list does when a row has been swiped away.
 */
public class SwipeCallback {

    /**
     * @param position the adapter position of the swiped row
     */
    public void onSwiped(int position) {
    }
}
