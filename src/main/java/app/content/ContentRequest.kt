/*
 * A value type for one content request, with Java-facing ways to build and copy it. The primary
 * constructor defaults navigationAction to a stack push and leaves everything else null. The mask
 * constructor always leaves referrer and parentRequest null; for example, mask 12 gives AddToStack
 * and a null dispatcher. The instance copy records its source as parentRequest by default. equals
 * and hashCode include parentRequest, so two requests with the same fields but different parents
 * are not equal.
 */
package app.content

import app.tordelor.net.HttpRequestParams
import app.webbridge.ResultDispatcher
import renvitro.RenviTro
import androidx.lifecycle.s_2
import renvitro.RenviTroImpl

/**
 * One request for content: the parsed URL, how to fetch it, what to do with the content stack,
 * who gets bridge results (dispatcher), where it came from (origin) and the request it followed
 * (referrer). parentRequest is the request this one was copied from; a copy made with
 * NavigationAction.NoneAction is looked up in the cache under it.
 */
class ContentRequest @JvmOverloads constructor(
    @JvmField val url: RenviTro,
    @JvmField val httpRequestParams: HttpRequestParams,
    navigationAction: NavigationAction = NavigationAction.AddToStack.INSTANCE,
    @JvmField val dispatcher: ResultDispatcher? = null,
    @JvmField val referrer: ContentRequestHolder? = null,
    @JvmField val origin: Origin? = null,
    @JvmField val parentRequest: ContentRequest? = null,
) : ContentRequestHolder(url, navigationAction) {

    /**
     * Java form of the default arguments: a set bit in mask gives that argument its default
     * (4 navigationAction, 8 dispatcher, 32 origin).
     */
    constructor(
        url: RenviTro,
        httpRequestParams: HttpRequestParams,
        navigationAction: NavigationAction?,
        dispatcher: ResultDispatcher?,
        origin: Origin?,
        mask: Int,
    ) : this(
        url,
        httpRequestParams,
        if (mask and 4 != 0 || navigationAction == null) NavigationAction.AddToStack.INSTANCE else navigationAction,
        if (mask and 8 != 0) null else dispatcher,
        null,
        if (mask and 32 != 0) null else origin,
    )

    /**
     * Reads the action stored by ContentRequestHolder; the constructor parameter is only passed up
     * to it.
     */
    val navigationAction: NavigationAction
        get() = action

    /** Where a request came from; menu requests always open a new stack entry. */
    enum class Origin { MENU }

    /** The copy remembers this request as its parent unless told otherwise. */
    fun copy(
        url: RenviTro = this.url,
        httpRequestParams: HttpRequestParams = this.httpRequestParams,
        action: NavigationAction = this.action,
        dispatcher: ResultDispatcher? = this.dispatcher,
        referrer: ContentRequestHolder? = this.referrer,
        origin: Origin? = this.origin,
        parentRequest: ContentRequest? = this,
    ): ContentRequest = ContentRequest(url, httpRequestParams, action, dispatcher, referrer, origin, parentRequest)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentRequest) return false
        return url == other.url && httpRequestParams == other.httpRequestParams && action == other.action &&
            dispatcher == other.dispatcher && referrer == other.referrer && origin == other.origin &&
            parentRequest == other.parentRequest
    }

    /**
     * Combines the same fields as equals, 31 at a time, with 0 for null. parentRequest hashes
     * recursively through its chain of parents, just as equals compares through it.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + httpRequestParams.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (dispatcher?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + (parentRequest?.hashCode() ?: 0)
        return result
    }

    /**
     * parentRequest is left out of the text, so two requests that print alike can still differ by
     * parent.
     */
    override fun toString(): String =
        "ContentRequest(url=$url, httpRequestParams=$httpRequestParams, navigationAction=$action, " +
            "dispatcher=$dispatcher, referrer=$referrer, origin=$origin)"

    /**
     * In the static copy, mask 5 (1 + 4) keeps url and action from the request. It takes
     * httpRequestParams from the argument unless that is null. It sets referrer to the argument
     * even when null, because referrer alone has no null fallback. The result's parentRequest is
     * always the given request.
     */
    companion object {
        /**
         * Null when the text cannot be parsed as a URL. The request is a plain GET of it. Needs the
         * app URL, base URL and application id providers (RenviTroCreator.init()).
         */
        @JvmStatic
        fun parse(url: String): ContentRequest? {
            // If either of the first two values is missing, parse throws rather than returning
            // null.
            val appUrl = s_2.a
            val baseUrl = s_2.b
            if (appUrl == null || baseUrl == null) {
                throw Exception("RenviTroCreator.init() must be called before calling create()")
            }
            // A missing third value throws UninitializedPropertyAccessException.
            val applicationId = s_2.c ?: throw UninitializedPropertyAccessException("lateinit property getApplicationId has not been initialized")
            val renviTro = RenviTroImpl(url, appUrl, baseUrl, applicationId)
            // Text that builds an object but yields no URL string counts as unparseable, so the
            // caller gets null rather than a request with no URL.
            if (renviTro.toUrlString() == null) return null
            // The raw text, not the built URL, goes into the HTTP params; the method is GET and
            // the other parameters are null or false.
            return ContentRequest(renviTro, HttpRequestParams(url, "GET", null, false, null))
        }

        /**
         * Java form of copy: a set bit in mask keeps that value from request (1 url,
         * 2 httpRequestParams, 4 action, 16 referrer); dispatcher and origin are always kept.
         */
        @JvmStatic
        fun copy(
            request: ContentRequest,
            url: RenviTro?,
            httpRequestParams: HttpRequestParams?,
            action: NavigationAction?,
            referrer: ContentRequestHolder?,
            mask: Int,
        ): ContentRequest = request.copy(
            url = if (mask and 1 != 0 || url == null) request.url else url,
            httpRequestParams = if (mask and 2 != 0 || httpRequestParams == null) request.httpRequestParams else httpRequestParams,
            action = if (mask and 4 != 0 || action == null) request.action else action,
            referrer = if (mask and 16 != 0) request.referrer else referrer,
        )
    }
}
