/*
 * Models each quiz engine state as a singleton tagged with a string value. fromValue turns a
 * string received from the engine back into the matching state object.
 */
package com.valdalor.integration.unity

sealed class QuizEngineState(val value: String? = null) {
    object Uninitialized : QuizEngineState("QUIZENGINE_Unitialized")
    object Intro : QuizEngineState("QUIZENGINE_Intro")
    object Start : QuizEngineState("QUIZENGINE_Start")
    object Hint1 : QuizEngineState("QUIZENGINE_Hint1")
    object Hint2 : QuizEngineState("QUIZENGINE_Hint2")
    object Hint3 : QuizEngineState("QUIZENGINE_Hint3")
    object Reveal : QuizEngineState("QUIZENGINE_Reveal")
    object Detail : QuizEngineState("QUIZENGINE_Detail")
    object Gallery : QuizEngineState("QUIZENGINE_Gallery")

    companion object {
        /**
         * Matches against string literals that repeat each object's value, so changing a value
         * also means changing its literal here, or that state will map to Uninitialized. Null and
         * unknown strings give Uninitialized.
         */
        fun fromValue(value: String?): QuizEngineState {
            return when (value) {
                "QUIZENGINE_Intro" -> Intro
                "QUIZENGINE_Start" -> Start
                "QUIZENGINE_Hint1" -> Hint1
                "QUIZENGINE_Hint2" -> Hint2
                "QUIZENGINE_Hint3" -> Hint3
                "QUIZENGINE_Reveal" -> Reveal
                "QUIZENGINE_Detail" -> Detail
                "QUIZENGINE_Gallery" -> Gallery
                else -> Uninitialized
            }
        }
    }
}
