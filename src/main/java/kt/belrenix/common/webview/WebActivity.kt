/*
 * Full-screen web screen that loads either raw HTML or a URL taken from the intent, with
 * pull-to-refresh and an error view that has a retry button. The AdvancedWebView reports page
 * events back through the Listener methods, which toggle the error view and the progress bar.
 * Lifecycle callbacks and activity results are forwarded to the view. Pull-to-refresh is armed
 * only while the page is scrolled to the top, through a scroll listener that exists only between
 * onStart and onStop.
 */
package kt.belrenix.common.webview

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kt.belrenix.common.R

import timber.log.Timber

class WebActivity : AppCompatActivity(R.layout.web_activity),
    AdvancedWebView.Listener,
    SwipeRefreshLayout.OnRefreshListener {
    
    companion object {
        const val ARG_STRING_HTML = "ARG_STRING_HTML"
        const val ARG_STRING_LINK = "ARG_STRING_LINK"
    }
    
    private lateinit var webview: AdvancedWebView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var errorView: View
    private lateinit var progressBar : ProgressBar
    private lateinit var retry: Button
    /**
     * Kept so that onStop can remove the exact listener instance added in onStart.
     */
    private var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        makeStatusBarTransparent()
        
        webview = findViewById(R.id.webview)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        errorView = findViewById(R.id.errorView)
        progressBar = findViewById(R.id.progressBar)
    
        retry = (findViewById(R.id.retry) as Button).apply {
            backgroundTintList = ColorStateList.valueOf(getColor(R.color.main_color))
        }
        
        webview.setListener(this, this)
        webview.setCookiesEnabled(true)
        webview.settings.userAgentString = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_3 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13E233 Safari/601.1"
        
        val link = intent.getStringExtra("ARG_STRING_LINK")
            ?: intent.dataString?.replace("myscheme://", "https://")

        val html = intent.getStringExtra("ARG_STRING_HTML")
        
        // Branch order matters: HTML takes precedence over the link, which then serves only as the
        // base URL for resolving relative references. A blank HTML string such as " " falls
        // through to loading the link directly. File access is disabled whenever inline HTML is
        // rendered.
        when {
            !html.isNullOrBlank() && !link.isNullOrEmpty() -> {
                webview.settings.allowFileAccess = false
                webview.loadDataWithBaseURL(link, html, "text/html", "UTF-8", null)
            }
            !html.isNullOrBlank() && link.isNullOrEmpty() -> {
                webview.settings.allowFileAccess = false
                webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
            !link.isNullOrEmpty() -> webview.loadUrl(link)
            else -> Timber.tag("WeB").d("WebActivity loaded with no link or html")
        }
        
        swipeRefreshLayout.setOnRefreshListener(this)
        retry.setOnClickListener { onRefresh() }
    }
    
    public override fun onStart() {
        super.onStart()
        // A new listener is created on each start. It enables refresh only at scrollY 0, so
        // scrolling down to 120 disables the gesture and returning to the top restores it.
        mOnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            swipeRefreshLayout.isEnabled = webview.scrollY == 0
        }
        swipeRefreshLayout.viewTreeObserver
            .addOnScrollChangedListener(mOnScrollChangedListener)
    }
    
    public override fun onStop() {
        swipeRefreshLayout.viewTreeObserver
            .removeOnScrollChangedListener(mOnScrollChangedListener)
        super.onStop()
    }
    
    override fun onResume() {
        super.onResume()
        webview.onResume()
    }
    
    override fun onPause() {
        webview.onPause()
        super.onPause()
    }
    
    override fun onDestroy() {
        webview.onDestroy()
        super.onDestroy()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        webview.onActivityResult(requestCode, resultCode, intent)
    }
    
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Default back handling runs only when the view's onBackPressed returns true; a false
        // result consumes the press here.
        if (!webview.onBackPressed()) { return }
        super.onBackPressed()
    }
    
    override fun onProgressChanged(
        view: WebView,
        newProgress: Int,
    ) {
        progressBar.progress = newProgress
    }
    
    override fun onPageStarted(
        url: String,
        favicon: Bitmap?,
    ) {
        // Both page start and page finish pass false, so the swipe spinner clears as soon as
        // loading begins and progressBar alone reports the load.
        onShowProgress(false)
    }
    
    override fun onPageFinished(url: String) {
        onShowProgress(false)
        errorView.visibility = View.GONE
        webview.visibility = View.VISIBLE
    }

    override fun onPageError(
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        // Only a host-lookup failure shows the toast, but every error swaps the web view for the
        // error view until a later onPageFinished reverses it.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            Toast.makeText(this, "Network error!!!", Toast.LENGTH_LONG).show()
        }
        onShowProgress(false)
        errorView.visibility = View.VISIBLE
        webview.visibility = View.GONE
    }
    
    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String,
    ) {
    }
    
    override fun onExternalPageRequest(url: String) { }
    
    fun onShowProgress(show: Boolean) {
        swipeRefreshLayout.isRefreshing = show
    }
    
    /**
     * Reached from both the swipe gesture and the retry button; reload repeats the current load.
     */
    override fun onRefresh() {
        webview.reload()
    }
}
