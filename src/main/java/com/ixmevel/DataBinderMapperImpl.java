/*
 * Builds generated binding objects for the fifteen ph_ layouts from an inflated view and a layout
 * id, and maps a tag string back to a layout id. A call to getDataBinder() with one view maps the
 * id through the static layoutIds table to a local constant. It then rejects a view with no tag
 * and compares the tag to the one string that layout expects. BindingBase.mapBindings then gathers
 * the layout's views into an array, and the binding is built from that array. Most cases then set
 * the dirty flags, clear tags, set the root tag and invalidate the binding, in that order.
 * getLayoutId() reads a separate table, LayoutIdLookup.keys, rather than layoutIds.
 */
package com.ixmevel;

import databinding.PhFragmentTestResultBinding;
import databinding.PhDialogCountryBinding;
import databinding.PhDialogTestExitBinding;
import databinding.PhActivityPhraseBinding;
import databinding.PhFragmentFavoriteBinding;
import databinding.PhFragmentPhraseBinding;
import databinding.PhFragmentTestBinding;
import databinding.PhFragmentTextToTextBinding;
import databinding.PhFragmentTextToVoiceBinding;
import databinding.PhFragmentVoiceToTextBinding;
import databinding.PhItemCategoryBinding;
import databinding.PhItemCorrectAnswerBinding;
import databinding.PhItemCountryBinding;
import databinding.PhItemPhraseBinding;
import databinding.PhPickerBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import layouts.LayoutIdLookup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binder.BindingBase;

/**
 * Maps a layout id to a binding for the fifteen ph_ layouts and lists two other mappers through
 * collectDependencies(). Lookup goes in two steps: layoutIds turns the layout id into one of the
 * local constants 1 to 15, and the view's tag must then match that layout's expected tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These values are only switch labels inside this class. They must stay distinct and above 0,
     * and each needs a put in the static block and a case in getDataBinder().
     */
    private static final int LAYOUT_PHACTIVITYPHRASE = 1;
    private static final int LAYOUT_PHDIALOGCOUNTRY = 2;
    private static final int LAYOUT_PHDIALOGTESTEXIT = 3;
    private static final int LAYOUT_PHFRAGMENTFAVORITE = 4;
    private static final int LAYOUT_PHFRAGMENTPHRASE = 5;
    private static final int LAYOUT_PHFRAGMENTTEST = 6;
    private static final int LAYOUT_PHFRAGMENTTESTRESULT = 7;
    private static final int LAYOUT_PHFRAGMENTTEXTTOTEXT = 8;
    private static final int LAYOUT_PHFRAGMENTTEXTTOVOICE = 9;
    private static final int LAYOUT_PHFRAGMENTVOICETOTEXT = 10;
    private static final int LAYOUT_PHITEMCATEGORY = 11;
    private static final int LAYOUT_PHITEMCORRECTANSWER = 12;
    private static final int LAYOUT_PHITEMCOUNTRY = 13;
    private static final int LAYOUT_PHITEMPHRASE = 14;
    private static final int LAYOUT_PHPICKER = 15;

    /**
     * The keys are the layout ids passed to both getDataBinder forms, and the values are the
     * constants above. The capacity of 15 matches the fifteen puts below, so the array does not
     * grow while it is filled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // The fifteen keys run one after another from 2131558725 to 2131558739, in the same order
        // as the constants 1 to 15. SparseIntArray.put replaces the value of a key that is already
        // present, so each key must appear once here; a repeated key would leave one of the
        // constants unreachable.
        layoutIds.put(2131558725, LAYOUT_PHACTIVITYPHRASE);
        layoutIds.put(2131558726, LAYOUT_PHDIALOGCOUNTRY);
        layoutIds.put(2131558727, LAYOUT_PHDIALOGTESTEXIT);
        layoutIds.put(2131558728, LAYOUT_PHFRAGMENTFAVORITE);
        layoutIds.put(2131558729, LAYOUT_PHFRAGMENTPHRASE);
        layoutIds.put(2131558730, LAYOUT_PHFRAGMENTTEST);
        layoutIds.put(2131558731, LAYOUT_PHFRAGMENTTESTRESULT);
        layoutIds.put(2131558732, LAYOUT_PHFRAGMENTTEXTTOTEXT);
        layoutIds.put(2131558733, LAYOUT_PHFRAGMENTTEXTTOVOICE);
        layoutIds.put(2131558734, LAYOUT_PHFRAGMENTVOICETOTEXT);
        layoutIds.put(2131558735, LAYOUT_PHITEMCATEGORY);
        layoutIds.put(2131558736, LAYOUT_PHITEMCORRECTANSWER);
        layoutIds.put(2131558737, LAYOUT_PHITEMCOUNTRY);
        layoutIds.put(2131558738, LAYOUT_PHITEMPHRASE);
        layoutIds.put(2131558739, LAYOUT_PHPICKER);
    }
    /**
     * Returns a new ArrayList on every call, so a caller that adds to or clears the list does not
     * change what later calls return.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Both mappers are always created new on each call to collectDependencies(), and they are
        // added in this fixed order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.lanvotor.DataBinderMapperImpl());
        return result;
    }

    /**
     * SparseIntArray.get returns 0 for a key it does not hold, and the check below needs a value
     * above 0, so any id missing from layoutIds returns null without the view's tag being read.
     * For example, 2131558729 maps to 5 and reaches the ph_fragment_phrase case, while an unlisted
     * id returns null even for an untagged view. The component argument is not read anywhere in
     * this method.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The local constant from layoutIds, or 0 when the id is not listed.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is a case for each of the constants 1 to 15, and each case either returns or
            // throws, so for a listed id control never leaves this switch.
            switch(localizedLayoutId) {
                case  LAYOUT_PHACTIVITYPHRASE: {
                    // equals is called on the literal, so a tag that is not a String, or a String
                    // for a different layout, fails the match and falls through to the
                    // IllegalArgumentException below.
                    if ("layout/ph_activity_phrase_0".equals(tag)) {
                        // The count passed is one more than the highest slot read afterwards, here
                        // slots 0 to 5. Each cast throws ClassCastException if the view in that
                        // slot has another type, so the cast types must follow the layout. Slot 0
                        // is cast to the layout's top container before its tag is cleared.
                        Object[] bindings = BindingBase.mapBindings(view, 6, null, PhActivityPhraseBinding.viewsWithIds);
                        LinearLayout layoutAt5 = (LinearLayout) bindings[5];
                        LinearLayout layoutAt4 = (LinearLayout) bindings[4];
                        FragmentContainerView containerAt3 = (FragmentContainerView) bindings[3];
                        LinearLayout layoutAt2 = (LinearLayout) bindings[2];
                        LinearLayout layoutAt1 = (LinearLayout) bindings[1];
                        PhActivityPhraseBinding binding = new PhActivityPhraseBinding(null, view, layoutAt5);
                        // All 64 bits are set before setRootTag(view) and invalidateAll() run, so
                        // both calls see every flag set.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // Slot 0's tag has been cleared by now. If the same view is handed to
                        // getDataBinder() again, it fails the null-tag check instead of matching
                        // the expected tag.
                        binding.setRootTag(view);
                        // invalidateAll() comes after every tag has been cleared and the root tag
                        // set; each case that calls mapBindings keeps this order.
                        binding.invalidateAll();
                        return binding;
                    }
                    // String concatenation turns the tag into text with String.valueOf, so the
                    // message shows whatever value the tag held.
                    throw new IllegalArgumentException("The tag for ph_activity_phrase is invalid. Received: " + tag);
                }
                case  LAYOUT_PHDIALOGCOUNTRY: {
                    if ("layout/ph_dialog_country_0".equals(tag)) {
                        Object[] bindings = BindingBase.mapBindings(view, 5, null, PhDialogCountryBinding.viewsWithIds);
                        AppCompatTextView textAt1 = (AppCompatTextView) bindings[1];
                        AppCompatImageView imageAt2 = (AppCompatImageView) bindings[2];
                        AppCompatTextView textAt3 = (AppCompatTextView) bindings[3];
                        RecyclerView recyclerAt4 = (RecyclerView) bindings[4];
                        PhDialogCountryBinding binding = new PhDialogCountryBinding(null, view, imageAt2, recyclerAt4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_dialog_country is invalid. Received: " + tag);
                }
                case  LAYOUT_PHDIALOGTESTEXIT: {
                    if ("layout/ph_dialog_test_exit_0".equals(tag)) {
                        // Eight slots, 0 to 7. Slot 5 is cast only to View, so any view class in
                        // that slot passes the cast.
                        Object[] bindings = BindingBase.mapBindings(view, 8, null, PhDialogTestExitBinding.viewsWithIds);
                        FrameLayout frameAt1 = (FrameLayout) bindings[1];
                        FrameLayout frameAt2 = (FrameLayout) bindings[2];
                        TextView textAt7 = (TextView) bindings[7];
                        TextView textAt6 = (TextView) bindings[6];
                        TextView textAt3 = (TextView) bindings[3];
                        TextView textAt4 = (TextView) bindings[4];
                        View viewAt5 = (View) bindings[5];
                        // The arguments follow the constructor's parameter order, not slot order;
                        // here slot 7 is passed before slot 6.
                        PhDialogTestExitBinding binding = new PhDialogTestExitBinding(null, view, frameAt1, frameAt2,
                                textAt7, textAt6, viewAt5);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_dialog_test_exit is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTFAVORITE: {
                    if ("layout/ph_fragment_favorite_0".equals(tag)) {
                        // Six slots, 0 to 5, and two of them hold LinearLayoutCompat containers,
                        // at slots 1 and 5.
                        Object[] bindings = BindingBase.mapBindings(view, 6, null, PhFragmentFavoriteBinding.viewsWithIds);
                        AppCompatImageView imageAt2 = (AppCompatImageView) bindings[2];
                        LinearLayoutCompat compatAt5 = (LinearLayoutCompat) bindings[5];
                        RecyclerView recyclerAt4 = (RecyclerView) bindings[4];
                        AppCompatTextView textAt3 = (AppCompatTextView) bindings[3];
                        LinearLayoutCompat compatAt1 = (LinearLayoutCompat) bindings[1];
                        PhFragmentFavoriteBinding binding = new PhFragmentFavoriteBinding(null, view, imageAt2,
                                compatAt5, recyclerAt4);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_favorite is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTPHRASE: {
                    if ("layout/ph_fragment_phrase_0".equals(tag)) {
                        // This is the only layout that passes an includes table. Slot 2 therefore
                        // holds a binding object, not a view: the included language bar's
                        // PhPickerBinding.
                        Object[] bindings = BindingBase.mapBindings(view, 15, PhFragmentPhraseBinding.includes,
                                PhFragmentPhraseBinding.viewsWithIds);
                        AppCompatImageView imageAt4 = (AppCompatImageView) bindings[4];
                        AppCompatImageView imageAt6 = (AppCompatImageView) bindings[6];
                        LinearLayoutCompat compatAt1 = (LinearLayoutCompat) bindings[1];
                        LinearLayout layoutAt7 = (LinearLayout) bindings[7];
                        ProgressBar progressAt12 = (ProgressBar) bindings[12];
                        // If the includes table stops placing the picker's binding in slot 2, this
                        // cast throws ClassCastException before any binding is built.
                        PhPickerBinding includeAt2 = (PhPickerBinding) bindings[2];
                        RecyclerView recyclerAt10 = (RecyclerView) bindings[10];
                        RecyclerView recyclerAt11 = (RecyclerView) bindings[11];
                        FrameLayout frameAt13 = (FrameLayout) bindings[13];
                        TextView textAt14 = (TextView) bindings[14];
                        AppCompatTextView textAt5 = (AppCompatTextView) bindings[5];
                        LinearLayoutCompat compatAt3 = (LinearLayoutCompat) bindings[3];
                        TextView textAt8 = (TextView) bindings[8];
                        TextView textAt9 = (TextView) bindings[9];
                        PhFragmentPhraseBinding binding = new PhFragmentPhraseBinding(null, view, imageAt4, imageAt6,
                                compatAt1, progressAt12, includeAt2, recyclerAt10, recyclerAt11, frameAt13, textAt5,
                                textAt8, textAt9);
                        binding.dirtyFlags = -1L;
                        // The binding's own llChangePhraseMode field has its tag cleared before
                        // slot 0, so both tags are gone before the included binding is linked.
                        binding.llChangePhraseMode.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // the included layout's binding is owned by this one
                        ViewDataBinding included = binding.languageBar;
                        // The include slot can be empty. The back-reference is set only when an
                        // included binding exists, and before setRootTag(view) and invalidateAll()
                        // run.
                        if (included != null) {
                            binding.setContainedBinding(included);
                        }
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_phrase is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTTEST: {
                    if ("layout/ph_fragment_test_0".equals(tag)) {
                        // Five slots, 0 to 4. Slot 1 is cast only to View, like slot 5 of the
                        // ph_dialog_test_exit case.
                        Object[] bindings = BindingBase.mapBindings(view, 5, null, PhFragmentTestBinding.viewsWithIds);
                        ImageView imageAt2 = (ImageView) bindings[2];
                        LinearProgressIndicator indicatorAt3 = (LinearProgressIndicator) bindings[3];
                        ViewPager2 pagerAt4 = (ViewPager2) bindings[4];
                        View viewAt1 = (View) bindings[1];
                        PhFragmentTestBinding binding = new PhFragmentTestBinding(null, view, imageAt2, indicatorAt3,
                                pagerAt4, viewAt1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_test is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTTESTRESULT: {
                    if ("layout/ph_fragment_test_result_0".equals(tag)) {
                        // Twenty-three slots, 0 to 22, the largest array in this switch. Slots 2,
                        // 9 and 12 are cast only to View.
                        Object[] bindings = BindingBase.mapBindings(view, 23, null, PhFragmentTestResultBinding.viewsWithIds);
                        RecyclerView recyclerAt21 = (RecyclerView) bindings[21];
                        LottieAnimationView lottieAt22 = (LottieAnimationView) bindings[22];
                        FrameLayout frameAt20 = (FrameLayout) bindings[20];
                        ImageView imageAt3 = (ImageView) bindings[3];
                        TextView textAt1 = (TextView) bindings[1];
                        ImageView imageAt18 = (ImageView) bindings[18];
                        ImageView imageAt5 = (ImageView) bindings[5];
                        FrameLayout frameAt4 = (FrameLayout) bindings[4];
                        FrameLayout frameAt8 = (FrameLayout) bindings[8];
                        TextView textAt19 = (TextView) bindings[19];
                        TextView textAt10 = (TextView) bindings[10];
                        TextView textAt7 = (TextView) bindings[7];
                        TextView textAt6 = (TextView) bindings[6];
                        TextView textAt13 = (TextView) bindings[13];
                        TextView textAt17 = (TextView) bindings[17];
                        TextView textAt15 = (TextView) bindings[15];
                        TextView textAt11 = (TextView) bindings[11];
                        TextView textAt14 = (TextView) bindings[14];
                        TextView textAt16 = (TextView) bindings[16];
                        View viewAt2 = (View) bindings[2];
                        View viewAt9 = (View) bindings[9];
                        View viewAt12 = (View) bindings[12];
                        PhFragmentTestResultBinding binding = new PhFragmentTestResultBinding(null, view,
                                recyclerAt21, lottieAt22, frameAt20, imageAt3, textAt1, frameAt4, frameAt8, textAt11,
                                textAt14, textAt16, viewAt2, viewAt9, viewAt12);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The tag is cleared through the binding's textAt1 field rather than the
                        // local variable. The constructor must therefore fill that field, or this
                        // line throws NullPointerException. The same holds for every setTag call
                        // made on a binding field below.
                        binding.textAt1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_test_result is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTTEXTTOTEXT: {
                    if ("layout/ph_fragment_text_to_text_0".equals(tag)) {
                        // Nine slots, 0 to 8. The text_to_voice and voice_to_text cases below use
                        // the same count and cast slot 8 to FrameLayout as well.
                        Object[] bindings = BindingBase.mapBindings(view, 9, null, PhFragmentTextToTextBinding.viewsWithIds);
                        FrameLayout frameAt8 = (FrameLayout) bindings[8];
                        TextView textAt5 = (TextView) bindings[5];
                        TextView textAt1 = (TextView) bindings[1];
                        TextView textAt2 = (TextView) bindings[2];
                        TextView textAt3 = (TextView) bindings[3];
                        TextView textAt4 = (TextView) bindings[4];
                        TextView textAt7 = (TextView) bindings[7];
                        TextView textAt6 = (TextView) bindings[6];
                        PhFragmentTextToTextBinding binding = new PhFragmentTextToTextBinding(null, view, frameAt8,
                                textAt5, textAt1, textAt2, textAt3, textAt4, textAt7);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The text views in slots 1 to 5 have their tags cleared here; slots 6 to
                        // 8 are not touched in this case.
                        binding.textAt5.setTag(null);
                        binding.textAt1.setTag(null);
                        binding.textAt2.setTag(null);
                        binding.textAt3.setTag(null);
                        binding.textAt4.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_text_to_text is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTTEXTTOVOICE: {
                    if ("layout/ph_fragment_text_to_voice_0".equals(tag)) {
                        Object[] bindings = BindingBase.mapBindings(view, 9, null, PhFragmentTextToVoiceBinding.viewsWithIds);
                        FrameLayout frameAt8 = (FrameLayout) bindings[8];
                        TextView textAt5 = (TextView) bindings[5];
                        LottieAnimationView lottieAt1 = (LottieAnimationView) bindings[1];
                        LottieAnimationView lottieAt2 = (LottieAnimationView) bindings[2];
                        LottieAnimationView lottieAt3 = (LottieAnimationView) bindings[3];
                        LottieAnimationView lottieAt4 = (LottieAnimationView) bindings[4];
                        TextView textAt7 = (TextView) bindings[7];
                        TextView textAt6 = (TextView) bindings[6];
                        PhFragmentTextToVoiceBinding binding = new PhFragmentTextToVoiceBinding(null, view, frameAt8,
                                textAt5, lottieAt1, lottieAt2, lottieAt3, lottieAt4, textAt7);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Same pattern as the text_to_text case: the text view in slot 5 and the
                        // four animation views in slots 1 to 4 are cleared through binding fields.
                        binding.textAt5.setTag(null);
                        binding.lottieAt1.setTag(null);
                        binding.lottieAt2.setTag(null);
                        binding.lottieAt3.setTag(null);
                        binding.lottieAt4.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_text_to_voice is invalid. Received: " + tag);
                }
                case  LAYOUT_PHFRAGMENTVOICETOTEXT: {
                    if ("layout/ph_fragment_voice_to_text_0".equals(tag)) {
                        Object[] bindings = BindingBase.mapBindings(view, 9, null, PhFragmentVoiceToTextBinding.viewsWithIds);
                        FrameLayout frameAt8 = (FrameLayout) bindings[8];
                        TextView textAt6 = (TextView) bindings[6];
                        TextView textAt2 = (TextView) bindings[2];
                        TextView textAt3 = (TextView) bindings[3];
                        TextView textAt4 = (TextView) bindings[4];
                        TextView textAt5 = (TextView) bindings[5];
                        LottieAnimationView lottieAt1 = (LottieAnimationView) bindings[1];
                        TextView textAt7 = (TextView) bindings[7];
                        PhFragmentVoiceToTextBinding binding = new PhFragmentVoiceToTextBinding(null, view, frameAt8,
                                textAt6, textAt2, textAt3, textAt4, textAt5, lottieAt1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Six child tags are cleared here: the text views in slots 2 to 6 and the
                        // animation view in slot 1.
                        binding.textAt6.setTag(null);
                        binding.textAt2.setTag(null);
                        binding.textAt3.setTag(null);
                        binding.textAt4.setTag(null);
                        binding.textAt5.setTag(null);
                        binding.lottieAt1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_fragment_voice_to_text is invalid. Received: " + tag);
                }
                case  LAYOUT_PHITEMCATEGORY: {
                    if ("layout/ph_item_category_0".equals(tag)) {
                        // No viewsWithIds table is passed, here or in the ph_item_correct_answer
                        // case, so mapBindings gets null for both tables. The array still has two
                        // slots, 0 and 1.
                        Object[] bindings = BindingBase.mapBindings(view, 2, null, null);
                        AppCompatTextView textAt1 = (AppCompatTextView) bindings[1];
                        PhItemCategoryBinding binding = new PhItemCategoryBinding(null, view, textAt1);
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) bindings[0]).setTag(null);
                        binding.textAt1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_item_category is invalid. Received: " + tag);
                }
                case  LAYOUT_PHITEMCORRECTANSWER: {
                    if ("layout/ph_item_correct_answer_0".equals(tag)) {
                        Object[] bindings = BindingBase.mapBindings(view, 3, null, null);
                        ImageView imageAt2 = (ImageView) bindings[2];
                        TextView textAt1 = (TextView) bindings[1];
                        PhItemCorrectAnswerBinding binding = new PhItemCorrectAnswerBinding(null, view, imageAt2,
                                textAt1);
                        binding.dirtyFlags = -1L;
                        // Here the child tags are cleared before the root's, unlike most other
                        // cases. All three are still cleared before setRootTag(view).
                        binding.imageAt2.setTag(null);
                        binding.textAt1.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_item_correct_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_PHITEMCOUNTRY: {
                    if ("layout/ph_item_country_0".equals(tag)) {
                        // This case builds from the view alone: no mapBindings, no dirtyFlags
                        // write, no tag clearing, no setRootTag and no invalidateAll run in this
                        // method. Any such setup is up to PhItemCountryBinding's one-argument
                        // constructor.
                        return new PhItemCountryBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for ph_item_country is invalid. Received: " + tag);
                }
                case  LAYOUT_PHITEMPHRASE: {
                    if ("layout/ph_item_phrase_0".equals(tag)) {
                        // Four slots, 0 to 3. Only the two text views in slots 1 and 2 have their
                        // tags cleared; the image in slot 3 is not touched.
                        Object[] bindings = BindingBase.mapBindings(view, 4, null, PhItemPhraseBinding.viewsWithIds);
                        AppCompatImageView imageAt3 = (AppCompatImageView) bindings[3];
                        AppCompatTextView textAt1 = (AppCompatTextView) bindings[1];
                        AppCompatTextView textAt2 = (AppCompatTextView) bindings[2];
                        PhItemPhraseBinding binding = new PhItemPhraseBinding(null, view, imageAt3, textAt1, textAt2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) bindings[0]).setTag(null);
                        binding.textAt1.setTag(null);
                        binding.textAt2.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_item_phrase is invalid. Received: " + tag);
                }
                case  LAYOUT_PHPICKER: {
                    if ("layout/ph_picker_0".equals(tag)) {
                        // PhPickerBinding also appears as slot 2 of the ph_fragment_phrase case.
                        // This case builds it only when the view's own tag is the picker's string.
                        Object[] bindings = BindingBase.mapBindings(view, 8, null, PhPickerBinding.viewsWithIds);
                        LinearLayoutCompat compatAt3 = (LinearLayoutCompat) bindings[3];
                        AppCompatImageView imageAt5 = (AppCompatImageView) bindings[5];
                        LinearLayoutCompat compatAt6 = (LinearLayoutCompat) bindings[6];
                        AppCompatImageView imageAt4 = (AppCompatImageView) bindings[4];
                        AppCompatTextView textAt1 = (AppCompatTextView) bindings[1];
                        AppCompatImageView imageAt7 = (AppCompatImageView) bindings[7];
                        AppCompatTextView textAt2 = (AppCompatTextView) bindings[2];
                        PhPickerBinding binding = new PhPickerBinding(null, view, compatAt3, imageAt5, compatAt6,
                                imageAt4, textAt1, imageAt7, textAt2);
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) bindings[0]).setTag(null);
                        binding.textAt1.setTag(null);
                        binding.textAt2.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ph_picker is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in layoutIds, because every case above ends in a return
        // or a throw.
        return null;
    }

    /**
     * Checks only that the first view of a listed layout has a tag, and never compares that tag to
     * an expected string. Every call that does not throw returns null: an empty array, an unlisted
     * id, or a listed id whose first view has a tag. A null array throws NullPointerException at
     * views.length.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before the lookup, so views[0] is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for known layouts. A missing tag
            // throws just as in getDataBinder().
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null tag and when keys.get gives null. 0 is not a key in layoutIds, so
     * passing a 0 from here to getDataBinder() makes it return null. A non-null value that is not
     * an Integer throws ClassCastException at the cast.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        // The ternary unboxes only a non-null value, so a missing entry gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every localId; this class keeps no table from ids to names.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

}
