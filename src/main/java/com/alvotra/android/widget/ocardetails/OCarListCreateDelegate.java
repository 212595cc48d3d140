/*
 * Binds the "add car" row of the owner-car list. Tapping it opens NewCarInfoActivity when the user
 * is logged in, and otherwise starts the login or registration flow. Both paths carry a goto
 * entity with the "add_car" action.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.entity.AutoGotoEntity;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.manager.LoginManager;
import com.alvotra.android.net.json.DataOwnerCarList;

public class OCarListCreateDelegate implements ItemViewDelegate<DataOwnerCarList.OwnerCarItem>{

    private Context mContext;

    public OCarListCreateDelegate(Context context){
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return R.layout.adapter_ocar_list_added;
    }

    @Override
    public boolean isForViewType(DataOwnerCarList.OwnerCarItem item, int position) {
        // Only items whose show type is TYPE_ADD_CAR use this delegate.
        return DataOwnerCarList.OwnerCarType.TYPE_ADD_CAR == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, DataOwnerCarList.OwnerCarItem item, int position) {
        // The listener is reset on each bind. It ignores the bound item, so every add row behaves
        // the same.
        holder.getView(R.id.fl_add_adapter_ocar_list_added).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is created per tap. Passing it to the login flow lets that flow know
                // which action was requested.
                AutoGotoEntity gotoEntity = new AutoGotoEntity();
                gotoEntity.setAction("add_car");
                // The login state is read at tap time, not bind time.
                if (AlvoTraApplication.getContext().isUserLogin()) {
                    Intent i = new Intent(mContext, NewCarInfoActivity.class);
                    i.putExtra("goto", gotoEntity);
                    mContext.startActivity(i);
                } else {
                    LoginManager.gotoLoginOrRegist(mContext, gotoEntity);
                }
            }
        });
    }
}
