/*
 * Removes all the given keys in one editor and applies it asynchronously. Keys that are absent are
 * ignored.
 */
package api

import android.content.SharedPreferences

/**
 * The saved API replies: [remove] drops them from the preferences that the API layer writes them
 * to (app.api.ApiSettings), so that the next load fetches them again.
 */
class ResponseCache(private val preferences: () -> SharedPreferences) {

    fun remove(vararg keys: String) {
        preferences().edit().apply { keys.forEach { remove(it) } }.apply()
    }
}
