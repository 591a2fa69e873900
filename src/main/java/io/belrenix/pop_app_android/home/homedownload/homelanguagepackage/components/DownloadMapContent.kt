/*
 * Shows a screen for choosing a language and a map size before a download, driven by a nullable
 * AccountLanguagesStatusItem whose fields fall back to defaults when it is absent. The item's
 * colour, state, sizes and full/lite flag are read once, then laid out as a back button, an
 * optional title and a lazy grid. In the grid, empty full-width rows bracket the language cells,
 * and a last full-width cell holds the size choice. Selection and download are handed back through
 * setLangPosSelected and onDownload, and nothing is remembered here, so a change shows only when
 * the caller passes a new item.
 */
package io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.LoadingOverlay
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.buttons.defaultColorSchema
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.loadingOverlayBackgroundColor
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.common.compose.theme.color.yellow100
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.AccountLanguagesStatusItem
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.model.State
import kt.belrenix.common.helpers.Utility

@Composable
fun DownloadMapContent(
    item: AccountLanguagesStatusItem?,
    onDownload: (Boolean) -> Unit,
    setLangPosSelected: (Int) -> Unit,
    onBack: () -> Unit
) {
    // With a null item these defaults give primary100 colouring, no lite option, LANG_NOT_LOADED
    // (so no download cards) and zero sizes.
    val brandingColor = item?.brandingColor ?: primary100
    val isFullLiteOption = item?.isFullLiteOption ?: false
    val state = item?.state ?: State.LANG_NOT_LOADED
    val fullSize = item?.fullSize ?: 0L
    val liteSize = item?.liteSize ?: 0L

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .pgPadding(
                true,
                top = 24.dp,
                bottom = 0.dp,
                start = 24.dp,
                end = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back button
        PgButton(
            onClick = { onBack() },
            preIcon = R.drawable.ic_arrow_back,
            category = ButtonCategory.ICON_ONLY_MEDIUM,
            colorSchema = ButtonCategory.ICON_ONLY_MEDIUM.defaultColorSchema().copy(
                textColor = brandingColor,
                backgroundColor = brandingColor.copy(alpha = 0.14f)
            )
        )
        Spacer(modifier = Modifier.height(32.dp))

        // Title
        item?.let { item ->
            Text(
                text = item.translatedName,
                style = SyveFenTheme.typography.FBT_M24.copy(lineHeight = 32.sp)
            )
            // This gap exists only when an item is present, so with a null item the grid begins
            // 32dp below the back button.
            Spacer(modifier = Modifier.height(40.dp))
        }

        // weight(1f) gives the grid only the height left under the header, so the language list
        // and size section scroll inside that area.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adaptive fits as many columns of at least 80dp as the width allows; a 312dp-wide
            // area with 8dp spacing holds three columns, since a fourth would need 344dp.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(80.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // An empty row spanning the whole line; having no content, it adds only the 8dp
                // grid spacing above the first language cell.
                item(span = {
                    GridItemSpan(maxCurrentLineSpan)
                }) {
                    Column(
                        modifier = Modifier

                    ) {}
                }
                // position is the list index, and a cell is highlighted when it equals
                // selectedPos; a tap reports the index, and the highlight moves only after the
                // caller supplies an item with the new selectedPos.
                itemsIndexed(item?.languages ?: emptyList()) { position, language ->
                    val isSelected = item?.selectedPos == position
                    DownloadLanguagesListItem(
                        language = language,
                        isSelected = isSelected,
                        brandingColor = brandingColor,
                        onSelectLanguage = {
                            setLangPosSelected(position)
                        }
                    )
                }
                // This full-width row closes a last row that may be only partly filled, so the
                // size section below always starts on its own line.
                item(span = {
                    GridItemSpan(maxCurrentLineSpan)
                }) {
                    Column(
                        modifier = Modifier

                    ) {}
                }
                // maxCurrentLineSpan makes the size section take every column, however many the
                // adaptive layout chose.
                item(span = {
                    GridItemSpan(maxCurrentLineSpan)
                }) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(modifier = Modifier.height(40.dp))

                        Text(
                            text = stringResource(id = R.string.Label_choose_map_size),
                            style = SyveFenTheme.typography.FBT_M18
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Download cards appear only in LANG_LOADED and the overlay only in
                        // LANG_LOADING; in any other state the heading stands with nothing under
                        // it.
                        if (state == State.LANG_LOADED) {
                            val fullTitle = stringResource(id = R.string.Label_Full)
                            // The size text from Utility.getStringSizeFile is inserted into the
                            // localised template; with the 0L default it formats a size of zero.
                            val fullSubTitle = String.format(
                                stringResource(id = R.string.Label_FullLight_DownloadFull),
                                Utility.getStringSizeFile(fullSize)
                            )
                            // true tells the caller the full map was chosen; the lite card below
                            // passes false.
                            DownloadCard(
                                { onDownload(true) },
                                fullTitle,
                                fullSubTitle,
                                brandingColor,
                                brandingColor.copy(alpha = 0.24f)
                            )
                            // The lite card is offered only when the item allows both options, and
                            // it uses yellow100 instead of the branding colour so the two choices
                            // look different.
                            if (isFullLiteOption) {
                                Spacer(modifier = Modifier.height(16.dp))

                                val liteTitle = stringResource(id = R.string.Label_Lite)
                                val liteSubTitle = String.format(
                                    stringResource(id = R.string.Label_FullLight_DownloadLite),
                                    Utility.getStringSizeFile(liteSize)
                                )
                                DownloadCard(
                                    { onDownload(false) },
                                    liteTitle,
                                    liteSubTitle,
                                    yellow100,
                                    yellow100.copy(alpha = 0.24f)
                                )
                            }

                            Spacer(modifier = Modifier.height(16.dp))
                        } else if (state == State.LANG_LOADING)
                            // The overlay is drawn inside this grid cell under the heading, in
                            // place of the download cards while the state is LANG_LOADING.
                            LoadingOverlay(
                                strokeColor = white,
                                bgcolor = loadingOverlayBackgroundColor,
                            )
                    }
                }
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun DownloadOptionsContentPreview() {
    SyveFenTheme {
        // A null item previews the fallback layout: back button and size heading only, with no
        // title, languages or cards.
        DownloadMapContent(
            item = null,
            onDownload = {},
            onBack = {},
            setLangPosSelected = {}
        )
    }
}
