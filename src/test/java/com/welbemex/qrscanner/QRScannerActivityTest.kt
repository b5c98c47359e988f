/*
 * Tests the QR scanner activity's three outcomes by faking the camera's reply. The private scan
 * helper builds the activity with the given extras and finds the scan request it started. It
 * answers that request with a SCAN_RESULT whose text went through a real zxing round trip, a QR
 * image encoded and then read back. Each test then checks what the scanner did with that text: it
 * returns a URL to the app, returns data to the page, or shows a dialog. tearDown clears the Koin
 * context and the shared dependencies that each activity start sets up.
 */
package com.welbemex.qrscanner

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dependencies.DependenciesHolder
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.qrcode.QRCodeReader
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The QR scanner plugin. The camera is a device: the test does its part, answering the scan
 * request as the capture screen would, with the text that zxing decodes from a QR image of it.
 */
@RunWith(RobolectricTestRunner::class)
class QRScannerActivityTest {

    /**
     * Runs after every test so that the next activity starts with an empty Koin context and no
     * DependenciesHolder left over from this one.
     */
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
    }

    @Test
    fun aUrlCodeGoesBackToTheAppToOpen() {
        // Without the plugin extra, a scanned URL is handed back with result code 111 under the
        // "url" extra, and the scanner finishes.
        val scanner = scan(Intent(), "http://127.0.0.1:8085/events")
        assertEquals(111, shadowOf(scanner).resultCode)
        // Only the prefix is checked, so the assertion does not depend on what may follow the
        // scanned address in the returned string.
        assertTrue(shadowOf(scanner).resultIntent.getStringExtra("url")!!.startsWith("http://127.0.0.1:8085/events"))
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun aScanForThePageReturnsItsData() {
        // With webbridge.plugin.did_invoke set, the scanner answers as a page's plugin: RESULT_OK
        // and a JSON object whose "data" field holds the scanned text.
        val scanner = scan(Intent().putExtra("webbridge.plugin.did_invoke", true), "ticket 42")
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("ticket 42", JSONObject(shadowOf(scanner).resultIntent.getStringExtra("webbridge.plugin.result_data")!!).getString("data"))
    }

    @Test
    fun plainTextIsShownAndOkScansAgain() {
        val scanner = scan(Intent(), "just words")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("just words", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Pressing OK on the plain-text dialog must start a new scan; the idle lets the click's
        // posted work run before the started activities are read.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(IntentIntegrator.REQUEST_CODE, shadowOf(scanner).nextStartedActivityForResult.requestCode)
    }

    /** Starts the scanner and answers its scan request with a QR code of the text. */
    private fun scan(extras: Intent, text: String): QRScannerActivity {
        // setup() drives create, start and resume, and during these the scanner starts its scan
        // request for a result.
        val scanner = Robolectric.buildActivity(QRScannerActivity::class.java, extras).setup().get()
        // The scanner's own request (another app screen of an earlier test may have started one too).
        val request = generateSequence { shadowOf(scanner).nextStartedActivityForResult }.first { it.requestCode == IntentIntegrator.REQUEST_CODE }
        // SCAN_RESULT and SCAN_RESULT_FORMAT are the extras that IntentIntegrator reads when it
        // parses a scan result.
        val result = Intent().putExtra("SCAN_RESULT", decode(text)).putExtra("SCAN_RESULT_FORMAT", "QR_CODE")
        shadowOf(scanner).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Lets the main looper run whatever the result handling posted, such as the dialog or
        // finish, before the test looks.
        ShadowLooper.idleMainLooper()
        return scanner
    }

    /**
     * Encodes the text as a 200×200 QR matrix, renders it to ARGB pixels and decodes it with
     * QRCodeReader, so the reply holds the text a real decode gives; an unreadable image throws
     * NotFoundException.
     */
    private fun decode(text: String): String {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Index it maps to column it % width and row it / width; with width 200, index 201 is (1,
        // 1). A set module becomes opaque black 0xFF000000 and an unset one becomes -1, which is
        // 0xFFFFFFFF, white.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) 0xFF000000.toInt() else -1 }
        val source = RGBLuminanceSource(matrix.width, matrix.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
