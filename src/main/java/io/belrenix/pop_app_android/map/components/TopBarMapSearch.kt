/*
 * Draws a map search bar as a white, rounded text field with a search icon in front and a close
 * icon at the end. The caller owns the query: each edit goes out through onSearchQueryChange and
 * comes back as searchBarQuery. Tapping close writes false into the shared showSearchBar state and
 * clears the query.
 */
package io.belrenix.pop_app_android.map.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.components.textfields.PgTextField
import io.belrenix.pop_app_android.common.compose.components.textfields.TextFieldType
import io.belrenix.pop_app_android.common.compose.theme.color.white

/**
 * The placeholder default is read from string resources during composition, so it follows the
 * device language.
 */
@Composable
fun TopBarMapSearch(
    onSearchQueryChange: (String) -> Unit,
    searchBarQuery: String,
    showSearchBar: MutableState<Boolean>,
    placeHolderText: String = stringResource(R.string.Label_Search)
) {
    // fillMaxSize lets the parent set the bar's size; the 18dp rounded shape only shapes the white
    // background.
    PgTextField(
        modifier = Modifier
            .fillMaxSize()
            .background(white, shape = RoundedCornerShape(18.dp)),
        textFieldValue = searchBarQuery,
        textFieldType = TextFieldType.BASIC,
        placeholderText = placeHolderText,
        onValueChange = onSearchQueryChange,
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close icon",
                modifier = Modifier.clickable {
                    // Changing this shared state makes composables that read it recompose, which
                    // is how the parent learns to hide the bar.
                    showSearchBar.value = false
                    // The empty string goes through the same callback as typing, so the caller's
                    // stored query is reset too.
                    onSearchQueryChange("")
                }
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        imeAction = ImeAction.Done
    )
}
