/*
 * Binds a DataIllegal model and a TitleBarOption to the illegal-area screen. Each section of the
 * model (record, handle, result, question, flow, car, declare) that is present is shown and its
 * texts are filled in; a null section is set to GONE. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the flags and
 * clears them under the lock, then recomputes every text and visibility when the illegal bit or
 * the invalidate-all bit is set. It pushes the option to the included header binding when the
 * option or invalidate-all bit is set, and runs the header's own bindings at the end of every
 * pass.
 */
package com.alvotra.android.order_detail.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegal;
import com.alvotra.android.order_detail.model.bean.illegal.Declare;
import com.alvotra.android.order_detail.model.bean.illegal.Handle;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalButton;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalCar;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalFlow;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalQuestion;
import com.alvotra.android.order_detail.model.bean.illegal.QuestionItem;
import com.alvotra.android.order_detail.model.bean.illegal.RecordItem;
import com.alvotra.android.order_detail.model.bean.illegal.Result;
import com.alvotra.common.R;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.ArrayList;
import java.util.List;

public class ActivityIllegalAreaBindingImpl extends ActivityIllegalAreaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included-layout table has 31 binding slots; the root (slot 0) includes
        // layout_header_binding at slot 22, which becomes the header field passed to the
        // superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, new String[]{"layout_header_binding"}, new int[]{22}, new int[]{R.layout.layout_header_binding});
        // Maps view ids to slots 23 through 30; these views have ids but no expressions, and they
        // reach the superclass as public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 23);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.scrollView, 24);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.handle_btn1, 25);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_handle1, 26);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.handle_btn2, 27);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_handle2, 28);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_illegal_tree, 29);
        sViewsWithIds.put(com.alvotra.android.order_detail.R.id.lv_carInfo, 30);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds the view at slot N of the bindings array; only executeBindings
     * uses them, to set text or visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree once and fills a 31-entry array indexed by slot,
     * which the private constructor then unpacks.
     */
    public ActivityIllegalAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityIllegalAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header binding, which onFieldChange
        // sees as localFieldId 0; the views follow in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[22]
            , (com.alvotra.android.order_detail.view.widget.IllegalTreeView) bindings[29]
            , (com.alvotra.common.view.widget.FlowLayout) bindings[17]
            , (com.alvotra.common.view.widget.ExpandListView) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[24]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tag each bound view carried in the inflated layout once the view has been
        // mapped to its slot.
        this.btnAddIllegal.setTag(null);
        this.layoutQuestions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recordList.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its text and visibility even before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment replaces the flags rather than OR-ing into them; 0x8 alone falls inside
        // both the 0xa mask and the 0xc mask, so the next pass recomputes everything and also
        // invalidates the header.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are non-zero or the included header still
        // has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare; a
        // value of the wrong type for a known id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.illegal == variableId) {
            setIllegal((DataIllegal) variable);
        }
        else if (BR.option == variableId) {
            setOption((TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIllegal(@Nullable DataIllegal Illegal) {
        // requestRebind only schedules executeBindings, so several setter calls before the next
        // frame collapse into one pass. A null model is accepted, and the next pass then hides
        // every section.
        this.mIllegal = Illegal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.illegal);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable TitleBarOption Option) {
        // Sets only 0x4, which is inside the 0xc mask but not the 0xa mask, so an option change
        // updates the header without recomputing the model's views.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to the included header so that it observes with the same
        // owner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding registered through the superclass constructor; any
        // other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding HeaderBinding, int fieldId) {
        // Only a whole-object change of the header marks 0x1; that bit lies outside both masks, so
        // the pass it triggers only reruns the header's bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so the whole pass works from one consistent pair of values.
        DataIllegal illegal = mIllegal;
        TitleBarOption option = mOption;
        String illegalResultTitle = null;
        String illegalResultContent = null;
        String illegalResultButtonTitle = null;
        String illegalQuestionTitle = null;
        String illegalCarTitle = null;
        String illegalDeclareIllegalTip = null;
        String illegalRecordTitle = null;
        String illegalRecordCollectContent = null;
        String illegalHandleContentContent = null;
        String illegalHandleWarnText = null;
        // Visibility defaults of 0 equal View.VISIBLE, but they are only applied inside the 0xa
        // branch, which assigns every one of them first.
        int illegalDeclareVISIBLEGONE = 0;
        int illegalQuestionItemsVISIBLEGONE = 0;
        int illegalResultVISIBLEGONE = 0;
        int illegalResultButtonVISIBLEGONE = 0;
        int illegalQuestionVISIBLEGONE = 0;
        int illegalFlowVISIBLEGONE = 0;
        int illegalCarVISIBLEGONE = 0;
        int illegalRecordVISIBLEGONE = 0;
        int illegalRecordCollectVISIBLEGONE = 0;
        int illegalHandleVISIBLEGONE = 0;
        int illegalHandleButtonVISIBLEGONE = 0;
        int illegalHandleContentVISIBLEGONE = 0;
        int illegalHandleWarnTextVISIBLEGONE = 0;
        int illegalRecordListVISIBLEGONE = 0;

        // 0xa is the illegal bit (0x2) plus invalidate-all (0x8); for example, after only
        // setOption the flags are 0x4, 0x4 & 0xa is 0, and no model view is touched.
        if ((dirtyFlags & 0xaL) != 0) {
            IllegalQuestion illegalQuestion = null;
            Handle illegalHandle = null;
            Result illegalResult = null;
            Declare illegalDeclare = null;
            IllegalCar illegalCar = null;
            IllegalFlow illegalFlow = null;
            DataIllegal.Record illegalRecord = null;
            List<QuestionItem> illegalQuestionQuestionItems = null;
            DataVehicleGlist.DataTextWithColor illegalHandleContent = null;
            ArrayList<IllegalButton> illegalHandleButton = null;
            IllegalButton illegalResultButton = null;
            DataVehicleGlist.DataTextWithColor illegalRecordCollect = null;
            ArrayList<RecordItem> illegalRecordList = null;

            // With a null model every section stays null, so each null check below is true and
            // every section resolves to GONE.
            if (illegal != null) {
                // read the sections of illegal
                illegalQuestion = illegal.getQuestion();
                illegalHandle = illegal.getHandle();
                illegalResult = illegal.getResult();
                illegalDeclare = illegal.getDeclare();
                illegalCar = illegal.getCar();
                illegalFlow = illegal.getFlow();
                illegalRecord = illegal.getRecord();
            }
            if (illegalQuestion != null) {
                // read illegal.question.questionItems and illegal.question.title
                illegalQuestionQuestionItems = illegalQuestion.getQuestionItems();
                illegalQuestionTitle = illegalQuestion.getTitle();
            }
            // Each null check is computed once and reused both for the branch bits and for the
            // visibilities below.
            boolean illegalQuestionNull = illegalQuestion == null;
            boolean illegalHandleNull = illegalHandle == null;
            boolean illegalResultNull = illegalResult == null;
            boolean illegalDeclareNull = illegalDeclare == null;
            boolean illegalCarNull = illegalCar == null;
            boolean illegalFlowNull = illegalFlow == null;
            boolean illegalRecordNull = illegalRecord == null;
            // These repeated mask checks always hold inside this block; they record which way each
            // condition went in bits 4 to 31 of the local copy only, as the flag mapping at the
            // end of the class lists.
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalQuestionNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalHandleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalResultNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalDeclareNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalCarNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalFlowNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalRecordNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

            // The nested reads are guarded one level at a time; a null handle leaves content, warn
            // text and buttons null, which hides each of their views further down.
            if (illegalHandle != null) {
                // read illegal.handle.content, illegal.handle.warnText and illegal.handle.button
                illegalHandleContent = illegalHandle.getContent();
                illegalHandleWarnText = illegalHandle.getWarnText();
                illegalHandleButton = illegalHandle.getButton();
            }
            if (illegalResult != null) {
                // read illegal.result.button, illegal.result.title and illegal.result.content
                illegalResultButton = illegalResult.getButton();
                illegalResultTitle = illegalResult.getTitle();
                illegalResultContent = illegalResult.getContent();
            }
            if (illegalDeclare != null) {
                // read illegal.declare.illegalTip
                illegalDeclareIllegalTip = illegalDeclare.getIllegalTip();
            }
            if (illegalCar != null) {
                // read illegal.car.title
                illegalCarTitle = illegalCar.getTitle();
            }
            if (illegalRecord != null) {
                // read illegal.record.collect, illegal.record.title and illegal.record.list
                illegalRecordCollect = illegalRecord.getCollect();
                illegalRecordTitle = illegalRecord.getTitle();
                illegalRecordList = illegalRecord.getList();
            }

            // A null item list counts as size 0, so a null list and an empty list both hide
            // layoutQuestions; for example, two items give size 2 and VISIBLE.
            int illegalQuestionQuestionItemsSize = (illegalQuestionQuestionItems != null) ? illegalQuestionQuestionItems.size() : 0;
            illegalQuestionVISIBLEGONE = ((illegalQuestionNull) ? (View.GONE) : (View.VISIBLE));
            illegalHandleVISIBLEGONE = ((illegalHandleNull) ? (View.GONE) : (View.VISIBLE));
            illegalResultVISIBLEGONE = ((illegalResultNull) ? (View.GONE) : (View.VISIBLE));
            illegalDeclareVISIBLEGONE = ((illegalDeclareNull) ? (View.GONE) : (View.VISIBLE));
            illegalCarVISIBLEGONE = ((illegalCarNull) ? (View.GONE) : (View.VISIBLE));
            illegalFlowVISIBLEGONE = ((illegalFlowNull) ? (View.GONE) : (View.VISIBLE));
            illegalRecordVISIBLEGONE = ((illegalRecordNull) ? (View.GONE) : (View.VISIBLE));

            // TextUtils.isEmpty is true for both null and "", so a missing warn text hides
            // mboundView9 instead of showing an empty line.
            boolean illegalHandleWarnTextEmpty = TextUtils.isEmpty(illegalHandleWarnText);
            // A result with no button hides the button row mboundView13; its title then stays
            // null.
            boolean illegalResultButtonNull = illegalResultButton == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalHandleWarnTextEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalResultButtonNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            // The handle content is two levels deep: a null handle or a null content object leaves
            // the text null, isEmpty is true, and mboundView8 is hidden.
            if (illegalHandleContent != null) {
                // read illegal.handle.content.content
                illegalHandleContentContent = illegalHandleContent.getContent();
            }
            // A null button list also counts as 0; for example, a handle with 2 buttons gives size
            // 2, so the button row mboundView7 is VISIBLE.
            int illegalHandleButtonSize = (illegalHandleButton != null) ? illegalHandleButton.size() : 0;
            if (illegalResultButton != null) {
                // read illegal.result.button.title
                illegalResultButtonTitle = illegalResultButton.getTitle();
            }
            if (illegalRecordCollect != null) {
                // read illegal.record.collect.content
                illegalRecordCollectContent = illegalRecordCollect.getContent();
            }
            // A null or empty record list hides recordList, even when the record section itself is
            // visible.
            int illegalRecordListSize = (illegalRecordList != null) ? illegalRecordList.size() : 0;

            boolean illegalQuestionQuestionItemsEmpty = illegalQuestionQuestionItemsSize == 0;
            illegalHandleWarnTextVISIBLEGONE = ((illegalHandleWarnTextEmpty) ? (View.GONE) : (View.VISIBLE));
            illegalResultButtonVISIBLEGONE = ((illegalResultButtonNull) ? (View.GONE) : (View.VISIBLE));
            boolean illegalHandleContentContentEmpty = TextUtils.isEmpty(illegalHandleContentContent);
            boolean illegalHandleButtonEmpty = illegalHandleButtonSize == 0;
            boolean illegalRecordCollectContentEmpty = TextUtils.isEmpty(illegalRecordCollectContent);
            boolean illegalRecordListEmpty = illegalRecordListSize == 0;
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalQuestionQuestionItemsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalHandleContentContentEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalHandleButtonEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalRecordCollectContentEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(illegalRecordListEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            illegalQuestionItemsVISIBLEGONE = ((illegalQuestionQuestionItemsEmpty) ? (View.GONE) : (View.VISIBLE));
            illegalHandleContentVISIBLEGONE = ((illegalHandleContentContentEmpty) ? (View.GONE) : (View.VISIBLE));
            illegalHandleButtonVISIBLEGONE = ((illegalHandleButtonEmpty) ? (View.GONE) : (View.VISIBLE));
            illegalRecordCollectVISIBLEGONE = ((illegalRecordCollectContentEmpty) ? (View.GONE) : (View.VISIBLE));
            illegalRecordListVISIBLEGONE = ((illegalRecordListEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // The same mask as the computation block, so the values written here are always the ones
        // just computed and never the defaults.
        if ((dirtyFlags & 0xaL) != 0) {
            // the add button follows the declare section
            this.btnAddIllegal.setVisibility(illegalDeclareVISIBLEGONE);
            this.layoutQuestions.setVisibility(illegalQuestionItemsVISIBLEGONE);
            this.mboundView10.setVisibility(illegalResultVISIBLEGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so repeated passes with unchanged data cause no text updates.
            TextViewBindingAdapter.setText(this.mboundView11, illegalResultTitle);
            TextViewBindingAdapter.setText(this.mboundView12, illegalResultContent);
            this.mboundView13.setVisibility(illegalResultButtonVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView14, illegalResultButtonTitle);
            this.mboundView15.setVisibility(illegalQuestionVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView16, illegalQuestionTitle);
            this.mboundView18.setVisibility(illegalFlowVISIBLEGONE);
            this.mboundView19.setVisibility(illegalCarVISIBLEGONE);
            // mboundView2 wraps the record section, and its title and collect text are written to
            // mboundView3 and mboundView4.
            this.mboundView2.setVisibility(illegalRecordVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView20, illegalCarTitle);
            TextViewBindingAdapter.setText(this.mboundView21, illegalDeclareIllegalTip);
            // The tip text and its visibility both come from the declare section, matching
            // btnAddIllegal above.
            this.mboundView21.setVisibility(illegalDeclareVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView3, illegalRecordTitle);
            TextViewBindingAdapter.setText(this.mboundView4, illegalRecordCollectContent);
            this.mboundView4.setVisibility(illegalRecordCollectVISIBLEGONE);
            // mboundView6 follows the handle section, while its inner views (button row, content,
            // warn text) each have their own emptiness check.
            this.mboundView6.setVisibility(illegalHandleVISIBLEGONE);
            this.mboundView7.setVisibility(illegalHandleButtonVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView8, illegalHandleContentContent);
            this.mboundView8.setVisibility(illegalHandleContentVISIBLEGONE);
            TextViewBindingAdapter.setText(this.mboundView9, illegalHandleWarnText);
            this.mboundView9.setVisibility(illegalHandleWarnTextVISIBLEGONE);
            this.recordList.setVisibility(illegalRecordListVISIBLEGONE);
        }
        // 0xc is the option bit (0x4) plus invalidate-all (0x8); the header's option is only
        // pushed when one of those is set.
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setOption(option);
        }
        // Runs the header's pending bindings synchronously after this layout's, on every pass
        // whatever the flags.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): illegal
        flag 2 (0x4L): option
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L), 5 (0x20L): illegal.handle == null
        flag 6 (0x40L), 7 (0x80L): illegal.flow == null
        flag 8 (0x100L), 9 (0x200L): illegal.handle.button.size() == 0
        flag 10 (0x400L), 11 (0x800L): illegal.result == null
        flag 12 (0x1000L), 13 (0x2000L): TextUtils.isEmpty(illegal.record.collect.content)
        flag 14 (0x4000L), 15 (0x8000L): illegal.question.questionItems.size() == 0
        flag 16 (0x10000L), 17 (0x20000L): TextUtils.isEmpty(illegal.handle.warnText)
        flag 18 (0x40000L), 19 (0x80000L): illegal.record.list.size() == 0
        flag 20 (0x100000L), 21 (0x200000L): illegal.question == null
        flag 22 (0x400000L), 23 (0x800000L): illegal.declare == null
        flag 24 (0x1000000L), 25 (0x2000000L): illegal.result.button == null
        flag 26 (0x4000000L), 27 (0x8000000L): illegal.car == null
        flag 28 (0x10000000L), 29 (0x20000000L): TextUtils.isEmpty(illegal.handle.content.content)
        flag 30 (0x40000000L), 31 (0x80000000L): illegal.record == null
    flag mapping end*/
}
