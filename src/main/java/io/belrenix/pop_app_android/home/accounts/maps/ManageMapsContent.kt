/*
 * Shows the account's map packages as cards and lets the user choose some for deletion. Two
 * remembered states drive the screen: an edit flag that reveals the checkboxes and the delete
 * button, and a list of chosen positions in account.pacckageInfos. Pressing delete turns those
 * positions into package objects and hands them to removeMap. It then clears the choice and leaves
 * edit mode, while the caller does the actual removal.
 */
package io.belrenix.pop_app_android.home.accounts.maps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.PgTourCardItem
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.home.accounts.compose.components.TopNavigationBar

import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.PacckageInfo
import kt.belrenix.common.models.PopMapStatus

@Composable
fun ManageMapsContent(
    account: AccountInfo,
    onBack: () -> Unit,
    removeMap: (List<PacckageInfo>) -> Unit
) {

    // remember keeps this flag across recompositions, and it starts as false each time the screen
    // enters composition.
    val isEdit = remember {
        mutableStateOf(false)
    }
    // Positions count every entry, including EMPTY ones that are never drawn. With entries 0 and 1
    // EMPTY, the first visible card is stored as 2.
    val chosenIndex = remember {
        mutableStateOf(listOf<Int>())
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = white), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pgPadding(true, start = 24.dp, end = 24.dp, bottom = 0.dp, top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopNavigationBar(onBack = onBack, iconColor = Color(account.color))
            Spacer(modifier = Modifier.height(24.dp))
            Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
                Text(text = stringResource(id = R.string.Label_manage_maps), style = SyveFenTheme.typography.FBT_SM32.copy(fontSize = 40.sp))
                Text(text =
                if (isEdit.value) stringResource(id = R.string.btn_done) else stringResource(R.string.Label_edit), modifier = Modifier.clickable {
                    // Switching back from edit mode does not clear chosenIndex, so earlier picks
                    // show as checked again the next time edit mode opens.
                    isEdit.value = !isEdit.value
                }, style = SyveFenTheme.typography.FBT_SM16.copy(color = Color(account.color)))
            }
            // The 80 dp bottom padding adds scroll room after the last card, where the delete
            // button floats over the list in edit mode.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    top = 16.dp,
                    bottom = 80.dp
                ),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // EMPTY entries get no card, but itemsIndexed still counts them, so index always
                // equals the position in pacckageInfos.
                itemsIndexed(items = account.pacckageInfos) { index, item ->
                    if (item.popmapState != PopMapStatus.EMPTY) {
                        // A null background string becomes empty text. A packageSize of 0 shows no
                        // size label, and any other size goes through Utility.getStringSizeFile
                        // with MB added. Checkboxes show only in edit mode, and the card's own
                        // click does nothing.
                        PgTourCardItem(item.popmapName, item.popmapBgString ?: "", {}, R.drawable.ic_maps, iconText = item.locationTitle, mapSizeText = if (item.packageSize != 0L) "${Utility.getStringSizeFile(item.packageSize)} MB" else "", showCheckBox = isEdit.value, isChecked = chosenIndex.value.contains(index), onCheckedChange = {
                            if (it) {
                                // A new list is assigned each time, so the state changes and both
                                // isChecked and the button's enabled flag recompose.
                                chosenIndex.value = chosenIndex.value + index
                            } else {
                                // List minus removes only the first matching occurrence of this
                                // index.
                                chosenIndex.value = chosenIndex.value - index
                            }
                        }, brandingColor = Color(account.color))
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
        // The button is aligned to the Box's bottom center, outside the Column, and stays disabled
        // until at least one card is chosen.
        if (isEdit.value) {
            PgButton(
                onClick = {
                    val removeList = chosenIndex.value.map {
                        // Positions become package objects before removeMap runs, because once the
                        // caller removes entries the same positions could point at other packages
                        // or past the end of the list.
                        account.pacckageInfos[it]
                    }
                    chosenIndex.value = listOf()
                    removeMap(removeList)
                    chosenIndex.value = listOf()
                    isEdit.value = false
                },
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = 60.dp),
                title = stringResource(id = R.string.Label_delete_maps),
                category = ButtonCategory.PRIMARY_LARGE,
                colorSchema =
                ButtonColorSchema(
                    textColor = Color.White,
                    backgroundColor = colorResource(id = R.color.marketplace_red),
                    iconColor = Color.White,
                    disabledContainerColor = colorResource(id = R.color.marketplace_red).copy(alpha = 0.5f)
                ),
                enabled = chosenIndex.value.isNotEmpty()
            )
        }

    }

}
