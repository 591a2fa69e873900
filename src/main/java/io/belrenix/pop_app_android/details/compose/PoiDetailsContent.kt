/*
 * Builds a place details screen: a collapsing image and video header above a scrolling body, a
 * bottom audio control, and a full-screen gallery overlay. Each audio of the DetailsItem becomes a
 * Track. The chosen track index, the read-more flag and the selected image are remembered here and
 * passed down as mutable state, so child composables can change them. Playback state comes from
 * outside and only counts when its id matches the chosen track. The measured height of the player
 * is fed back as bottom padding for the body.
 */
package io.belrenix.pop_app_android.details.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.player.musicservice.players.Track

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.CollapsingLayout
import io.belrenix.pop_app_android.common.compose.components.DetailsImageExperience
import io.belrenix.pop_app_android.common.compose.components.DetailsToolbar
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.details.compose.components.ExpandedGalleryPager
import io.belrenix.pop_app_android.details.compose.components.PlayerView
import io.belrenix.pop_app_android.details.compose.components.PoiItemDetails
import io.belrenix.pop_app_android.map.viewstates.AudioPlayerState

import kt.belrenix.common.models.AudioItem
import kt.belrenix.common.models.DetailsItem
import kt.belrenix.common.models.MarkerEnum

@Composable
fun PoiDetailsContent(
    detailsItem: DetailsItem,
    state: AudioPlayerState?,
    setSliding: (Boolean) -> Unit,
    onSliderProgress: (Int) -> Unit,
    onSeekBarChange: (Int) -> Unit,
    play: (Track, Boolean) -> Unit,
    bringMeThere: (DetailsItem) -> Unit,
    back: () -> Unit,
    color: Color
) {
    // Held here so the expanded description survives recomposition; PoiItemDetails receives the
    // state object itself and flips it.
    val isReadMoreOpenDescription = remember { mutableStateOf(false) }
    // Shared by PoiItemDetails, PlayerView and the play button, so a track chosen in one place is
    // what the others read; it starts at the first track.
    val currentTrackIndex = remember { mutableIntStateOf(0) }
    // Null means the gallery is closed; an index opens ExpandedGalleryPager at that image and also
    // changes what back does.
    val selectedImage = remember { mutableStateOf<Int?>(null) }
    val density = LocalDensity.current
    // Rebuilt on every recomposition in the same order as detailsItem.audios, so currentTrackIndex
    // points into both lists alike.
    val list = detailsItem.audios.map { Track(detailsItem.id, it.audioTitle, it.audioPath, it.audioUrl, it.audioSize, it.audioCoverImage) }
    // The emptiness check comes before indexing into list; with no state, no tracks or a different
    // id the pair is (false, false), so another item's playback never shows as playing here.
    val (isPlaying, isPreparing) = if (state != null && list.isNotEmpty() && list[currentTrackIndex.intValue].id == state.id) state.isPlaying to state.isPreparing else false to false

    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(color = white)) {
        // The header starts at 60% of the available height, e.g. 800dp gives 480dp; it is
        // remembered so CollapsingLayout can resize it without a recomposition resetting it.
        val height = remember { mutableStateOf(maxHeight * 0.6f) }
        // 15% of the height, e.g. 800dp gives 120dp; it is the player's drag area and its starting
        // height.
        val playerDragAreaHeight = maxHeight * 0.15f
        val playerHeight = remember { mutableStateOf(playerDragAreaHeight) }
        // Stays 0.dp until the player box is first measured; the body uses it as bottom padding so
        // its content can scroll clear of the player.
        val playerContainerHeight = remember { mutableStateOf(0.dp) }

        DetailsToolbar(back, false, {})

        CollapsingLayout(
            collapsingTop = {
                DetailsImageExperience(
                    modifier = Modifier.height(height.value).fillMaxWidth(),
                    images = detailsItem.images.map { it.file },
                    videos = detailsItem.videos.map { it.videoUrl }
                )
            },
            bodyContent = {
                PoiItemDetails(
                    color = color,
                    modifier = Modifier,
                    detailsItem = detailsItem,
                    listOfTrack = list,
                    currentItemIndex = currentTrackIndex,
                    isReadMoreOpenDescription = isReadMoreOpenDescription,
                    bottomPaddingHeight = playerContainerHeight.value,
                    isPlaying = isPlaying,
                    isPreparing = isPreparing,
                    state = state,
                    play = play,
                    bringMeThere = bringMeThere,
                    back = back,
                    selectedImage = selectedImage,
                )
            },
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter),
            height = height,
        )

        // The audio control appears only with playback state and at least one track.
        if (state != null && list.isNotEmpty()) {
            // The measured size leaves out the bottom padding applied before it, so the same 8dp
            // or 32dp is added back; e.g. a 64dp button while idle gives 96dp of body padding.
            Box(modifier = Modifier.align(Alignment.BottomEnd).pgPadding(addNavigationBarPadding = true, all = 0.dp).padding(start = 8.dp, end = 8.dp, bottom = if (isPlaying) 8.dp else 32.dp).onGloballyPositioned { layoutCoordinates ->
                playerContainerHeight.value = (with(density) { layoutCoordinates.size.height.toDp() }) + (if (isPlaying) 8.dp else 32.dp)
            }) {
                AnimatedVisibility(visible = !isPlaying) {
                    // One audio gets the plain Play label. Otherwise the state's title is used if
                    // it is known and belongs to this item; failing that, the first audio's title.
                    val buttonText = when {
                        detailsItem.audios.size == 1 -> stringResource(R.string.Label_Play)
                        state.title != stringResource(R.string.Label_Unknown) && state.id == detailsItem.id -> state.title
                        else -> detailsItem.audios.firstOrNull()?.audioTitle
                    }
                    // Plays whichever track is currently chosen, not always the first one.
                    PgButton(onClick = { play(list[currentTrackIndex.intValue], true) }, modifier = Modifier.align(Alignment.Center), title = buttonText, preIcon = R.drawable.ic_play_arrow_white_24dp, colorSchema = ButtonColorSchema(Color.White, color, Color.White, color), textOverflow = TextOverflow.Ellipsis, maxLines = 1)
                }
                AnimatedVisibility(visible = isPlaying) {
                    // PlayerView gets the shared index and playerHeight, so it can switch tracks
                    // and resize itself; the back handler relies on that height.
                    PlayerView(color = color, modifier = Modifier.align(Alignment.Center), playerState = state, setSliding = setSliding, onSliderProgress = onSliderProgress, onSeekBarChange = onSeekBarChange, list = list, currentTrackIndex = currentTrackIndex, play = play, isPlaying = isPlaying, isPreparing = isPreparing, detailsItem = detailsItem, dragAreaHeight = playerDragAreaHeight, playerHeight = playerHeight)
                }
            }
        }

        // Back collapses the player first, then closes the gallery, then leaves the screen.
        val onBack = remember(isPlaying, playerHeight, selectedImage, back) {
            {
                // The lambda is rebuilt when isPlaying changes; the state objects are read when
                // back is pressed, so their current values decide the branch.
                when {
                    // Only a playing, still open player is collapsed; once its height is 0.dp,
                    // back moves on to the next case.
                    isPlaying && playerHeight.value > 0.dp -> playerHeight.value = 0.dp
                    selectedImage.value != null -> selectedImage.value = null
                    else -> back()
                }
            }
        }

        // Registered on every composition with the newest onBack, so the rule it applies follows
        // the latest isPlaying.
        BackHandler(onBack = onBack)
    }

    // The overlay slides in from its full height below and slides back out, over 400ms each way.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = selectedImage.value != null,
        enter = slideInVertically(animationSpec = tween(400), initialOffsetY = { it }),
        exit = slideOutVertically(animationSpec = tween(400), targetOffsetY = { it })
    ) {
        // Rendered only while an index is set; the index becomes the pager's start page.
        selectedImage.value?.let { index ->
            val onDismiss = remember(selectedImage) { { selectedImage.value = null } }
            ExpandedGalleryPager(
                detailsItem = detailsItem,
                startIndex = index,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Renders the screen with three identical sample audios and a fixed sample player state; every
 * callback does nothing.
 */
@Preview
@Composable
fun PoiDetailsContentPreview() {
    val me = MarkerEnum.POINT
    val list = listOf(
        AudioItem("Title", "path", "url", 10000, "image"),
        AudioItem("Title", "path", "url", 10000, "image"),
        AudioItem("Title", "path", "url", 10000, "image")
    )
    PoiDetailsContent(
        detailsItem = DetailsItem(1, me, "Title", "name", null, "Artist", "Room", 2, hasAudio = true, audios = list),
        state = AudioPlayerState(1, "Title", false, false, 1000, 0),
        setSliding = {},
        onSliderProgress = {},
        onSeekBarChange = {},
        play = {_, _ ->},
        bringMeThere = {},
        back = {},
        color = primary100
    )
}
