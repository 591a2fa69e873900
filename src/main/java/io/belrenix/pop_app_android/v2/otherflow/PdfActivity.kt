/*
 * Shows the PDF file named by the "arg_pdf_file" extra in a PDFView. Tapped links that carry a URI
 * open in an external browser, and all other link taps go to the library's default handler.
 */
package io.belrenix.pop_app_android.v2.otherflow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import java.io.File
import timber.log.Timber

class PdfActivity: AppCompatActivity(R.layout.activity_pdf_v2) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // When the file does not exist, nothing is loaded and the view stays empty.
    File(intent.getStringExtra("arg_pdf_file")).let { file ->
      if (file.exists()) {
        findViewById<PDFView>(R.id.pdfView)
            .fromFile(file)
            .linkHandler(object: DefaultLinkHandler(findViewById(R.id.pdfView)) {
              override fun handleLinkEvent(event: LinkTapEvent?) {
                val uri = event!!.link.uri
                // Only a non-null, non-empty URI goes to the browser; links without one fall
                // through to the default handling.
                if (uri?.isNotEmpty() == true) {
                  IntentHelper.openExternalBrowser(this@PdfActivity, uri)
                } else {
                  super.handleLinkEvent(event)
                }
              }
            })
            .load()
      }
    }
  }
}
