/*
 * Starts the in-app review flow when true arrives. It asks the Play review manager for review info
 * and, once that request succeeds, launches the review over the activity. False values, failed
 * requests and null results do nothing.
 */
package io.belrenix.pop_app_android.v2.mapflow

import com.google.android.play.core.review.ReviewManagerFactory

import androidx.lifecycle.Observer

class OpenRequestReviewObserver(private val activity: MapActivity): Observer<Boolean> {
    override fun onChanged(reviewState: Boolean) {
        if (reviewState) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    reviewInfo?.let {
                        manager.launchReviewFlow(activity, it)
                    }
                }
            }
        }
    }
}
