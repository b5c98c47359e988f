/*
 * Wraps one url string as an Android Uri and answers questions about its parts, its query and
 * whether it belongs to the app. The constructor works out the spec once through resolve, using
 * whatever base url the provider gives at that moment. Every getter reads that spec or the Uri
 * parsed from it. isLocal instead calls the app url, base url and application id providers on each
 * call, so it follows later changes to them. Equality and hashing look only at the resolved spec.
 */
package renvitro

import android.net.Uri
import java.net.URI

/**
 * One parsed url. A url without a scheme is resolved against the base url; "local" means on the
 * app's own site (the app url) or in the app's own scheme (the application id).
 * Throws IllegalArgumentException when a relative url cannot be resolved.
 */
class ParsedRenviTro(
    private val originalUrl: String,
    private val appUrlProvider: () -> String?,
    private val baseUrlProvider: () -> String?,
    private val applicationIdProvider: (() -> String?)?
) : UrlTypeSet {

    private val spec: String = resolve(originalUrl, baseUrlProvider())
    private val uri: Uri = Uri.parse(spec)

    override fun getSpec(): String = spec

    override fun getKey(): String {
        val hash = spec.indexOf('#')
        return if (hash < 0) spec else spec.substring(0, hash)
    }

    override fun getScheme(): String? = uri.scheme

    override fun getAuthority(): String? = uri.authority

    override fun getUserInfo(): String? = uri.userInfo

    override fun getHost(): String? = uri.host

    override fun getHostPort(): String? {
        val host = uri.host ?: return null
        return if (uri.port == -1) host else "$host:${uri.port}"
    }

    override fun getLastSegment(): String? = uri.lastPathSegment

    override fun getPath(): String? = uri.path

    override fun getFragment(): String? = uri.fragment

    override fun getQueryParams(): Map<String, List<String>> =
        getAllQueryParams().filterKeys { !it.startsWith(UrlTypeSet.APP_PARAM_PREFIX) }

    override fun getAllQueryParams(): Map<String, List<String>> {
        if (uri.isOpaque) return emptyMap()
        val params = LinkedHashMap<String, List<String>>()
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameters(name)
        }
        return params
    }

    override fun getQueryParam(key: String): String? =
        if (uri.isOpaque) null else uri.getQueryParameter(key)

    override fun hasQueryParam(key: String): Boolean =
        !uri.isOpaque && uri.queryParameterNames.contains(key)

    override fun getUri(): Uri = uri

    override fun hasParam(paramName: String): Boolean = hasQueryParam(paramName)

    override fun isAbsolute(): Boolean = uri.isAbsolute

    override fun isRelative(): Boolean = uri.isRelative

    override fun isOpaque(): Boolean = uri.isOpaque

    override fun isHttp(): Boolean = scheme() == "http" || scheme() == "https"

    override fun isSecure(): Boolean = scheme() == "https"

    /** On the app's site (below the app url or the base url), or in the app's own scheme. */
    override fun isLocal(): Boolean {
        val scheme = scheme() ?: return false
        val applicationId = applicationIdProvider?.invoke()
        // A url in the app's own scheme is local whatever its host; both sides are lowercased
        // before comparing.
        if (applicationId != null && scheme == applicationId.lowercase()) return true
        if (!isHttp()) return false
        // The providers are read on every call, so a changed app or base url also applies to urls
        // made earlier.
        return isBelow(appUrlProvider()) || isBelow(baseUrlProvider())
    }

    override fun isSigned(): Boolean = hasQueryParam("signature")

    override fun isPublic(): Boolean = !isLocal()

    override fun isEncrypted(): Boolean = isSecure()

    override fun isCacheable(): Boolean = isHttp() && uri.fragment == null

    override fun hasNoPath(): Boolean = uri.path.isNullOrEmpty()

    override fun isEmpty(): Boolean = spec.isEmpty()

    override fun toUrlString(): String = spec

    /**
     * Parses the url as given, before resolve, so a relative input stays relative here while
     * getUri is resolved.
     */
    override fun getRawUri(): Uri = Uri.parse(originalUrl)

    private fun scheme(): String? = uri.scheme?.lowercase()

    private fun isBelow(siteUrl: String?): Boolean {
        if (siteUrl.isNullOrEmpty()) return false
        val site = Uri.parse(siteUrl)
        // Hosts match ignoring case, but ports are compared as parsed, so an explicit :443 and an
        // omitted port count as different.
        if (site.host == null || !site.host.equals(uri.host, ignoreCase = true) || site.port != uri.port) return false
        val sitePath = site.path?.trimEnd('/') ?: ""
        val path = uri.path ?: ""
        return path == sitePath || path.startsWith("$sitePath/") || sitePath.isEmpty()
    }

    override fun equals(other: Any?): Boolean = other is ParsedRenviTro && other.spec == spec

    override fun hashCode(): Int = spec.hashCode()

    override fun toString(): String = "ParsedRenviTro(url=$spec)"

    companion object {
        /** A url with a scheme is kept; any other is resolved against the base url when there is one. */
        @JvmStatic
        fun resolve(url: String, baseUrl: String?): String {
            // An empty url, a missing base url, or a url that already has a scheme is returned
            // unchanged.
            if (url.isEmpty() || baseUrl.isNullOrEmpty() || Uri.parse(url).scheme != null) return url
            return try {
                URI(baseUrl).resolve(URI(url)).toString()
            } catch (e: Exception) {
                throw IllegalArgumentException("Cannot resolve $url against $baseUrl", e)
            }
        }
    }
}
