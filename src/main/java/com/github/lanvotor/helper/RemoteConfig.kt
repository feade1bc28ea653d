/*
 * Reads typed configuration values for the app and keeps a persisted flag for whether ads are
 * shown. A lookup asks each registered ValueSource in the order it was added, and the first
 * non-null answer wins. Without one, the Firebase Remote Config value is used, unless premium is
 * set or the key is static. In that case the value comes from ZalteTorConfigApp.defaults when that
 * map holds the key. One shared instance comes from the companion's getInstance; the constructor
 * reads the debug flag and the ads preference once.
 */
package com.github.lanvotor.helper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.github.lanvotor.utils.AdUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * The constructor is private, so instances come only from the companion, and it never stores the
 * context, it only reads from it.
 */
class RemoteConfig private constructor(context: Context) {
    /**
     * Set in init from AdUtils.isDebug; when true, addSource ignores every source and the getters
     * prefer the ZalteTorConfigApp.defaults map.
     */
    val premium: Boolean

    fun addSource(source: ValueSource) {
        if (premium) {
            return
        }
        // Sources are deduplicated by getSourceName, so a second source with the same name is
        // dropped even if it is a different object.
        if (!keys.contains(source.getSourceName())) {
            keys.add(source.getSourceName())
            this.sources.add(source)
        }
    }

    /**
     * For example, with premium false and a key whose value came from the fetch or the in-app
     * defaults, the Firebase value is returned; with premium true and defaults holding the key,
     * the map entry is returned instead.
     */
    fun getBoolean(key: String): Boolean {
        for (source in sources) {
            val value = source.getBoolean(key)
            if (value != null) {
                Log.d(prefix, "$key : $value (from:" + source.getSourceName() + ")")
                return value
            }
        }
        // Firebase returns the active fetched value, else the default set through
        // setDefaultsAsync, else the static value for the type.
        val defValue = Firebase.remoteConfig.getBoolean(key)
        val remoteValue = getRemoteValue(key)
        // VALUE_SOURCE_STATIC: the key has neither a remote nor an in-app default value.
        val isStatic = remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(prefix, "$key : $defValue")

        // When premium or static, the map in ZalteTorConfigApp.defaults is used if it has the key.
        // Its entry must be exactly the getter's type, or the cast throws ClassCastException.
        return if (!premium && !isStatic) {
            defValue
        } else if (ZalteTorConfigApp.defaults != null && ZalteTorConfigApp.defaults!![key] != null) {
            ZalteTorConfigApp.defaults!![key] as Boolean
        } else {
            defValue
        }
    }

    fun getDouble(key: String): Double {
        for (source in sources) {
            val value: Double? = source.getDouble(key)
            if (value != null) {
                Log.d(prefix, "$key : $value (from:" + source.getSourceName() + ")")
                return value
            }
        }
        val defValue = Firebase.remoteConfig.getDouble(key)
        val remoteValue = getRemoteValue(key)
        val isStatic = remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(prefix, "$key : $defValue")

        return if (!premium && !isStatic) {
            defValue
        } else if (ZalteTorConfigApp.defaults != null && ZalteTorConfigApp.defaults!![key] != null) {
            ZalteTorConfigApp.defaults!![key] as Double
        } else {
            defValue
        }
    }

    fun getInt(key: String): Int {
        for (source in sources) {
            val value: Int? = source.getInt(key)
            if (value != null) {
                Log.d(prefix, "$key : $value (from:" + source.getSourceName() + ")")
                return value
            }
        }
        // toInt keeps only the low 32 bits of the long, so a remote value of 4294967297 becomes 1.
        val defValue = Firebase.remoteConfig.getLong(key).toInt()
        val remoteValue = getRemoteValue(key)
        val isStatic = remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(prefix, "$key : $defValue")

        return if (!premium && !isStatic) {
            defValue
        } else if (ZalteTorConfigApp.defaults != null && ZalteTorConfigApp.defaults!![key] != null) {
            ZalteTorConfigApp.defaults!![key] as Int
        } else {
            defValue
        }
    }

    fun getString(key: String): String {
        for (source in sources) {
            val value = source.getString(key)
            if (value != null) {
                Log.d(prefix, "$key : $value (from:" + source.getSourceName() + ")")
                return value
            }
        }
        val defValue = Firebase.remoteConfig.getString(key)
        val remoteValue = getRemoteValue(key)
        val isStatic = remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(prefix, "$key : $defValue")

        return if (!premium && !isStatic) {
            defValue
        } else if (ZalteTorConfigApp.defaults != null && ZalteTorConfigApp.defaults!![key] != null) {
            ZalteTorConfigApp.defaults!![key] as String
        } else {
            defValue
        }
    }

    fun getRemoteValue(key: String): FirebaseRemoteConfigValue {
        return Firebase.remoteConfig.getValue(key)
    }

    /**
     * The flag lives in its own private preferences file and reads as true until something stores
     * false.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("premium_ads_enabled", Context.MODE_PRIVATE)
    var adsEnabled: Boolean = this.prefs.getBoolean("ads_enabled", true)
        set(value) {
            // Writes happen only on a real change; apply stores the change in the background.
            if (field != value) {
                prefs.edit().putBoolean("ads_enabled", value).apply()
                field = value
            }
        }

    /** Call form of adsEnabled for the callers that read or set it as isAdsEnabled. */
    var isAdsEnabled: Boolean
        /**
         * These JvmName overrides are needed because the default accessor names isAdsEnabled and
         * setAdsEnabled would clash on the JVM with the function below and with the setter of
         * adsEnabled.
         */
        @JvmName("isAdsEnabledValue") get() = adsEnabled
        @JvmName("setAdsEnabledValue") set(value) {
            adsEnabled = value
        }

    fun isAdsEnabled(): Boolean = adsEnabled

    fun setShowAds(show: Boolean) {
        adsEnabled = show
    }

    /** The app's helpers (premium offer, static notification) run only while ads are enabled. */
    fun isEnabled(): Boolean = adsEnabled

    /**
     * Gives false whenever ads are off, without reading the key.
     */
    fun isEnabled(key: String): Boolean = isEnabled() && getBoolean(key)

    fun isConsentEnabled(): Boolean = isEnabled("ask_admob_consent")

    /**
     * Names of the accepted sources, kept in step with sources for the duplicate check.
     */
    private val keys: MutableSet<String> = mutableSetOf<String>()
    private val prefix = "ACME_"
    private val sources: MutableList<ValueSource>

    /**
     * This block runs after the initializers declared above it, so prefs, adsEnabled, keys and
     * prefix already hold their values here.
     */
    init {
        this.premium = AdUtils.isDebug(context)
        this.sources = mutableListOf<ValueSource>()
    }

    companion object {
        @Volatile
        private var sInstance: RemoteConfig? = null

        /**
         * Double-checked locking on the volatile field creates one instance; the context of the
         * first call is the one read, and later contexts are ignored.
         */
        fun getInstance(context: Context): RemoteConfig {
            if (sInstance == null) {
                // Use synchronized to ensure thread-safety
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = RemoteConfig(context)
                    }
                }
            }
            return sInstance!!
        }

        /** Call forms: RemoteConfig[ctx], RemoteConfig.get(ctx), RemoteConfig.instance[ctx]. */
        val instance: Companion
            get() = this

        operator fun get(context: Context): RemoteConfig = getInstance(context)

        fun getPrefs(context: Context): RemoteConfig = getInstance(context)
    }


    /**
     * A null from any getter means the source has no value, and the lookup goes on to the next
     * source.
     */
    interface ValueSource {
        fun getSourceName(): String

        fun getBoolean(key: String): Boolean?

        fun getDouble(key: String): Double?

        fun getInt(key: String): Int?

        fun getString(key: String): String?
    }
}
