/*
 * Builds an account's documents screen: a back bar tinted with the account colour, a title, and
 * then either a scrolling list of document cards or a centred message when there are none. Each
 * DocInfo goes through mapDocInfoToCardItem, which returns a copy carrying the account colour, an
 * icon chosen by its DocType and a click action that opens it through IntentHelper.
 * DocumentCardItem draws that copy and runs the action when the card or its arrow is tapped. The
 * Context comes from the composition and is captured by every click lambda, so the actions use the
 * context that was current when the list was composed.
 */
package io.belrenix.pop_app_android.home.accounts.documents

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.common.compose.components.PgSpacer
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.black
import io.belrenix.pop_app_android.common.compose.theme.color.greyDescription
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.home.accounts.compose.components.TopNavigationBar

import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.DocInfo
import kt.belrenix.common.models.DocType

/**
 * The account supplies only its colour here; docsInfos alone decides whether the list or the empty
 * message is shown.
 */
@Composable
fun DocumentsContent(
    account: AccountInfo,
    docsInfos: List<DocInfo>,
    onBack: () -> Unit,
) {
    val context = LocalContext.current

    // account.color is an Int that Color(Int) reads as ARGB. It is wrapped for the back-bar tint
    // and passed raw into each mapped DocInfo, so the icons get the same colour as the bar.
    val color = account.color

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pgPadding(true, start = 24.dp, end = 24.dp, bottom = 0.dp, top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopNavigationBar(
                onBack = onBack,
                iconColor = Color(color)
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.Segment_Documents),
                style = SyveFenTheme.typography.FBT_SM32.copy(
                    lineHeight = 40.sp
                )
            )

            // An empty LazyColumn would draw nothing at all, so the empty case gets its own spacer
            // and message instead.
            if (docsInfos.isNotEmpty())
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 22.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {

                    // Mapping runs inside each item's composition, so a fresh copy and click
                    // lambda are built whenever an item recomposes. No key is given, so items are
                    // tracked by position.
                    items(docsInfos) { docInfo ->
                        DocumentCardItem(
                            mapDocInfoToCardItem(color, docInfo, context)
                        )
                    }
                }
            else {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.Label_no_documents),
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = SyveFenTheme.typography.FBT_R20
                )
            }
        }
    }
}

/**
 * The when is an expression with no else branch, so it must cover every DocType; adding a new type
 * will not compile until a branch is added here. Every branch sets the same colour and differs
 * only in icon and opener, and copy leaves the incoming DocInfo unchanged.
 */
private fun mapDocInfoToCardItem(
    color: Int,
    docInfo: DocInfo,
    context: Context
): DocInfo {
    return when (docInfo.docType) {
        // Both of these types share the documents icon and open docInfo.docInfo in a web view.
        DocType.Marketplace,
        DocType.TravelDocumentUrl,
        -> docInfo.copy(
            color = color,
            icon = R.drawable.ic_documents,
            click = {
                IntentHelper.openWebView(
                    context,
                    docInfo.docInfo
                )
            }
        )
        // Map-like types get the maps icon and pass the same docInfo.docInfo field to the
        // transport-map opener.
        DocType.TransportMap,
        DocType.TravelDocument,
        -> docInfo.copy(
            color = color,
            icon = R.drawable.ic_maps,
            click = {
                IntentHelper.openTransportMap(
                    context,
                    docInfo.docInfo
                )
            }
        )
        // Operator info is the only type that opens the operator info screen.
        DocType.OperatorInfo -> docInfo.copy(
            color = color,
            icon = R.drawable.ic_t_c,
            click = {
                IntentHelper.openOperatorInfoScreen(
                    context,
                    docInfo.docInfo,
                )

            }
        )
    }
}

@Preview(showBackground = false)
@Composable
fun DocumentsContentPreview() {
    SyveFenTheme {
    }
}

/**
 * Draws one DocInfo that has already been mapped. A null icon is skipped and a null click does
 * nothing, so an unmapped DocInfo still renders but does not respond to taps.
 */
@Composable
private fun DocumentCardItem(info: DocInfo) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .clickable {
                info.click?.invoke()
            },
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = white,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // When icon is null, the 12dp spacer below is still added, so the text starts 12dp in
            // from the padding.
            info.icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "doc icon",
                    colorFilter = ColorFilter.tint(Color(info.color))
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Shows the DocType constant's name as written in code, for example TransportMap,
                // not a localised label.
                Text(
                    text = info.docType.name,
                    style = SyveFenTheme.typography.FBT_M16.copy(
                        color = black
                    )
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = info.popMapName,
                    style = SyveFenTheme.typography.FBT_R12.copy(
                        color = greyDescription
                    )
                )
            }
            PgSpacer()

            // The arrow has its own circular clickable with the same action. The inner clickable
            // handles a tap on the arrow, so the action runs once, and the CircleShape clip keeps
            // that ripple round.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "Arrow",
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        info.click?.invoke()
                    },
            )
        }
    }
}
