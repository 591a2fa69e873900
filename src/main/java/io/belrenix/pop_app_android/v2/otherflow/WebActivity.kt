/*
 * Shows a web address or an HTML string in an AdvancedWebView, taken from the intent extras or,
 * when there is no link extra, from the deep link that started the activity. Page events drive the
 * progress bar, the refresh spinner and the switch to an error view with a retry button.
 * Lifecycle, result and back events go to the web view, and a scroll listener that is active
 * between onStart and onStop allows pull-to-refresh only at the top of the page.
 */
package io.belrenix.pop_app_android.v2.otherflow

import android.annotation.SuppressLint
import android.content.Intent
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
import io.belrenix.pop_app_android.R
import kt.belrenix.common.webview.AdvancedWebView
import timber.log.Timber

class WebActivity: AppCompatActivity(R.layout.web_activity),
    AdvancedWebView.Listener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Kept in a field so that onStop can remove the same listener instance that onStart added.
   */
  private var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    findViewById<AdvancedWebView>(R.id.webview).setListener(this, this)
    findViewById<AdvancedWebView>(R.id.webview).setCookiesEnabled(true)

    // Pages are requested with a fixed mobile Safari user agent, so servers see an iOS browser
    // rather than Android.
    findViewById<AdvancedWebView>(R.id.webview).settings.userAgentString = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_3 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13E233 Safari/601.1"

    // The link extra takes priority, and the intent's data is read only when that extra is absent.
    var strLink = intent.getStringExtra("ARG_STRING_LINK")
    if (strLink == null) {
      val incomingIntent = getIntent()
      // Deep links arrive with the app scheme; load them over https
      incomingIntent.dataString?.let {
        strLink = it.replace("myscheme://", "https://")
      }
    }

    val strHTML = intent.getStringExtra("ARG_STRING_HTML")

    // When HTML is present, the link, if any, becomes the base URL for resolving relative
    // references in the markup. File access is switched on only in these two HTML cases.
    if (!strHTML.isNullOrBlank() && !strLink.isNullOrEmpty()) {
      findViewById<AdvancedWebView>(R.id.webview).settings.allowFileAccess = true
      findViewById<AdvancedWebView>(R.id.webview)
          .loadDataWithBaseURL(strLink, strHTML, "text/html", "UTF-8", null)
    } else if (!strHTML.isNullOrBlank() && strLink.isNullOrEmpty()) {
      findViewById<AdvancedWebView>(R.id.webview).settings.allowFileAccess = true
      findViewById<AdvancedWebView>(R.id.webview).loadDataWithBaseURL(null, strHTML, "text/html", "UTF-8", null)
    } else if (!strLink.isNullOrEmpty()) {
      findViewById<AdvancedWebView>(R.id.webview).loadUrl(strLink!!)
    } else {
      Timber.e(IllegalStateException("WebActivity loaded with no link or html"))
    }

    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
      it.setOnRefreshListener(this)
    }

    // The retry button on the error view reuses the pull-to-refresh path and reloads the current
    // page.
    findViewById<Button>(R.id.retry).let {
      it.setOnClickListener(object: View.OnClickListener {
        override fun onClick(view: View) {
          onRefresh()
        }
      })
    }
  }

  override fun onStart() {
    super.onStart()
    mOnScrollChangedListener = object: ViewTreeObserver.OnScrollChangedListener {
      override fun onScrollChanged() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
          val scrollY = findViewById<AdvancedWebView>(R.id.webview).scrollY
          // For example, at scrollY 0 a downward pull refreshes the page. At scrollY 250 the
          // layout is disabled, so the same gesture scrolls the page up instead.
          it.isEnabled = (scrollY == 0)
        }
      }
    }
    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
      it.viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener)
    }
  }

  override fun onStop() {
    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
      it.viewTreeObserver.removeOnScrollChangedListener(mOnScrollChangedListener)
    }
    super.onStop()
  }

  override fun onResume() {
    super.onResume()
    findViewById<AdvancedWebView>(R.id.webview)?.let {
      it.onResume()
    }
  }

  override fun onPause() {
    findViewById<AdvancedWebView>(R.id.webview)?.let {
      it.onPause()
    }
    super.onPause()
  }

  override fun onDestroy() {
    findViewById<AdvancedWebView>(R.id.webview)?.let {
      it.onDestroy()
    }
    super.onDestroy()
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, intent)
    findViewById<AdvancedWebView>(R.id.webview)?.let {
      it.onActivityResult(requestCode, resultCode, intent)
    }
  }

  override fun onBackPressed() {
    // Back closes the activity unless the web view's onBackPressed returns false. A null view also
    // counts as not false.
    if (findViewById<AdvancedWebView>(R.id.webview)?.onBackPressed() != false) {
      super.onBackPressed()
    }
  }

  override fun onProgressChanged(view: WebView, newProgress: Int) {
    findViewById<ProgressBar>(R.id.progressBar).progress = newProgress
  }

  override fun onPageStarted(
    url: String,
    favicon: Bitmap?
  ) {
    // Start and finish both pass false, so the spinner is cleared rather than shown when a page
    // begins. Progress appears in the progress bar instead.
    onShowProgress(false)
  }

  override fun onPageFinished(url: String) {
    onShowProgress(false)
    findViewById<View>(R.id.errorView).visibility = View.GONE
    findViewById<AdvancedWebView>(R.id.webview).visibility = View.VISIBLE
  }

  override fun onPageError(
    errorCode: Int,
    description: String,
    failingUrl: String
  ) {
    // Only a failed host lookup adds a network-error toast, while every error replaces the web
    // view with the error view.
    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
      Toast.makeText(
          this@WebActivity,
          getString(R.string.AlertDesc_NetworkError),
          Toast.LENGTH_LONG
      )
          .show()
    }

    onShowProgress(false)
    findViewById<View>(R.id.errorView).visibility = View.VISIBLE
    findViewById<AdvancedWebView>(R.id.webview).visibility = View.GONE
  }

  fun onShowProgress(show: Boolean) {
    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.let {
      it.isRefreshing = show
    }
  }

  /**
   * Download requests and external page requests are ignored.
   */
  override fun onDownloadRequested(
    url: String,
    suggestedFilename: String,
    mimeType: String,
    contentLength: Long,
    contentDisposition: String,
    userAgent: String
  ) {
  }

  override fun onExternalPageRequest(url: String) {}

  /**
   * Called by both the swipe gesture and the retry button, and reloads the page currently in the
   * web view.
   */
  override fun onRefresh() {
    findViewById<AdvancedWebView>(R.id.webview)?.let {
      it.reload()
    }
  }
}
