/*
 * Holds a language's abbreviation, title and flag drawable, flattened into a Parcel and rebuilt
 * through CREATOR so it can travel in Bundles.
 */
package com.rallelix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class LangModel(
    val abbreviation: String,
    val title: String,
    @DrawableRes
    val flag: Int
) : Parcelable {

    /**
     * Fields are written in the order createFromParcel reads them, so changing one order without
     * the other misaligns every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(abbreviation)
        out.writeString(title)
        out.writeInt(flag)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LangModel> = LangModelCreator()
    }

    class LangModelCreator : Parcelable.Creator<LangModel> {
        override fun createFromParcel(parcel: Parcel) = LangModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<LangModel?> = arrayOfNulls(size)

    }
}
