/*
 * Keeps API replies in SharedPreferences across runs, along with the extra request parameters for
 * later requests. A write turns a value into a string with a serializer the caller passes in. A
 * read turns the stored string back with a parser the caller passes in, so this class never needs
 * the reply types. All the write names lead to put, and all the read names lead to getParsed.
 */
package app.api

import android.content.SharedPreferences
import timber.log.Timber

/**
 * The API layer's saved replies: each reply is written to the preferences as JSON under its key
 * (helloResponseJson, menusResponseJson, sitesResponseJson, locateSiteResponseJson,
 * messagingRegistrationResponseJson, siteConfigResponseJson, generalApiResponseKey) and read back
 * at start. Also holds the extra request parameters (lat/lon) that the locate-site lookup sets.
 */
class ApiSettings(private val preferences: SharedPreferences) {

    /**
     * Volatile so a map set on one thread is seen by reads on any other; setRequestParams replaces
     * the whole map rather than changing entries.
     */
    @Volatile
    var requestParams: Map<String, List<String>> = emptyMap()
        private set

    fun preferences(): SharedPreferences = preferences

    fun setRequestParams(params: Map<String, List<String>>) {
        requestParams = params
    }

    /** Writes value as JSON made by serializer; a null value or JSON removes the key. */
    fun <T> put(key: String, value: T?, serializer: (T) -> String?) {
        // The serializer runs only for a non-null value; a serializer that returns null also
        // removes the key.
        val json = value?.let(serializer)
        preferences.edit().apply {
            // Editor.apply writes to disk in the background, but later reads through these
            // preferences already see the change.
            if (json == null) remove(key) else putString(key, json)
        }.apply()
    }

    fun <T> putSerialized(key: String, value: T?, serializer: (T) -> String?) = put(key, value, serializer)

    fun <T> save(key: String, value: T?, serializer: (T) -> String?) = put(key, value, serializer)

    fun <T> store(key: String, value: T?, serializer: (T) -> String?) = put(key, value, serializer)

    /** The saved value parsed by parser; null when nothing is saved or it does not parse. */
    fun <T> getParsed(key: String, parser: (String) -> T): T? {
        val json = preferences.getString(key, null) ?: return null
        return try {
            parser(json)
        } catch (e: Exception) {
            // The warning names the key, not the stored text; the caller then treats the key as if
            // nothing were saved.
            Timber.w(e, "Unreadable saved reply %s", key)
            null
        }
    }

    fun <T> getResponse(key: String, parser: (String) -> T): T? = getParsed(key, parser)

    fun <T> readJson(key: String, parser: (String) -> T): T? = getParsed(key, parser)
}
