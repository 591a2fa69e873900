/*
 * Shows a centered profile header with a 96 dp logo above the given name. When brandLogo is
 * non-null, Coil loads it asynchronously from that model value. Otherwise a bundled drawable is
 * shown at the same size and scale, so the name sits at the same position either way.
 */
package io.belrenix.pop_app_android.home.accounts.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.common.compose.theme.SyveFenTheme

@Composable
fun ProfileNameAndImage(
    name: String,
    brandLogo: String?,
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only null selects the fallback. A non-null brandLogo that fails to load still takes this
        // branch, which sets no loading or error content of its own.
        if (brandLogo != null) {
            SubcomposeAsyncImage(
                model = brandLogo,
                contentDescription = "card logo",
                modifier = Modifier.size(96.dp),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            // Fallback to the app logo when no brand logo is available
            Image(
                painter = painterResource(id = R.drawable.logo_nav_bar),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
                contentScale = ContentScale.FillWidth,
            )

        }

        // The 16 dp gap below the 96 dp image places the name at least 112 dp from the top of the
        // column.
        Spacer(modifier = Modifier.height(16.dp))
        // Long names are cut to one line ending in an ellipsis instead of wrapping, which keeps
        // the header's height independent of the name's length.
        Text(
            text = name,
            style = SyveFenTheme.typography.FBT_SM32,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

    }
}
