/*
 * Hosts the cocos2d-x game activity and exposes static entry points that drive ads, local
 * notifications, sharing and the review prompt. onCreate stores the instance in me and sContext,
 * and every static method then goes through them. It also adds the footer and header AdMob banners
 * in hidden form and starts the interstitial and rewarded loads. Most calls that touch views start
 * a thread that only posts work to mHandler, so the view changes run on that handler's looper
 * thread rather than the caller's. On the first focus change on a phone, three native ad panels
 * are requested, placed with getCGRectArray and kept invisible until showPanelView. Rewarded and
 * interstitial ads are cached in static fields and reloaded after each show.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.cocos2dx.jamms.escape.R;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{

    public static final String INTERSAD_TITLEBAR_TEXT = "おすすめ";
    private static final int AD_HEIGHT = 50;
    public static final int INTERSAD_DEFAULT = 0;
    public static final int INTERSAD_CUSTOM = 1;
    public static final int INTERSAD_DEFAULT_MAX = 0;
    public static final int INTERSAD_DEFAULT_FREQUENCY = 1;

    /**
     * Native ad panels by slot, filled in the order ads arrive and null where none has been
     * placed, which is why showPanelView and hidePanelView check for null.
     */
    private static FrameLayout[] _nativeAdViewList;
    /**
     * Scale per slot, set for slots 0 to 2 in onWindowFocusChanged and read by
     * populateUnifiedNativeAdView at index _count.
     */
    private static float[] _nativeAdViewScaleList;
    /**
     * Per-slot {x, y, width, height} from getCGRectArray. Row 0 starts as five zeros, and
     * onWindowFocusChanged tests that to run its setup.
     */
    private static float[][] _nativeAdViewSizeList;

    /**
     * Created when the class initialises, so it posts to the looper of that thread. The show and
     * hide methods hand their view work to it.
     */
    private static Handler mHandler = new Handler();
    /**
     * Set true when the user earns a reward, and reset to false each time a rewarded ad starts
     * showing.
     */
    private static boolean _isFinish = false;
    private static InterstitialAd mInterstitialAd;
    /**
     * Tracks whether mRewardedVideoAd holds a loaded ad. It is cleared when that ad is dismissed
     * or fails to show.
     */
    private static boolean isLoadedRewardedVideoAd = false;
    private static RewardedAd mRewardedVideoAd;
    private static InterstitialAd interstitialAd;

    public static final String ADMOB_HEADER_BANNER_ID = "YOUR_ADMOB_HEADER_BANNER_ID";
    public static final String ADMOB_FOOTER_BANNER_ID = "YOUR_ADMOB_FOOTER_BANNER_ID";

    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_REWARD_ID = "YOUR_ADMOB_REWARD_ID";


    public static final String PANEL_ID_1 = "YOUR_PANEL_ID_1";
    public static final String PANEL_ID_2 = "YOUR_PANEL_ID_2";
    public static final String PANEL_ID_3 = "YOUR_PANEL_ID_3";

    public static final int NUMBER_OF_ADS = 5;


    public static final String HEADER_BANNER_ID = "YOUR_BANNER_ID";
    public static final String FOOTER_BANNER_ID = "YOUR_BANNER_ID";
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";

    private static float FOOTER_BANNER_Y;
    private static float HEADER_BANNER_Y;

    /**
     * Set in onCreate. Every static entry point dereferences it, so none of them may run before
     * the activity is created.
     */
    private static Cocos2dxActivity me = null;
    /**
     * Reflects whether the latest dispatched key event was the back key; see dispatchKeyEvent.
     */
    private static boolean backKeySelected;

    private static Context sContext;

    private static final String ADMOB_NATIVE_ADVANCE_UNIT_ID = "YOUR_ADMOB_NATIVE_ADVANCE_UNIT_ID";
    private static AdView _footerBannerView = null;
    private static AdView _headerBannerView = null;
    private AdLoader adLoader;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    static {
        // The native methods declared further down take their bodies from this library, which
        // loads once when the class initialises.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // me and sContext must be set first, because getAdSize, loadInterstitial and
        // loadRewardedAd all go through me.
        me = this;
        sContext = this;
        AppActivity.setBackKeySelected(false);
        // Six panel slots, though onWindowFocusChanged sets up only three. Rows of the size list
        // are later replaced by the four-element arrays from getCGRectArray.
        _nativeAdViewList = new FrameLayout[6];
        _nativeAdViewSizeList = new float[6][5];
        for (int i = 0; i < 6; i++) {
            _nativeAdViewList[i] = null;
        }
        // 画面暗転防止
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //AppLovin初期化
        AppLovinSdk.initializeSdk(me);

        // リクエスト
        AdRequest.Builder builder = new AdRequest.Builder();

        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adding the gravity constants combines their bits, so the footer is pinned to the bottom
        // centre of the content view, over the game surface.
        footerParams.gravity = Gravity.BOTTOM+Gravity.CENTER_HORIZONTAL;

        _footerBannerView = new AdView(me);
        _footerBannerView.setAdUnitId(ADMOB_FOOTER_BANNER_ID);
        _footerBannerView.setBackgroundColor(Color.TRANSPARENT);
        me.addContentView(_footerBannerView, footerParams);
        // The adaptive size must be set before loadAd, since AdMob needs a size to request a
        // banner.
        _footerBannerView.setAdSize(getAdSize());
        _footerBannerView.loadAd(builder.build());
        // ヘッダ広告出力
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        headerParams.gravity = Gravity.TOP+Gravity.CENTER_HORIZONTAL;

        AdRequest.Builder builder2 = new AdRequest.Builder();

        _headerBannerView = new AdView(me);
        _headerBannerView.setAdUnitId(ADMOB_HEADER_BANNER_ID);
        _headerBannerView.setBackgroundColor(Color.TRANSPARENT);
        me.addContentView(_headerBannerView, headerParams);
        _headerBannerView.setAdSize(getAdSize());
        _headerBannerView.loadAd(builder2.build());

        // Both banners load but start hidden. Because hiding is posted through mHandler, the views
        // become INVISIBLE on a later pass of its looper. showFooterBanner and showHeaderBanner
        // reveal them.
        hideFooterBanner();
        hideHeaderBanner();

        // Loads start here so that an interstitial and a rewarded ad can already be cached by the
        // first show call.
        loadInterstitial();

        loadRewardedAd();
    }

    public static void loadRewardedAd(){
        // Loads only when no rewarded ad is held, so calls made while one is cached do nothing. A
        // load still in flight is not tracked, so two calls before it completes each start a load.
        if(mRewardedVideoAd == null){
            RewardedAd.load(me, ADMOB_REWARD_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {

                    // Clearing both fields makes the next isLoadedRewardedVideoAd call queue
                    // another load.
                    mRewardedVideoAd = null;
                    isLoadedRewardedVideoAd = false;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {

                    mRewardedVideoAd = ad;
                    isLoadedRewardedVideoAd = true;
                }
            });
        }
    }

    /**
     * Converts the display width from pixels to dp and asks AdMob for the anchored adaptive banner
     * size at that width for the current orientation. For example, 1080 px at density 2.625 gives
     * 411 dp.
     */
    private AdSize getAdSize(){

        Display display  =  me.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;

        float density  = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(me, adWidth);

    }


    /**
     * Returns half the gap between 1385 and the screen height once the screen is scaled to a width
     * of 640, clamped at 0. For 1080x1920: scale = 640/1080 ≈ 0.593, scaled height ≈ 1137.8,
     * result ≈ (1385 − 1137.8) / 2 ≈ 123.6. For 1080x2340 the scaled height is ≈ 1386.7, so the
     * result clamps to 0.
     */
    public static float getFrameOutHeight(){
        View decorView = me.getWindow().getDecorView();
        Point size = new Point(decorView.getWidth(), decorView.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the size comes from DisplaySizeCheck.getRealSize instead of the
            // decor view.
            size = DisplaySizeCheck.getRealSize(me);
        }
        float scale = 640.0F / size.x;
        float h = (1385.0F - size.y * scale) / 2.0F;
        if(h < 0.0F) {
            h = 0.0F;
        }
        return h;
    }

    // 動画が終了したかどうかのフラグ
    public static void setRewardedVideoAdFlg(boolean flg) {
        // Overwrites the flag that isFinishRewardedVideoAd reports. The rewarded ad callbacks in
        // showRewardedVideoAd write the same flag.
        _isFinish = flg;
    }

    // Videoの読み込みが終わったかどうか
    public static boolean isLoadedRewardedVideoAd() {
        // When no ad is cached, this queues loadRewardedAd on mHandler and returns false at once,
        // so a caller that keeps polling keeps retrying the load until one succeeds.
        if (isLoadedRewardedVideoAd) {
            return true;
        }

        //ロードまだなら、ロードする
        Thread t = new Thread(new Runnable() {
            public void run() {

                mHandler.post(new Runnable() {
                    public void run() {
                        loadRewardedAd();

                    }
                });
            }
        });
        t.start();
        return false;
    }

    // 動画が終了したかどうか
    public static boolean isFinishRewardedVideoAd() {
        // Stays true after a reward until the next rewarded ad starts showing or
        // setRewardedVideoAdFlg changes it.
        return _isFinish;
    }

    // Video表示
    public static void showRewardedVideoAd() {
        // Requires a loaded ad: mRewardedVideoAd is dereferenced with no null check, so call this
        // only after isLoadedRewardedVideoAd has returned true.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The callback is attached before show so that it receives this ad's
                        // events. A dismissal or a show failure drops the used ad and starts a
                        // fresh load, because a rewarded ad can be shown once only.
                        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                              @Override
                              public void onAdShowedFullScreenContent() {
                                  /*** 広告が表示された動画が終了したかどうかのフラグの初期化 ***/
                                  _isFinish = false;
                              }

                              @Override
                              public void onAdFailedToShowFullScreenContent(AdError adError) {
                                  mRewardedVideoAd = null;
                                  isLoadedRewardedVideoAd = false;
                                  loadRewardedAd();
                              }

                              @Override
                              public void onAdDismissedFullScreenContent() {
                                  mRewardedVideoAd = null;
                                  loadRewardedAd();
                                  isLoadedRewardedVideoAd = false;
                              }
                            });
                                // The listener sets _isFinish true only when the reward is earned.
                                // If the user closes the ad early, the flag keeps the false value
                                // set in onAdShowedFullScreenContent.
                                mRewardedVideoAd.show(me, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        _isFinish = true;
                                    }
                                });

                    }
                });
            }
        });
        t.start();
    }

    //バナー広告ーーーーーーーーーーーーーーーーーーーーーー
    // 下に表示
    public static void showFooterBanner() {
        // Requests a new layout pass and then makes the footer visible. Both steps run on
        // mHandler's thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _footerBannerView.requestLayout();
                        _footerBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        t.start();
    }


    // フッタ　非表示
    public static void hideFooterBanner() {
        // INVISIBLE, unlike GONE, keeps the banner's space and size in the layout, so showing it
        // again needs no re-placement.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _footerBannerView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
        t.start();
    }

    //ヘッダ広告Admob
    public static void showHeaderBanner() {
        // Same two steps as showFooterBanner, applied to the header banner.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _headerBannerView.requestLayout();
                        _headerBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        t.start();
    }

    /**
     * Has exactly the same effect as showHeaderBanner.
     */
    public static void showHeaderAdBanner() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _headerBannerView.requestLayout();
                        _headerBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        t.start();
    }


    //ヘッダ　非表示
    public static void hideHeaderBanner() {
        // Hides the header and leaves its loaded ad in place, mirroring hideFooterBanner.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _headerBannerView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });
        t.start();
    }

    /**
     * Maps a rect given by its centre (pX, pY) and its size in a 640 by 1136 space to screen
     * pixels. scale = decor height / 1136, and sw and sh centre that space on the screen. The
     * result is {left, negated top, width, height}. The decor view must already be laid out: at
     * size 0, scale is 0 and so are all four values.
     */
    public static float[] getCGRectArray(float pX, float pY, float pWidth, float pHeight) {
        View decorView = me.getWindow().getDecorView();
        float width = decorView.getWidth();
        float height  = decorView.getHeight();
        float h = 1136;
        float scale= decorView.getHeight() / h;
        float sw = (width - (640 * scale)) / 2.0F;
        float sh = (height - (h * scale)) / 2.0F;
        // For a 1080x1920 decor, scale ≈ 1.690, sw ≈ −0.85 and sh = 0. (320, 390, 640, 480) then
        // gives x ≈ 540.8 − 540.8 − 0.85 ≈ −0.85, y ≈ −(659.1 − 405.6) ≈ −253.5, width ≈ 1081.7
        // and height ≈ 811.3.
        return new float[]{(float)(pX * scale - (double)pWidth * 0.5D * (double)scale) + sw, -((float)(pY * scale - (double)pHeight * 0.5D * (double)scale) + sh), pWidth * scale, pHeight * scale};
    }


    /**
     * Loads one interstitial into mInterstitialAd and clears the field on failure. A loaded ad
     * gets a callback that drops the reference once the ad shows, and starts the next load after a
     * dismissal or a show failure.
     */
    public static void loadInterstitial() {
        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                FullScreenContentCallback callback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        loadInterstitial();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field as soon as the ad appears stops showIntersAd from
                        // showing it twice. The replacement load starts on dismissal.
                        mInterstitialAd = null;
                    }

                };

                mInterstitialAd.setFullScreenContentCallback(callback);
            }
            public void onRewardedAdLoaded() {
                isLoadedRewardedVideoAd = false;
                if (mRewardedVideoAd != null) {
                    isLoadedRewardedVideoAd = true;
                }
            }
        };
        InterstitialAd.load(me,ADMOB_INTERSTITIAL_ID, new AdRequest.Builder().build(), adLoadCallback);
    }

    public static void showIntersAd() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With nothing cached, this call shows nothing and only starts a load, so
                        // a later call can show the result.
                        if (mInterstitialAd!= null) {
                            mInterstitialAd.show(me);
                        } else {
                            loadInterstitial();
                        }
                    }
                });
            }
        });
        t.start();
    }


    //プッシュ通知
    public static void push(String message, int needLevel, int id) {
        // アラームを設定
        PendingIntent sender = getPendingIntent(message, id);
        // Schedules a one-shot RTC_WAKEUP alarm 86400 seconds (one day) from now, firing the
        // broadcast from getPendingIntent. AlarmManager.set replaces any earlier alarm with an
        // equal PendingIntent, so a repeat call with the same id moves that alarm rather than
        // adding one.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 86400);
        AlarmManager am = (AlarmManager)me.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
    }

        // プッシュの削除
    public static void deletePush(int id) {
        System.err.println("cancel");

        // Extras play no part in PendingIntent matching, so a null message still finds the alarm
        // that push set for this id.
        PendingIntent pendingIntent = getPendingIntent(null, id);

        AlarmManager am = (AlarmManager)me.getSystemService(Context.ALARM_SERVICE); // AlarmManager
        am.cancel(pendingIntent);
    }

    private static PendingIntent getPendingIntent(String message, int id) {
        System.err.println("getPendingIntent");
        // The id is both an extra and the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing one, and FLAG_IMMUTABLE stops
        // whoever fires it from altering the intent.
        Intent intent = new Intent(me.getApplicationContext(),
                LocalNotificationReceiver.class);
        intent.putExtra("notification_id", id);
        intent.putExtra("message", message);

        return PendingIntent.getBroadcast(me, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    public static void jumpUrl(String url) {
        // Opens the URL in whatever app handles ACTION_VIEW. There is no catch here as in
        // openTweetDialog, so an ActivityNotFoundException reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        me.startActivity(intent);
    }

    //ツイートできるダイアログをだすやつ
    public static void openTweetDialog(String text) {
        // Offers the text to any app that accepts text/plain through ACTION_SEND.
        final String TWEET_MIME_TYPE = "text/plain";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType(TWEET_MIME_TYPE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            me.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.err.println("no");
            String tweetUrl = "http://twitter.com/intent/tweet?text=" + Uri.encode(text + "ストアで検索！");
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
            me.startActivity(it);
        }
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return sContext;
    }

    /**
     * Called from onResume, so the immersive flags are reapplied each time the activity comes
     * back.
     */
    public static void setNavigationbarHide() {
        // Immersive: the navigation bar stays hidden until the user swipes it back for a while.
        me.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showReviewAlart(){
        ReviewManager manager = ReviewManagerFactory.create(me);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The review flow is launched only if the request for ReviewInfo succeeds. A failed
        // request and the flow's outcome are both ignored.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(me, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished.
                });
            }
        });
    }

    public static void crateBanner() {
    }
    public static void setupMovie(){};
    public static void showMovie(){};
    public static void otherApp(){};
    public static void showPanelView4(){};
    public static void showPanelView5(){};
    public static void showPanelView6(){};
    public static void hidePanelView4(){};
    public static void hidePanelView5(){};
    public static void hidePanelView6(){};

    /**
     * Bodies come from the cocos2dcpp native library loaded in the static block.
     */
    public static native boolean isJapan();
    public static native void provideIncentive();
    public static native void showFrameLayer();

    public static boolean isBackKeySelected(){
        return backKeySelected;
    }

    public static void setBackKeySelected(boolean flag){
        backKeySelected = flag;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Each key event resets the flag: true for a back-key down or up, false for any other key
        // or any other action. The event then goes on unchanged to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                AppActivity.setBackKeySelected(true);
            }else{
                AppActivity.setBackKeySelected(false);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                AppActivity.setBackKeySelected(true);
            }else{
                AppActivity.setBackKeySelected(false);
            }
        }else{
            AppActivity.setBackKeySelected(false);
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onDestroy() {
        // The banners and panels go with this activity; the next one builds its own in onCreate.
        _footerBannerView.destroy();
        _headerBannerView.destroy();
        // Every non-null slot was stored by populateUnifiedNativeAdView as a NativeAdView, so the
        // cast holds.
        for (FrameLayout panel : _nativeAdViewList) {
            if (panel != null) {
                ((NativeAdView)panel).destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // ナビゲーションバーの非表示
        setNavigationbarHide();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);

        int smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
        // A smallest width of 600 dp or more counts as a tablet. Tablets get no panels, so
        // showPanelView and hidePanelView find only null slots there.
        boolean isTablet = (smallestScreenWidthDp >= 600);

            // Setup runs while _nativeAdViewSizeList[0][0] is still 0. Once the rects are stored
            // it is skipped, unless slot 0's left edge happens to compute to exactly 0. By a focus
            // change the decor view has a size for getCGRectArray.
            if(_nativeAdViewSizeList[0][0] == 0 && !isTablet){
                _nativeAdViewSizeList[0] = getCGRectArray(320.0F, 390.0F, 640.0F, 480.0F);
                _nativeAdViewSizeList[1] = getCGRectArray(328.0F, 700.0F, 640.0F, 480.0F);
                _nativeAdViewSizeList[2] = getCGRectArray(329.0F, 578.0F, 640.0F, 480.0F);
                _nativeAdViewScaleList = new float[5];
                _nativeAdViewScaleList[0] = 0.53125f;
                _nativeAdViewScaleList[1] = 0.359375f;
                _nativeAdViewScaleList[2] = 0.421875f;
                // Three separate one-ad loads. Each arriving ad takes the next slot through
                // _count, so which rect and scale an ad gets follows arrival order, not request
                // order.
                for (int i = 0; i < 3; i++) {
                    refreshAd();
                }
            }

    }



    /**
     * Next slot for populateUnifiedNativeAdView, incremented for each ad placed and never reset.
     */
    int _count = 0;
    /**
     * Fills the inflated ad_unified view from the ad and adds it over the game view at slot
     * _count, invisible until showPanelView.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Use the media view for video ads, the image view otherwise.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // A video ad uses the media view and hides the image. Otherwise the first image, if there
        // is one, is shown and the media view is hidden.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() != 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        adView.setBackgroundColor(Color.WHITE);
        // Set the headline view.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Set other ad assets.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        TextView headlineView = (TextView)adView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());
        Button button = (Button)adView.getCallToActionView();
        button.setText(nativeAd.getCallToAction());
        // The slot's scale applies around the view's centre, the default pivot, while the layout
        // size is the rect's full width and height cast to int.
        adView.setScaleX(_nativeAdViewScaleList[_count]);
        adView.setScaleY(_nativeAdViewScaleList[_count]);
        adView.setNativeAd(nativeAd);
        float[] sizeInfo = _nativeAdViewSizeList[_count];
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams((int)sizeInfo[2], (int)sizeInfo[3]);

        adView.setTranslationX(sizeInfo[0]);
        adView.setTranslationY(sizeInfo[1]);
        adView.setVisibility(View.INVISIBLE);
        // Anchored at the bottom left, the negative y from getCGRectArray lifts the panel upward
        // and x shifts it sideways.
        panelParams.gravity = Gravity.BOTTOM + Gravity.LEFT;
        addContentView(adView, panelParams);
        _nativeAdViewList[_count] = adView;
        // Advances only after the slot is stored, so the next ad lands in the following slot.
        ++_count;
    }

    /**
     * Requests one native ad with video starting muted. The listener passes it to
     * populateUnifiedNativeAdView.
     */
    private void refreshAd() {

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_NATIVE_ADVANCE_UNIT_ID).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public final void onNativeAdLoaded(NativeAd nativeAd) {
                boolean notDestroyed = true;
                // isDestroyed exists only from API 17. On older versions only isFinishing and
                // isChangingConfigurations decide.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    notDestroyed = !isDestroyed();
                }

                if (notDestroyed && !isFinishing() && !isChangingConfigurations()) {
                    NativeAdView adView = (NativeAdView)getLayoutInflater().inflate(R.layout.ad_unified, null);
                    populateUnifiedNativeAdView(nativeAd, adView);
                } else {
                    // An ad that arrives after the activity is gone or being recreated is
                    // destroyed instead of placed, which releases it.
                    nativeAd.destroy();
                }

            }
        });
        AdLoader adLoader = builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build()).build();
        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }


    static int _hidePanelIndex = 0;
    /**
     * index must lie from 0 to 5 or the array access throws. An empty slot is ignored. The posted
     * runnable reads the captured index, not _hidePanelIndex.
     */
    public static void hidePanelView(final int index){
        _hidePanelIndex = index;
        if (_nativeAdViewList[_hidePanelIndex] != null) {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            _nativeAdViewList[index].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            });
            t.start();

        }
    }
    static int _showPanelIndex = 0;
    /**
     * index must lie from 0 to 5. A slot with no panel placed is ignored. The layout request comes
     * before VISIBLE, as for the banners.
     */
    public static void showPanelView(final int index){
        _showPanelIndex = index;
        if (_nativeAdViewList[_showPanelIndex] != null) {
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            _nativeAdViewList[index].requestLayout();
                            _nativeAdViewList[index].setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
            t.start();
        }
    }
}
