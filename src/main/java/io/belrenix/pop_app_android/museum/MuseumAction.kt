/*
 * Empty marker type used as the action type parameter of MuseumViewModel.
 */
package io.belrenix.pop_app_android.museum

interface MuseumAction
