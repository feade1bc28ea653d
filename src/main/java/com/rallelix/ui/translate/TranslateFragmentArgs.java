/*
 * Carries the two required LangModel arguments, sourceLang and targetLang, into the translate
 * screen and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle fill the private argument map and throw if either key is missing or holds
 * null, so any instance they return holds both languages. toBundle and toSavedStateHandle write
 * the values back under the same keys that the navigation request uses. Builder creates an
 * instance from two languages or from a copy of an existing one. equals and hashCode depend only
 * on the two languages.
 */
package com.rallelix.ui.translate;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.rallelix.model.LangModel;

import java.io.Serializable;
import java.util.HashMap;

public class TranslateFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name; every value stored under these keys is a LangModel.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map themselves before returning.
   */
  private TranslateFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TranslateFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a Builder that is changed after build()
    // does not alter the built arguments. The LangModel objects themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TranslateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TranslateFragmentArgs __result = new TranslateFragmentArgs();
    // Sets the class loader before any value is read so that stored LangModel objects can be
    // restored with this app's classes.
    bundle.setClassLoader(TranslateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sourceLang")) {
      // Checked before reading so that an unsupported LangModel type fails with a clear message
      // instead of a cast error.
      if (!Parcelable.class.isAssignableFrom(LangModel.class) && !Serializable.class.isAssignableFrom(LangModel.class)) {
        throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of a different type under this key fails the cast with ClassCastException.
      LangModel sourceLang = (LangModel) bundle.get("sourceLang");
      if (sourceLang == null) {
        throw new IllegalArgumentException("Argument \"sourceLang\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceLang", sourceLang);
    } else {
      // There is no default value, so a Bundle missing either language is rejected instead of
      // producing a partial object.
      throw new IllegalArgumentException("Required argument \"sourceLang\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("targetLang")) {
      if (!Parcelable.class.isAssignableFrom(LangModel.class) && !Serializable.class.isAssignableFrom(LangModel.class)) {
        throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      LangModel targetLang = (LangModel) bundle.get("targetLang");
      if (targetLang == null) {
        throw new IllegalArgumentException("Argument \"targetLang\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("targetLang", targetLang);
    } else {
      throw new IllegalArgumentException("Required argument \"targetLang\" is missing and does not have an android:defaultValue");
    }
    // When this returns, both keys are present and hold non-null values.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TranslateFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TranslateFragmentArgs __result = new TranslateFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and does no Parcelable or Serializable
    // check. It relies on the values already held by the handle.
    if (savedStateHandle.contains("sourceLang")) {
      LangModel sourceLang = (LangModel) savedStateHandle.get("sourceLang");
      if (sourceLang == null) {
        throw new IllegalArgumentException("Argument \"sourceLang\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sourceLang", sourceLang);
    } else {
      throw new IllegalArgumentException("Required argument \"sourceLang\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("targetLang")) {
      LangModel targetLang = (LangModel) savedStateHandle.get("targetLang");
      if (targetLang == null) {
        throw new IllegalArgumentException("Argument \"targetLang\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("targetLang", targetLang);
    } else {
      throw new IllegalArgumentException("Required argument \"targetLang\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LangModel getSourceLang() {
    // Non-null for instances produced by the readers or by Builder, since each of them stores both
    // keys.
    return (LangModel) arguments.get("sourceLang");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LangModel getTargetLang() {
    return (LangModel) arguments.get("targetLang");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sourceLang")) {
      LangModel sourceLang = (LangModel) arguments.get("sourceLang");
      // The choice depends on the LangModel class. With a Parcelable LangModel, both languages
      // always go through putParcelable.
      if (Parcelable.class.isAssignableFrom(LangModel.class) || sourceLang == null) {
        __result.putParcelable("sourceLang", (Parcelable) Parcelable.class.cast(sourceLang));
      } else if (Serializable.class.isAssignableFrom(LangModel.class)) {
        __result.putSerializable("sourceLang", (Serializable) Serializable.class.cast(sourceLang));
      } else {
        // Reached only when LangModel supports neither interface. The same rule applies in
        // toSavedStateHandle.
        throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("targetLang")) {
      LangModel targetLang = (LangModel) arguments.get("targetLang");
      if (Parcelable.class.isAssignableFrom(LangModel.class) || targetLang == null) {
        __result.putParcelable("targetLang", (Parcelable) Parcelable.class.cast(targetLang));
      } else if (Serializable.class.isAssignableFrom(LangModel.class)) {
        __result.putSerializable("targetLang", (Serializable) Serializable.class.cast(targetLang));
      } else {
        throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores through SavedStateHandle.set, using the same keys so
    // fromSavedStateHandle can read them back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sourceLang")) {
      LangModel sourceLang = (LangModel) arguments.get("sourceLang");
      if (Parcelable.class.isAssignableFrom(LangModel.class) || sourceLang == null) {
        __result.set("sourceLang", (Parcelable) Parcelable.class.cast(sourceLang));
      } else if (Serializable.class.isAssignableFrom(LangModel.class)) {
        __result.set("sourceLang", (Serializable) Serializable.class.cast(sourceLang));
      } else {
        throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("targetLang")) {
      LangModel targetLang = (LangModel) arguments.get("targetLang");
      if (Parcelable.class.isAssignableFrom(LangModel.class) || targetLang == null) {
        __result.set("targetLang", (Parcelable) Parcelable.class.cast(targetLang));
      } else if (Serializable.class.isAssignableFrom(LangModel.class)) {
        __result.set("targetLang", (Serializable) Serializable.class.cast(targetLang));
      } else {
        throw new UnsupportedOperationException(LangModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // The cast is valid because the getClass() check above has already matched the classes.
    TranslateFragmentArgs that = (TranslateFragmentArgs) object;
    // An absent key and a key holding null count as different. After that, the languages are
    // compared with LangModel.equals.
    if (arguments.containsKey("sourceLang") != that.arguments.containsKey("sourceLang")) {
      return false;
    }
    if (getSourceLang() != null ? !getSourceLang().equals(that.getSourceLang()) : that.getSourceLang() != null) {
      return false;
    }
    if (arguments.containsKey("targetLang") != that.arguments.containsKey("targetLang")) {
      return false;
    }
    if (getTargetLang() != null ? !getTargetLang().equals(that.getTargetLang()) : that.getTargetLang() != null) {
      return false;
    }
    // Unlike the navigation request, no action id takes part, so equality depends on the two
    // languages alone.
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // With source hash 1 and target hash 2, the result is 31*1+1=32, then 31*32+2=994.
    int result = 1;
    result = 31 * result + (getSourceLang() != null ? getSourceLang().hashCode() : 0);
    result = 31 * result + (getTargetLang() != null ? getTargetLang().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // The output uses LangModel's own toString for both languages.
    return "TranslateFragmentArgs{"
        + "sourceLang=" + getSourceLang()
        + ", targetLang=" + getTargetLang()
        + "}";
  }

  @SuppressWarnings({ "unchecked", "deprecation" })
  public static class Builder {
    // The Builder has its own map, so changes made through it stay separate from any instance
    // until build() copies them.
    private final HashMap arguments = new HashMap();

    public Builder(TranslateFragmentArgs original) {
      // Copies all entries of the given instance, so the setters can change one language and leave
      // the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LangModel sourceLang, @NonNull LangModel targetLang) {
      // The null check runs before each put, so a Builder never holds a null language.
      if (sourceLang == null) {
        throw new IllegalArgumentException("Argument \"sourceLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceLang", sourceLang);
      if (targetLang == null) {
        throw new IllegalArgumentException("Argument \"targetLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetLang", targetLang);
    }

    @NonNull
    public TranslateFragmentArgs build() {
      // Each call copies the current map, so one Builder can produce several independent
      // instances.
      TranslateFragmentArgs result = new TranslateFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSourceLang(@NonNull LangModel sourceLang) {
      // Rejects null with the same message as the static readers, so the non-null rule holds on
      // every path.
      if (sourceLang == null) {
        throw new IllegalArgumentException("Argument \"sourceLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sourceLang", sourceLang);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTargetLang(@NonNull LangModel targetLang) {
      // A replaced target language affects only instances built after this call.
      if (targetLang == null) {
        throw new IllegalArgumentException("Argument \"targetLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetLang", targetLang);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LangModel getSourceLang() {
      // Returns whatever the Builder currently holds. This may come from a copied instance or from
      // a later setter.
      return (LangModel) arguments.get("sourceLang");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LangModel getTargetLang() {
      return (LangModel) arguments.get("targetLang");
    }
  }
}
