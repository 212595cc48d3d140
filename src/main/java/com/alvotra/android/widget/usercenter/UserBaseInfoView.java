/*
 * Shows a user's profile section: an "about me" text with a more/less toggle, and a list of
 * key-value rows. init inflates the layout while the base constructor is still running, so
 * mInflater has already been set by super.init. setData fills the title through the base class,
 * then the about text, then rebuilds the rows and sets up the toggle. Clicking the toggle sends a
 * "shrink" or "expand" op through the base click routing. A runnable posted after layout decides
 * from the line count and ellipsis whether the toggle is needed.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataUserInfo;

import java.util.List;

public class UserBaseInfoView extends BaseUserModuleView {
    LinearLayout mLayoutInfo;
    TextView mTvAboutMe;
    TextView mTvCheckMore;
    ImageView mImgDot;

    public UserBaseInfoView(Context context) {
        this(context, null);
    }

    public UserBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the content.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View view = mInflater.inflate(R.layout.widget_user_baseinfo, this);
        mLayoutInfo = (LinearLayout) view.findViewById(R.id.layout_info);
        mTvAboutMe = (TextView) view.findViewById(R.id.tv_about_me);
        mTvCheckMore = (TextView) view.findViewById(R.id.tv_check_more);
        mImgDot = (ImageView) view.findViewById(R.id.img_dot);
    }

    /**
     * @设置我的资料
     */
    public void setData(DataUserInfo.UserModule module){
        super.setData(module);

        DataUserInfo.UserBaseInfo baseInfo = module.getBaseInfo();

        // Without base info only the title is updated, and the about text and rows from any
        // earlier bind stay as they were.
        if (baseInfo == null) {
            return;
        }
        //介绍我自己
        if (Utils.isEmpty(baseInfo.getAboutMe())) {
            mImgDot.setVisibility(View.GONE);
            mTvAboutMe.setVisibility(GONE);
        } else {
            mTvAboutMe.setVisibility(VISIBLE);
            mImgDot.setVisibility(View.VISIBLE);
            mTvAboutMe.setText(baseInfo.getAboutMe());
        }
        //我的资料信息
        List<DataConfiguration.KeyValue> infos = baseInfo.getInfos();
        // The rows are cleared before rebuilding so a rebound view does not collect duplicates; a
        // null or empty list leaves the section empty.
        mLayoutInfo.removeAllViews();
        if (!Utils.isEmpty(infos)) {
            for (int i = 0; i < infos.size(); i++) {
                DataConfiguration.KeyValue item = infos.get(i);
                UserBaseInfoItem userBaseItem = new UserBaseInfoItem(mContext);
                userBaseItem.setData(item);
                mLayoutInfo.addView(userBaseItem);
            }
        }
        // This is only the first guess; the posted check below replaces it once the text has been
        // laid out.
        mTvCheckMore.setVisibility(Utils.isEmpty(baseInfo.getAboutMe()) ? GONE : VISIBLE);
        // getExpend() == 1 means expanded: the label reads shrink, the op is "shrink" and up to 50
        // lines show; any other value gives the more label, "expand" and 4 lines.
        mTvCheckMore.setText(module.getExpend() == 1 ? R.string.user_info_shrink : R.string.search_home_recommend_more);
        DataUserInfo.BaseOp baseOp = new DataUserInfo.BaseOp();
        baseOp.setType(module.getExpend() == 1 ? "shrink" : "expand");
        mTvCheckMore.setOnClickListener(new OnCellClickListener(baseOp, module));
        mTvAboutMe.setMaxLines(module.getExpend() == 1 ? 50 : 4);
        // Posted so it runs after layout, when getLayout can return a value. For example, 3 lines
        // with no ellipsis hide the toggle, 4 lines with an ellipsis show it, and 7 expanded lines
        // show it because the count is above 4.
        post(() -> {
            Layout layout = mTvAboutMe.getLayout();
            if (layout != null) {
                int line = layout.getLineCount();
                int ellipsisCount = layout.getEllipsisCount(line - 1);
                if ((line <= 0 || ellipsisCount <= 0) &&  line <= 4) {
                    mTvCheckMore.setVisibility(GONE);
                } else {
                    mTvCheckMore.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * One row per KeyValue, inflated into a vertical LinearLayout that holds a title view and a
     * content view.
     */
    class UserBaseInfoItem extends LinearLayout {
        private TextView title, content;

        public UserBaseInfoItem(Context context) {
            super(context);
            setOrientation(VERTICAL);
            mInflater.inflate(R.layout.widget_user_baseinfo_item, this);
            title = (TextView) findViewById(R.id.tv_title);
            content = (TextView) findViewById(R.id.tv_content);
        }

        public void setData(DataConfiguration.KeyValue c) {
            title.setText(c.getKey());
            content.setText(c.getValue());
        }
    }
}
