// Stand-in for the Google Mobile Ads SDK: a network that fills every request (see README).
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

/** A native ad with a headline, a call to action and one plain image. */
public class NativeAd {
    private final MediaContent mediaContent = new MediaContent();
    private final List<Image> images = Collections.singletonList(new Image());

    public String getHeadline() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public static class Image {
        private final Drawable drawable = new ColorDrawable(Color.LTGRAY);

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
