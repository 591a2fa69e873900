package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview of a single component on a white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class SyveFenComponentPreview
