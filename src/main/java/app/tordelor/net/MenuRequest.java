package app.tordelor.net;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import app.errors.TordelorError;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.Log2;

import welbemex.tordelor.application.TordelorApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import site.TordelorSite;

import renvitro.RenviTroImpl;

/**
 * Fetches menus.json once per URL at a time and copies the returned hashes into TordelorSite.
 */
public abstract class MenuRequest implements Callback {
    /**
     * Shared by all instances; the URL is removed in both onResponse and onFailure, so an entry
     * left behind would block that URL from ever being requested again.
     */
    public static volatile ArrayList<String> inFlightUrls = new ArrayList<>();
    public final RenviTroImpl urlBuilder;
    public volatile ErrorParser responseState;

    /**
     * Needs the lifecycle suppliers to be set first; otherwise throws a checked Exception that the
     * constructor does not declare.
     */
    public MenuRequest() {
        Function0 appUrlSupplier = androidx.lifecycle.s_2.a;
        if (appUrlSupplier != null) {
            Function0 baseUrlSupplier = androidx.lifecycle.s_2.b;
            if (baseUrlSupplier != null) {
                String menusUrl = TordelorSite.baseUrl + "/tordelor/menus.json";
                RenviTroImpl builder = null;
                if (menusUrl != null) {
                    if (appUrlSupplier == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                        throw null;
                    }
                    if (baseUrlSupplier == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                        throw null;
                    }
                    Function0 appIdSupplier = androidx.lifecycle.s_2.c;
                    if (appIdSupplier == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                        throw null;
                    }
                    builder = new RenviTroImpl(menusUrl, appUrlSupplier, baseUrlSupplier, appIdSupplier);
                }
                this.urlBuilder = builder;
                return;
            }
        }
        throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    /** Reads the reply's "response" object (the menus) into the site. */
    public abstract boolean parseMenuResponse(JsonNode root);

    public final void requestMenus() {
        // The built URL is the key for skipping duplicate requests.
        if (!inFlightUrls.contains(urlBuilder.buildUrl())) {
            inFlightUrls.add(urlBuilder.buildUrl());
            String url = urlBuilder.buildUrl();
            OkHttpClient client = CacheManager.getClient();
            Request.Builder builder = CacheManager.newRequestBuilder(url);
            // When the builder is null the URL stays in inFlightUrls, so later calls for it are
            // skipped.
            if (builder != null) {
                client.newCall(builder.build()).enqueue(this);
                return;
            }
            return;
        }
        String message = "Skipping request to: " + urlBuilder.buildUrl() + " because request is already in progress";
        Object[] args = new Object[0];
        Log2.logger.debug(message, args);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String msg = "OKRequest response";
        Object[] args = new Object[0];
        Log2.Logger logger = Log2.logger;
        logger.debug(msg, args);
        // Removed before any parsing so that a parse error cannot leave the URL marked as in
        // flight.
        inFlightUrls.remove(this.urlBuilder.buildUrl());
        if (PageInterceptor.skipEmptyResponse(response)) {
            return;
        }
        // Created once per instance and then reused, so values from an earlier response carry over
        // unless the new one overwrites them.
        if (responseState == null) {
            responseState = new ErrorParser();
        }
        ResponseBody body;
        if (!response.isSuccessful() || (body = response.body()) == null) {
            logger.error("error parsing request " + call.request().url());
        } else {
            String jsonStr = body.string();
            ErrorParser errorParser = responseState;
            boolean z2 = false;
            errorParser.getClass();
            if (jsonStr != null) {
                try {
                    JsonFactory jf = new JsonFactory();
                    jf.setCodec(new ObjectMapper(jf));
                    JsonParser jp = jf.createParser(jsonStr);
                    jp.nextValue();
                    // A body that is not a JSON object counts as a parse success, because
                    // errorInfo stays null.
                    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                        JsonNode root = (JsonNode) jp.readValueAsTree();
                        JsonNode erroNode = root.get("error");
                        if (erroNode != null && !erroNode.isNull() && erroNode.isObject()) {
                            errorParser.errorInfo = ErrorParser.parseError(erroNode);
                        }
                        // Requires this instance to be a MenuLoader; any other subclass fails the
                        // cast here, and the exception is recorded as an error.
                        JsonNode node = root.get("response");
                        if (node != null && !node.isNull() && node.isObject()) {
                            ((MenuLoader) this).parseMenuResponse(node);
                        }
                        // Hashes are stored only when the body has no "error" object.
                        if (errorParser.errorInfo == null) {
                            JsonNode stateHashNode = root.get("stateHash");
                            if (stateHashNode != null && !stateHashNode.isNull()) {
                                errorParser.tag = stateHashNode.asText();
                                TordelorSite.setStateHash(errorParser.tag);
                            }
                            JsonNode deployNode = root.get("deployHash");
                            if (deployNode != null && !deployNode.isNull()) {
                                errorParser.code = deployNode.asText();
                                TordelorSite.setDeployHash(errorParser.code);
                            }
                            JsonNode navigationMenuAPIHash = root.get("navigationMenuAPIHash");
                            if (navigationMenuAPIHash != null && !navigationMenuAPIHash.isNull()) {
                                errorParser.title = navigationMenuAPIHash.asText();
                                TordelorSite.setNavigationMenuHash(errorParser.title);
                            }

                            JsonNode userMenuAPIHash = root.get("userMenuAPIHash");
                            if (userMenuAPIHash != null && !userMenuAPIHash.isNull()) {
                                errorParser.message = userMenuAPIHash.asText();
                                TordelorSite.setUserMenuHash(errorParser.message);
                            }
                            JsonNode siteConfigAPIHash = root.get("siteConfigAPIHash");
                            if (siteConfigAPIHash != null && !siteConfigAPIHash.isNull()) {
                                errorParser.detail = siteConfigAPIHash.asText();
                                TordelorSite.setSiteConfigHash(errorParser.detail);
                            }
                            JsonNode unreadMessageCount = root.get("unreadMessageCount");
                            if (unreadMessageCount != null && !unreadMessageCount.isNull()) {
                                errorParser.hint = unreadMessageCount.asText();
                                TordelorSite.setUnreadMessageCount(errorParser.hint);
                            }
                        }
                    }
                    if (errorParser.errorInfo == null) {
                        z2 = true;
                    }
                } catch (Exception e) {
                    // Any parse failure, including the MenuLoader cast, becomes errorInfo and is
                    // logged.
                    errorParser.errorInfo = TordelorError.fromException(e);
                    String message2 = "Error in parseResponseJSON: " + e.toString();
                    Object[] args2 = new Object[0];
                    Log2.logger.debug(message2, args2);
                }
            }

            logger.debug(StringUtilsKt.withFlag("Parse success? ", z2));

            // Sets the same hashes again only for responses that came from the network rather than
            // the cache; fields missing from the body are passed on as earlier or null values.
            if (z2 && TordelorSite.baseUrl != null && response.networkResponse() != null) {
                TordelorSite.setStateHash(responseState.tag);
                TordelorSite.setDeployHash(responseState.code);
                TordelorSite.setNavigationMenuHash(responseState.title);
                TordelorSite.setUserMenuHash(responseState.message);
                TordelorSite.setSiteConfigHash(responseState.detail);
                TordelorSite.setUnreadMessageCount(responseState.hint);
            }
        }
        // Closed on every path except the skipEmptyResponse early return.
        response.close();
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        inFlightUrls.remove(this.urlBuilder.buildUrl());

        String message = "error calling the server: " + call.request().url();
        Object[] args = new Object[0];
        Log2.logger.error(message, args);
        String str = TordelorApplication.tordelorUrl;
    }

    // Throws a checked exception from a constructor that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
