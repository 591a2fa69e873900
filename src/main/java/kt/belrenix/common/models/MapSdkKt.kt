/*
 * Defines compile-time string constants whose values equal their names, which Java sees on class
 * MapSdkKt.
 */
@file:JvmName("MapSdkKt")

package kt.belrenix.common.models

const val MapEngine = "MapEngine"
const val QuizEngine = "QuizEngine"
