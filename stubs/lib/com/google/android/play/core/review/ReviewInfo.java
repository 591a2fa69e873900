// Stand-in for Google Play's in-app review (see ReviewManagerFactory): the grant of one review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
