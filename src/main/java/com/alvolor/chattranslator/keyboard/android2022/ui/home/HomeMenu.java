/*
 * Describes each of the three menu entries with a title and a text from Strings and an image and a
 * background from Drawables. These values are held in final fields behind getters. The static
 * block wraps values() once, so getEntries returns the entries in declaration order.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.home;

import resources.Drawables;
import resources.Strings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeMenu {
    VOICE_TRANSLATE(Strings.menu_title_voice_translate, Strings.menu_text_voice_translate, Drawables.menu_image_voice_translate, Drawables.menu_background_voice_translate),
    CHAT_TRANSLATE(Strings.menu_title_chat_translate, Strings.menu_text_chat_translate, Drawables.menu_image_chat_translate, Drawables.menu_background_chat_translate),
    MULTI_TRANSLATE(Strings.menu_title_multi_translate, Strings.menu_text_multi_translate, Drawables.menu_image_multi_translate, Drawables.menu_background_multi_translate);

    private final int title;
    private final int text;
    private final int image;
    private final int background;

    public static EnumEntries<HomeMenu> getEntries() {
        return ENTRIES;
    }

    /**
     * The arguments follow the order used in the constant list: title, text, image, background.
     * All four are ints, so swapping two of them would still compile.
     */
    HomeMenu(final int title, final int text, final int image, final int background) {
        this.title = title;
        this.text = text;
        this.image = image;
        this.background = background;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getText() {
        return this.text;
    }

    public final int getImage() {
        return this.image;
    }

    public final int getBackground() {
        return this.background;
    }

    private static final EnumEntries<HomeMenu> ENTRIES;

    static {
        HomeMenu[] constants = values();
        ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
