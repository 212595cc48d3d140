/*
 * Binds owner-car rows of the list by creating an OCarListNormalView as the item view and handing
 * it each bound item. When the context is a BasePPActivity, every view gets one shared
 * ImpDefaultOCarOp for its function operations.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;

import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.interfaces.ImpDefaultOCarOp;
import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.net.json.DataOwnerCarList;

public class OCarListNormalDelegate implements ItemViewDelegate<DataOwnerCarList.OwnerCarItem>{

    private Context mContext;

    private OCarOpInterface mImpDefaultOCarOp;

    public OCarListNormalDelegate(Context context) {
        mContext = context;
        // For any other context the operation stays null, and each view receives null.
        if (context instanceof BasePPActivity) {
            mImpDefaultOCarOp = new ImpDefaultOCarOp((BasePPActivity) context);
        }
    }

    @Override
    public Object getItemViewLayout() {
        // This returns a ready view rather than a layout id, and each call creates a new view that
        // shares the same operation instance.
        OCarListNormalView normalView = new OCarListNormalView(mContext);
        normalView.setFuncOp(mImpDefaultOCarOp);
        return normalView;
    }

    @Override
    public boolean isForViewType(DataOwnerCarList.OwnerCarItem item, int position) {
        return item.getShowType() == DataOwnerCarList.OwnerCarType.TYPE_OWNER_CAR;
    }

    @Override
    public void convert(ViewHolder holder, DataOwnerCarList.OwnerCarItem item, int position) {
        // The type check skips binding if the holder's view is not an OCarListNormalView.
        if(holder.getConvertView() instanceof OCarListNormalView){
            ((OCarListNormalView)holder.getConvertView()).setData(item);
        }
    }
}
