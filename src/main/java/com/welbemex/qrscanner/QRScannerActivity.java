/*
 * Activity that starts a ZXing barcode scan as soon as it is created and handles the scanned text
 * when the result comes back. When launched from the web bridge, it returns the text as JSON in a
 * result extra and finishes. Otherwise it vibrates, opens kgo, http and https links through
 * RenviTroImpl with a browser type taken from the launch extras, hands other schemes to a VIEW
 * intent, and shows text with no scheme in a dialog that can rescan. onCreate must run first,
 * since it reads the extras and sets up the scanner that onActivityResult and the retry listener
 * use.
 */
package com.welbemex.qrscanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.s_2;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dependencies.DependenciesHolder;
import app.dependencies.EntryPointDependencies;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import renvitro.RenviTroImpl;

import welbemex.tordelor.activity.PluginActivity;
import welbemex.tordelor.application.TordelorApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.plugin.RenviTroResult;
import app.plugin.PluginMenuItem;
import plugin.PluginResultAction;
import app.plugin.PluginResultChannel;

import util.DialogHelper;

public class QRScannerActivity extends PluginActivity {
    /**
     * Maps a lowercased browserType extra to the value written into the _renvitro_nativebrowser
     * query parameter.
     */
    public static final HashMap browserTypeMap;
    /**
     * Raw browserType extra read in onCreate; when it is null, buildRenviTro uses appScreen.
     */
    public String browserType;
    public final EntryPointDependencies dependencies;
    /**
     * True only when the launch extras set webbridge.plugin.did_invoke; it selects the JSON result
     * path in onActivityResult.
     */
    public boolean launchedByWebBridge;
    /**
     * Created in onCreate and reused by RetryClickListener to rescan.
     */
    public IntentIntegrator scanner;

    static {
        // Keys are lowercased with Locale.ENGLISH, matching the lookup in buildRenviTro. This keeps
        // the match case-insensitive and independent of the device locale.
        HashMap hashMap = new HashMap();
        browserTypeMap = hashMap;
        hashMap.put("appScreen".toLowerCase(Locale.ENGLISH), "internal_page");
        hashMap.put("appModal".toLowerCase(Locale.ENGLISH), "internal");
        hashMap.put("systemBrowserEmbedded".toLowerCase(Locale.ENGLISH), "external_embedded");
        hashMap.put("systemBrowserExternal".toLowerCase(Locale.ENGLISH), "external_app");
    }

    public QRScannerActivity() {
        TordelorApplication tordelorApplication = TordelorApplication.instance;
        this.browserType = null;
        // Dependencies come from the application's static instance at construction time, before
        // onCreate runs.
        this.dependencies = DependenciesHolder.INSTANCE.getDependencies(tordelorApplication);
    }

    /**
     * Wraps the scanned URI in a RenviTroImpl and tags it with browser-type query parameters.
     * s_2.a and s_2.b must both be set; if either is null, the exception below is thrown and
     * rethrown unchecked. Example: a null browserType becomes appScreen, which lowercases to
     * appscreen and maps to internal_page, so only _renvitro_nativebrowser=internal_page is set.
     */
    public final RenviTroImpl buildRenviTro(Uri uri) {
        try {
            String uri2 = uri.toString();
            Function0 getAppUrl = s_2.a;
            if (getAppUrl != null) {
                Function0 getBaseUrl = s_2.b;
                if (getBaseUrl != null) {
                    RenviTroImpl orNull = uri2 == null ? null : new RenviTroImpl(uri2, getAppUrl, getBaseUrl, s_2.c);
                    if (orNull == null) {
                        return null;
                    }
                    String str = this.browserType;
                    if (str == null) {
                        str = "appScreen";
                    }
                    String str2 = (String) browserTypeMap.get(str.toLowerCase(Locale.ENGLISH));
                    // An unknown browserType leaves the URL without any of these parameters.
                    if (str2 != null) {
                        orNull.replaceQueryParam("_renvitro_nativebrowser", str2);
                        // This check is case-sensitive, unlike the map lookup.
                        // systemBrowserEmbedded adds the two external parameters, while
                        // SYSTEMBROWSEREMBEDDED still maps to external_embedded but gets neither.
                        if (str.equals("systemBrowserEmbedded") || str.equals("systemBrowserExternal")) {
                            orNull.replaceQueryParam("_renvitro_type", "external");
                            orNull.replaceQueryParam("_renvitro_externalbrowser", "1");
                        }
                    }
                    return orNull;
                }
            }
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable th) {
            // sneakyThrow throws the original throwable itself, checked or not. This throw
            // statement only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    @Override // android.app.Activity
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the scanner's request code (IntentIntegrator.REQUEST_CODE, 49374) is parsed. Any
        // other code gives no result and ends on the cancel path; a cancelled scan has no text.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(i, i2, intent);
        if (scanResult != null) {
            String str2 = scanResult.getContents();
            if (str2 != null) {
                // Web bridge path: no vibration and no URL handling. The text goes back as a JSON
                // object with a data key in webbridge.plugin.result_data, with RESULT_OK (-1).
                if (this.launchedByWebBridge) {
                    Intent intent2 = new Intent();
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("data", str2);
                        intent2.putExtra("webbridge.plugin.result_data", jSONObject.toString());
                        setResult(-1, intent2);
                    } catch (JSONException e) {
                        // If building the JSON fails, the result code is 500 and the intent
                        // carries no data extra.
                        setResult(500, intent2);
                    }
                    finish();
                    return;
                }
                // The non-bridge path reports RESULT_OK before deciding what to open.
                setResult(-1);
                Vibrator vibrator = (Vibrator) getSystemService("vibrator");
                if (vibrator != null) {
                    // Vibrates for 500 ms when the vibrator service exists.
                    vibrator.vibrate(500L);
                }
                try {
                    Uri parse = Uri.parse(str2);
                    // Text with no scheme is only shown. The dialog's button starts the
                    // scanner again.
                    if (parse.getScheme() != null) {
                        String scheme = parse.getScheme();
                        // The scheme match is case-sensitive. Only kgo, http and https go through
                        // RenviTroBuilder, and this branch does not call finish().
                        if (scheme.equals("kgo") || scheme.equals("http") || scheme.equals("https")) {
                            // If the URL providers are unset, this throws, and the outer catch
                            // swallows the error.
                            RenviTroImpl renviTro = buildRenviTro(parse);
                            if (renviTro != null) {
                                // Report the scanned URL as a plugin result, then open it.
                                PluginResultChannel resultChannel = this.dependencies.messageBadgeStore();
                                RenviTroResult renviTroResult = new RenviTroResult(renviTro);
                                PluginResultAction pluginResultAction = new PluginResultAction(resultChannel, renviTroResult, null);
                                BuildersKt.launch(resultChannel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, pluginResultAction);
                                PluginMenuItem.handleMenuClick(this, renviTro);
                            }
                        } else {
                            try {
                                // Any other scheme goes to a system VIEW intent, and the activity
                                // finishes only if an app accepts it.
                                Intent intent3 = new Intent("android.intent.action.VIEW");
                                intent3.setData(parse);
                                startActivity(intent3);
                                finish();
                            } catch (ActivityNotFoundException e) {
                                Log.e("QRScannerActivity", "scanned code is not a valid URI");
                                DialogHelper.showOkDialog(this, "QR Code", str2, new RetryClickListener(this));
                            }
                        }
                    } else {
                        DialogHelper.showOkDialog(this, "QR Code", str2, new RetryClickListener(this));
                    }
                } catch (Exception e) {
                    // Exceptions in this block are swallowed: the result set above stands and the
                    // activity stays open.
                    e.toString();
                }
                return;
            }
        }
        // Reached on a foreign request code, a cancelled scan or empty contents. It shows a short
        // Cancel toast, sets RESULT_CANCELED (0) and finishes.
        Log.e("QRScannerActivity", "ERROR, no intent result");
        Toast.makeText(this, getString(android.R.string.cancel), 0).show();
        setResult(0);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both extras are read only when extras exist; with none, browserType stays null.
            this.launchedByWebBridge = extras.getBoolean("webbridge.plugin.did_invoke", false);
            this.browserType = extras.getString("browserType");
        } else {
            this.launchedByWebBridge = false;
        }
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        this.scanner = scanIntegrator;
        scanIntegrator.addExtra("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
        IntentIntegrator scanIntegrator2 = this.scanner;
        scanIntegrator2.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
        IntentIntegrator scanIntegrator3 = this.scanner;
        String string = getString(ResourceIds.help_text);
        if (string != null) {
            scanIntegrator3.addExtra("PROMPT_MESSAGE", string);
        }
        // The scan result arrives later in onActivityResult.
        this.scanner.initiateScan();
        // Result code 999 stands until onActivityResult replaces it, so leaving without a scan
        // result reports 999.
        setResult(999);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged, and the
        // generic T lets callers avoid declaring it.
        throw (T) thrown;
    }
}
