package renvitro

import android.net.Uri
import logging.ErrorLog

/**
 * Internal URL object that will be provided by RenviTroCreator
 */
class RenviTroImpl internal constructor(
    originalUrl: String,
    private val appUrlProvider: () -> String?,
    private val baseUrlProvider: () -> String?,
    private val applicationIdProvider: () -> String?
) : RenviTro {
    /**
     * Null when parsing failed. Every getter then returns null, an empty map or false.
     */
    var innerRenviTro: UrlTypeSet? = parseUrl(originalUrl)
    override fun getSpec(): String? {
        return innerRenviTro?.getSpec()
    }

    public override fun getKey(): String? {
        return innerRenviTro?.getKey()
    }

    override fun getScheme(): String? {
        return innerRenviTro?.getScheme()
    }

    override fun getAuthority(): String? {
        return innerRenviTro?.getAuthority()
    }

    override fun getUserInfo(): String? {
        return innerRenviTro?.getUserInfo()
    }

    override fun getHost(): String? {
        return innerRenviTro?.getHost()
    }

    override fun getHostPort(): String? {
        return innerRenviTro?.getHostPort()
    }

    /**
     * Get the last segment of the path.
     */
    override fun getLastSegment(): String? {
        return innerRenviTro?.getLastSegment()
    }

    override fun getPath(): String? {
        return innerRenviTro?.getPath()
    }

    override fun getFragment(): String? {
        return innerRenviTro?.getFragment()
    }

    override fun getQueryParams(): Map<String, List<String>> {
        return innerRenviTro?.getQueryParams() ?: emptyMap()
    }

    override fun getAllQueryParams(): Map<String, List<String>> {
        return innerRenviTro?.getAllQueryParams() ?: emptyMap()
    }

    override fun getQueryParam(key: String): String? {
        return innerRenviTro?.getQueryParam(key)
    }

    override fun hasQueryParam(key: String): Boolean {
        return innerRenviTro?.hasQueryParam(key)  ?: false
    }

    override fun getUri(): Uri? {
        return innerRenviTro?.getUri()
    }

    override fun hasParam(paramName: String): Boolean {
        return innerRenviTro?.hasParam(paramName)  ?: false
    }

    override fun isAbsolute(): Boolean {
        return innerRenviTro?.isAbsolute()  ?: false
    }

    /**
     * An unparsed url answers false to both isAbsolute and isRelative.
     */
    override fun isRelative(): Boolean { return innerRenviTro?.isRelative()  ?: false }

    override fun isOpaque(): Boolean { return innerRenviTro?.isOpaque()  ?: false }

    override fun isHttp(): Boolean { return innerRenviTro?.isHttp()  ?: false }

    override fun isSecure(): Boolean { return innerRenviTro?.isSecure()  ?: false }

    override fun isLocal(): Boolean { return innerRenviTro?.isLocal()  ?: false }

    override fun isSigned(): Boolean { return innerRenviTro?.isSigned()  ?: false }

    override fun isPublic(): Boolean { return innerRenviTro?.isPublic()  ?: false }

    override fun isEncrypted(): Boolean { return innerRenviTro?.isEncrypted()  ?: false }

    override fun isCacheable(): Boolean { return innerRenviTro?.isCacheable()  ?: false }

    /**
     * Determine if this url has no path at all.
     */
    override fun hasNoPath(): Boolean {
        return innerRenviTro?.hasNoPath()  ?: false
    }

    override fun isEmpty(): Boolean {
        return innerRenviTro?.isEmpty()  ?: false
    }

    override fun toUrlString(): String? {
        return innerRenviTro?.toUrlString()
    }

    override fun getRawUri(): Uri? {
        return innerRenviTro?.getRawUri()
    }

    /**
     * Creates a new url using the current url, and adds the given query param. If there is an issue creating the new url
     * the current url will not be changed and an error will be sent to console
     */
    override fun addQueryParam(key: String, value: String?) {
        // The builder appends, so a key that is already present ends up with two values.
        val uri = innerRenviTro?.getUri()
        val newRenviTro = uri?.let{
            val builder = uri.buildUpon() ?: return@let null
            builder.appendQueryParameter(key, value)
            val bldrUri = builder.build()
            parseUrl(bldrUri.toString())
        }
        // When the url cannot be rebuilt or parsed, the old value is kept, so the url is left
        // unchanged.
        innerRenviTro = newRenviTro ?: run {
            ErrorLog.log(this, "RenviTro was not in a valid state before " +
                    "attempting to add param")
            innerRenviTro
        }
    }

    /**
     * Creates a new URL with the specified query param replaced. If the new URL cannot be created
     * the orginal URL is unchanged and an error will be logged.
     */
    override fun replaceQueryParam(key: String, value: String?) {
        val uri = innerRenviTro?.getUri()
        val newRenviTro = uri?.let{
            val builder = uri.buildUpon() ?: return@let null
            // The query is rebuilt from scratch and the replaced key is added last.
            // getQueryParameter returns only the first value of each name, so repeated params
            // collapse: "?a=1&b=2&a=3" with b replaced by 9 gives "?a=1&b=9".
            builder.clearQuery()
            uri.queryParameterNames.forEach { name ->
                if (name != key) {
                    builder.appendQueryParameter(name, uri.getQueryParameter(name))
                }
            }
            builder.appendQueryParameter(key, value)

            val bldrUri = builder.build()
            parseUrl(bldrUri.toString())
        }
        innerRenviTro = newRenviTro ?: run  {
            ErrorLog.log(this, "RenviTro was not in a valid state before " +
                    "attempting to replace param")
            innerRenviTro
        }
    }

    /**
     * The url parsed again from another string with the same providers; null when it does not parse.
     */
    fun withUrlString(url: String): UrlTypeSet? = parseUrl(url)

    /**
     * Any failure while parsing is logged, if a logger is set, and turned into null instead of
     * being thrown.
     */
    private fun parseUrl(url: String): ParsedRenviTro? {
        return try {
            ParsedRenviTro(url, appUrlProvider, baseUrlProvider, applicationIdProvider)
        } catch (e: Throwable) {
            ErrorLog.logger?.invoke(ParsedRenviTro.Companion, e.message ?: "Error creating RenviTro", e)
            null
        }
    }

    override fun toString(): String {
        return "RenviTroImpl(innerRenviTro=$innerRenviTro)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }
        // Comparing runtime classes means only another RenviTroImpl can be equal. Two urls that both
        // failed to parse compare equal.
        if (other?.javaClass != javaClass) {
            return false;
        }
        other as RenviTroImpl
        return this.innerRenviTro == other.innerRenviTro
    }

    override fun hashCode(): Int {
        return innerRenviTro?.hashCode() ?: 0
    }

}
