/*
 * Builds the map's point-of-interest panel in Compose: a top gap, an optional header with audio
 * controls, an optional map-level section framed by dividers, then a scrolling list of every POI
 * taken from all groups. Spacing depends on isFullScreen. Each callback goes straight to a child
 * composable, so the caller owns all state changes.
 */
package io.belrenix.pop_app_android.map.components.maplist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.common.compose.theme.color.greyLight as GreyLight
import io.belrenix.pop_app_android.map.components.HeaderContent
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState
import kt.belrenix.common.models.HeaderItem
import kt.belrenix.common.models.MapLevel
import kt.belrenix.common.models.PoiGroup
import kt.belrenix.common.models.PoiItem

@Composable
fun MapPoiList(
	modifier: Modifier = Modifier,
	brandingColor: Color,
	header: HeaderItem? = null,
	pois: List<PoiGroup>,
	mapLevel: MapLevel?,
	isFullScreen: Boolean,
	showChangeButton: Boolean = true,
	changeMapLevel: () -> Unit,
	onPoiClick: (PoiItem) -> Unit,
	playerState: AudioPlayerState?,
	onClick: () -> Unit,
	onPlay: (Boolean) -> Unit
) {
	Column(
		modifier = modifier
			.fillMaxSize()
			.padding(horizontal = 24.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Full screen leaves a 48dp top gap; otherwise the gap is 12dp.
		Spacer(modifier = Modifier.height(if (isFullScreen) 48.dp else 12.dp))
		header?.let { headerItem ->
			HeaderContent(headerItem, playerState, onClick, onPlay)
		}
		// When mapLevel is null, the whole block is skipped, including its spacer and both
		// dividers.
		mapLevel?.let {
			Spacer(modifier = Modifier.height(if (isFullScreen) 32.dp else 24.dp))
			HorizontalDivider(thickness = 1.dp, color = GreyLight)
			MapLevelDetails(it, brandingColor, showChangeButton, changeMapLevel)
			HorizontalDivider(thickness = 1.dp, color = GreyLight)
		}
		// The list gets the height left after the elements above it and scrolls within that space.
		LazyColumn(
			modifier = Modifier.fillMaxSize(),
			contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
			verticalArrangement = Arrangement.spacedBy(24.dp)
		) {

			// Group boundaries are dropped: groups of 2 and 3 items become one list of 5. The list
			// is rebuilt each time this content recomposes.
			val list = pois.flatMap {
				it.childrenItems
			}

			// The index is the position in the flattened list, so it keeps counting across groups
			// (0 to 4 in the example above) rather than restarting in each group.
			itemsIndexed(
				list
			) { index, coordinate ->
				PoiItem(onPoiClick, coordinate, index)
			}

		}
	}

}
