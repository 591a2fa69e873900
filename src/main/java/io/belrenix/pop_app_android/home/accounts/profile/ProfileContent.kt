/*
 * Builds the account profile screen: a full-size white Box holds a scrolling column with the
 * operator's name and logo, a change-account text button and a list of menu rows, and two buttons
 * drawn over that column. All navigation goes through the lambdas passed in, so a tap only invokes
 * the matching callback and the composable keeps no state of its own beyond scroll positions.
 * Every accent color comes from accountInfo.color, used opaque for text and icons and at 0.14
 * alpha for the lighter variants.
 */
package io.belrenix.pop_app_android.home.accounts.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonCategory
import io.belrenix.pop_app_android.common.compose.components.buttons.ButtonColorSchema
import io.belrenix.pop_app_android.common.compose.components.buttons.PgButton
import io.belrenix.pop_app_android.common.compose.components.buttons.defaultColorSchema
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.home.accounts.compose.components.ProfileNameAndImage
import io.belrenix.pop_app_android.home.accounts.compose.components.VcpRowSelectionWithIcon
import io.belrenix.pop_app_android.home.accounts.compose.utils.ExternalLink
import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.PopMapStatus

@Composable
fun ProfileContent(
	accountInfo: AccountInfo,
	openExternalLink: (String) -> Unit,
	sendToSupport: (String) -> Unit,
	openDocuments: () -> Unit,
	openMyMaps: () -> Unit,
	changeAccounts: () -> Unit,
	openLogin: () -> Unit,
	onBack: () -> Unit) {
	// Children drawn later in a Box paint on top of earlier ones, so the close and add-account
	// buttons declared after the Column overlay the scrolling content.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(white),
		contentAlignment = Alignment.TopStart
	) {
		// The horizontal 24dp inset applies to the header and the list alike; vertical padding is
		// zero because spacing at the top and bottom is handled by the spacer and the list's
		// content padding.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState())
				.pgPadding(true, start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Pushes the name and logo down past the close button, which sits 24dp from the top at
			// the right edge.
			Spacer(modifier = Modifier.height(64.dp))
			ProfileNameAndImage(accountInfo.accountOperatorName, accountInfo.accountBrandLogo)
			Spacer(modifier = Modifier.height(height = 8.dp))
			
			/* --> Change account */
			PgButton(
				modifier = Modifier.align(Alignment.CenterHorizontally),
				category = ButtonCategory.TEXT_ONLY_SMALL,
				title = stringResource(R.string.Label_change_account),
				colorSchema = ButtonCategory.TEXT_ONLY_SMALL.defaultColorSchema().copy(
					textColor = Color(accountInfo.color),
					iconColor = Color(accountInfo.color).copy(alpha = 0.14f)
				),
				onClick = { changeAccounts() }
			)
			
			// The 108dp bottom content padding lets the last rows scroll clear of the add-account
			// button, which is pinned 40dp above the bottom edge.
			LazyColumn(modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.spacedBy(8.dp),
				contentPadding = PaddingValues(
					top = 24.dp,
					bottom = 108.dp
				)) {
				item {
					AnimatedVisibility(
						modifier = Modifier
							.fillMaxWidth()
							.background(
								white,
								RoundedCornerShape(24.dp)
							),
						visible = accountInfo.pacckageInfos.any { it.popmapState != PopMapStatus.EMPTY }
					) {
						VcpRowSelectionWithIcon(
							text = R.string.Label_manage_maps,
							icon = R.drawable.ic_maps,
							brandingColor = Color(accountInfo.color),
							onClick = openMyMaps
						)
					}
				}
				item {
					VcpRowSelectionWithIcon(
						text = R.string.Segment_Documents,
						icon = R.drawable.ic_documents,
						brandingColor = Color(accountInfo.color),
						onClick = openDocuments
					)
				}
				
				// Adds one row per ExternalLink entry, in declaration order.
				items(ExternalLink.entries.toTypedArray()) { link ->
					val uriStr = stringResource(link.link)
					VcpRowSelectionWithIcon(
						text = link.text,
						icon = link.image,
						brandingColor = Color(accountInfo.color),
						onClick = { openExternalLink(uriStr) }
					)
				}
			}
		}

		// The close button is aligned to the Box rather than the Column, so it stays fixed while
		// the content scrolls.
		PgButton(
			modifier = Modifier
				.align(Alignment.TopEnd)
				.padding(
					top = 24.dp, end = 24.dp
				),
			category = ButtonCategory.ICON_ONLY_MEDIUM,
			preIcon = R.drawable.v2_ic_close,
			colorSchema = ButtonColorSchema(
				Color(accountInfo.color),
				Color(accountInfo.color).copy(alpha = 0.14f),
				Color(accountInfo.color),
				Color(accountInfo.color).copy(alpha = 0.14f)
			),
			onClick = onBack
		)
		
		/* --> Login */
		PgButton(
			modifier = Modifier.align(Alignment.BottomCenter)
				.padding(bottom = 40.dp),
			title = stringResource(R.string.Label_add_new_account),
			preIcon = R.drawable.v2_ic_add_white,
			colorSchema = ButtonColorSchema(
				Color(accountInfo.color),
				Color(accountInfo.color).copy(alpha = 0.14f),
				Color(accountInfo.color),
				Color(accountInfo.color).copy(alpha = 0.14f)
			), onClick = {
				openLogin()
			}
		)
	}
}
