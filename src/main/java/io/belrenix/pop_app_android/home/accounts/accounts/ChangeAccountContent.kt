/*
 * Shows a screen that lists accounts, with the current account first, under a top bar tinted in
 * the current account's color, and offers two confirmation dialogs: one for deleting an account
 * and one for deleting a map. When a card reports a delete, the screen stores the index the card
 * passes into a remembered int state and shows the matching dialog. Accepting the dialog passes
 * that stored index to deleteAccount or deleteMap. Declining resets the index to 0. Deleting,
 * switching and creating accounts are all left to the caller's lambdas; this composable holds only
 * the selection and dialog-visibility state.
 */
package io.belrenix.pop_app_android.home.accounts.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.pgPadding
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme
import io.belrenix.pop_app_android.common.compose.theme.color.primary100
import io.belrenix.pop_app_android.common.compose.theme.color.white
import io.belrenix.pop_app_android.home.accounts.compose.components.CardAccountInfo
import io.belrenix.pop_app_android.home.accounts.compose.components.DeleteAccountDialog
import io.belrenix.pop_app_android.home.accounts.compose.components.TopNavigationBar
import io.belrenix.pop_app_android.home.accounts.compose.components.rememberDeleteAccountDialogState

import kt.belrenix.common.models.AccountInfo

@Composable
fun ChangeAccountContent(
    listOfAccounts: List<AccountInfo>,
    onBack: () -> Unit,
    deleteAccount: (Int) -> Unit,
    deleteMap: (Int) -> Unit,
    switchAccount: (Int) -> Unit,
    newAccount: () -> Unit,
) {
    // Each of these holds the index a card reported until its dialog is answered. Both start at 0
    // and go back to 0 on decline, so 0 is both the idle value and a value that can be passed on
    // accept.
    val selectedMapToDelete = remember { mutableIntStateOf(0) }
    val selectedAccountToDelete = remember { mutableIntStateOf(0) }
    // Each dialog state starts hidden and carries its own confirmation label, resolved from
    // resources during composition.
    val deleteAccountDialog = rememberDeleteAccountDialogState(false, stringResource(R.string.Label_Account_deleted))
    val deleteMapDialog = rememberDeleteAccountDialogState(false, stringResource(R.string.Label_Map_deleted))

    // The Box hosts both the list column and the dialogs, so dialogs drawn later in this Box sit
    // on top of the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .pgPadding(true, start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // find returns the first account flagged as current. If none is flagged, the top bar
            // icon falls back to primary100.
            val colorTop = listOfAccounts.find { it.isCurrentAccount }?.let { Color(it.color) } ?: primary100
            TopNavigationBar(onBack = onBack, newAccount = newAccount, iconColor = colorTop)

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.Label_change_account),
                style = SyveFenTheme.typography.FBT_SM32.copy(lineHeight = 40.sp),
            )

            // sortedBy on the negated flag puts current accounts first, because false orders
            // before true. The sort is stable, so the other accounts keep their order. For
            // example, [A, B(current), C] becomes [B, A, C]. The lambdas passed to each card only
            // record an index and show a dialog; switchAccount is passed straight through.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Current account is listed first
                items(
                    listOfAccounts.sortedBy { !it.isCurrentAccount },
                ) { account ->
                    CardAccountInfo(
                        account = account,
                        brandingLogoFile = account.accountBrandLogo,
                        accountDelete = { index: Int ->
                            selectedAccountToDelete.intValue = index
                            deleteAccountDialog.show()
                        },
                        popMapDelete = { index: Int ->
                            selectedMapToDelete.intValue = index
                            deleteMapDialog.show()
                        },
                        switchAccount
                    )
                }
            }
        }

        // The dialog composes only while its state is visible, and on accept it sends the index
        // that was last recorded for account deletion.
        if (deleteAccountDialog.isVisible) {
            DeleteAccountDialog(
                deleteAccountDialog,
                onAccept = { deleteAccount(selectedAccountToDelete.intValue) },
                onDecline = { selectedAccountToDelete.intValue = 0 },
            )
        }
        // The map dialog uses its own state and its own index, so an open account selection and a
        // map selection do not overwrite each other.
        if (deleteMapDialog.isVisible) {
            DeleteAccountDialog(
                deleteMapDialog,
                onAccept = { deleteMap(selectedMapToDelete.intValue) },
                onDecline = { selectedMapToDelete.intValue = 0 }
            )
        }
    }
}
