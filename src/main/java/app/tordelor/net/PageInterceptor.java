/*
 * An OkHttp interceptor that retries cache timeouts over the network, follows redirects itself,
 * stores successful pages and revalidates cached pages in the background. In intercept, a 504 is
 * retried with FORCE_NETWORK. Each Location is classified through RenviTroImpl and handed to a
 * callback, answered with a synthetic code, or fetched. The result then takes a background,
 * cached-success, network-success or failure path. Background requests carry a HashMap tag of
 * string flags, read back by hasFlag, and finish in NetworkCallback, which builds refresh data for
 * pageListener. The three Function1 fields are invoked without a null check once intercept reaches
 * them.
 */
package app.tordelor.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import text.Strings;
import androidx.lifecycle.s_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import logging.Log;
import util.UrlDecoder;
import pages.PageStore;
import welbemex.tordelor.activity.NetworkActivity;
import welbemex.tordelor.application.TordelorApplication;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import applock.ReloadFlag;
import text.StringFormat;
import androidx.appcompat.app.AppCompatActivity;
import renvitro.RenviTro;
import renvitro.RenviTroImpl;
import renvitro.UrlTypeSet;

public final class PageInterceptor implements Interceptor {

  /**
   * Receives the response headers as a multimap each time a page response is stored.
   */
  public Function1<? super Map<String, List<String>>, Unit> onHeadersReceived;
  /**
   * Checked for null in NetworkCallback; no refresh is delivered when it is unset.
   */
  public RefreshHeaderCallbacks pageListener;
  public Function1<? super RenviTro, Unit> onLoginRedirect;
  public Function1<? super RenviTro, Unit> onInternalRedirect;

  /**
   * Closes and reports true only for a 504, so the caller can drop it; any other code leaves the
   * response open.
   */
  public static boolean skipEmptyResponse(final Response response) {
    if(response.code() == 504) {
      Log.tree.debug("skip empty response");
      response.close();
      return true;
    }
    return false;
  }

  /**
   * Only a HashMap tag is consulted, and a value counts when its toString parses as "true"
   * ignoring case, so a missing key, another tag type or "yes" all give false.
   */
  public static boolean hasFlag(Request request, String key) {
    if(request.tag(Object.class) instanceof HashMap) {
      HashMap HashMap2 = (HashMap)request.tag(Object.class);
      if(HashMap2 == null) {
        return false;
      }
      Object obj = HashMap2.get(key);
      if(obj != null) {
        return Boolean.parseBoolean(obj.toString());
      }
    }
    return false;
  }

  /**
   * A 304 or any 3xx without a non-empty Location is not treated as a redirect.
   */
  public static boolean isRedirectResponse(Response response) {
    String location = response.header("Location", null);
    int code = response.code();
    return code >= 300 && code < 400 && location != null && !location.isEmpty();
  }

  @Override
  public final Response intercept(Chain chain) throws IOException {
    // Collects the "redirectRequest" and "backgroundRequest" flags that later become the tag of a
    // background request, so a revalidation started after a followed redirect is marked as one.
    HashMap hashMap = new HashMap();
    Request request = chain.request();
    Request builder = request.newBuilder().build();
    // urlString keeps the original URL; the redirect loop rewrites response but never this value.
    String urlString = builder.url().toString();
    Response response = chain.proceed(builder);
    // While offline, a 504 broadcasts a connectivity change to a NetworkActivity and becomes an
    // IOException. While online, the response is closed and the request is retried once with
    // FORCE_NETWORK, bypassing the cache.
    if(response.code() == 504) {
      if(!TordelorApplication.isNetworkConnected(TordelorApplication.instance)) {
        Log.tree.error("network problem, show error loading page");
        AppCompatActivity activity = TordelorApplication.instance.currentActivity;
        if(activity instanceof NetworkActivity) {
          LocalBroadcastManager.getInstance(activity).sendBroadcast(
              new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        response.close();
        throw new IOException("Network problem, show error loading page");
      }
      response.close();
      Request.Builder newBuilder = request.newBuilder();
      newBuilder.cacheControl(CacheControl.FORCE_NETWORK);
      response = chain.proceed(newBuilder.build());
    }
    if(isRedirectResponse(response)) {
      int count = 0;
      // The max-redirect check runs before the increment. It first fails in the iteration where
      // count is 11, after twelve hops have been fetched.
      for(; isRedirectResponse(response); ++count) {
        String header = response.header("Location", null);
        if(header == null || header.isEmpty()) {
          header = null;
        }
        if(header == null) {
          Log.tree.debug("Empty location or invalid url");
          break;
        }
        // A relative Location such as "/next" is resolved against the URL of the request that
        // produced this response; if resolution yields null, the raw header is kept.
        HttpUrl httpUrl22 = response.request().url();
        // null when the location cannot be resolved against the current url
        HttpUrl.Builder resolve = httpUrl22.newBuilder(header);
        HttpUrl httpUrl2 = resolve != null ? resolve.build() : null;
        if(httpUrl2 != null) {
          header = httpUrl2.toString();
        }
        Log.tree.debug(Strings.concat("Location: ", header));
        Function0 appUrl = s_2.a;
        Function0 baseUrl = s_2.b;
        // s_2.a and s_2.b must be non-null before any RenviTroImpl is built; otherwise the
        // exception goes out through rethrow.
        if(appUrl == null || baseUrl == null) {
          throw rethrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
        }
        Function0 applicationId = s_2.c;
        RenviTroImpl renviTroBuilder = new RenviTroImpl(header, appUrl, baseUrl, applicationId);
        // Only a valid target is checked for the login parameter; an invalid one falls through to
        // the type check and the generic follow.
        if(renviTroBuilder.isValid()) {
          Function0 appUrl2 = s_2.a;
          Function0 baseUrl2 = s_2.b;
          if(appUrl2 == null || baseUrl2 == null) {
            throw rethrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
          }
          // A redirect carrying _ralletec_action is handed to the login callback instead of being
          // followed here.
          if(new RenviTroImpl(header, appUrl2, baseUrl2,
              s_2.c).hasParam("_ralletec_action")) {
            this.onLoginRedirect.invoke(renviTroBuilder);
            Log.tree.debug("Login api, interceptor redirect to login ".concat(header));
            // After the login callback runs, a target that UrlDecoder does not accept as native
            // browser login returns the 3xx response re-coded to 603; an accepted one returns the
            // 3xx response unchanged.
            if(!UrlDecoder.isNativeBrowserLogin(renviTroBuilder)) {
              Response.Builder newBuilder2 = response.newBuilder();
              newBuilder2.code(603);
              return newBuilder2.build();
            }
            return response;
          }
        }
        // internal
        String type = renviTroBuilder.getType();
        // "site" and "app" targets are passed to onInternalRedirect and never fetched; the caller
        // gets the 3xx response re-coded to 603.
        if("site".equals(type) || "app".equals(type)) {
          this.onInternalRedirect.invoke(renviTroBuilder);
          Response.Builder newBuilder3 = response.newBuilder();
          newBuilder3.code(603);
          return newBuilder3.build();
        }
        try {
          // evict cache
          CacheManager.getInstance(TordelorApplication.instance).evict(request);
          hashMap.put("redirectRequest", "true");
          try {
            // The current response is replaced by the next hop's result, so it is closed first; an
            // IllegalStateException from close is only logged.
            response.close();
          } catch(IllegalStateException err) {
            Log.tree.warn(err, "Error closing previous Response before following redirect");
          }
          Request.Builder newBuilder4 = request.newBuilder();
          newBuilder4.url(header);
          newBuilder4.cacheControl(CacheControl.FORCE_NETWORK);
          // A 301, 302 or 303 after POST is followed as a bodiless GET; a 307 or 308 keeps the method
          // and body.
          if("POST".equals(response.request().method())) {
            int i2 = response.code();
            if(i2 == 301 || i2 == 302 || i2 == 303) {
              newBuilder4.method("GET", null);
            }
          }
          // Removing If-None-Match keeps the new target from being validated against the previous
          // page's ETag.
          newBuilder4.removeHeader("If-None-Match");
          Response.Builder newBuilder5 = chain.proceed(newBuilder4.build()).newBuilder();
          // OkHttp rejects a priorResponse that has a body, so the previous response is attached
          // with its body cleared and checked before it is chained.
          Response.Builder newBuilder6 = response.newBuilder();
          newBuilder6.body(null);
          Response build4 = newBuilder6.build();
          if(build4.body() != null) {
            throw new IllegalArgumentException("priorResponse.body != null");
          }
          newBuilder5.priorResponse(build4);
          response = newBuilder5.build();
        } catch(UnknownServiceException err) {
          Log.tree.error(err, "Error trying to redirect to ".concat(header));
          throw err;
        } catch(IllegalArgumentException err) {
          Log.tree.error(err, "Error trying to redirect to ".concat(header));
          Response.Builder newBuilder7 = response.newBuilder();
          newBuilder7.code(600);
          return newBuilder7.build();
        } catch(IOException err3) {
          Log.tree.error(err3, "Error trying to redirect to ".concat(header));
          Response.Builder newBuilder8 = response.newBuilder();
          newBuilder8.code(601);
          return newBuilder8.build();
        } catch(Exception err) {
          StringBuilder concat = Strings.concat(
              "Unable to follow HTTP Location redirect: ", header, " | Error: ");
          concat.append(err.toString());
          Log.tree.debug(concat.toString());
          break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(count);
        sb.append(" response code after redirect ");
        sb.append(response.code());
        sb.append(" | URL: ");
        sb.append(response.request().url());
        Log.tree.debug(sb.toString());
        if(count > 10) {
          response.close();
          throw new IOException("Hit max redirects");
        }
      }
    }
    // This path takes responses that touched the network and carry the backgroundRequest flag. A
    // success is stored under the original URL and its headers are reported. A 304 and a 401
    // become IOExceptions, which for an enqueued call reach onFailure; other failures are logged
    // and returned.
    if(response.networkResponse() != null && hasFlag(request, "backgroundRequest")) {
      if(response.isSuccessful()) {
        Log.tree.debug(Strings.concat("Performing background request: ", urlString));
        PageStore.store(urlString, response);
        this.onHeadersReceived.invoke(response.headers().toMultimap());
        return response;
      }
      if(response.code() == 304) {
        response.close();
        throw new IOException("Cache is up to date");
      }
      String urlString2 = "Force network call is not successful for URL: " + response.request().url()
          + " | Code: " + response.code() + ": " + response.message();
      Log.tree.warn(urlString2);
      if(response.code() == 401) {
        response.close();
        throw new UnauthorizedException(Strings.plus(urlString, " responded with a 401 status code"));
      }
      return response;
    }
    if(response.isSuccessful()) {
      // Served only from cache: the cached page is returned at once, and a FORCE_NETWORK copy
      // tagged with the flag map goes to the shared client. The copy is made conditional on the
      // cached ETag when one exists.
      if(response.cacheResponse() != null && response.networkResponse() == null) {
        OkHttpClient httpClientShared = CacheManager.sharedClient;
        String oldEtag = response.header("ETag", null);
        hashMap.put("backgroundRequest", "true");
        Request.Builder backgroundRequest = request.newBuilder();
        backgroundRequest.cacheControl(CacheControl.FORCE_NETWORK);
        backgroundRequest.tag(Object.class, hashMap);
        if(!TextUtils.isEmpty(oldEtag)) {
          String str = response.header("ETag", null);
          if(str != null) {
            backgroundRequest.header("If-None-Match", str);
          }
        }
        Function0 appUrl = s_2.a;
        Function0 baseUrl = s_2.b;
        if(appUrl == null || baseUrl == null) {
          throw rethrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
        }
        RenviTroImpl renviTroBuilder2 = urlString == null ? null
            : new RenviTroImpl(urlString, appUrl, baseUrl, s_2.c);
        // Enqueued with networkCallback when the inner types lack "api" and either the cached
        // response had an ETag or the types lack "external". For example, a URL typed "api" is
        // returned from cache with nothing enqueued.
        if(renviTroBuilder2 != null) {
          UrlTypeSet types = renviTroBuilder2.getInnerRenviTro();
          if(types == null || !types.contains("api")) {
            if(!TextUtils.isEmpty(oldEtag)) {
              httpClientShared.newCall(backgroundRequest.build()).enqueue(networkCallback);
              return response;
            }
            UrlTypeSet types2 = renviTroBuilder2.getInnerRenviTro();
            if(types2 == null || !types2.contains("external")) {
              httpClientShared.newCall(backgroundRequest.build()).enqueue(networkCallback);
              return response;
            }
          }
        }
        httpClientShared.newCall(backgroundRequest.build());
        return response;
      }
      // A fresh network success is stored under the RenviTroImpl page URL of the original request,
      // not the final redirect URL, and its headers are reported.
      Log.tree.debug("Successful network response from URL: " + response.request().url());
      Function0 appUrl = s_2.a;
      Function0 baseUrl = s_2.b;
      if(appUrl == null || baseUrl == null) {
        throw rethrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
      }
      RenviTroImpl renviTroBuilder3 = urlString == null ? null
          : new RenviTroImpl(urlString, appUrl, baseUrl, s_2.c);
      if(renviTroBuilder3 != null) {
        PageStore.store(renviTroBuilder3.getPageUrl(), response);
        this.onHeadersReceived.invoke(response.headers().toMultimap());
      }
      return response;
    } else {
      // Non-2xx responses, including a 3xx left when the redirect loop stopped early, are logged
      // and returned as they are.
      String urlString2 = "Unsuccessful response from URL: " + response.request().url()
          + " | Code: " + response.code() + ": " + response.message();
      Log.tree.warn(urlString2);
    }
    return response;
  }

  // Throws a checked exception from a method that only declares IOException.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Raised for a 401 on a background fetch; as an IOException it ends an enqueued call in
   * onFailure.
   */
  public static final class UnauthorizedException extends IOException {
    public UnauthorizedException(String str) {
      super(str);
    }
  }

  /**
   * One callback instance serves every background revalidation that intercept enqueues.
   */
  public final NetworkCallback networkCallback = new NetworkCallback();

  private final class NetworkCallback implements Callback {

    /**
     * Nothing is done while a network is reported; with none, a NetworkActivity in front receives
     * a connectivity-change broadcast.
     */
    @Override
    public final void onFailure(Call call, IOException exception) {
      // ignore exception
      if(!TordelorApplication.isNetworkConnected(TordelorApplication.instance)) {
        AppCompatActivity activity = TordelorApplication.instance.currentActivity;
        if(activity instanceof NetworkActivity) {
          LocalBroadcastManager.getInstance(activity).sendBroadcast(
              new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
          Log.tree.debug("No network, broadcast sent");
        }

      }
    }

    @Override
    public final void onResponse(Call call, Response response) {
      PageInterceptor pageInterceptor = PageInterceptor.this;
      RefreshHeaderOptions RefreshHeaderOptions = null;
      // A 504 is closed and dropped here without clearing ReloadFlag.
      if(skipEmptyResponse(response)) { return; }
      if(!response.isSuccessful()) {
        Log.tree.verbose(
            "Force network response: " + response.request().url() + " | " + response.message() + " code: "
                + response.code());
      } else {
        if(hasFlag(response.request(), "backgroundRequest")) {
          Log.tree.debug("onResponse | Background request: true");
          if(hasFlag(response.request(), "redirectRequest")) {
            // ignore background update is redirectRequest
          } else {
            // Refresh data is built only when the response came from the network and has no cache
            // response attached.
            Response network = response.networkResponse();
            boolean isCache2 = false;
            if(network != null && response.cacheResponse() == null) {
              isCache2 = true;
            }
            if(isCache2) {
              PageStore pageOptions = PageStore.fromHeaders(response.headers().toMultimap());
              String cacheControl = response.header("X-Tordelor-Page-AutoRefreshStale", null);
              String[] responseData = null;
              ResponseBody body = response.body();
              if(body != null) {
                MediaType type = body.contentType();
                // Indexes 0 to 3 hold the request URL, body text, media type and charset text; the
                // listener code below reads them back by position.
                String[] strArr = new String[4];
                String str2 = "text/html";
                String str = "utf-8";
                if(type != null) {
                  String value = type.toString();
                  if(!TextUtils.isEmpty(value)) {
                    // The Content-Type is split once on ";". For example, "text/html;
                    // charset=utf-8" gives type "text/html", and the whole trimmed "charset=utf-8"
                    // becomes str, not just "utf-8". Without a parameter, image types get
                    // ISO-8859-1 and others utf-8; a missing header keeps text/html and utf-8.
                    String[] tokens = value.split(";", 2);
                    if(tokens.length != 0) {
                      if(!TextUtils.isEmpty(tokens[0])) {
                        str2 = tokens[0].trim();
                      }

                      if(tokens.length > 1) {
                        str = !TextUtils.isEmpty(tokens[1])
                        ? tokens[1].trim()
                        : str;
                      } else {
                        if(str2 != null && str2.startsWith("image")) {
                          str = StandardCharsets.ISO_8859_1.name();
                        } else {
                          str = "utf-8";
                        }
                      }
                    }
                  }
                }
                strArr[0] = response.request().url().toString();
                strArr[2] = str2;
                strArr[3] = str;
                responseData = strArr;
                try {
                  // Image bytes are decoded as ISO-8859-1 so each byte maps to exactly one char
                  // and can be re-encoded unchanged. PDF and audio bodies are not read, leaving
                  // index 1 null.
                  if(str2 != null && str2.startsWith("image")) {
                    byte[] bytes = body.bytes();
                    Charset charset = StandardCharsets.ISO_8859_1;
                    strArr[1] = new String(bytes, charset);
                  } else if(!str2.equals("application/pdf") && !str2.equals("image/*") && !str2.contains("audio/")) {
                    strArr[1] = body.string();
                  }
                } catch(IOException err) {
                  err.printStackTrace();
                  Log.tree.error("i/o exception in fragment: " + err.getMessage());
                  Log.tree.warn("have a Tordelor Error");
                  // A read failure discards all response data, so the empty list below blocks any
                  // refresh.
                  responseData = null;
                }
              }

              List pageDetails = responseData != null
                                 ? Arrays.asList((String[])responseData.clone())
                                 : Collections.emptyList();

              RefreshHeaderOptions = new RefreshHeaderOptions(pageOptions, cacheControl,
                  pageDetails);
            }
            if(RefreshHeaderOptions != null && pageInterceptor.pageListener != null
                && !RefreshHeaderOptions.responseData.isEmpty()) {
              RefreshHeaderCallbacks refreshHeaderCallbacks = pageInterceptor.pageListener;
              RefreshHeaderOptions options = RefreshHeaderOptions;
              String url = call.request().url().toString();
              String refreshHeader = options.refreshHeader;
              List<String> responseData = options.responseData;
              PageStore pageStore = options.pageOptions;
              String baseUrl = responseData.get(0);
              // Missing media type or charset entries become "", so "image" detection and
              // Charset.forName still get a string.
              String str = CollectionsKt.getOrNull(responseData, 2);
              if(str == null) {
                str = "";
              }

              boolean contains = StringsKt.contains(str, "image", false);
              String str3 = CollectionsKt.getOrNull(responseData, 3);
              if(str3 == null) {
                str3 = "";
              }
              PageRefreshData pageRefreshData;
              // An image is rebuilt into bytes with its stored charset and wrapped in an img data
              // URI labelled image/jpeg, whatever its subtype; the page charset is then UTF-8.
              // Charset text such as "charset=utf-8" is not a charset name, so forName fails and
              // the img gets an empty source.
              if(contains) {
                String str2 = null;
                Charset charset = null;
                try {
                  charset = Charset.forName(str3);
                } catch(Exception err) {
                  // an unsupported charset leaves the image data empty
                }
                if(charset != null) {
                  str2 = Base64.encodeToString(
                      responseData.get(1).getBytes(charset), 0);
                }

                pageRefreshData = new PageRefreshData(baseUrl, url,
                    StringFormat.join("<img src=\"data:image/jpeg;base64,", str2 != null ? str2 : "", "\" />"),
                    str, Charsets.UTF_8.name());
              } else {
                String str6 = CollectionsKt.getOrNull(responseData, 1);
                if(str6 == null) {
                  str6 = "";
                }

                pageRefreshData = new PageRefreshData(baseUrl, url, str6, str, str3);
              }
              // With autoRefresh set and the X-Tordelor-Page-AutoRefreshStale header exactly "0",
              // only an updated-content message is shown. Otherwise the content is replaced with
              // the new data under the stored title.
              if(pageStore.autoRefresh && refreshHeader != null && refreshHeader.equals("0")) {
                UpdatedContentMessageRequest updatedContentMessageRequest = new UpdatedContentMessageRequest(
                    baseUrl);
                refreshHeaderCallbacks.showUpdatedContentMessage.invoke(
                    updatedContentMessageRequest);
              } else {
                PageOptions pageOptions = new PageOptions(pageStore.title);
                PageRefreshOptions pageRefreshOptions = new PageRefreshOptions(pageOptions,
                    pageRefreshData);
                refreshHeaderCallbacks.updateContent.invoke(pageRefreshOptions);
              }
            }
          }
        } else {
          Log.tree.debug("Not a background request: " + response.request().url());
        }
        // Every successful response clears ReloadFlag, whether or not it was a background request.
        if(ReloadFlag.enabled) { ReloadFlag.enabled = false; }
      }
      // Reached by every response except a 504, so each is closed after any body it needed has
      // been read.
      response.close();
    }

  }

}
