/*
 * Robolectric tests that walk the trip-review screens end to end. Each test first builds a
 * finished trip through direct API calls (TripsTest.call) and then drives the real activities.
 * Each next screen is built from the intent the previous one started, taps are found by shown
 * text, and results are checked on screen and through a later API call. The one piece of shared
 * state is the signed-in user in UserInfoController, which is reset around every test. The private
 * helpers wait, by polling, for started intents and for layout to finish, because the screens fill
 * in asynchronously.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.EvaluateActivity;
import com.alvotra.android.activity.UserCenterActivity;
import com.alvotra.android.activity.evaluate.EvaluateCarActivity;
import com.alvotra.android.activity.evaluate.EvaluateNPSActivity;
import com.alvotra.android.activity.evaluate.EvaluateReplyActivity;
import com.alvotra.android.activity.evaluate.EvaluateShowActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.common.controller.UserInfoController;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class EvaluateTest {
    /**
     * The renter account behind every trip built through the two-argument finishedTrip, which is
     * the one all three tests use.
     */
    private static final String RENTER = "13900000003";

    /** Starts and leaves with nobody signed in (the signed-in user outlives each test's application). */
    @Before
    @After
    public void signedOut() {
        // Clearing on both sides matters because finishedTrip leaves the renter signed in, and
        // that login would otherwise leak into the next test.
        UserInfoController.get().clearAndLogout();
    }

    @Test
    public void aFinishedTripIsReviewedWithStarsAndTextThenTheNpsAnswered() {
        // Leaves the renter signed in, so the order detail opens in the renter's view with the
        // review button.
        String id = finishedTrip("2004", "13900000002");
        RenterOrderDetailActivity detail = open(RenterOrderDetailActivity.class, new Intent().putExtra("order_id", id));
        Ui.see(Ui.root(detail), "去评价");
        Ui.tap(Ui.root(detail), "去评价");
        // getNextStartedActivity pops the intent the tap started, so the write screen is built
        // from exactly what the app launched.
        EvaluateWriteActivity write = open(EvaluateWriteActivity.class, shadowOf(detail).getNextStartedActivity());
        Ui.see(Ui.root(write), "提交评价");
        Ui.click(Ui.root(write), "开始评价");
        // The touch below is placed by width, so the rating bar must have been laid out (non-zero
        // width) before it can be tapped.
        RatingBar stars = laidOut(write.findViewById(R.id.viewpager), RatingBar.class);
        // Three quarters of the width lands on the star that the stored rating of 4.0, checked
        // below, confirms.
        touch(stars, stars.getWidth() * 0.75f); // the fourth star
        // No label picked: the labels module's own message refuses the submit.
        write.findViewById(R.id.btn_next).performClick();
        // Submitting without a label must be refused; the latest toast carries the refusal.
        assertEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());
        Ui.tap(write.findViewById(R.id.viewpager), "干净整洁");
        Ui.tap(write.findViewById(R.id.viewpager), "交接准时");
        RecyclerView modules = Ui.find(write.findViewById(R.id.viewpager), RecyclerView.class);
        // The comment box is the last module; scrolling there lets the RecyclerView bind it so
        // laidOut can find the EditText.
        modules.scrollToPosition(modules.getAdapter().getItemCount() - 1); // down to the comment box
        laidOut(write.findViewById(R.id.viewpager), EditText.class).setText("车很干净");
        write.findViewById(R.id.btn_next).performClick();
        // The screen finishes only after the submit has gone through, so the server-side review
        // can be queried only after this wait.
        Ui.await(write::isFinishing);
        // Gson parses the JSON body into nested maps; the renter's side of the review sits under
        // data.renter_review.
        Map<?, ?> review = (Map<?, ?>) TripsTest.call("order.review_complete", UserInfoController.get().getToken(), "order_id", id)
                .get("data").get("renter_review");
        assertEquals("车很干净", review.get("content"));
        // Gson turns every JSON number into a Double, hence 4.0 rather than 4.
        assertEquals(4.0, review.get("rating"));
        // Labels come back in the order they were tapped.
        assertEquals(Arrays.asList("干净整洁", "交接准时"), review.get("labels"));

        // The NPS screen is the one the write screen started after its submit.
        EvaluateNPSActivity nps = open(EvaluateNPSActivity.class, shadowOf(write).getNextStartedActivity());
        View score = laidOut(nps.findViewById(R.id.nps_view), View.class);
        touch(score, score.getWidth() * 0.85f); // near the top of the scale
        nps.findViewById(R.id.btn_finish).performClick();
        // The test only requires that the NPS screen closes after its finish button.
        Ui.await(nps::isFinishing);
    }

    @Test
    public void theReviewScreenShowsBothSidesRemindsTheOtherAndTakesAReply() {
        String id = finishedTrip("2003", "13900000002");
        // The renter's review goes in straight through the API (labels comma-joined), so the list
        // shows this trip as already reviewed.
        TripsTest.call("order.submit_review", UserInfoController.get().getToken(), "order_id", id, "star", "5", "content", "车很新", "labels", "车主热情,油量充足");
        // 我的 → 评价: the trips the user reviewed or is to review, the newest first.
        ActivityController<AlvoTraActivity> main = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        Ui.tap(MainScreenTest.mine(main.get()), "评价");
        // next skips any other intents the main screen started and returns the one for the review
        // list.
        EvaluateActivity mine = open(EvaluateActivity.class, next(main.get(), EvaluateActivity.class));
        main.pause().stop().destroy(); // its message tab registers a receiver
        Ui.see(Ui.root(mine), "已评价");
        Ui.tap(Ui.root(mine), "本田 飞度");
        RenterOrderDetailActivity detail = open(RenterOrderDetailActivity.class, next(mine, RenterOrderDetailActivity.class));
        // The row for the car must open this very trip.
        assertEquals(id, detail.getIntent().getStringExtra("order_id"));
        Ui.see(Ui.root(detail), "查看评价");
        Ui.tap(Ui.root(detail), "查看评价");
        // Kept as a controller, unlike open, so the screen can be recreated further down.
        ActivityController<EvaluateShowActivity> showing = Robolectric.buildActivity(EvaluateShowActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        EvaluateShowActivity show = showing.get();
        // The owner has not reviewed yet, so the screen offers to remind them.
        Ui.see(Ui.root(show), "车主还没有评价您，提醒TA来评价吧");
        Ui.click(Ui.root(show), "提醒评价");
        // The toast appears only after the server answers, so it is awaited rather than read at
        // once.
        Ui.await(() -> "已提醒对方评价".equals(ShadowToast.getTextOfLatestToast()));
        show.findViewById(R.id.tab_review_other).performClick();
        Ui.see(Ui.root(show), "车很新");
        Ui.see(Ui.root(show), "油量充足"); // the labels the review was given
        // Turning the phone makes the screen anew: the review given still shows whole.
        EvaluateShowActivity turned = showing.recreate().get();
        turned.findViewById(R.id.tab_review_other).performClick();
        Ui.see(Ui.root(turned), "车很新");
        Ui.see(Ui.root(turned), "油量充足");

        // The owner now reviews through the API; the open screen is not refreshed, so a fresh one
        // is built from the same intent.
        TripsTest.call("order.submit_review", OwnerOrderTest.token("13900000002"), "order_id", id, "star", "5", "content", "租客守时");
        EvaluateShowActivity again = open(EvaluateShowActivity.class, show.getIntent());
        Ui.see(Ui.root(again), "租客守时");
        Ui.tap(Ui.root(again), "回复");
        // 回复 starts its screen for a result; the captured request lets the reply's result be
        // delivered back below.
        IntentForResult asked = shadowOf(again).getNextStartedActivityForResult();
        EvaluateReplyActivity reply = open(EvaluateReplyActivity.class, asked.intent);
        ((EditText) reply.findViewById(R.id.edit_text)).setText("谢谢车主");
        reply.findViewById(R.id.tv_submit).performClick();
        Ui.await(reply::isFinishing);
        // Robolectric does not route results by itself: the reply screen's result code and intent
        // are handed to the review screen, which then shows the reply.
        shadowOf(again).receiveResult(asked.intent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        Ui.see(Ui.root(again), "谢谢车主");
    }

    @Test
    public void aCarsReviewsListUnderItsDetailAndForItsOwner() {
        String id = finishedTrip("2001", "13900000001");
        // A four-star review with a single label, which the car page and the owner's page must
        // both show.
        TripsTest.call("order.submit_review", UserInfoController.get().getToken(), "order_id", id, "star", "4", "content", "空间很大", "labels", "沟通顺畅");

        CarDetailsNewActivity car = open(CarDetailsNewActivity.class, new Intent().putExtra("car_id", "2001"));
        Ui.see(Ui.root(car), "空间很大");
        car.findViewById(R.id.tv_comment_more).performClick();
        EvaluateCarActivity reviews = open(EvaluateCarActivity.class, next(car, EvaluateCarActivity.class));
        // The car has exactly this one review.
        Ui.see(Ui.root(reviews), "共1条评价");
        Ui.see(Ui.root(reviews), "空间很大");
        // The owner's page, from the car's owner row, gathers the labels the owner's reviews were given.
        car.findViewById(R.id.layout_owner_row).performClick();
        UserCenterActivity owner = open(UserCenterActivity.class, next(car, UserCenterActivity.class));
        Ui.see(Ui.root(owner), "车友评价");
        Ui.see(Ui.root(owner), "沟通顺畅");

        // The owner: 我的 → 切换为车主 → 我的评价 → 租客评价 lists the owner's cars with their reviews.
        Ui.login("13900000001");
        ActivityController<AlvoTraActivity> main = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        Ui.see(MainScreenTest.mine(main.get()), "切换为车主");
        Ui.tap(MainScreenTest.mine(main.get()), "切换为车主");
        // Runs the switch to owner mode posted on the main looper before the next tap looks for
        // 我的评价.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(MainScreenTest.mine(main.get()), "我的评价");
        EvaluateActivity mine = open(EvaluateActivity.class, next(main.get(), EvaluateActivity.class));
        main.pause().stop().destroy();
        // Switches the list to the reviews renters gave.
        mine.findViewById(R.id.tv_renter_comment).performClick();
        Ui.see(Ui.root(mine), "京A·12345");
        Ui.see(Ui.root(mine), "空间很大");
        // The renter's review waits for the owner's: 去评价 opens the review of that trip.
        shown(Ui.root(mine), R.id.tv_evaluate).performClick();
        // The started write screen must be for this trip.
        assertEquals(id, next(mine, EvaluateWriteActivity.class).getStringExtra("order_id"));
    }

    private static String finishedTrip(String car, String ownerPhone) {
        return finishedTrip(RENTER, car, ownerPhone);
    }

    /** A trip on car that the renter booked, paid, took and returned; leaves the renter signed in. */
    static String finishedTrip(String renterPhone, String car, String ownerPhone) {
        // The owner's token confirms the order; the renter's token from the login books, pays and
        // drives it.
        String owner = OwnerOrderTest.token(ownerPhone);
        String renter = Ui.login(renterPhone);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // Start is one hour from now and end 26 hours from now, at minute precision; e.g. now
        // 09:15 gives 10:15 today to 11:15 tomorrow, a 25-hour booking.
        String id = (String) TripsTest.call("order.create", renter, "car_id", car, "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 26 * 3600000L))).get("data").get("order_id");
        TripsTest.call("order.confirm", owner, "order_id", id);
        // order.pay returns a tn, which StubServer.settlePayment completes before the car is
        // opened and returned, the order a real trip takes.
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        TripsTest.call("order.car_open", renter, "order_id", id);
        TripsTest.call("order.car_return", renter, "order_id", id);
        return id;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume and then drops the controller, so an activity from
        // here cannot be recreated.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent activity started for a screen of type (skipping others it started before). */
    static Intent next(Activity activity, Class<?> type) {
        // A one-element array lets the lambda hand back the intent it popped.
        Intent[] next = new Intent[1];
        // Every poll pops one intent, so intents for other screens are thrown away until one names
        // type; intents without a component are skipped too.
        Ui.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The first view of type under root once frames have laid it out. */
    private static <T extends View> T laidOut(View root, Class<T> type) {
        Object[] found = new Object[1];
        Ui.await(() -> {
            // Each poll advances the main looper 20 ms so posted work and layout passes run; a
            // width above zero is the sign of layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            found[0] = Ui.find(root, type);
            return found[0] != null && ((View) found[0]).getWidth() > 0;
        });
        return type.cast(found[0]);
    }

    /** The shown view with id under root, or null. */
    private static View shown(View root, int id) {
        // Depth-first, so the first match wins; isShown also requires every ancestor to be visible
        // and attached.
        if (root.getId() == id && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap at x along the view. */
    private static void touch(View view, float x) {
        // Both events share the down time and sit at the vertical middle; the up event comes 50 ms
        // later at the same x, so the view sees a plain tap.
        long at = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
