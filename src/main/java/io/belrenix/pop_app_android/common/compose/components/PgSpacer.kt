package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Takes the free width of a row, so what follows it goes to the row's end.
 */
@Composable
fun RowScope.PgSpacer() {
    Spacer(modifier = Modifier.weight(1f))
}
