/*
 * Builds the navigation request that moves from the language-selection screen to the translate
 * screen with a required source and target LangModel. The static factory creates
 * ActionSelectLangFragmentToTranslateFragment, which stores both values in a map keyed by argument
 * name. Setters replace the values, getArguments packs them into a Bundle, and getActionId
 * supplies the navigation action. equals and hashCode use both languages and the action id, so two
 * requests match when they carry equal languages.
 */
package com.rallelix.ui.selectlang;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.rallelix.R;
import com.rallelix.model.LangModel;

import java.io.Serializable;
import java.util.HashMap;

public class SelectLangFragmentDirections {
  @NonNull
  public static ActionSelectLangFragmentToTranslateFragment actionSelectLangFragmentToTranslateFragment(@NonNull
      LangModel sourceLang, @NonNull LangModel targetLang) {
    // Both languages must be non-null; a null for either throws IllegalArgumentException from the
    // constructor.
    return new ActionSelectLangFragmentToTranslateFragment(sourceLang, targetLang);
  }

  @SuppressWarnings("unchecked")
  public static class ActionSelectLangFragmentToTranslateFragment implements NavDirections {
    /**
     * Keys are the argument names that TranslateFragmentArgs reads back, so "sourceLang" and
     * "targetLang" must match on both sides.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSelectLangFragmentToTranslateFragment(@NonNull LangModel sourceLang,
        @NonNull LangModel targetLang) {
      // Each value is checked before it is stored. Together with the setters, this means both keys
      // are always present and non-null on any instance that exists.
      if (sourceLang == null) {
        throw new IllegalArgumentException("Argument \"sourceLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceLang", sourceLang);
      if (targetLang == null) {
        throw new IllegalArgumentException("Argument \"targetLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetLang", targetLang);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelectLangFragmentToTranslateFragment setSourceLang(@NonNull LangModel sourceLang) {
      // The same null rule as the constructor applies, so a setter cannot leave a null argument
      // behind.
      if (sourceLang == null) {
        throw new IllegalArgumentException("Argument \"sourceLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceLang", sourceLang);
      // Returning this lets setSourceLang and setTargetLang calls be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSelectLangFragmentToTranslateFragment setTargetLang(@NonNull LangModel targetLang) {
      if (targetLang == null) {
        throw new IllegalArgumentException("Argument \"targetLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetLang", targetLang);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not affect the stored map.
      Bundle result = new Bundle();
      if (arguments.containsKey("sourceLang")) {
        LangModel sourceLang = (LangModel) arguments.get("sourceLang");
        // The test checks the LangModel class, not the instance. If LangModel is Parcelable, every
        // value goes through putParcelable; a null value would also be stored this way.
        if (Parcelable.class.isAssignableFrom(LangModel.class) || sourceLang == null) {
          result.putParcelable("sourceLang", (Parcelable) Parcelable.class.cast(sourceLang));
        } else if (Serializable.class.isAssignableFrom(LangModel.class)) {
          // This is used only when LangModel is Serializable but not Parcelable.
          result.putSerializable("sourceLang", (Serializable) Serializable.class.cast(sourceLang));
        } else {
          // Reached only when LangModel is neither Parcelable nor Serializable. It fails on each
          // call that has a source language stored.
          throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("targetLang")) {
        LangModel targetLang = (LangModel) arguments.get("targetLang");
        if (Parcelable.class.isAssignableFrom(LangModel.class) || targetLang == null) {
          result.putParcelable("targetLang", (Parcelable) Parcelable.class.cast(targetLang));
        } else if (Serializable.class.isAssignableFrom(LangModel.class)) {
          result.putSerializable("targetLang", (Serializable) Serializable.class.cast(targetLang));
        } else {
          throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @Override
    public int getActionId() {
      // The destination is chosen by this resource id and not by anything in the argument map.
      return R.id.action_selectLangFragment_to_translateFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LangModel getSourceLang() {
      // The value is non-null because the constructor and setters only ever store checked values
      // under this key.
      return (LangModel) arguments.get("sourceLang");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LangModel getTargetLang() {
      return (LangModel) arguments.get("targetLang");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSelectLangFragmentToTranslateFragment that = (ActionSelectLangFragmentToTranslateFragment) object;
      // Key presence is compared first, so a missing entry and an entry holding null are not
      // treated as the same.
      if (arguments.containsKey("sourceLang") != that.arguments.containsKey("sourceLang")) {
        return false;
      }
      // Null-safe comparison that relies on LangModel.equals for non-null values.
      if (getSourceLang() != null ? !getSourceLang().equals(that.getSourceLang()) : that.getSourceLang() != null) {
        return false;
      }
      if (arguments.containsKey("targetLang") != that.arguments.containsKey("targetLang")) {
        return false;
      }
      if (getTargetLang() != null ? !getTargetLang().equals(that.getTargetLang()) : that.getTargetLang() != null) {
        return false;
      }
      // The action id takes part in equality, so a request is only equal to one for the same
      // action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31-multiplier chain. With hashes source 1, target 2 and action id 3, the
      // result is 31*1+1=32, then 31*32+2=994, then 31*994+3=30817.
      result = 31 * result + (getSourceLang() != null ? getSourceLang().hashCode() : 0);
      result = 31 * result + (getTargetLang() != null ? getTargetLang().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectLangFragmentToTranslateFragment(actionId=" + getActionId() + "){"
          + "sourceLang=" + getSourceLang()
          + ", targetLang=" + getTargetLang()
          + "}";
    }
  }
}
