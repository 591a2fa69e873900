/*
 * Immutable value holding one image string; data-class equality compares only that string.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity.quiz

data class QuizGalleryItem(
    val image: String
)
