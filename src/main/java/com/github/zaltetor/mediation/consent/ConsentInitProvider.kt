package com.github.zaltetor.mediation.consent

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import consentsdk.ConsentSdk
import country.CountryViewModel

/**
 * Starts the consent SDK as soon as the app process is created.
 *
 * Content providers are created before Application.onCreate(), so this runs
 * before any other app code.
 */
class ConsentInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // Set before initialize runs so the flag is already in place for anything it starts.
        CountryViewModel.DEBUG = ConsentSdk.DEBUG
        // Any throwable from initialize is swallowed, because an exception escaping a provider's
        // onCreate would crash the process at startup.
        try {
            context?.let { ConsentSdk.initialize(it) }
        } catch (e: Throwable) {}

        // Returning true marks the provider as loaded. It serves no data, so every data method
        // below is an empty stub.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ) = 0
}
