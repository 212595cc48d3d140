/*
 * Shows a Tangram cell for a discovery article: a cover image, a title, read and like counts, a
 * like icon and up to three labels. The constructor inflates the layout and binds the child views
 * through ButterKnife, so those fields are ready before Tangram calls cellInited. All data is
 * written in cellInited, which sets each child on every call so that a reused view carries no
 * values from an earlier cell. postBindView and postUnBindView do no work.
 */
package com.alvotra.android.widget.discovery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.R;
import com.alvotra.android.common.view.RatioImageView;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.util.Utils;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONArray;

public class PPCellBestView extends RelativeLayout implements ITangramViewLifeCycle {

    @BindView(R.id.tv_best_desc)
    TextView mtvDesc;
    @BindView(R.id.tv_best_label1)
    TextView mTvLable1;
    @BindView(R.id.tv_best_label2)
    TextView mTvLable2;
    @BindView(R.id.tv_best_label3)
    TextView mTvLable3;
    @BindView(R.id.img_best)
    RatioImageView mImgBest;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_laud_num)
    TextView mTvLaudNum;
    @BindView(R.id.icon_laud)
    ImageView mIconLaud;
    private Context mContext;

    public PPCellBestView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_discovery_best, this);
        // Binding must come after the inflate, because the generated binding looks up each child
        // by id and fails if one is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell cell) {
        mImgBest.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        String cover = cell.optStringParam("cover_photo");
        cover = ImageCacheManager.resizeImage(cover, 2);
        ImageUtils.doLoadImageUrl(mImgBest, cover);
        mtvDesc.setText(cell.optStringParam("title"));
        // A missing or empty read count shows "0" instead of blank text.
        mTvReadNum.setText(Utils.isEmpty(cell.optStringParam("read_num")) ? "0" :
                cell.optStringParam("read_num"));
        mTvLaudNum.setText(Utils.isEmpty(cell.optStringParam("laud_num")) ? "0" :
                cell.optStringParam("laud_num"));
        // Any is_laud value above zero picks the filled thumb icon, and other values pick the
        // outline icon.
        mIconLaud.setImageDrawable(ContextCompat.getDrawable(mContext,
                cell.optIntParam("is_laud") > 0 ? R.drawable.ic_discovery_comment_thumb : R
                        .drawable.ic_discovery_comment_unthumb));
        JSONArray labels = cell.optJsonArrayParam("labels");
        // With a missing or empty label array all label views are hidden, so a recycled cell shows
        // no labels from an earlier item.
        if (labels != null && labels.length() > 0) {
            // One label shows only the first view and two labels show the first two. Three or more
            // labels fill all three views, so extra entries are ignored: an array of five shows
            // entries 0 to 2.
            if (labels.length() == 1) {
                mTvLable1.setVisibility(View.VISIBLE);
                mTvLable2.setVisibility(View.GONE);
                mTvLable3.setVisibility(View.GONE);
                mTvLable1.setText(labels.optString(0));
                refreshLabelBg(mTvLable1);
            } else if (labels.length() == 2) {
                mTvLable1.setVisibility(View.VISIBLE);
                mTvLable2.setVisibility(View.VISIBLE);
                mTvLable3.setVisibility(View.GONE);
                mTvLable1.setText(labels.optString(0));
                mTvLable2.setText(labels.optString(1));
                refreshLabelBg(mTvLable1);
                refreshLabelBg(mTvLable2);
            } else {
                mTvLable1.setVisibility(View.VISIBLE);
                mTvLable2.setVisibility(View.VISIBLE);
                mTvLable3.setVisibility(View.VISIBLE);
                mTvLable1.setText(labels.optString(0));
                mTvLable2.setText(labels.optString(1));
                mTvLable3.setText(labels.optString(2));
                refreshLabelBg(mTvLable1);
                refreshLabelBg(mTvLable2);
                refreshLabelBg(mTvLable3);
            }
        } else {
            mTvLable1.setVisibility(View.GONE);
            mTvLable2.setVisibility(View.GONE);
            mTvLable3.setVisibility(View.GONE);
        }
        // The cell itself is the click listener, so Tangram's BaseCell decides what a tap does.
        setOnClickListener(cell);
    }

    /**
     * Has no body because all binding happens in cellInited.
     */
    @Override
    public void postBindView(BaseCell baseCell) {

    }

    /**
     * Has no body, so nothing is cleared when the view is unbound.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    /**
     * Each call builds a new white drawable with 2dp corners, so every label owns its own
     * background instance.
     */
    private void refreshLabelBg(View tv) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(Style.dp2px(2.0));
        gd.setColor(Color.WHITE);
        Utils.setBackground(tv, gd);
    }
}
