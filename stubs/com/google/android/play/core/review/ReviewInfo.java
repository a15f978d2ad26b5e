// Stand-in for the Play in-app review API (see README); the store can't be had here.
package com.google.android.play.core.review;

public class ReviewInfo {
}
