/*
 * Checks the routes IntentHelper takes to WebActivity and DocumentViewerActivity under
 * Robolectric. A bare started Activity launches each intent, and the intent is taken from its
 * shadow's queue. The target activity is then built from that intent, to inspect what its WebView
 * loaded or how the viewer came up. Each read removes the intent from the queue, so the document
 * test can end by showing that its last two calls started nothing.
 */
package kt.belrenix.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.github.barteksc.pdfviewer.PDFView
import io.belrenix.pop_app_android.apputils.IntentHelper
import java.io.File
import kt.belrenix.common.pdf.DocumentViewerActivity
import kt.belrenix.common.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages and documents opened from the app (terms and privacy, point texts, a tour's documents). */
@RunWith(RobolectricTestRunner::class)
class WebAndDocumentViewerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Removes and returns the next intent started from screen, or null if there is none.
     */
    private fun nextStarted(): Intent? = shadowOf(screen).nextStartedActivity

    private fun loadedUrl(intent: Intent): String? {
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The shadow of the WebView records the URL last passed to loadUrl.
        return shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun linksOpenInTheWebPage() {
        IntentHelper.openWebView(screen, "https://tourguide.example/terms")
        // A plain https link loads unchanged.
        assertEquals("https://tourguide.example/terms", loadedUrl(nextStarted()!!))

        // Links in a point's text come as myscheme:// links, which the web page opens over https.
        val fromText = Intent(Intent.ACTION_VIEW, Uri.parse("myscheme://tourguide.example/info"))
        // The manifest resolves this view intent to WebActivity.
        assertEquals(WebActivity::class.java.name, context.packageManager.resolveActivity(fromText, 0)?.activityInfo?.name)
        // The scheme becomes https, and the host and path are kept.
        assertEquals("https://tourguide.example/info", loadedUrl(fromText))
    }

    @Test
    fun anOperatorsInfoGivenAsHtmlIsLoadedWhole() {
        // Loaded as a data: URL, a '#' would end the page there and a '%' would be decoded.
        val html = "<p style=\"color:#336699\">100% of our tours</p>"
        IntentHelper.openOperatorInfoScreen(screen, html)
        val activity = Robolectric.buildActivity(WebActivity::class.java, nextStarted()).setup().get()
        // The data passed to loadDataWithBaseURL is compared with the exact string, so any change
        // to the # or the % fails here.
        assertEquals(html, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL?.data)
    }

    @Test
    fun documentsOpenInTheViewerByTheirType() {
        // Only the extension decides the route: the image file is a single byte and the pdf file
        // holds a header line.
        val image = File(context.filesDir, "transport.png").apply { writeBytes(byteArrayOf(1)) }
        val pdf = File(context.filesDir, "transport.pdf").apply { writeText("%PDF-1.4") }
        val text = File(context.filesDir, "notes.txt").apply { writeText("notes") }

        IntentHelper.openTransportMap(screen, image.path)
        // An image path reaches the viewer under the image extra.
        assertEquals(image.path, nextStarted()?.getStringExtra(DocumentViewerActivity.ARG_FILE_IMAGE_PATH))

        IntentHelper.openTransportMap(screen, pdf.path)
        val pdfIntent = nextStarted()!!
        // A pdf path goes under the pdf extra instead.
        assertEquals(pdf.path, pdfIntent.getStringExtra(DocumentViewerActivity.ARG_FILE_PATH_PDF))
        // PDFium cannot load on this host: the viewer reports that as a load error and stays open.
        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, pdfIntent).setup().get()
        assertFalse(viewer.isFinishing)
        assertEquals(0, viewer.findViewById<PDFView>(R.id.pdfView).pageCount)

        IntentHelper.openTransportMap(screen, text.path)
        IntentHelper.openTransportMap(screen, File(context.filesDir, "missing.pdf").path)
        // A txt file and a missing pdf start nothing, so the queue stays empty.
        assertNull(nextStarted())
    }
}
