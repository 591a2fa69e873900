/*
 * Adds screen padding to a modifier chain: optional status-bar and navigation-bar insets first,
 * then fixed padding that defaults to 24 dp per side. Two shorter overloads map
 * horizontal/vertical or a single all value onto the four-sided version.
 */
package io.belrenix.pop_app_android.common.compose.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.pgPadding(
  addStatusBarPadding: Boolean = false,
  addNavigationBarPadding: Boolean = false,
  start: Dp = 24.dp,
  top: Dp = 24.dp,
  end: Dp = 24.dp,
  bottom: Dp = 24.dp,
) : Modifier{
  // Inset padding comes before the fixed padding, so the two add up. For example, the status-bar
  // flag with top = 24.dp places content 24 dp below the status bar. A false flag chains a plain
  // Modifier, which adds nothing.
  return then(
    if (addStatusBarPadding) Modifier.statusBarsPadding() else Modifier
  ).then(
    if (addNavigationBarPadding) Modifier.navigationBarsPadding() else Modifier
  ).padding(
    start = start,
    top = top,
    end = end,
    bottom = bottom
  )
}

/**
 * horizontal fills start and end; vertical fills top and bottom.
 */
fun Modifier.pgPadding(
  addStatusBarPadding: Boolean = false,
  addNavigationBarPadding: Boolean = false,
  horizontal: Dp = 24.dp,
  vertical: Dp = 24.dp,
) = pgPadding(addStatusBarPadding, addNavigationBarPadding, horizontal,vertical,horizontal,vertical)

fun Modifier.pgPadding(
  addStatusBarPadding: Boolean = false,
  addNavigationBarPadding: Boolean = false,
  all: Dp = 24.dp
) = pgPadding(addStatusBarPadding, addNavigationBarPadding, all,all,all,all)
