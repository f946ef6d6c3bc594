/*
 * Wraps one private SharedPreferences file, named by the caller, with typed getters and setters.
 * Search history, favourite websites and plain string lists are stored as JSON strings through
 * GsonUtil. The first two use fixed keys, and string lists use the caller's key. Every write uses
 * apply(), so it is saved to disk asynchronously while later reads in the process see the new
 * value at once.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import android.content.SharedPreferences
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import app.dlna.IconEntry
import app.dlna.SearchHistory

class PreferenceCache(context: Context, name:String) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * A null value passed to putString removes the key from SharedPreferences.
     */
    fun put(key: String, value: String? = null) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putSearchHistory(value: MutableList<SearchHistory>) {
        sharedPreferences.edit().putString("SearchHistory", GsonUtil.formatObjectToString(value)).apply()
    }

    /**
     * Missing or empty JSON yields a new empty list; JSON that fails to parse is logged and also
     * yields an empty list, so callers never see the error.
     */
    fun getSearchHistory(): MutableList<SearchHistory> {
        val json = sharedPreferences.getString("SearchHistory", null)
        if (json.isNullOrEmpty()) {
            return mutableListOf()
        }
        try {
            return GsonUtil.formatJsonToSearchHistory(json).toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    /**
     * Follows the same fallback rules as getSearchHistory, for the "FavWeb" key written by
     * putFavoriteWeb.
     */
    fun getFavWebList(): MutableList<IconEntry> {
        val json = sharedPreferences.getString("FavWeb", null)
        if (json.isNullOrEmpty()) {
            return mutableListOf()
        }
        try {
            return GsonUtil.formatJsonToFavoriteWeb(json).toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    fun putFavoriteWeb(value: MutableList<IconEntry>) {
        sharedPreferences.edit().putString("FavWeb", GsonUtil.formatObjectToString(value)).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun put(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return sharedPreferences.getStringSet(key, defaultValue)
    }

    fun put(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    /**
     * Stored as a JSON string, not a string set, so it must be read back with getStringList, not
     * getStringSet.
     */
    fun put(key: String, value: MutableList<String>) {
        sharedPreferences.edit().putString(key, GsonUtil.formatObjectToString(value)).apply()
    }

    /**
     * Returns defaultValue only when the key is missing or empty; unlike the other list getters, a
     * parse error is not caught and reaches the caller.
     */
    fun getStringList(key: String, defaultValue: MutableList<String>?): MutableList<String>? {
        val json = sharedPreferences.getString(key, null)
        if (json.isNullOrEmpty()) {
            return defaultValue
        }
        return GsonUtil.formatJsonToStringList(json).toMutableList()
    }
}
