/*
 * Fills one static map when the class loads, from a layout tag of the form "layout/<name>_0" to
 * the generated R.layout id in the module that declares that layout. Lookups are plain HashMap
 * gets, so an unknown tag yields null rather than an error. The map is public and modifiable.
 */
package layouts;

import java.util.HashMap;

/**
 * Root tags of the library layouts (com.lanrerel, com.github.lanvotor) and of the phrasebook's
 * (com.ixmevel), and their layout ids, for the mappers' getLayoutId.
 */
public class LayoutIdLookup {
    /**
     * A capacity of 22 rounds up to a 32-slot table with a resize threshold of 24, so the 22
     * entries below fit without resizing.
     */
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(22);

    static {
        // Each key holds the layout's file name between "layout/" and "_0"; the value comes from
        // the R class of the module that declares it, so moving a layout to another module means
        // changing the qualifier here.
        keys.put("layout/dialog_before_close_0", com.lanrerel.R.layout.dialog_before_close);
        keys.put("layout/z_dialog_paywall_loading_0", com.lanrerel.R.layout.z_dialog_paywall_loading);
        keys.put("layout/z_dialog_redirect_0", com.lanrerel.R.layout.z_dialog_redirect);
        keys.put("layout/z_item_apps_0", com.lanrerel.R.layout.z_item_apps);
        // These two and paywall_loading_dialog come from com.github.lanvotor's R rather than
        // com.lanrerel's.
        keys.put("layout/deferred_link_sample_login_dialog_0", com.github.lanvotor.R.layout.deferred_link_sample_login_dialog);
        keys.put("layout/deferred_link_sample_otp_dialog_0", com.github.lanvotor.R.layout.deferred_link_sample_otp_dialog);
        keys.put("layout/paywall_loading_dialog_0", com.github.lanvotor.R.layout.paywall_loading_dialog);
        // From here to the end, every entry is a ph_ layout of the phrasebook in com.ixmevel's R.
        keys.put("layout/ph_activity_phrase_0", com.ixmevel.R.layout.ph_activity_phrase);
        keys.put("layout/ph_dialog_country_0", com.ixmevel.R.layout.ph_dialog_country);
        keys.put("layout/ph_dialog_test_exit_0", com.ixmevel.R.layout.ph_dialog_test_exit);
        keys.put("layout/ph_fragment_favorite_0", com.ixmevel.R.layout.ph_fragment_favorite);
        keys.put("layout/ph_fragment_phrase_0", com.ixmevel.R.layout.ph_fragment_phrase);
        keys.put("layout/ph_fragment_test_0", com.ixmevel.R.layout.ph_fragment_test);
        keys.put("layout/ph_fragment_test_result_0", com.ixmevel.R.layout.ph_fragment_test_result);
        keys.put("layout/ph_fragment_text_to_text_0", com.ixmevel.R.layout.ph_fragment_text_to_text);
        keys.put("layout/ph_fragment_text_to_voice_0", com.ixmevel.R.layout.ph_fragment_text_to_voice);
        keys.put("layout/ph_fragment_voice_to_text_0", com.ixmevel.R.layout.ph_fragment_voice_to_text);
        keys.put("layout/ph_item_category_0", com.ixmevel.R.layout.ph_item_category);
        keys.put("layout/ph_item_correct_answer_0", com.ixmevel.R.layout.ph_item_correct_answer);
        keys.put("layout/ph_item_country_0", com.ixmevel.R.layout.ph_item_country);
        keys.put("layout/ph_item_phrase_0", com.ixmevel.R.layout.ph_item_phrase);
        keys.put("layout/ph_picker_0", com.ixmevel.R.layout.ph_picker);
    }
}
