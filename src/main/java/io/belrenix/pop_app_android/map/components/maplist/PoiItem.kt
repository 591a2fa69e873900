package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import kt.belrenix.common.models.PoiItem

/**
 * One point of the map's list: its list icon, when it has one, and its name; tapping the row
 * reports the point. index is the row's place in the list, kept as its test tag ("poi_item_2").
 */
@Composable
fun PoiItem(onClick: (PoiItem) -> Unit, item: PoiItem, index: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .testTag("poi_item_$index"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.icon?.let { icon ->
            Image(bitmap = icon.asImageBitmap(), contentDescription = null, modifier = Modifier.size(32.dp))
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(
            text = item.name,
            style = SyveFenTheme.typography.FBT_R16,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
