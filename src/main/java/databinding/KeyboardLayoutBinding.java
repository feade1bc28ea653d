/*
 * Collects the widgets of the AI keyboard input view in one pass. bind casts the root to
 * LinearLayout, and the constructor looks up each required id with BindingViews.require, which
 * throws NullPointerException at the first missing one. Five of the found views are handed to
 * nested binding classes. Each nested class keeps its panel view as root and searches only inside
 * it for its own children. Once built, every field is final and non-null, so callers can use them
 * without checks.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarinix.R;
import com.brarinix.keyboard.AIKeyboardView;

/**
 * Holds the views of keyboard_layout, the AI keyboard's input view: the feature and input row,
 * the keys with the emoji picker, and its panels (result, tools, suggestion tabs, settings,
 * languages).
 */
public final class KeyboardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final LinearLayout controlLayout;
    @NonNull public final AppCompatImageButton featuresButton;
    @NonNull public final RecyclerView featuresList;
    @NonNull public final LinearLayout inputLayout;
    @NonNull public final LinearLayout languageToolsLayout;
    @NonNull public final AppCompatTextView sourceLanguageText;
    @NonNull public final AppCompatImageButton swapLanguagesButton;
    @NonNull public final AppCompatTextView targetLanguageText;
    @NonNull public final AppCompatEditText inputText;
    @NonNull public final AppCompatTextView actionButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final AppCompatImageButton micButton;
    @NonNull public final AppCompatImageButton stopListeningButton;
    @NonNull public final LottieAnimationView listeningAnimation;
    @NonNull public final AppCompatImageButton closeButton;
    @NonNull public final AppCompatImageButton collapseButton;
    @NonNull public final RecyclerView itemsList;
    @NonNull public final FrameLayout keyboardContainer;
    @NonNull public final AIKeyboardView keyboardView;
    @NonNull public final EmojiPickerView emojiPicker;
    @NonNull public final ImageView emojiBackIcon;
    @NonNull public final ResultPanelBinding resultPanel;
    @NonNull public final ToolsPanelBinding toolsPanel;
    @NonNull public final SuggestionTabsBinding suggestionTabs;
    @NonNull public final SettingsPanelBinding settingsPanel;
    @NonNull public final LanguagePanelBinding languagePanel;

    private KeyboardLayoutBinding(@NonNull LinearLayout root) {
        rootView = root;
        // Top-level lookups search the whole keyboard tree, so each id here must be unique in the
        // layout; otherwise the first match in child order is taken.
        controlLayout = BindingViews.require(root, R.id.controlLayout);
        featuresButton = BindingViews.require(root, R.id.featuresButton);
        featuresList = BindingViews.require(root, R.id.featuresList);
        inputLayout = BindingViews.require(root, R.id.inputLayout);
        languageToolsLayout = BindingViews.require(root, R.id.languageToolsLayout);
        sourceLanguageText = BindingViews.require(root, R.id.sourceLanguageText);
        swapLanguagesButton = BindingViews.require(root, R.id.swapLanguagesButton);
        targetLanguageText = BindingViews.require(root, R.id.targetLanguageText);
        inputText = BindingViews.require(root, R.id.inputText);
        // The id actionButton is typed as a text view. KeyboardBinding's panel button uses the
        // separate id panelActionButton.
        actionButton = BindingViews.require(root, R.id.actionButton);
        progressBar = BindingViews.require(root, R.id.progressBar);
        micButton = BindingViews.require(root, R.id.micButton);
        stopListeningButton = BindingViews.require(root, R.id.stopListeningButton);
        listeningAnimation = BindingViews.require(root, R.id.listeningAnimation);
        closeButton = BindingViews.require(root, R.id.closeButton);
        collapseButton = BindingViews.require(root, R.id.collapseButton);
        itemsList = BindingViews.require(root, R.id.itemsList);
        keyboardContainer = BindingViews.require(root, R.id.keyboardContainer);
        // require is generic, so the cast to AIKeyboardView happens on assignment. A view of
        // another class under this id throws ClassCastException here.
        keyboardView = BindingViews.require(root, R.id.keyboardView);
        emojiPicker = BindingViews.require(root, R.id.emojiPicker);
        // emojiBackIcon is an ImageView. Like every field here, it must exist in the layout even
        // when the emoji picker is not shown.
        emojiBackIcon = BindingViews.require(root, R.id.emojiBackIcon);
        // Each panel is found in the full tree first, and its wrapper then binds the children
        // inside it. A panel with a missing child fails only after all the views above were found.
        resultPanel = new ResultPanelBinding(BindingViews.require(root, R.id.resultPanel));
        toolsPanel = new ToolsPanelBinding(BindingViews.require(root, R.id.toolsPanel));
        suggestionTabs = new SuggestionTabsBinding(BindingViews.require(root, R.id.suggestionTabs));
        settingsPanel = new SettingsPanelBinding(BindingViews.require(root, R.id.settingsPanel));
        languagePanel = new LanguagePanelBinding(BindingViews.require(root, R.id.languagePanel));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardLayoutBinding bind(@NonNull View rootView) {
        // The cast requires a LinearLayout root and throws ClassCastException otherwise; no lookup
        // happens before it.
        return new KeyboardLayoutBinding((LinearLayout) rootView);
    }

    /** The generated answer, with its actions (regenerate, insert, apply) and labels. */
    public static final class ResultPanelBinding implements ViewBinding {
        @NonNull private final View root;
        /**
         * A ConstraintLayout Group holds view ids rather than children, so showing or hiding it
         * affects the views it lists.
         */
        @NonNull public final Group resultGroup;
        @NonNull public final ImageView regenerateIcon;
        @NonNull public final NestedScrollView resultScrollView;
        @NonNull public final AppCompatTextView resultText;
        @NonNull public final AppCompatTextView insertText;
        @NonNull public final AppCompatTextView suggestionText;
        @NonNull public final AppCompatButton applyButton;
        @NonNull public final AppCompatTextView hintLabel;
        @NonNull public final AppCompatTextView sourceLabel;

        /**
         * All nine children are looked up inside the result panel only, in field order; the first
         * missing one throws.
         */
        ResultPanelBinding(View root) {
            this.root = root;
            resultGroup = BindingViews.require(root, R.id.resultGroup);
            regenerateIcon = BindingViews.require(root, R.id.regenerateIcon);
            resultScrollView = BindingViews.require(root, R.id.resultScrollView);
            resultText = BindingViews.require(root, R.id.resultText);
            insertText = BindingViews.require(root, R.id.insertText);
            suggestionText = BindingViews.require(root, R.id.suggestionText);
            // This is the result panel's applyButton id; the tools panel uses toolsApplyButton for
            // its own apply button.
            applyButton = BindingViews.require(root, R.id.applyButton);
            hintLabel = BindingViews.require(root, R.id.hintLabel);
            sourceLabel = BindingViews.require(root, R.id.sourceLabel);
        }

        @Override
        @NonNull
        public View getRoot() {
            // Returns the panel view this binding was built from, which was itself found in the
            // keyboard layout by id.
            return root;
        }
    }

    /** The tool types and options of the feature, with apply, clear and back. */
    public static final class ToolsPanelBinding implements ViewBinding {
        /**
         * The root is the toolsPanel view, and all five fields below come from inside it.
         */
        @NonNull private final View root;
        @NonNull public final RecyclerView typesList;
        @NonNull public final RecyclerView optionsList;
        @NonNull public final AppCompatButton applyButton;
        @NonNull public final AppCompatButton clearButton;
        @NonNull public final AppCompatImageButton backButton;

        /**
         * Looks up the five tool controls inside the tools panel. The fields applyButton and
         * backButton are bound to the ids toolsApplyButton and toolsBackButton, so renaming an id
         * means changing it here, not changing the field name.
         */
        ToolsPanelBinding(View root) {
            this.root = root;
            typesList = BindingViews.require(root, R.id.typesList);
            optionsList = BindingViews.require(root, R.id.optionsList);
            applyButton = BindingViews.require(root, R.id.toolsApplyButton);
            clearButton = BindingViews.require(root, R.id.clearButton);
            backButton = BindingViews.require(root, R.id.toolsBackButton);
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /**
     * Holds the three suggestion tabs (message suggestions, mistakes, recent), each a text view
     * inside the suggestionTabs view.
     */
    public static final class SuggestionTabsBinding implements ViewBinding {
        @NonNull private final View root;
        @NonNull public final AppCompatTextView messageSuggestionsTab;
        @NonNull public final AppCompatTextView mistakesTab;
        @NonNull public final AppCompatTextView recentTab;

        /**
         * Searches for the tabs inside the tabs view only; a missing tab throws before the binding
         * exists.
         */
        SuggestionTabsBinding(View root) {
            this.root = root;
            // messageSuggestionsTab is looked up first, so it is the id reported when the tabs
            // view holds none of the three.
            messageSuggestionsTab = BindingViews.require(root, R.id.messageSuggestionsTab);
            mistakesTab = BindingViews.require(root, R.id.mistakesTab);
            recentTab = BindingViews.require(root, R.id.recentTab);
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /** Key sound, vibration and the keyboard language. */
    public static final class SettingsPanelBinding implements ViewBinding {
        @NonNull private final View root;
        @NonNull public final AppCompatTextView title;
        /**
         * languageCard is a LinearLayout; a different view class under that id fails the cast on
         * assignment.
         */
        @NonNull public final LinearLayout languageCard;
        @NonNull public final SwitchCompat soundSwitch;
        @NonNull public final SwitchCompat vibrationSwitch;
        @NonNull public final AppCompatImageButton backButton;

        SettingsPanelBinding(View root) {
            this.root = root;
            // The field title reads the id settingsTitle and backButton reads settingsBackButton,
            // distinct from the language panel's languageTitle and languageBackButton.
            title = BindingViews.require(root, R.id.settingsTitle);
            languageCard = BindingViews.require(root, R.id.languageCard);
            soundSwitch = BindingViews.require(root, R.id.soundSwitch);
            vibrationSwitch = BindingViews.require(root, R.id.vibrationSwitch);
            backButton = BindingViews.require(root, R.id.settingsBackButton);
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /**
     * Holds the language list with its title and back button, all found inside the languagePanel
     * view.
     */
    public static final class LanguagePanelBinding implements ViewBinding {
        @NonNull private final View root;
        @NonNull public final RecyclerView languageList;
        @NonNull public final AppCompatTextView title;
        @NonNull public final AppCompatImageButton backButton;

        /**
         * Lookups follow field order (list, title, back), which decides which id is named when
         * several are missing; ids outside the panel are never found.
         */
        LanguagePanelBinding(View root) {
            this.root = root;
            languageList = BindingViews.require(root, R.id.languageList);
            title = BindingViews.require(root, R.id.languageTitle);
            backButton = BindingViews.require(root, R.id.languageBackButton);
        }

        @Override
        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
