// Stand-in for Google Play's in-app review (see ReviewManagerFactory): no Play Store, no review flow.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("The Play Store is not installed"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
