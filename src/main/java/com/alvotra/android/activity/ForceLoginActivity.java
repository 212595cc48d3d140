/*
 * Shows a three-page full-screen image carousel with a title and subtitle per page, a login link,
 * and register and close actions, and opens AlvoTraActivity once a login-status broadcast reports
 * the user is logged in. The pager adapter creates one ImageView per page and caches it in
 * mImgEntities. A posted PrepareRunable then fits the bitmap to the view height and records each
 * page's pan distance and end matrix. Selecting a page whose state is 0 starts a pan (pages 0 and
 * 1) or a zoom (page 2). An uninterrupted animation advances the pager, while a touch stops it and
 * leaves the page at state 2 until turn2FinalState snaps it to its end matrix.
 */
package com.alvotra.android.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.manager.ConfigFactory;
import com.alvotra.android.manager.LoginManager;
import com.alvotra.android.util.BitmapHelper;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.utils.L;
import com.sobot.chat.SobotApi;
import com.viewpagerindicator.LinePageIndicator;

public class ForceLoginActivity extends BasePPActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    LinePageIndicator mPagerIndicator;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_goto_login)
    TextView mTvLogin;

    // 图片状态：0 初始，1 已到终态，2 动画被打断
    private ImgEntity[] mImgEntities = new ImgEntity[3];
    /**
     * Registered in onCreate and unregistered in onDestroy; a status change that leaves the user
     * logged out is ignored, so the carousel stays open.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.alvotra.android.LOGING_STATUS_CHANGE")) {
                if (AlvoTraApplication.getContext().isUserLogin()) {
                    finish();
                    Intent intentToAlvoTra = new Intent(mContext, AlvoTraActivity.class);
                    intentToAlvoTra.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentToAlvoTra);
                }
            }
        }
    };
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always take the toast branch.
     */
    private long mExitTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatusBar();
        setContentView(R.layout.activity_force_login);
        bindViews();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alvotra.android.LOGING_STATUS_CHANGE");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void bindViews() {
        // Must run first, since every later line here uses the bound views.
        ButterKnife.bind(this);
        setTitleByPosition(0);
        setText4LoginOrRegist();
        mPagerIndicator.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
        mPagerIndicator.setUnselectedColor(ResourceUtil.getColor(R.color.pp_line_color_w_03));
        mPagerIndicator.setSelectedColor(ResourceUtil.getColor(R.color.pp_red));
        mPagerIndicator.setStrokeWidth(Utils.dip2px(3));
        mPagerIndicator.setLineWidth(Utils.dip2px(16));
        mPagerIndicator.setGapWidth(Utils.dip2px(6));
        mViewPager.setOffscreenPageLimit(2);//默认会截取1,放不下三张图
        mViewPager.setAdapter(new ImgAdapter(this));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                L.i("onPageSelected: " + position);
                setTitleByPosition(position);

                // The page may not be instantiated yet, and then there is nothing to animate or
                // settle.
                if (mImgEntities[position] == null) {
                    return;
                }
                final ImageView currentImg = mImgEntities[position].imageView;
                // Only pages still at state 0 animate, so each page plays its animation at most
                // once.
                if (mImgEntities[position].state == 0) {
                    if (position == 2) {
                        currentImg.post(new ScaleAnimRunnable(currentImg));
                    } else {
                        currentImg.post(new TransAnimRunnable(position, currentImg));
                    }
                }
                // Neighbours wrap around the three pages: selecting 0 settles pages 2 and 1, and
                // selecting 2 settles 1 and 0, so an interrupted page jumps to its end frame once
                // it sits beside the current one.
                turn2FinalState(position - 1 <= -1 ? 2 : position - 1);
                turn2FinalState(position + 1 > 2 ? 0 : position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPagerIndicator.setViewPager(mViewPager);
        // onPageSelected is not called for the page shown when the adapter is set, so page 0's pan
        // is started here; if page 0 has not been created within 200 ms this task does nothing.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mImgEntities[0] == null) {
                    return;
                }
                final ImageView currentImg = mImgEntities[0].imageView;
                if (mImgEntities[0].state == 0) {
                    currentImg.post(new TransAnimRunnable(0, currentImg));
                }
            }
        }, 200);


    }

    private void setTitleByPosition(int position) {
        // Any position other than 0 or 1 gets the third pair of texts.
        if (position == 0) {
            mTvMainTitle.setText(R.string.force_login_title_0);
            mTvSubTitle.setText(R.string.force_login_subtitle_0);
        } else if (position == 1) {

            mTvMainTitle.setText(R.string.force_login_title_1);
            mTvSubTitle.setText(R.string.force_login_subtitle_1);
        } else {

            mTvMainTitle.setText(R.string.force_login_title_2);
            mTvSubTitle.setText(R.string.force_login_subtitle_2);
        }
    }

    private void setText4LoginOrRegist() {
        String noticeStr = getString(R.string.force_login_goto_register_or_login);
        SpannableString spanableInfo = new SpannableString(noticeStr);
        // The span covers characters 6 and 7 of the string (end index 8 is exclusive), so the
        // resource text must keep the link word at that place.
        spanableInfo.setSpan(new ClickableSpan() {
                                 @Override
                                 public void updateDrawState(TextPaint ds) {
                                     super.updateDrawState(ds);
                                     ds.setColor(ResourceUtil.getColor(R.color.startred));
                                     ds.setUnderlineText(true);

                                 }

                                 @Override
                                 public void onClick(View widget) {
                                     LoginManager.gotoLogin(mContext, null);
                                 }
                             }, 6, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLogin.setText(spanableInfo, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it
        // onClick would never be called.
        mTvLogin.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setImgBitmap(ImageView imageView, int drawableId) {
        // Sampling is done against the full screen size, since each page fills the pager.
        Bitmap bitmap = decodeSampledBitmapFromResource(getResources(), drawableId, Utils.getScreenWidth(), Utils.getScreenHeight());
        imageView.setImageBitmap(bitmap);

    }

    /**
     * 按目标宽高采样加载图片
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {
        // 首先不加载图片,仅获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeResource(res, resId, options);
        //不可过度加载
        options.inSampleSize = BitmapHelper.calculateInSampleSizeTwo(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha; for
        // example, a 1080×1920 bitmap takes about 4 MB instead of about 8 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Applies the stored end matrix only to pages whose animation was interrupted (state 2) and
     * marks them finished; pages at state 0 or 1 are untouched.
     */
    private void turn2FinalState(int position) {
        if (mImgEntities[position] == null || mImgEntities[position].imageView == null) {
            return;
        }
        if (mImgEntities[position].state == 2) {
            mImgEntities[position].imageView.setImageMatrix(mImgEntities[position].finalMatrix);
            mImgEntities[position].state = 1;
        }
    }


    @OnClick(R.id.tv_goto_regist)
    void onClickRegitst(View view) {
        LoginManager.gotoRegist(mContext, null);
    }

    @OnClick(R.id.btn_close_page)
    void onClickBtnClosePage(View view) {
        Intent intent = new Intent(mContext, AlvoTraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms with mExitTime 0 shows the toast and stores 10,000; a
        // second press at 11,500 ms comes 1,500 ms later and takes the exit branch.
        if (tempTime - mExitTime > 2000L) {
            Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
            mExitTime = tempTime;
        } else {
            // The exit path clears the loaded configuration, ends the chat SDK session and the
            // stored open type, then broadcasts the app-wide exit action instead of only finishing
            // this screen.
            ConfigFactory.getInstance().setConfiguration(null);
            SobotApi.exitSobotChat(AlvoTraApplication.getContext());
            PreferenceManager.setOpenType("");
            Intent intent = new Intent("com.alvotra.android.ACTION_EXIT");
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onDestroy() {

        // Bitmaps of all cached pages are recycled, including pages the pager already removed,
        // because the entities still hold their ImageViews.
        for (ImgEntity entity : mImgEntities) {
            if (entity != null) {
                releaseImageViewResouce(entity.imageView);
            }
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    private void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null)
            return;
        Drawable drawable = imageView.getDrawable();
        // Only bitmap-backed drawables are recycled, and an already recycled bitmap is skipped.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Creates each page view once and reuses it from mImgEntities afterwards, so bitmaps and
     * matrices survive when the pager removes a page.
     */
    class ImgAdapter extends PagerAdapter {
        private Context mContext;

        public ImgAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the ImageViews themselves, so the key returned by instantiateItem is
            // compared by identity.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mImgEntities[position] == null) {
                ImageView imageView = new android.widget.ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The MATRIX scale type lets the image be placed entirely through setImageMatrix,
                // which the prepare and animation code rely on.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                if (position == 2) {
                    setImgBitmap(imageView, R.drawable.bg_force_login_3);
                } else if (position == 1) {
                    setImgBitmap(imageView, R.drawable.bg_force_login_2);
                } else if (position == 0) {
                    setImgBitmap(imageView, R.drawable.bg_force_login_1);
                }
                // The prepare task is posted before the entity below is created, but it runs later
                // on the handler, when mImgEntities[position] exists and the view has been added
                // to the container.
                getHandler().post(new PrepareRunable(imageView, position));
                mImgEntities[position] = new ImgEntity();
                mImgEntities[position].imageView = imageView;
                mImgEntities[position].state = 0;
                container.addView(imageView, 0);
                return imageView;
            } else {
                // A cached view is re-added as it is, keeping its current matrix and state.
                container.addView(mImgEntities[position].imageView, 0);
                return mImgEntities[position].imageView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the entity and its bitmap stay cached for a later
            // instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * Per-page record holding the view, its animation state, the matrix turn2FinalState applies,
     * and the horizontal room tranX from PrepareRunable, which is zero or negative when the fitted
     * image is at least as wide as the view.
     */
    class ImgEntity {
        ImageView imageView;
        int state;
        Matrix finalMatrix;
        int tranX;

    }

    /**
     * position  = 0,1---平移动画
     */
    class TransAnimRunnable implements Runnable {
        int position;
        ImageView imageView;
        boolean interruped;


        public TransAnimRunnable(int position, ImageView currentImg) {
            this.position = position;
            this.imageView = currentImg;
        }

        @Override
        public void run() {

            // A positive tranX means the fitted image is narrower than the view, so there is
            // nothing to pan across; no animation runs and the page stays at state 0.
            if (mImgEntities[position].tranX > 0) {
                return;
            }
            // Returning false lets the touch reach the pager so the user can still swipe; the flag
            // only stops the animation on its next frame.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        interruped = true;
                    }
                    return false;
                }
            });
            // Example: with tranX −200 the value runs from 0 to 200, and each frame shifts the
            // starting matrix left by that value, ending 200 px left, which matches the end matrix
            // built by PrepareRunable.
            final ValueAnimator animator = ValueAnimator.ofInt(0, -mImgEntities[position].tranX);
            // Copied once so each frame translates from the same base instead of adding to the
            // previous shift.
            final Matrix originMatrix = new Matrix(imageView.getImageMatrix());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (interruped) {//打断
                        // Cancelling still delivers onAnimationEnd, which records state 2 for the
                        // interrupted page.
                        animator.cancel();
                        return;
                    }
                    int tranX = (int) animation.getAnimatedValue();
                    final Matrix matrix = new Matrix(originMatrix);
                    matrix.postTranslate(-tranX, 0);
                    imageView.setImageMatrix(matrix);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // An uninterrupted pan jumps without scrolling to the next page (0 to 1, 1 to
                    // 2), and that page's selection starts its own animation.
                    mImgEntities[position].state = interruped ? 2 : 1;
                    if (!interruped) {
                        if (position == 0) {
                            mViewPager.setCurrentItem(1, false);
                        } else {
                            mViewPager.setCurrentItem(2, false);
                        }

                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(4000);
            animator.start();

        }
    }

    /**
     * 计算图片铺满高度的矩阵及动画终态矩阵
     */
    class PrepareRunable implements Runnable {
        ImageView imageView;
        int position;

        public PrepareRunable(ImageView imageView, int position) {
            this.imageView = imageView;
            this.position = position;
        }

        @Override
        public void run() {
            L.e("prepare matrix");
            int drawableWidth = imageView.getDrawable().getBounds().width();
            int drawableHeight = imageView.getDrawable().getBounds().height();
            L.d("drawable原始宽高：" + drawableWidth + "   " + drawableHeight);
            //获取当前图片的缩放系数
            Matrix matrix = imageView.getImageMatrix();
            float[] values = new float[10];
            matrix.getValues(values);
            float scaleX = values[Matrix.MSCALE_X];
            float scaleY = values[Matrix.MSCALE_Y];
            L.d("image 缩放系数：" + scaleX + "   " + scaleY);
            float scaledHeight = drawableHeight * scaleY;
            int viewHeight = imageView.getHeight();
            int viewWidth = imageView.getWidth();
            Matrix finalMatrix = new Matrix(imageView.getImageMatrix());
            // Example: for a 1080×1920 view and a 1000×1500 drawable at scale 1, scaleF is
            // 1920/1500 = 1.28, the fitted width is 1280 and tranX is 1080 − 1280 = −200.
            float scaleF = viewHeight / scaledHeight;
            L.d("缩放系数是：" + scaleF + "  宽高是：" + viewHeight + "   " + scaledHeight);
            finalMatrix.postScale(scaleF, scaleF);
            int tranX = (int) (viewWidth - drawableWidth * scaleX * scaleF);
            L.d("transX: " + tranX);
            if (position == 2) {
                // Page 2 is shifted by half of tranX (−100 in that example) so its fitted image is
                // centred horizontally; pages 0 and 1 start aligned at the left.
                finalMatrix.postTranslate(tranX / 2, 0);
            }
            mImgEntities[position].tranX = tranX;
            imageView.setImageMatrix(finalMatrix);
            Matrix endMatrix = new Matrix(imageView.getImageMatrix());
            if (position == 2) {
                // Page 2's end frame is a 1.2× zoom about the view centre, the same end point
                // ScaleAnimRunnable animates to; the other pages end shifted by tranX.
                endMatrix.postScale(1.2f, 1.2f, viewWidth / 2, viewHeight / 2);
            } else {
                endMatrix.postTranslate(tranX, 0);
            }
            mImgEntities[position].finalMatrix = endMatrix;
        }

    }

    /**
     * position = 2---中心缩放
     */
    class ScaleAnimRunnable implements Runnable {
        boolean interruped;
        ImageView imageView;

        public ScaleAnimRunnable(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void run() {
            L.e("scale Anim");
            // The pivot is the integer-halved view size; for example, a 1080×1920 view zooms about
            // (540, 960).
            int height = imageView.getHeight();
            int width = imageView.getWidth();
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        interruped = true;
                    }
                    return false;
                }
            });
            // Zooms from the current fitted matrix to 1.2× over 3000 ms, easing out with
            // DecelerateInterpolator.
            final ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.2f);
            animator.setInterpolator(new DecelerateInterpolator());
            final Matrix originMatrix = new Matrix(imageView.getImageMatrix());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (interruped) {//打断
                        animator.cancel();
                        return;
                    }
                    float scale = (float) animation.getAnimatedValue();
                    Matrix matrix = new Matrix(originMatrix);
                    matrix.postScale(scale, scale, width / 2, height / 2);
                    imageView.setImageMatrix(matrix);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // This animator runs only for page 2, so the index is fixed; an uninterrupted
                    // zoom returns the pager to page 0.
                    mImgEntities[2].state = interruped ? 2 : 1;
                    if (!interruped) {
                        //重新来
                        mViewPager.setCurrentItem(0, false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setDuration(3000);
            animator.start();

        }
    }
}
