/*
 * Shows a bottom-anchored, non-cancelable DialogFragment that lists reasons, and leaves the action
 * taken on a tap to subclasses. A caller creates a subclass instance and passes it with the items
 * to newInstance, which puts the list into the arguments Bundle; the caller then sets the title
 * and tip and shows the dialog. onCreateView reads the list back, fills the adapter and wires
 * getRejectReasonClickListener to every row. showOrderRejectListDialog runs that whole sequence
 * with a reason list parsed from inline JSON. The title and tip are kept only in fields, not in
 * the arguments.
 */
package com.alvotra.common.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvotra.common.R;
import com.alvotra.common.model.DataConfiguration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class RejectReasonDialog extends DialogFragment {
    /**
     * Class whose declared fields showAllowingStateLoss looks up by name.
     */
    private static final Class clz = RejectReasonDialog.class;
    public static final String EXTRA_REJECT_REASON = "reject_reason";
    private ListView mListView;

    /**
     * Set in onAttach and used by the adapter to inflate rows, so rows can only be built while the
     * fragment is attached.
     */
    private Context mContext;
    private RejectDialogAdapter mAdapter;
    private TextView mTvTittle;
    private TextView mTvTip;
    private String mTittle;
    private String mTip;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Returns the same instance f so callers can keep configuring it; the list is cast to
     * ArrayList, so passing any other List type throws ClassCastException.
     */
    public static RejectReasonDialog newInstance(RejectReasonDialog f,
                                          List<? extends IRejectReasonDialogItem> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", (ArrayList) list);
        f.setArguments(args);
        return f;
    }

    /**
     * Receives the tapped item exactly as it appears in the list; subclasses cast it back to their
     * concrete type.
     */
    public interface IOnRejectReasonClickListener{
        void onClick(IRejectReasonDialogItem item);
    }

    /**
     * Called on every onCreateView, so a fresh listener is attached each time the view is built.
     */
    protected abstract IOnRejectReasonClickListener getRejectReasonClickListener();

    public interface IRejectReasonDialogItem {
        public String getReason();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is installed, which
        // is why it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_reject_reason, container);
        mTvTip = view.findViewById(R.id.tv_tip);
        mTvTittle = view.findViewById(R.id.tv_title);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new RejectDialogAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);

        // An empty or null title hides the whole header, while an empty tip hides only the tip
        // text.
        if(!TextUtils.isEmpty(mTittle)) {
            mTvTittle.setText(mTittle);
        } else {
            view.findViewById(R.id.header).setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(mTip)) {
            mTvTip.setText(mTip);
        } else {
            mTvTip.setVisibility(View.GONE);
        }

        // The arguments must have been set through newInstance; without them getArguments returns
        // null.
        Bundle args = getArguments();
        mAdapter.setList((ArrayList<IRejectReasonDialogItem>)args.getSerializable("list"));
        mAdapter.setOnItemClickListener(getRejectReasonClickListener());

        // Back presses and outside taps do not close the dialog; only code, such as a subclass
        // listener calling dismiss, does.
        setCancelable(false);
        // 透明背景，贴底全宽显示
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return view;
    }

    /**
     * getItem returns null, so taps are handled by the listener each row's TextView carries rather
     * than through ListView item callbacks.
     */
    private class RejectDialogAdapter extends BaseAdapter {
        private List<IRejectReasonDialogItem> mList;
        private IOnRejectReasonClickListener mItemClickListener;

        public void setList(List<IRejectReasonDialogItem> list) {
            mList = list;
        }

        public void setOnItemClickListener(IOnRejectReasonClickListener l) {
            mItemClickListener = l;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView stays empty instead of failing
            // here.
            return mList == null? 0: mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_reject_reason_list, null);
                holder.tv = view.findViewById(R.id.tv_reason);
                holder.line = view.findViewById(R.id.line);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            holder.tv.setText(mList.get(position).getReason());
            // Because the ListView divider height is 0, this line is the only separator between
            // rows; with 5 reasons, rows 0 to 3 show it and row 4 hides it.
            if (position == mList.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind because a recycled view may previously have
            // been bound to another position.
            holder.tv.setOnClickListener((v) -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onClick(mList.get(position));
                }
            });

            return view;
        }

        private class ViewHolder {
            TextView tv;
            View line;
        }
    }

    /**
     * Must be called before the view is created: onCreateView reads these fields once, and later
     * calls do not update the views.
     */
    public void setTittleTip(String tittle, String tip) {
        mTip = tip;
        mTittle = tittle;
    }

    /**
     * Does nothing when the built-in list is null or empty, or when context is not a
     * FragmentActivity; newInstance returns the object it was given, so the cast gets back the
     * dialog just configured.
     */
    public static void showOrderRejectListDialog(Context context, String mOrderId, String mCarId) {
        List<RejectReasonDialog.IRejectReasonDialogItem> list = getOrderRejectReasons();
        if (list != null && list.size() != 0) {
            OrderRejectReasonDialog mRejectReasonDialog = new OrderRejectReasonDialog();
            mRejectReasonDialog.setOrderId(mOrderId);
            mRejectReasonDialog.setCarID(mCarId);
            mRejectReasonDialog = (OrderRejectReasonDialog) newInstance(
                    mRejectReasonDialog,
                    list);
            mRejectReasonDialog.setTittleTip(
                    "已拒绝订单", "请选择您拒绝订单的原因。为避免相似订单打扰，建议您更新相应设置。");
            if (context instanceof FragmentActivity) {
                mRejectReasonDialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                        "reject reason");
            }
        }
    }

    /**
     * Tries to set the fragment's dismissed and shown-by-me flags by reflection, then adds the
     * fragment with commitAllowingStateLoss so it can be committed after state is saved;
     * reflection errors are printed and ignored, and the commit happens either way.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = clz.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = clz.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Parses an inline JSON array of five entries into RejectReason objects; any exception is
     * printed and null is returned, which the caller treats as no reasons.
     */
    private static List<RejectReasonDialog.IRejectReasonDialogItem> getOrderRejectReasons() {
        Gson gson = new Gson();
        List<RejectReasonDialog.IRejectReasonDialogItem> list = null;
        try {
            String code = "";
            code += "[";
            code +=   "{ \"k\": \"本次订单收益不理想\", \"v\": 7, \"r\": 0, \"c\": \"感谢您的反馈\" },";
            code +=   "{ \"k\": \"车友未使用升级保障服务或经验不足\", \"v\": 8, \"r\": 0, \"c\": \"感谢您的反馈\" },";
            code +=   "{ \"k\": \"目前无法共享车\", \"v\": 9, \"r\": 1, \"c\": \"建议您设置不可共享时间\" },";
            code +=   "{ \"k\": \"取还车地址不方便\", \"v\": 10, \"r\": 0, \"c\": \"感谢您的反馈\" },";
            code +=   "{ \"k\": \"其他\", \"v\": 6, \"r\": 0, \"c\": \"感谢您的反馈\" }";
            code += "]";
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds RejectReason objects rather than maps.
            TypeToken type = new TypeToken<ArrayList<DataConfiguration.RejectReason>>(){};
            list = gson.fromJson(code, type.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
