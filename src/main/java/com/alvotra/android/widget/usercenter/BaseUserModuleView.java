/*
 * Base for user-center module views: it holds the bound module, an inflater, a pre-sized arrow
 * drawable and an optional shared title bar, and sends cell clicks to the hosting activity. The
 * constructor sets the arrow bounds and then calls init, which subclasses override to inflate
 * their own layout and may use to assign mLayoutTitle, mTvTitle and mTvSubTitle. Because init runs
 * inside the superclass constructor, subclass field initializers have not run yet at that point.
 * setData stores the module and then fills the title bar, and subclasses call it first.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.R;
import com.alvotra.android.activity.UserCenterActivity;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataUserInfo;

public class BaseUserModuleView extends FrameLayout {

    /**
     * Pixel size of one dip, which subclasses multiply to get sizes in pixels.
     */
    protected final int DP = Utils.dip2px(1);
    protected final int SCREEN_WIDTH = Utils.getScreenWidth();

    protected DataUserInfo.UserModule mModule;

    protected Context mContext;

    protected LayoutInflater mInflater;

    protected View mBlandView;
    protected View mLayoutTitle;
    protected TextView mTvTitle;
    protected TextView mTvSubTitle;

    protected final Drawable mArrow;
    
    public BaseUserModuleView(Context context) {
        this(context, null);
    }

    public BaseUserModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bounds are set once here so subclasses can pass mArrow straight to
        // setCompoundDrawables.
        mArrow = ContextCompat.getDrawable(context, R.drawable.common_icon_arrow);
        mArrow.setBounds(0, 0, mArrow.getMinimumWidth(), mArrow.getMinimumHeight());
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The module must be non-null, because initTitle calls getBtnRight on it before any other
     * check.
     */
    public void setData(DataUserInfo.UserModule module) {
        mModule = module;
        initTitle();
    }

    private void initTitle() {
        DataUserInfo.DataBtnRight btnRight = mModule.getBtnRight();

        // A subclass that never assigns mLayoutTitle gets no title handling at all.
        if (mLayoutTitle == null) {
            return;
        }
        if (Utils.isEmpty(mModule.getTitle())) {
            mLayoutTitle.setVisibility(View.GONE);
        } else {
            mLayoutTitle.setVisibility(View.VISIBLE);

            mTvTitle.setText(mModule.getTitle());
            // The subtitle appears only when the right button exists and has a non-empty title,
            // and a click listener is attached only if it also carries an op; that listener passes
            // a null module.
            if (btnRight != null && !Utils.isEmpty(btnRight.getTitle())) {
                mTvSubTitle.setVisibility(View.VISIBLE);
                mTvSubTitle.setText(btnRight.getTitle());
                com.alvotra.common.utils.Utils.setTextViewDrawableImg(mTvSubTitle, R.drawable.ic_arrow_right, 2);

                if (btnRight.getBaseOp() != null) {
                    mTvSubTitle.setOnClickListener(new OnCellClickListener(btnRight.getBaseOp(), null));
                }
            } else {
                mTvSubTitle.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Captures the op and module at bind time, so a click reports the data from the most recent
     * bind that set this listener.
     */
    protected class OnCellClickListener implements View.OnClickListener {

        DataUserInfo.BaseOp op;
        DataUserInfo.UserModule module;

        OnCellClickListener(DataUserInfo.BaseOp op, DataUserInfo.UserModule module) {
            this.op = op;
            this.module = module;
        }

        @Override
        public void onClick(View view) {
            onClickCell(op, module);
        }
    }

    /**
     * Does nothing unless the context is a UserCenterActivity; any exception thrown by clickOp is
     * printed and swallowed.
     */
    protected void onClickCell(DataUserInfo.BaseOp op, DataUserInfo.UserModule module) {
        if (mContext != null && mContext instanceof UserCenterActivity) {
            try {
                ((UserCenterActivity) mContext).clickOp(op, module);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
