package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.alvotra.android.activity.CarVehicleNewActivity;
import com.alvotra.android.activity.CertImgUploadActivity;
import com.alvotra.android.activity.LevelsSelectActivity;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.common.model.DataOwnerCarInfo;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Owner: add a car, through the model and location pickers to the registration and the papers step. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
@SuppressWarnings("unchecked")
public class OwnerAddCarTest {
    private final Map<Activity, Object[]> askedBy = new HashMap<>();

    @Test
    public void registeredCarGoesOnToThePapersStep() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Ui.login("13900000003");
        NewCarInfoActivity form = Robolectric.buildActivity(NewCarInfoActivity.class).setup().get();
        Ui.await(() -> "张先生".contentEquals(((EditText) form.findViewById(R.id.edit_owner_name)).getText()));

        form.findViewById(R.id.tv_car_model).performClick();
        CarVehicleNewActivity brands = open(form, CarVehicleNewActivity.class);
        Ui.await(() -> Ui.findText(Ui.root(brands), "丰田") != null);
        brands.toGenreByHotList(1); // the hot-brand grid's 丰田
        LevelsSelectActivity genres = open(brands, LevelsSelectActivity.class);
        choose(genres, "卡罗拉");
        choose(open(genres, LevelsSelectActivity.class), "卡罗拉 自动");
        Ui.await(() -> ((TextView) form.findViewById(R.id.tv_car_model)).getText().toString().startsWith("丰田 卡罗拉"));

        form.findViewById(R.id.tv_car_location).performClick();
        SetCarLocationActivity map = open(form, SetCarLocationActivity.class);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        Ui.await(() -> places.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) places.getAdapter();
        RecyclerView.ViewHolder first = rows.createViewHolder(places, rows.getItemViewType(0));
        rows.bindViewHolder(first, 0); // the first place of the list the map shows
        DataBindingUtil.getBinding(first.itemView).executePendingBindings();
        first.itemView.performClick();
        back(map);
        Ui.await(() -> ((TextView) form.findViewById(R.id.tv_car_location)).getText().length() > 0);

        ((EditText) form.findViewById(R.id.et_vehicle_plate)).setText("C86E21");
        Ui.click(Ui.root(form), "保存");
        Ui.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 我知道了
        Intent[] papers = new Intent[1];
        Ui.await(() -> (papers[0] = shadowOf(form).getNextStartedActivity()) != null
                && CertImgUploadActivity.class.getName().equals(papers[0].getComponent().getClassName()));
        assertEquals("行驶证", ((DataOwnerCarInfo.CertMaterial) papers[0].getSerializableExtra("extra_cert_material")).getTitle());
        assertTrue(form.isFinishing());
    }

    /** Builds the screen that from started for a result. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        T screen = Robolectric.buildActivity(type, asked.intent).setup().get();
        askedBy.put(screen, new Object[] {from, asked.requestCode});
        return screen;
    }

    /** Taps row in a level picker's right-hand list once loaded. */
    private void choose(LevelsSelectActivity picker, String row) throws Exception {
        ListView list = picker.findViewById(R.id.lv2);
        Ui.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (Ui.findText(list.getAdapter().getView(i, null, list), row) != null) list.performItemClick(null, i, i);
        back(picker);
    }

    /** Hands each finished picker's result back to the screen that asked, up the chain, as the system does. */
    private void back(Activity done) throws Exception {
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        for (Activity a = done; a.isFinishing() && askedBy.containsKey(a); ) {
            Object[] by = askedBy.get(a);
            result.invoke(by[0], by[1], shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            a = (Activity) by[0];
        }
    }
}
