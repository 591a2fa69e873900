/*
 * Header strings for a quiz; image may be left out and then defaults to null.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity.quiz

data class QuizHeader(
    val title: String,
    val description: String,
    val audio: String,
    val image: String? = null,
    val button: String
)
