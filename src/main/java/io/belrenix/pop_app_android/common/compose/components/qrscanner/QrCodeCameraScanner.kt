package io.belrenix.pop_app_android.common.compose.components.qrscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import io.belrenix.pop_app_android.common.compose.components.OnLifecycleEvent
import io.belrenix.pop_app_android.common.compose.theme.color.slate
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * The camera preview, reading QR codes, with a close button. Each code is passed to onScanResult
 * once while it stays in front of the camera; a different code is passed on again. The camera runs
 * while the screen is resumed and stops when the scanner leaves the composition. The caller asks for
 * the camera permission first.
 */
@Composable
fun QrCodeCameraScanner(
    onScanResult: (String) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val onResult by rememberUpdatedState(onScanResult)

    val barcodeView = remember {
        var lastText: String? = null
        DecoratedBarcodeView(context).apply {
            decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
            setStatusText("")
            decodeContinuous(BarcodeCallback { result ->
                val text = result.text ?: return@BarcodeCallback
                if (text != lastText) {
                    lastText = text
                    onResult(text)
                }
            })
        }
    }

    // An observer added to a resumed screen gets ON_RESUME at once, so the camera starts either way.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> barcodeView.resume()
            Lifecycle.Event.ON_PAUSE -> barcodeView.pause()
            else -> Unit
        }
    }
    DisposableEffect(barcodeView) {
        onDispose { barcodeView.pause() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
    ) {
        AndroidView(
            factory = { barcodeView },
            modifier = Modifier.fillMaxSize()
        )
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .background(white, CircleShape)
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = "Close", tint = slate)
        }
    }
}
