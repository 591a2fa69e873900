/*
 * Data object with no properties; the data modifier supplies equality and a readable toString.
 */
package io.belrenix.pop_app_android.home.accounts

data object AccountViewState
