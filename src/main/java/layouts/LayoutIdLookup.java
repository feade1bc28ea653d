package layouts;

import java.util.HashMap;

/**
 * Root tags of the library layouts (com.lanrerel, com.github.lanvotor) and their layout ids, for the
 * mappers' getLayoutId.
 */
public class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(7);

    static {
        keys.put("layout/dialog_before_close_0", com.lanrerel.R.layout.dialog_before_close);
        keys.put("layout/z_dialog_paywall_loading_0", com.lanrerel.R.layout.z_dialog_paywall_loading);
        keys.put("layout/z_dialog_redirect_0", com.lanrerel.R.layout.z_dialog_redirect);
        keys.put("layout/z_item_apps_0", com.lanrerel.R.layout.z_item_apps);
        keys.put("layout/deferred_link_sample_login_dialog_0", com.github.lanvotor.R.layout.deferred_link_sample_login_dialog);
        keys.put("layout/deferred_link_sample_otp_dialog_0", com.github.lanvotor.R.layout.deferred_link_sample_otp_dialog);
        keys.put("layout/paywall_loading_dialog_0", com.github.lanvotor.R.layout.paywall_loading_dialog);
    }
}
