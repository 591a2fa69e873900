/*
 * Displays a local image, a PDF, or both, taking their paths from intent extras under the two
 * companion keys. Each view is filled only when its extra is present and non-empty, so one intent
 * can populate both. The class is open for subclassing.
 */
package kt.belrenix.common.pdf

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView

import java.io.File

import kt.belrenix.common.R
import kt.belrenix.common.webview.makeStatusBarTransparent

open class DocumentViewerActivity : AppCompatActivity(R.layout.document_viewer){
    
    companion object {
        const val ARG_FILE_PATH_PDF = "ARG_FILE_PATH_PDF"
        const val ARG_FILE_IMAGE_PATH = "ARG_FILE_IMAGE_PATH"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        
        // A missing or empty image path leaves the image view untouched.
        val pathPng = intent.getStringExtra(ARG_FILE_IMAGE_PATH)
        if (!pathPng.isNullOrEmpty()) {
            val imageView: ImageView = findViewById(R.id.pngView)
            Glide.with(this)
                .asDrawable()
                .load(pathPng)
                .into(imageView)
        }
    
        val pathPdf = intent.getStringExtra(ARG_FILE_PATH_PDF)
        if (!pathPdf.isNullOrEmpty()) {
            val pdfView: PDFView = findViewById(R.id.pdfView)
            // The PDF path is read as a local file path, not as a URI.
            pdfView.fromFile(File(pathPdf))
                .load()
        }
    }
    
}
