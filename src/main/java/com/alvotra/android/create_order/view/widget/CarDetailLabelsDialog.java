/*
 * Shows a car's detail labels in a dialog sized to 60% of the screen, in one of three modes picked
 * by which setter the caller invokes. setPropertyData and setDiscountData each fill the shared
 * ListView through their own adapter, and setCarDisc shows a scrollable text instead. Each setter
 * sets the title and shows only its own view, so calling a setter again switches the mode. The
 * confirm button dismisses the dialog, and so does a touch outside it.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.Target;
import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情属性标签
 */
public class CarDetailLabelsDialog extends CommonBaseDialog {
    public static final int TYPE_SERVICE = 0;
    public static final int TYPE_PROPERTY = 1;
    public static final int TYPE_DISCOUNT = 2;
    public static final int TYPE_CAR_DISC = 3;

    private TextView mTvTitle;
    private GridView mGridView;
    private ListView mListView;
    private TextView mTvDisc;
    /**
     * Kept so the adapters can inflate rows and load icons, and so the divider colour can be
     * resolved, after the constructor returns.
     */
    private Context mContext;


    public CarDetailLabelsDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    private CarDetailLabelsDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    /**
     * The layout must be set before the findViewById calls, or they return nothing, so this runs
     * once from the constructor before any setter.
     */
    private void initView(Context context) {
        setContentView(R.layout.dialog_cardetail_labels);
        setCanceledOnTouchOutside(true);
        mContext = context;
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mGridView = (GridView) findViewById(R.id.gv_car_detail_dialog_info);
        mListView = (ListView) findViewById(R.id.listview);
        mTvDisc = (TextView) findViewById(R.id.tv_disc);
        // The confirm button only closes the dialog and reports no choice back.
        findViewById(R.id.tv_car_detail_dialog_confirm).setOnClickListener(v -> dismiss());
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The size is a fixed fraction of the screen, e.g. a 1080x1920 screen gives a 648x1152
            // window, whatever the content.
            lp.width = (int) (Utils.getScreenWidth() * 0.6f);
            lp.height = (int) (Utils.getScreenHeight() * 0.6f);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Fills the list with property rows, one per value line, and scrolls to selectPosition in that
     * expanded list.
     */
    public void setPropertyData(String title, List<DataCarModule.LimitServer> detailLabelDataArrayList, int selectPosition) {
        mTvTitle.setText(title);
        PropertyAdapter adapter = new PropertyAdapter();
        mGridView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mTvDisc.setVisibility(View.GONE);
        // The adapter is attached while still empty, and setData below calls notifyDataSetChanged
        // once the rows are ready.
        mListView.setAdapter(adapter);
        List<DataCarModule.LimitServer> list = new ArrayList<>();
        try {
            for (DataCarModule.LimitServer detailLabelData : detailLabelDataArrayList) {
                // A value with no line break stays one row. A value such as "A\nB" becomes two
                // rows, "A" and "B", which copy the original's icon, title and ga.
                if (Utils.isEmpty(detailLabelData.getValue()) || !detailLabelData.getValue().contains("\n")) {
                    list.add(detailLabelData);
                } else {
                    String[] strings = detailLabelData.getValue().split("\\n");
                    for (String string : strings) {
                        DataCarModule.LimitServer data = new DataCarModule.LimitServer(detailLabelData.getIcon(), string, detailLabelData.getTitle(), detailLabelData.getGa());
                        list.add(data);
                    }
                }
            }
            adapter.setData(list);
        } catch (Exception e) {
            adapter.setData(detailLabelDataArrayList);
        }

        // After splitting, positions refer to the expanded rows, so one input item may occupy
        // several indices.
        mListView.setSelection(selectPosition);
        // A one-pixel grey line separates property rows, while the discount mode turns dividers
        // off.
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mDrawable.setColor(ContextCompat.getColor(mContext, R.color.grey_level_5));
        mListView.setDivider(mDrawable);
        mListView.setDividerHeight(1);
    }

    /**
     * Shows sale items as title and content rows without dividers, scrolled to selectPosition.
     */
    public void setDiscountData(String title, List<DataCarModule.SaleItem> saleItemList, int selectPosition) {
        mTvTitle.setText(title);
        DiscountAdapter discountAdapter = new DiscountAdapter();
        mGridView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mTvDisc.setVisibility(View.GONE);
        mListView.setAdapter(discountAdapter);
        discountAdapter.setData(saleItemList);
        mListView.setSelection(selectPosition);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
    }

    /**
     * Shows a plain description. The scrolling movement method lets long text scroll inside the
     * TextView.
     */
    public void setCarDisc(String title, String disc) {
        mTvTitle.setText(title);
        mTvDisc.setText(disc);
        mTvDisc.setMovementMethod(ScrollingMovementMethod.getInstance());
        mGridView.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mTvDisc.setVisibility(View.VISIBLE);
    }


    /**
     * Binds each LimitServer to a row with its value text and its icon, reusing the row views
     * through a tag holder.
     */
    class PropertyAdapter extends BaseAdapter {
        private List<DataCarModule.LimitServer> list;

        public void setData(List<DataCarModule.LimitServer> data) {
            list = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the element, so callers must index the list
            // themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Passing false attaches nothing itself, leaving the ListView to add the row while
                // the parent's layout params still apply.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_property, parent, false);
                viewHolder.disc = convertView.findViewById(R.id.tv_disc);
                viewHolder.img = convertView.findViewById(R.id.img_property);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DataCarModule.LimitServer data = list.get(position);
            viewHolder.disc.setText(data.getValue());
            // SIZE_ORIGINAL loads the icon at its own pixel size instead of scaling it to the
            // ImageView.
            GlideApp.with(mContext)
                    .load(data.getIcon())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(viewHolder.img);
            return convertView;
        }

        class ViewHolder {
            TextView disc;
            ImageView img;
        }
    }

    /**
     * Binds each SaleItem's title and content to a two-text row, using the same holder reuse as
     * the property adapter.
     */
    private class DiscountAdapter extends BaseAdapter {
        private List<DataCarModule.SaleItem> list;

        public void setData(List<DataCarModule.SaleItem> saleItemList) {
            list = saleItemList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_discount, parent, false);
                viewHolder.title = convertView.findViewById(R.id.tv_title);
                viewHolder.content = convertView.findViewById(R.id.tv_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DataCarModule.SaleItem data = list.get(position);
            viewHolder.title.setText(data.getTitle());
            viewHolder.content.setText(data.getContent());
            return convertView;
        }

        class ViewHolder {
            TextView title;
            TextView content;
        }
    }

}
