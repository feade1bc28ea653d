/*
 * Ties each category constant to a title from Strings, an icon and a background from Drawables,
 * and one PhraseCategory. Each constant passes these four values to the constructor. The
 * constructor stores them in final fields that are read only through the getters. Once every
 * constant exists, the static block wraps values() into ENTRIES, so getEntries lists the
 * categories in declaration order.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.home;

import resources.Drawables;
import resources.Strings;

import com.ixmevel.utils.PhraseCategory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order sets both ordinal() and the order of getEntries, so moving a constant changes
 * both. Constant names do not always match the PhraseCategory names, so name() cannot be used to
 * derive the category. For example, NUMBERS_AND_MONEY maps to NUMBERS and VERBS maps to VERB.
 */
public enum HomeCategory {
    COMMON_EXPRESSION(Strings.category_title_common_expression, Drawables.category_icon_common_expression, Drawables.category_background_common_expression, PhraseCategory.COMMON_EXPRESSIONS),
    GREETING(Strings.category_title_greeting, Drawables.category_icon_greeting, Drawables.category_background_greeting, PhraseCategory.GREETINGS),
    TRAVEL(Strings.category_title_travel, Drawables.category_icon_travel, Drawables.category_background_travel, PhraseCategory.TRAVEL),
    NUMBERS_AND_MONEY(Strings.category_title_numbers_and_money, Drawables.category_icon_numbers_and_money, Drawables.category_background_numbers_and_money, PhraseCategory.NUMBERS),
    LOCATION(Strings.category_title_location, Drawables.category_icon_location, Drawables.category_background_location, PhraseCategory.LOCATION),
    PHONE_INTERNET(Strings.category_title_phone_internet, Drawables.category_icon_phone_internet, Drawables.category_background_phone_internet, PhraseCategory.PHONE),
    TIME_AND_DATES(Strings.category_title_time_and_dates, Drawables.category_icon_time_and_dates, Drawables.category_background_time_and_dates, PhraseCategory.TIME),
    ACCOMMODATIONS(Strings.category_title_accommodations, Drawables.category_icon_accommodations, Drawables.category_background_accommodations, PhraseCategory.ACCOMMODATIONS),
    DINING(Strings.category_title_dining, Drawables.category_icon_dining, Drawables.category_background_dining, PhraseCategory.DINING),
    MAKING_FRIEND(Strings.category_title_making_friend, Drawables.category_icon_making_friend, Drawables.category_background_making_friend, PhraseCategory.MAKING_FRIEND),
    ENTERTAINMENT(Strings.category_title_entertainment, Drawables.category_icon_entertainment, Drawables.category_background_entertainment, PhraseCategory.ENTERTAINMENT),
    SHOPPING(Strings.category_title_shopping, Drawables.category_icon_shopping, Drawables.category_background_shopping, PhraseCategory.SHOPPING),
    COMMUNICATION_DIFFICULTIES(Strings.category_title_communication_difficulties, Drawables.category_icon_communication_difficulties, Drawables.category_background_communication_difficulties, PhraseCategory.COMMUNICATION_DIFFICULTIES),
    EMERGENCY(Strings.category_title_emergency, Drawables.category_icon_emergency, Drawables.category_background_emergency, PhraseCategory.EMERGENCY),
    GENERAL_QUESTIONS(Strings.category_title_general_questions, Drawables.category_icon_general_questions, Drawables.category_background_general_questions, PhraseCategory.GENERAL_QUESTIONS),
    WEATHER(Strings.category_title_weather, Drawables.category_icon_weather, Drawables.category_background_weather, PhraseCategory.WEATHER),
    WORK(Strings.category_title_work, Drawables.category_icon_work, Drawables.category_background_work, PhraseCategory.WORK),
    VERBS(Strings.category_title_verbs, Drawables.category_icon_verbs, Drawables.category_background_verbs, PhraseCategory.VERB),
    ;

    private final int title;
    private final int icon;
    private final int background;
    /**
     * Each of the eighteen constants holds a different PhraseCategory, so a reverse lookup by
     * category finds at most one entry.
     */
    private final PhraseCategory category;

    /**
     * Returns the list built in the static block. If a constant's constructor called this, it
     * would get null, because that block runs only after all constants are created.
     */
    public static EnumEntries<HomeCategory> getEntries() {
        return ENTRIES;
    }

    HomeCategory(final int title, final int icon, final int background, final PhraseCategory category) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.category = category;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getBackground() {
        return this.background;
    }

    public final PhraseCategory getCategory() {
        return this.category;
    }

    /**
     * Only the static block below assigns this field. Java runs static initializers in text order,
     * so every constant is already built when the block reads values().
     */
    private static final EnumEntries<HomeCategory> ENTRIES;

    static {
        // values() returns a new copy of the constant array on each call. Wrapping it once here
        // means getEntries never copies.
        HomeCategory[] constants = values();
        ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
