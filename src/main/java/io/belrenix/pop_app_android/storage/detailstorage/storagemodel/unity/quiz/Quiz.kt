/*
 * Immutable quiz value holding its id, display texts, one header and a list of items.
 */
package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity.quiz

data class Quiz(
    val id : Int,
    val name: String,
    val title: String,
    val quizCta: String,
    val quizStartButton: String,
    val quizHeader: QuizHeader,
    val quizItems: List<QuizItem>
)
