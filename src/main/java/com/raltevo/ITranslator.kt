/*
 * Translates text on-device with ML Kit and can also send it to the Google Cloud Translation API.
 * prepareTranslation is the entry point. It rejects same-language requests and starts a cloud
 * TranslateTask when the pair is not recorded as downloaded and the remote flag is on. It then
 * always requests the on-device model over Wi-Fi, records the pair on success, and may translate
 * on-device. Results go to TranslationCallback. The credentials raw resource id is a
 * companion-level static shared by every instance.
 */
package com.raltevo

import android.content.Context
import android.content.res.Resources
import android.widget.Toast

import androidx.annotation.Keep
import androidx.annotation.RawRes

import com.google.android.gms.tasks.Task
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.utils.task.CoroutineAsyncTask

import prefs.LanguagePrefs
import com.github.lanvotor.helper.RemoteConfig

import java.io.IOException
import java.io.InputStream

@Keep
class ITranslator(
	private val context: Context,
	var listener: TranslationCallback? = null,
) {
	
	val pref: LanguagePrefs = LanguagePrefs[context]
	
	/**
	 * Null languages fall back to English source and Spanish target.
	 */
	private fun buildTranslation(
		sourceLang: String? = pref.sourceLang,
		targetLang: String? = pref.targetLang,
	): Translator {
		val options: TranslatorOptions = TranslatorOptions.Builder()
			.setSourceLanguage(sourceLang ?: TranslateLanguage.ENGLISH)
			.setTargetLanguage(targetLang ?: TranslateLanguage.SPANISH)
			.build()
		return Translation.getClient(options)
	}
	
	private fun getTranslateService(): Translate? {
		
		//start online api
		try {
			// With credentials left at 0, openRawResource throws Resources.NotFoundException. Null
			// is returned, and the cloud path is skipped.
			val stream: InputStream = context.resources.openRawResource(apiCredentials)
			val credentials: GoogleCredentials = GoogleCredentials.fromStream(stream)
			return TranslateOptions.newBuilder().setCredentials(credentials).build().service
		} catch (e: IOException) {
			e.printStackTrace()
		} catch (e: Resources.NotFoundException) {
			e.printStackTrace()
		} catch (e: NoClassDefFoundError) {
			e.printStackTrace()
		}
		return null
	}
	
	private fun translate(text: String, translator: Translator) {
		// A null result triggers neither callback.
		translator.translate(text)
			.addOnSuccessListener { translatedText ->
				if (translatedText != null) {
					listener?.translateSuccess(translatedText)
				}
			}
			.addOnFailureListener {
				//Error
				listener?.translateFailed()
			}
	}
	
	private fun translateConditions(): DownloadConditions =
		DownloadConditions.Builder()
			.requireWifi()
			.build()

	private fun translateFromCloud(
		translate: Translate,
		textToTranslate: String?,
		sourceLang: String? = pref.sourceLang,
		targetLang: String? = pref.targetLang,
		listener: TranslationCallback? = null
	) {
		// Null or empty text sends no request and invokes no callback.
		if (textToTranslate == null || textToTranslate.isEmpty()) return
		TranslateTask(textToTranslate, sourceLang, targetLang, listener).execute(translate)
	}

	/**
	 * Downloads the translation model for the given source and target languages if needed
	 * and translates the text.
	 *
	 * @param sourceLang source language
	 * @param targetLang target language
	 *
	 */
	
	fun prepareTranslation(
		translatableText: String,
		sourceLang: String? = pref.sourceLang,
		targetLang: String? = pref.targetLang
	): Task<Void>? {
		// The check applies only to non-empty text. For example, "en" to "en" with "hello" shows a
		// toast, calls translateFailed and returns null, while a download-only call with equal
		// languages proceeds.
		if (translatableText.length > 0 && sourceLang == targetLang) {
			Toast.makeText(
				context, context.getString(R.string.tr_lang_not_supported), Toast.LENGTH_SHORT
			).show()
			listener?.translateFailed()
			return null
		}

		// Both directions are built, e.g. "en_es" and "es_en", and both are handed to the
		// preference checks.
		val sourceTarget = sourceLang + "_" + targetLang
		val targetSource = targetLang + "_" + sourceLang

		var translatedFromApi = false
		val apiEnabled = RemoteConfig[context].getBoolean("translation_api_enabled")
		
		com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(context)
		if (!pref.isModelDownloaded(sourceTarget, targetSource) && apiEnabled) {
			// translatedFromApi becomes true only when a Translate service was actually built, not
			// merely when the flag is on.
			getTranslateService()?.let { translate ->
				translateFromCloud(translate, translatableText, sourceLang, targetLang, listener)
				translatedFromApi = true
			}
		}

		val conditions = translateConditions()
		val translator: Translator = buildTranslation(sourceLang, targetLang)

		return translator.downloadModelIfNeeded(conditions)
			.addOnSuccessListener {
				// Runs only after a successful download, so the isModelDownloaded check below sees
				// this pair as saved.
				pref.saveModel(sourceTarget, targetSource)

				// With no credentials set (0), on-device translation always runs here, even after
				// a cloud request. A download-only request (empty text) translates nothing.
				if (translatableText.isNotEmpty() && ((!translatedFromApi && pref.isModelDownloaded(sourceTarget, targetSource)) || getApiCredentials() == 0)) {
					translate(translatableText, translator)
				}

				// Fires as soon as the model is ready, before any asynchronous translation result
				// arrives.
				listener?.downloadSuccess()
			}
			.addOnFailureListener {
				//Error
				Toast.makeText(
					context, context.getString(R.string.tr_something_went_wrong), Toast.LENGTH_SHORT
				).show()
				listener?.downloadFailed()
			}
			.addOnCanceledListener {
				listener?.downloadCancelled()
			}
	}

	fun downloadDictionaries(): Task<Void>? {
		// Empty text skips the same-language check, the cloud request and on-device translation,
		// leaving only the model download.
		return prepareTranslation("")
	}

	interface TranslationCallback {
		fun translateSuccess(translatedText: String)
		fun translateFailed()
		fun downloadSuccess()
		fun downloadFailed()
		fun downloadCancelled()
	}

	private class TranslateTask(
		private val translatableText: String,
		private val sourceLang: String?,
		private val targetLang: String?,
		private val listener: TranslationCallback?
	) : CoroutineAsyncTask<Translate, Void, String?>() {
		/**
		 * Only the first Translate passed in is used.
		 */
		override fun doInBackground(vararg service: Translate): String? {
			return try {
				val sourceLanguage = Translate.TranslateOption.sourceLanguage(sourceLang)
				val targetLanguage = Translate.TranslateOption.targetLanguage(targetLang)

				if (sourceLanguage == targetLanguage) {
					listener?.translateFailed()
					return null
				}

				service[0].translate(translatableText, sourceLanguage, targetLanguage).translatedText
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}

		override fun onPostExecute(translatedText: String?) {
			super.onPostExecute(translatedText)
			// A null result reports failure, and a missing listener turns both outcomes into
			// no-ops.
			if (translatedText == null || listener == null) {
				listener?.translateFailed()
				return
			}
			listener.translateSuccess(translatedText)
		}
	}

	companion object {
		private val TAG = "ITranslator_"
		/**
		 * Zero means no credentials were set; it is shared by all instances.
		 */
		private var apiCredentials: Int = 0

		fun getApiCredentials(): Int = apiCredentials

		fun setApiCredentials(value: Int) {
			apiCredentials = value
		}
		
		@JvmStatic
		fun instance(context: Context, @RawRes rawRes: Int, listener: TranslationCallback?): ITranslator {
			setApiCredentials(rawRes)
			return ITranslator(context, listener)
		}
		
		@JvmStatic
		fun instance(context: Context, listener: TranslationCallback?): ITranslator {
			// Reuses whichever credentials were stored last, or 0 if none were ever set.
			return instance(context, getApiCredentials(), listener)
		}
	}
}
