/*
 * Resolves androidx data binding requests for six app layouts into their generated binding
 * classes. getDataBinder maps an R.layout id to an internal constant via
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout's "layout/<name>_0"
 * string, then builds the binding. getLayoutId reverses a tag to its layout id via
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids via InnerBrLookup. Every table
 * is filled once in a static initializer and only read afterwards.
 */
package com.rallelix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallelix.databinding.ActivitySpeechMainBindingImpl;
import com.rallelix.databinding.DialogSpeechBindingImpl;
import com.rallelix.databinding.SpeechFragmentSelectLangBindingImpl;
import com.rallelix.databinding.SpeechFragmentTranslateBindingImpl;
import com.rallelix.databinding.SpeechItemLangBindingImpl;
import com.rallelix.databinding.SpeechSelectLangDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so the > 0
   * tests in both getDataBinder overloads treat 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYSPEECHMAIN = 1;

  private static final int LAYOUT_DIALOGSPEECH = 2;

  private static final int LAYOUT_SPEECHFRAGMENTSELECTLANG = 3;

  private static final int LAYOUT_SPEECHFRAGMENTTRANSLATE = 4;

  private static final int LAYOUT_SPEECHITEMLANG = 5;

  private static final int LAYOUT_SPEECHSELECTLANGDIALOG = 6;

  /**
   * Keyed by the R.layout resource id; the values are the internal constants above. Capacity 6
   * matches the six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Adding a layout takes three matching edits: a put here, a case with its tag in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech_main, LAYOUT_ACTIVITYSPEECHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speech, LAYOUT_DIALOGSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speech_fragment_select_lang, LAYOUT_SPEECHFRAGMENTSELECTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speech_fragment_translate, LAYOUT_SPEECHFRAGMENTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speech_item_lang, LAYOUT_SPEECHITEMLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speech_select_lang_dialog, LAYOUT_SPEECHSELECTLANGDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag. For example, R.layout.dialog_speech maps to 2, so the
      // tag must equal "layout/dialog_speech_0"; any other tag throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPEECHMAIN: {
          if ("layout/activity_speech_main_0".equals(tag)) {
            return new ActivitySpeechMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEECH: {
          if ("layout/dialog_speech_0".equals(tag)) {
            return new DialogSpeechBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECHFRAGMENTSELECTLANG: {
          if ("layout/speech_fragment_select_lang_0".equals(tag)) {
            return new SpeechFragmentSelectLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_fragment_select_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECHFRAGMENTTRANSLATE: {
          if ("layout/speech_fragment_translate_0".equals(tag)) {
            return new SpeechFragmentTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_fragment_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECHITEMLANG: {
          if ("layout/speech_item_lang_0".equals(tag)) {
            return new SpeechItemLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_item_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEECHSELECTLANGDIALOG: {
          if ("layout/speech_select_lang_dialog_0".equals(tag)) {
            return new SpeechSelectLangDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speech_select_lang_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a tag absent from the map yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The tag is read from views[0], so a null or empty array is answered with null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from an array, so a known layout whose first view has a tag also
    // ends here with null.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 4; for example, 3 returns "speechActivity".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holding the table in a nested class means it is built on the first call to
   * convertBrIdToString, not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "selectLangViewModel");
      sKeys.put(3, "speechActivity");
      sKeys.put(4, "translateViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 6 rounds up to a table of 8 with threshold 6 under the default 0.75 load factor, so
     * the six puts never resize it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Keys must match, character for character, the tags getDataBinder compares against, or
      // getLayoutId returns 0 for that layout.
      sKeys.put("layout/activity_speech_main_0", R.layout.activity_speech_main);
      sKeys.put("layout/dialog_speech_0", R.layout.dialog_speech);
      sKeys.put("layout/speech_fragment_select_lang_0", R.layout.speech_fragment_select_lang);
      sKeys.put("layout/speech_fragment_translate_0", R.layout.speech_fragment_translate);
      sKeys.put("layout/speech_item_lang_0", R.layout.speech_item_lang);
      sKeys.put("layout/speech_select_lang_dialog_0", R.layout.speech_select_lang_dialog);
    }
  }
}
