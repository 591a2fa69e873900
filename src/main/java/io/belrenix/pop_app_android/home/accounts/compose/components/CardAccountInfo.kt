/*
 * Draws one account as a card with a header row (branding logo and select button), a login-name
 * row with a delete icon, a date line, a divider, and one row per package entry. The card keeps no
 * state of its own and is rebuilt from the AccountInfo it is given. Whether the account is current
 * decides the background, elevation, divider colour, button label and whether the button is
 * enabled. User actions go to the caller's lambdas: switchAccount and accountDelete receive
 * account.accountId, and each package row passes its popmapId to popMapDelete.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.darkRed
import io.belrenix.pop_app_android.common.compose.theme.color.greyBackgroundLight
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.greyDividerOnGrey
import io.belrenix.pop_app_android.common.compose.theme.color.greyDividerOnWhite
import io.belrenix.pop_app_android.common.compose.theme.color.white
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.PacckageInfo
import kt.belrenix.common.models.PopMapStatus

@Composable
fun CardAccountInfo(
    account: AccountInfo,
    brandingLogoFile: String?,
    accountDelete: (Int) -> Unit,
    popMapDelete: (Int) -> Unit,
    switchAccount: (Int) -> Unit
) {
    // Read once here and used by the card colours, elevation, button title, button enabled flag
    // and divider colour, so these all stay in step.
    val currentAccount = account.isCurrentAccount
    // The current account is drawn flat on a grey background with 0dp elevation. Every other
    // account is white with an 8dp shadow, which makes the selected card stand apart from the
    // rest.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = if(currentAccount) greyBackgroundLight else white
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if(currentAccount) 0.dp else 8.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A non-null brandingLogoFile is loaded asynchronously by Coil from that string. A
                // null value falls back to the bundled navigation-bar logo. Both branches use 20%
                // of the row width and FillWidth, so the header layout is the same either way.
                if(brandingLogoFile != null) {
                    SubcomposeAsyncImage(
                        modifier = Modifier.fillMaxWidth(0.2f),
                        contentScale = ContentScale.FillWidth,
                        model = brandingLogoFile,
                        contentDescription = "card logo"
                    )
                } else {
                    Image(
                        modifier = Modifier.fillMaxWidth(0.2f),
                        contentScale = ContentScale.FillWidth,
                        painter = painterResource(id = R.drawable.logo_nav_bar),
                        contentDescription = null
                    )
                }

                // The button is disabled for the current account, so switchAccount is only
                // reachable from cards that are not yet selected. When disabled it shows the
                // "selected" label on the disabledContainerColor background.
                PgButton(
                    onClick = { switchAccount(account.accountId) },
                    title = if(currentAccount) {
                        stringResource(id = R.string.Label_selected)
                    } else {
                        stringResource(id = R.string.Label_select)
                    },
                    category = ButtonCategory.TEXT_ONLY_SMALL,
                    colorSchema = ButtonColorSchema(
                        backgroundColor = darkRed,
                        textColor = white,
                        disabledContainerColor = greyDescription,
                        iconColor = greyBackgroundLight,
                    ),
                    enabled = !currentAccount
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null login name shows the literal text "Unknown" instead of an empty row.
                Text(
                    text = account.accountLoginName ?: "Unknown",
                    style = SyveFenTheme.typography.FBT_SM16
                )
                // Tapping the bin calls accountDelete straight away with this card's accountId.
                // Nothing in this composable asks for confirmation or changes state.
                Image(
                    painter = painterResource(id = R.drawable.ic_bin),
                    contentDescription = "Delete icon",
                    modifier = Modifier
                        .clickable { accountDelete(account.accountId) }
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = account.accountDate,
                style = SyveFenTheme.typography.FBT_R14
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The divider colour follows the card background, grey-on-grey for the current account
            // and grey-on-white otherwise, so the line stays visible on both.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = if(currentAccount) greyDividerOnGrey else greyDividerOnWhite
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Each package info produces one row followed by an 8dp spacer, and that includes the
            // last row. An empty list leaves nothing below the divider except its 16dp spacer.
            for(info in account.pacckageInfos) {
                PopMapDetailItem(info, popMapDelete)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * The name column takes 70% of the width and is capped at two lines with an ellipsis, which leaves
 * space on the right for the bin icon.
 */
@Composable
private fun PopMapDetailItem(info: PacckageInfo, popMapDelete: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(0.7f),
                text = info.popmapName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = SyveFenTheme.typography.FBT_M16
            )
            // For a non-EMPTY state the text is the helper's formatted packageSize plus " MB". An
            // EMPTY state skips the helper and always shows "00 MB", whatever packageSize holds.
            Text(
                text = if(info.popmapState != PopMapStatus.EMPTY) {
                           Utility.getStringSizeFile(info.packageSize) + " MB"
                       } else "00 MB",
                style = SyveFenTheme.typography.FBT_R14
            )
        }

        // Only non-EMPTY entries get a clickable bin that passes popmapId to popMapDelete. EMPTY
        // entries show the same icon at half opacity with no click handler, so popMapDelete is
        // never called for them.
        if(info.popmapState != PopMapStatus.EMPTY) {
            Image(
                painter = painterResource(id = R.drawable.ic_bin),
                contentDescription = "Delete icon",
                modifier = Modifier
                    .clickable { popMapDelete(info.popmapId) }
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_bin),
                contentDescription = "Delete icon",
                alpha = 0.5f
            )
        }
    }
}
