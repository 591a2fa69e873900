package io.belrenix.pop_app_android.storage.detailstorage.storagemodel.unity.quiz

// QuizItem: data class holding the quiz data for a single location
data class QuizItem(
    val location: String,
    // Hints
    val hint1Title: String,
    val hint1Description: String,
    val hint1ButtonNextHint: String,
    val hint1buttonSkip: String,
    val hint2Title: String,
    val hint2Description: String,
    val hint2buttonNextHint: String,
    val hint2buttonSkip: String,
    val hint2audioClip: String,
    val hint3Title: String,
    val hint3Description: String,
    val hint3cta: String,
    val hint3buttonSkip: String,
    val hint3image: String,
    // Solution
    val solutionCta: String,
    val solutionFullImage: String,
    val solutionText1: String,
    val solutionAuthor: String,
    val solutionText2: String,
    val solutionTitle: String,
    val solutionNextQuiz: String,
    val solutionShowMore: String,
    // Detail
    val detailText1: String,
    val detailLongDescription: String,
    val detailLongDescriptionAudioClip: String,
    // Optional gallery items
    val galleryItems: List<QuizGalleryItem>? = null
)
