/*
 * Robolectric tests that drive AppActivity through its static entry points. They check the views
 * it adds to the content frame, its static ad fields read by reflection, and the shadows of the
 * alarm, notification, package manager and started activities. The ad classes in this build
 * deliver each load in a task posted to the main looper. Most tests therefore step the looper with
 * runUntil until the expected state appears. Each test calls launch first, because the helpers
 * read the controller and activity fields it sets.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.cocos2dx.jamms.escape.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Both fields are set by launch and used by the helpers and tests below.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /** Starts AppActivity as Android does and waits until the banners it adds are hidden. */
    private void launch() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the content
        // views and the onResume work exist before the wait.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // banner() throws instead of returning null. Both banners must therefore already be
        // attached when setup returns; only their hiding may happen in a later task.
        runUntil(() -> banner(Gravity.BOTTOM).getVisibility() == View.INVISIBLE
                && banner(Gravity.TOP).getVisibility() == View.INVISIBLE);
    }

    /** Runs the main looper's tasks, one at a time, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Deadline on the wall clock. Once it passes, the assert fails the test with "timed out"
        // instead of looping forever.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When no task is due, it sleeps a millisecond and checks again. Running one task at a
            // time means the condition is tested between tasks, so a test can see a brief state,
            // such as an ad field set to null before its reload arrives.
            if (looper.isIdle()) {
                Thread.sleep(1);
            } else {
                looper.runOneTask();
            }
        }
    }

    /**
     * Collects only the direct children of the content frame that are instances of type, in child
     * order. Nested views are not searched.
     */
    private List<View> contentChildren(Class<?> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                views.add(content.getChildAt(i));
            }
        }
        return views;
    }

    private AdView banner(int verticalGravity) {
        for (View view : contentChildren(AdView.class)) {
            // Gravity must match exactly. For BOTTOM that is 0x50 | 0x01 = 0x51, and for TOP it is
            // 0x31, so a banner carrying any other gravity bit is not found.
            if (((FrameLayout.LayoutParams) view.getLayoutParams()).gravity == (verticalGravity | Gravity.CENTER_HORIZONTAL)) {
                return (AdView) view;
            }
        }
        throw new AssertionError("no banner");
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Reads a static field of AppActivity, hence get(null). Checked reflection exceptions become
     * AssertionError, so this can be called inside BooleanSupplier lambdas.
     */
    private static Object adHeld(String name) {
        try {
            return field(AppActivity.class, name).get(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // Launch.
    @Test
    public void launch_initialisesAppLovinAddsHiddenBannersAndRequestsFullScreenAds() throws Exception {
        // Empties the SDK's static instance map and nulls both full-screen ad fields before
        // launching, so the later checks can pass only through what this launch does.
        Map<?, ?> appLovin = (Map<?, ?>) field(Class.forName("com.applovin.sdk.AppLovinSdk"), "sdkInstances").get(null);
        appLovin.clear();
        field(AppActivity.class, "mInterstitialAd").set(null, null);
        field(AppActivity.class, "mRewardedVideoAd").set(null, null);

        launch();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(appLovin.isEmpty());
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;
        for (AdView banner : new AdView[] {banner(Gravity.BOTTOM), banner(Gravity.TOP)}) {
            // AdSize here keeps the width it was given, so this checks that the activity passed
            // the screen width in dp, for example 360 on a 360dp-wide screen.
            assertEquals(widthDp, banner.getAdSize().getWidth());
            assertNotNull(banner.getAdRequest());
        }
        assertNotSame(banner(Gravity.BOTTOM), banner(Gravity.TOP));
        // The full-screen ads arrive in posted tasks after launch, so the test waits for them
        // instead of asserting at once.
        runUntil(() -> adHeld("mInterstitialAd") != null && adHeld("mRewardedVideoAd") != null);
    }

    // Banners.
    @Test
    public void banners_showAndHide() throws Exception {
        launch();
        AdView footer = banner(Gravity.BOTTOM);
        AdView header = banner(Gravity.TOP);

        // After each static call the test steps the looper instead of asserting at once, so a
        // visibility change posted to the main thread is also seen.
        AppActivity.showFooterBanner();
        runUntil(() -> footer.getVisibility() == View.VISIBLE);
        AppActivity.hideFooterBanner();
        runUntil(() -> footer.getVisibility() == View.INVISIBLE);

        AppActivity.showHeaderBanner();
        runUntil(() -> header.getVisibility() == View.VISIBLE);
        AppActivity.hideHeaderBanner();
        runUntil(() -> header.getVisibility() == View.INVISIBLE);
        AppActivity.showHeaderAdBanner();
        runUntil(() -> header.getVisibility() == View.VISIBLE);
        // Showing the header ad banner must leave the footer hidden.
        assertEquals(View.INVISIBLE, footer.getVisibility());
    }

    // Interstitial.
    @Test
    public void interstitial_isShownOnceThenTheNextLoaded() throws Exception {
        launch();
        runUntil(() -> adHeld("mInterstitialAd") != null);
        Object shown = adHeld("mInterstitialAd");

        // The interstitial's show reports "shown" and then "dismissed" inside the call. The field
        // is expected to go to null first and to be set again once the next load is delivered in a
        // later task.
        AppActivity.showIntersAd();
        runUntil(() -> adHeld("mInterstitialAd") != shown);
        assertNull(adHeld("mInterstitialAd"));
        runUntil(() -> adHeld("mInterstitialAd") != null);
    }

    @Test
    public void interstitial_withNoneLoadedStartsALoad() throws Exception {
        launch();
        runUntil(() -> adHeld("mInterstitialAd") != null);
        // Clears the loaded ad so that showIntersAd finds none. The test then expects a load that
        // refills the field.
        field(AppActivity.class, "mInterstitialAd").set(null, null);

        AppActivity.showIntersAd();
        runUntil(() -> adHeld("mInterstitialAd") != null);
    }

    // Rewarded video.
    @Test
    public void rewardedVideo_loadsShowsRewardsAndLoadsAgain() throws Exception {
        launch();
        runUntil(AppActivity::isLoadedRewardedVideoAd);

        AppActivity.showRewardedVideoAd();
        // Here show plays the ad, grants the reward and dismisses it, all within the call. This
        // should set the finish flag and drop the loaded ad.
        runUntil(AppActivity::isFinishRewardedVideoAd);
        assertFalse(AppActivity.isLoadedRewardedVideoAd());
        runUntil(AppActivity::isLoadedRewardedVideoAd);
        // The finish flag survives the reload and is cleared only by setRewardedVideoAdFlg(false).
        assertTrue(AppActivity.isFinishRewardedVideoAd());

        AppActivity.setRewardedVideoAdFlg(false);
        assertFalse(AppActivity.isFinishRewardedVideoAd());

        // A show that fails drops the ad and loads the next one.
        Object failed = adHeld("mRewardedVideoAd");
        // finish() makes isFinishing() true, so the rewarded ad's show reports a failure instead
        // of playing.
        activity.finish();
        AppActivity.showRewardedVideoAd();
        runUntil(() -> adHeld("mRewardedVideoAd") != failed);
        assertFalse(AppActivity.isLoadedRewardedVideoAd());
        runUntil(() -> adHeld("mRewardedVideoAd") != null);
    }

    // Native ad panels.
    @Test
    public void nativePanels_onPhoneAreLaidHiddenAndShownBySlot() throws Exception {
        launch();
        // The panels are awaited only after window focus is given. Exactly three NativeAdViews
        // must appear in the content frame.
        controller.windowFocusChanged(true);
        runUntil(() -> contentChildren(NativeAdView.class).size() == 3);

        List<View> panels = contentChildren(NativeAdView.class);
        // Expected scale of each panel, in child order.
        float[] scales = {0.53125f, 0.359375f, 0.421875f};
        float[] first = AppActivity.getCGRectArray(320.0F, 390.0F, 640.0F, 480.0F);
        // Every NativeAd returns the same headline, call to action and image, so a fresh one
        // supplies the expected text for the loaded panels.
        NativeAd ad = new NativeAd();
        for (int i = 0; i < 3; i++) {
            View panel = panels.get(i);
            assertEquals(View.INVISIBLE, panel.getVisibility());
            assertEquals(scales[i], panel.getScaleX(), 0f);
            assertEquals(ad.getHeadline(), ((TextView) panel.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(ad.getCallToAction(), ((Button) panel.findViewById(R.id.ad_call_to_action)).getText().toString());
            assertNotNull(((ImageView) panel.findViewById(R.id.ad_image)).getDrawable());
        }
        // Only the first panel's position is checked. Its translation must equal the first two
        // values of the rect computed for 320, 390, 640 and 480.
        assertEquals(first[0], panels.get(0).getTranslationX(), 0.001f);
        assertEquals(first[1], panels.get(0).getTranslationY(), 0.001f);

        AppActivity.showPanelView(1);
        runUntil(() -> panels.get(1).getVisibility() == View.VISIBLE);
        AppActivity.hidePanelView(1);
        runUntil(() -> panels.get(1).getVisibility() == View.INVISIBLE);

        // A call for an empty slot, made before the one for a filled slot has run, is ignored.
        AppActivity.showPanelView(0);
        AppActivity.showPanelView(4);
        runUntil(() -> panels.get(0).getVisibility() == View.VISIBLE);
        AppActivity.hidePanelView(0);
        // Hiding the empty slot 4 must likewise have no effect; only panel 0 is expected to
        // change.
        AppActivity.hidePanelView(4);
        runUntil(() -> panels.get(0).getVisibility() == View.INVISIBLE);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void nativePanels_onTabletAreNotRequested() throws Exception {
        // With the sw600dp qualifier the device counts as a tablet. idle() runs every task that is
        // due, and after that no panel may exist.
        launch();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(contentChildren(NativeAdView.class).isEmpty());
    }

    // Local notification.
    @Test
    public void push_setsAnAlarmWhoseBroadcastPostsTheNotification() throws Exception {
        launch();
        // Arguments are the message, 1, and the notification id 7, which is used again below for
        // getNotification and deletePush.
        AppActivity.push("Come back", 1, 7);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // With 1 as the second argument, the alarm is due 24 * 60 * 60 * 1000 = 86,400,000 ms
        // after Robolectric's current time.
        assertEquals(ShadowSystem.currentTimeMillis() + 24 * 60 * 60 * 1000L, alarm.getTriggerAtMs());
        Intent saved = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalNotificationReceiver.class.getName(), saved.getComponent().getClassName());

        // Fires the alarm's PendingIntent. idle() then runs the broadcast, so the receiver posts
        // notification 7.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(activity.getApplicationInfo().icon, notification.getSmallIcon().getResId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), open.getComponent().getClassName());

        AppActivity.deletePush(7);
        // Cancelling id 7 must remove the only scheduled alarm.
        assertNull(alarms.getNextScheduledAlarm());
    }

    // Open a URL.
    @Test
    public void jumpUrl_startsAViewIntent() throws Exception {
        launch();
        AppActivity.jumpUrl("https://example.org/page");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/page"), started.getData());
    }

    // Share a tweet.
    @Test
    public void openTweetDialog_startsASendIntentWithTheText() throws Exception {
        launch();
        AppActivity.openTweetDialog("I escaped");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("I escaped", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openTweetDialog_withNoAppToShareOpensTheWebTweetPage() throws Exception {
        launch();
        // Registers a browser that accepts http VIEW intents, and makes startActivity fail for
        // intents nothing resolves. The share intent then has no handler, so the activity has to
        // fall back to the web page.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
        shadowOf(activity.getApplication()).checkActivities(true);

        AppActivity.openTweetDialog("I escaped & won");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Expected query: the text percent-encoded, with %20 for each space and %26 for the
        // ampersand, followed by further encoded text.
        assertEquals("http://twitter.com/intent/tweet?text=I%20escaped%20%26%20won%E3%82%B9%E3%83%88%E3%82%A2%E3%81%A7%E6%A4%9C%E7%B4%A2%EF%BC%81",
                started.getDataString());
    }

    // Store review.
    @Test
    public void showReviewAlart_showsTheReviewCardOverTheActivity() throws Exception {
        launch();
        AppActivity.showReviewAlart();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Frame margin, from a 1080x1920 real display size and a 1080x2160 decor view.
    @Test
    @Config(qualifiers = "w360dp-h720dp-xxhdpi")
    public void frameMargins_comeFromTheRealDisplaySizeAndTheDecorView() throws Exception {
        launch();
        // xxhdpi is 3 pixels per dp, so the 360x720dp qualifier gives a 1080x2160 screen. The real
        // height is then set to 1920 after launch but before the two calls, so both calls see a
        // 1080x1920 real size.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(1920);

        assertEquals(123.61f, AppActivity.getFrameOutHeight(), 0.01f);
        assertArrayEquals(new float[] {-68.45f, -285.21f, 1216.90f, 912.68f},
                AppActivity.getCGRectArray(320.0F, 390.0F, 640.0F, 480.0F), 0.01f);
    }

    // Back key.
    @Test
    public void dispatchKeyEvent_marksTheBackKeyAndClearsOnOtherKeys() throws Exception {
        launch();
        // Both a down and an up event of the back key must set the mark; an event for any other
        // key clears it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppActivity.isBackKeySelected());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        assertFalse(AppActivity.isBackKeySelected());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(AppActivity.isBackKeySelected());
    }

    // Navigation bar.
    @Test
    public void onResume_hidesTheNavigationBar() throws Exception {
        launch();
        View decor = activity.getWindow().getDecorView();
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);

        // The flags are cleared while the activity is paused, so only the resume can set them
        // again.
        controller.pause();
        decor.setSystemUiVisibility(0);
        controller.resume();
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
    }

    // Loading screen.
    @Test
    public void loadingScreen_inflatesItsLayoutUnattached() throws Exception {
        launch();
        FrameLayout container = new FrameLayout(activity);

        // Calls the fragment's onCreateView directly with a container. The returned view must not
        // be attached to it, and the container must stay empty.
        View view = new LoadingScreenFragment().onCreateView(activity.getLayoutInflater(), container, null);

        assertNull(view.getParent());
        assertEquals(0, container.getChildCount());
        // Opaque black: alpha 0xFF with all colour channels 0.
        assertEquals(0xFF000000, ((ColorDrawable) view.getBackground()).getColor());
    }
}
