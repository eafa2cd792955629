/*
 * Stores strings and booleans in one private preferences file and caches its SharedPreferences
 * handle in [prefs]. The handle is filled by init or by the first read or write, whichever comes
 * first. Every write is committed at once, so a read straight after a put sees the new value.
 */
package app.delivery.util

import android.content.Context
import android.content.SharedPreferences
import com.syrivel.courier.prod.SherpaApplication

/**
 * Private preferences for credentials (OAuth tokens) and per-courier flags. [init] is called by
 * SherpaApplication.onCreate; until then (or with a null context) the application context is used.
 */
object SecurePrefs {
    private const val FILE_NAME = "courier_secure_prefs"
    /**
     * Shared by every call: once it is set, a context passed to a later write is not used, though
     * init still replaces it.
     */
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    private fun prefs(context: Context? = null): SharedPreferences {
        prefs?.let { return it }
        val ctx = context ?: SherpaApplication.getAppContext()
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).also { prefs = it }
    }

    /** The stored string, or "" when none is stored. */
    fun getString(key: String): String = prefs().getString(key, "") ?: ""

    /** Stores the value's text (a JSON value may be passed as it is); null removes the key. */
    fun putString(context: Context?, key: String, value: Any?) {
        val editor = prefs(context).edit()
        if (value == null) editor.remove(key) else editor.putString(key, value.toString())
        // commit writes synchronously, and its boolean success result is ignored here and in the
        // other writers.
        editor.commit()
    }

    fun getBoolean(key: String): Boolean = prefs().getBoolean(key, false)

    fun putBoolean(context: Context?, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).commit()
    }

    /** Forgets the tokens and flags (logout). */
    fun clearAll() {
        prefs().edit().clear().commit()
    }
}
