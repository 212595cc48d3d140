/*
 * Binds one insurance-claim detail object onto the views of a RelativeLayout screen. The
 * constructor maps 19 view slots, hands 17 of them to the parent class, keeps the root and one
 * label itself, then calls invalidateAll so the first pass runs. setInsuranceDetail and
 * invalidateAll only set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, reads the detail, its director, insurance record and order, derives texts and
 * visibilities, and writes them to the views. The detail is the only bound variable, and no
 * observable fields are watched.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

public class ActivityInsuranceDetailBindingImpl extends ActivityInsuranceDetailBinding {

    /**
     * No included layouts are declared here, so mapBindings receives null for them.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots: 17 for the director
        // avatar and 18 for the skeleton layout. The other slots are filled from view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_director_avatar, 17);
        sViewsWithIds.put(R.id.skeleton_layout, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView16;

    public ActivityInsuranceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 19 covers indexes 0 to 18, which matches the highest index read from
        // bindings in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no Observable fields are tracked, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clearing each view's tag removes the binding markers that mapBindings read, leaving the
        // tags free once mapping is done.
        this.ivCarCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCarNo.setTag(null);
        this.tvCareer.setTag(null);
        this.tvCaseCount.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvCreateTime2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDirectorName.setTag(null);
        this.tvInsuranceCompany.setTag(null);
        this.tvInsuranceId.setTag(null);
        this.tvStatus.setTag(null);
        this.vwDone.setTag(null);
        this.vwPhotos.setTag(null);
        this.vwProcessing.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. executeBindings tests the mask 0x3, so this
                // bit triggers the same full recompute as a new detail value (bit 0x1).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.insuranceDetail == variableId) {
            setInsuranceDetail((com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceDetail) variable);
        }
        else {
            // Any id other than BR.insuranceDetail returns false, so the caller can tell that this
            // binding does not own that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsuranceDetail(@Nullable com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceDetail InsuranceDetail) {
        this.mInsuranceDetail = InsuranceDetail;
        // Only the dirty bit is guarded by the lock. The views are not touched here; they change
        // on the next executeBindings pass that requestRebind schedules.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.insuranceDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback is ignored and never marks anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter called during this pass then sets
        // a fresh bit for the next pass instead of being cleared with this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceDetail insuranceDetail = mInsuranceDetail;
        com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsuranceDirector insuranceDirector = null;
        com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance insurance = null;
        com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsuranceOrder order = null;
        boolean insuranceDetailNull = false;
        boolean insuranceDirectorNull = false;
        boolean orderRemainNumberEq0 = false;
        boolean hideRemainNumber = false;
        int orderRemainNumber = 0;
        int insuranceDirectorCareer = 0;
        int insuranceDirectorCaseCount = 0;
        int insuranceDetailNullViewGONEViewVISIBLE = 0;
        int insuranceDirectorNullViewGONEViewVISIBLE = 0;
        int insuranceDirectorNullViewVISIBLEViewGONE = 0;
        java.lang.String insuranceDesc = null;
        java.lang.String insuranceDirectorName = null;
        java.lang.String insuranceDirectorCareerString = null;
        java.lang.String insuranceDirectorCaseCountString = null;
        java.lang.String insuranceCarImg = null;
        java.lang.String insuranceCompany = null;
        java.lang.String insuranceId = null;
        java.lang.String insuranceCarNo = null;
        java.lang.String insuranceResult = null;
        java.lang.String insuranceCreateTime = null;
        java.lang.String insuranceCarName = null;
        java.lang.String insuranceCompanyText = null;
        java.lang.String insuranceIdText = null;
        java.lang.String insuranceCreateTimeText = null;
        java.lang.String remainNumberText = null;
        java.lang.String addPhotosText = null;

        // Bits 0x1 and 0x2 both mean the detail must be re-read, and every value derived below
        // depends on it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (insuranceDetail != null) {
                    // read insuranceDetail.insuranceDirector
                    insuranceDirector = insuranceDetail.getInsuranceDirector();
                    // read insuranceDetail.desc
                    insuranceDesc = insuranceDetail.getDesc();
                    // read insuranceDetail.insurance
                    insurance = insuranceDetail.getInsurance();
                }

                // read insuranceDetail == null
                insuranceDetailNull = (insuranceDetail) == (null);
            // Derived bits go only into the local copy. 0x40 marks a non-null detail so the order
            // block below runs, and the other bits record which null branch was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(insuranceDetailNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                if (insuranceDirector != null) {
                    // read insuranceDirector.name
                    insuranceDirectorName = insuranceDirector.getName();
                    // read insuranceDirector.career
                    insuranceDirectorCareer = insuranceDirector.getCareer();
                    // read insuranceDirector.caseCount
                    insuranceDirectorCaseCount = insuranceDirector.getCaseCount();
                }

                // read insuranceDirector == null
                insuranceDirectorNull = (insuranceDirector) == (null);
                // read insuranceDetailNull ? View.GONE : View.VISIBLE
                insuranceDetailNullViewGONEViewVISIBLE = ((insuranceDetailNull) ? (View.GONE) : (View.VISIBLE));
            // Director presence drives two opposite visibilities. With a director, vwDone shows
            // and vwProcessing is gone; without one, the reverse holds. A null director also
            // leaves career and case count at 0, so their views show the text 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(insuranceDirectorNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }

                // With a null insurance record every field below stays null. String concatenation
                // then renders each prefixed label with the text null appended to its prefix.
                if (insurance != null) {
                    // read insurance.carImg
                    insuranceCarImg = insurance.getCarImg();
                    // read insurance.insuranceCompany
                    insuranceCompany = insurance.getInsuranceCompany();
                    // read insurance.insuranceId
                    insuranceId = insurance.getInsuranceId();
                    // read insurance.carNo
                    insuranceCarNo = insurance.getCarNo();
                    // read insurance.result
                    insuranceResult = insurance.getResult();
                    // read insurance.createTime
                    insuranceCreateTime = insurance.getCreateTime();
                    // read insurance.carName
                    insuranceCarName = insurance.getCarName();
                }

                // read String.valueOf(insuranceDirector.career)
                insuranceDirectorCareerString = java.lang.String.valueOf(insuranceDirectorCareer);
                // read String.valueOf(insuranceDirector.caseCount)
                insuranceDirectorCaseCountString = java.lang.String.valueOf(insuranceDirectorCaseCount);
                // read insuranceDirectorNull ? View.GONE : View.VISIBLE
                insuranceDirectorNullViewGONEViewVISIBLE = ((insuranceDirectorNull) ? (View.GONE) : (View.VISIBLE));
                // read insuranceDirectorNull ? View.VISIBLE : View.GONE
                insuranceDirectorNullViewVISIBLEViewGONE = ((insuranceDirectorNull) ? (View.VISIBLE) : (View.GONE));

                // read ("承保公司：") + (insurance.insuranceCompany)
                insuranceCompanyText = ("承保公司：") + (insuranceCompany);
                // read ("理赔案件创建成功，理赔ID：") + (insurance.insuranceId)
                insuranceIdText = ("理赔案件创建成功，理赔ID：") + (insuranceId);
                // read ("报案时间：") + (insurance.createTime)
                insuranceCreateTimeText = ("报案时间：") + (insuranceCreateTime);
        }
        // Runs only for a non-null detail. A missing order leaves orderRemainNumber at 0, which
        // counts as nothing remaining.
        if ((dirtyFlags & 0x40L) != 0) {

                // read insuranceDetail.order
                if (insuranceDetail != null) {
                    order = insuranceDetail.getOrder();
                }
                // read order.remainNumber
                if (order != null) {
                    orderRemainNumber = order.getRemainNumber();
                }

                // read order.remainNumber == 0
                orderRemainNumberEq0 = (orderRemainNumber) == (0);
        }
        // For example, a null detail gives hideRemainNumber true, and a detail whose remainNumber
        // is 0 also hides the count. A remainNumber of 3 leaves it false and sets bit 0x100.
        if ((dirtyFlags & 0x3L) != 0) {

                // read insuranceDetailNull ? true : order.remainNumber == 0
                hideRemainNumber = ((insuranceDetailNull) ? (true) : (orderRemainNumberEq0));
            if((dirtyFlags & 0x3L) != 0) {
                if(hideRemainNumber) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Reached only when the count is shown, so the detail is non-null here. For a remainNumber
        // of 3 the text becomes two spaces followed by (3).
        if ((dirtyFlags & 0x100L) != 0) {

                if (insuranceDetail != null) {
                    // read insuranceDetail.order
                    order = insuranceDetail.getOrder();
                }

                // read ("  (") + (order.remainNumber) + (")")
                remainNumberText = (("  (") + ((order) != (null) ? (order.getRemainNumber()) : (orderRemainNumber))) + (")");
        }
        // The photo label is the fixed prefix alone when the count is hidden, otherwise the prefix
        // followed by the count text, for example the prefix, two spaces and (3).
        if ((dirtyFlags & 0x3L) != 0) {

                // read ("添加照片") + (hideRemainNumber ? "" : remainNumberText)
                addPhotosText = ("添加照片") + ((hideRemainNumber) ? ("") : (remainNumberText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The car, claim, status, description and photo views take GONE when the detail is
            // null and VISIBLE otherwise. The director name, career and case count views get no
            // visibility change here.
            this.ivCarCover.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            // loadImg receives the car image value, which is null when the detail or insurance is
            // null, along with a car drawable and the float 4.0F.
            com.alvotra.common.utils.DataBindingAdapterUtil.loadImg(this.ivCarCover, insuranceCarImg, R.drawable.ic_car_wide, 4.0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, addPhotosText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, insuranceCarName);
            this.tvCarName.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarNo, insuranceCarNo);
            this.tvCarNo.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCareer, insuranceDirectorCareerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseCount, insuranceDirectorCaseCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, insuranceCreateTimeText);
            this.tvCreateTime.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            // tvCreateTime shows the prefixed create time, while tvCreateTime2 shows the raw
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime2, insuranceCreateTime);
            this.tvCreateTime2.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, insuranceDesc);
            this.tvDesc.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirectorName, insuranceDirectorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuranceCompany, insuranceCompanyText);
            this.tvInsuranceCompany.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInsuranceId, insuranceIdText);
            this.tvInsuranceId.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, insuranceResult);
            this.tvStatus.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            // vwDone and vwProcessing take opposite visibilities from the same boolean, so after
            // each pass that writes views exactly one of them is VISIBLE.
            this.vwDone.setVisibility(insuranceDirectorNullViewGONEViewVISIBLE);
            this.vwPhotos.setVisibility(insuranceDetailNullViewGONEViewVISIBLE);
            this.vwProcessing.setVisibility(insuranceDirectorNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
