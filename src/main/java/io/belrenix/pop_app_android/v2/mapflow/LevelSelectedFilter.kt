package io.belrenix.pop_app_android.v2.mapflow

import io.reactivex.functions.Predicate

object LevelSelectedFilter : Predicate<Int> {
    // test for a level being selected
    override fun test(it: Int): Boolean {
        // Only -1 means no level is selected. Every other value passes, including other negative
        // numbers.
        return it != -1
    }
}
