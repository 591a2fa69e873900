// Stand-in for androidx.compose.ui:ui-viewbinding, of which no version is served (notes: deps §2.10).
// AndroidViewBinding shows a view binding's layout in Compose, as the library does on AndroidView:
// the layout is inflated once, update runs on the binding at each recomposition, and the fragments
// that the layout's FragmentContainerViews added are removed when the composable leaves.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val context = LocalContext.current
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { factory(LayoutInflater.from(it), FrameLayout(it), false).also { b -> holder[0] = b }.root },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        }
    )
    DisposableEffect(Unit) {
        onDispose {
            val fragments = (context as? FragmentActivity)?.supportFragmentManager ?: return@onDispose
            val root = holder[0]?.root as? ViewGroup ?: return@onDispose
            (sequenceOf(root) + root.children).filterIsInstance<FragmentContainerView>().forEach { container ->
                fragments.findFragmentById(container.id)?.let {
                    fragments.beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }
        }
    }
}
