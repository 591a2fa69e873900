package kt.belrenix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/**
 * The WebView of WebActivity. It tells its Listener when a page starts, progresses, finishes or
 * fails, when the page asks for a download, and when a link leaves the web (another scheme than
 * http and https, e.g. mailto: or tel:), which it does not open itself. It goes back through its
 * own history on back, and hands a page's file chooser the file picked in the activity.
 */
@SuppressLint("SetJavaScriptEnabled")
class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface Listener {
        fun onPageStarted(url: String, favicon: Bitmap?)
        fun onPageFinished(url: String)
        fun onPageError(errorCode: Int, description: String, failingUrl: String)
        fun onDownloadRequested(
            url: String,
            suggestedFilename: String,
            mimeType: String,
            contentLength: Long,
            contentDisposition: String,
            userAgent: String
        )
        fun onExternalPageRequest(url: String)
        fun onProgressChanged(view: WebView, newProgress: Int)
    }

    private var activity: WeakReference<Activity>? = null
    private var listener: Listener? = null
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                listener?.onPageFinished(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing is an error of the page; a missing image is not.
                if (request.isForMainFrame) {
                    listener?.onPageError(error.errorCode, error.description.toString(), request.url.toString())
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                if (scheme == "http" || scheme == "https") return false
                listener?.onExternalPageRequest(request.url.toString())
                return true
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                view: WebView,
                callback: ValueCallback<Array<Uri>>,
                params: FileChooserParams
            ): Boolean {
                val activity = activity?.get() ?: return false
                // A chooser still open gets no file, as the page asked for a new one.
                fileUploadCallback?.onReceiveValue(null)
                fileUploadCallback = callback
                return try {
                    @Suppress("DEPRECATION")
                    activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER)
                    true
                } catch (e: ActivityNotFoundException) {
                    fileUploadCallback = null
                    false
                }
            }
        }

        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(
                url,
                URLUtil.guessFileName(url, contentDisposition, mimeType),
                mimeType,
                contentLength,
                contentDisposition,
                userAgent
            )
        }
    }

    fun setListener(activity: Activity, listener: Listener) {
        this.activity = WeakReference(activity)
        this.listener = listener
    }

    fun setCookiesEnabled(enabled: Boolean) {
        CookieManager.getInstance().setAcceptCookie(enabled)
    }

    /**
     * Passes the file picked for the page's file chooser, or none when the pick was cancelled. Other
     * results go to the WebView as before.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_FILE_PICKER) return super.onActivityResult(requestCode, resultCode, intent)
        fileUploadCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
        fileUploadCallback = null
    }

    /**
     * Goes back one page when there is one. Returns true when there is none, so the activity may
     * close.
     */
    fun onBackPressed(): Boolean {
        if (canGoBack()) {
            goBack()
            return false
        }
        return true
    }

    fun onDestroy() {
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }

    companion object {
        private const val REQUEST_CODE_FILE_PICKER = 51426
    }
}
