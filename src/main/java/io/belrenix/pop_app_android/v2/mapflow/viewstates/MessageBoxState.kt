/*
 * Holds a message box's title, description, and its button's label, link and visibility.
 */
package io.belrenix.pop_app_android.v2.mapflow.viewstates

data class MessageBoxState(val title: String, val description: String, val buttonLabel: String,
                           val buttonLink: String, val buttonVisible: Boolean)
