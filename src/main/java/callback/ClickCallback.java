package callback;

import android.view.View;

/**
 * The click listener of a data binding under the name the speech module's bindings use: it hands
 * the click on to ClickHandler, and its Listener is ClickHandler's callback.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickHandler mHandler;

    public ClickCallback(Listener listener, int sourceId) {
        mHandler = new ClickHandler(listener, sourceId);
    }

    @Override
    public void onClick(View callbackArg_0) {
        mHandler.onClick(callbackArg_0);
    }

    public interface Listener extends ClickHandler.ClickCallback {
    }
}
