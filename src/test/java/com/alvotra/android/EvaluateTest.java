package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class EvaluateTest {
    @Test
    public void aFinishedTripIsReviewedFromItsDetail() {
        String owner = OwnerOrderTest.token("13900000002");
        String renter = Ui.login("13900000003");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2004", "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 26 * 3600000L))).get("data").get("order_id");
        TripsTest.call("order.confirm", owner, "order_id", id);
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        TripsTest.call("order.car_open", renter, "order_id", id);
        TripsTest.call("order.car_return", renter, "order_id", id);

        RenterOrderDetailActivity detail = Robolectric.buildActivity(RenterOrderDetailActivity.class,
                new Intent().putExtra("order_id", id)).setup().get();
        Ui.see(Ui.root(detail), "去评价");
        Ui.tap(Ui.root(detail), "去评价");
        EvaluateWriteActivity write = Robolectric.buildActivity(EvaluateWriteActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(write), "提交评价");
        RatingBar stars = Ui.find(Ui.root(write), RatingBar.class);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4, true);
        Ui.find(Ui.root(write), EditText.class).setText("车很干净");
        write.onClickBtnNext(null);
        Ui.await(write::isFinishing);
        Map<?, ?> review = (Map<?, ?>) TripsTest.call("order.review_complete", renter, "order_id", id).get("data").get("renter_review");
        assertEquals("车很干净", review.get("content"));
        assertEquals(4.0, review.get("rating"));
    }
}
