// Stand-in for Google Play's in-app review (com.google.android.play:review, served only by Google's
// own repository): the review sheet needs the Play Store, which this host lacks, so a review flow
// is never granted (its request fails) and no sheet is shown.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
