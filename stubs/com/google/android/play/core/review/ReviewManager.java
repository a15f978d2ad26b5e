// Stand-in for the Play in-app review API (see README); the store can't be had here. Its review
// card is a plain dialog over the activity.
package com.google.android.play.core.review;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(true, new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        new AlertDialog.Builder(activity)
                .setTitle("Review")
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return new Task<>(true, null);
    }
}
