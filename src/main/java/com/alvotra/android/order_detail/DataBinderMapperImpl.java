/*
 * Links this module's layout resources to the binding classes built for their inflated views, and
 * turns root-view tags and variable ids back into layout ids and names. A layout resource id is
 * first mapped to a small local number through a static table. The single-view getDataBinder
 * switches on that number, checks the root view's tag against the exact string expected for that
 * layout, and then creates the matching binding. getLayoutId does the reverse lookup from tag to
 * resource id, and convertBrIdToString turns a variable id into its name. All state is static and
 * is written only in static initializers, so instances hold nothing of their own.
 */
package com.alvotra.android.order_detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.databinding.ActivityCreateInsuranceBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityDeliverCarServiceBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityDiscussPriceBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateCarBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateFromRenterBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateNpsBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateReplyBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateShowBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityEvaluateWriteBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityIllegalAreaBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityIllegalListBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityIllegalRecordBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityIllegalSubmitBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityInsImgUploadBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceDescBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceDetailBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityInsuranceListBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityMultiImageUploadNewBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityOrderDetailRenterBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityOrderModifyFuelBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityOrderModifyTimeBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityRenterCarLocationBindingImpl;
import com.alvotra.android.order_detail.databinding.ActivityTakePictureBindingImpl;
import com.alvotra.android.order_detail.databinding.AdapterIllegalRecordBindingImpl;
import com.alvotra.android.order_detail.databinding.AddPhotoItemBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentDeliveryCarServiceBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentIllegalListBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentInsuranceListBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentMyEvaluateBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentOwnerEvaluateBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentRenterEvaluateBindingImpl;
import com.alvotra.android.order_detail.databinding.FragmentRenterEvaluateChildBindingImpl;
import com.alvotra.android.order_detail.databinding.IllegalRecordViewBindingImpl;
import com.alvotra.android.order_detail.databinding.ItemDeliverCarServiceBindingImpl;
import com.alvotra.android.order_detail.databinding.ItemIllegalCarInfoItemBindingImpl;
import com.alvotra.android.order_detail.databinding.ItemTakePictureBindingImpl;
import com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBindingImpl;
import com.alvotra.android.order_detail.databinding.LayoutOwnerEvaluateHeaderBindingImpl;
import com.alvotra.android.order_detail.databinding.ListItemIllegalBindingImpl;
import com.alvotra.android.order_detail.databinding.ListItemInsuranceBindingImpl;
import com.alvotra.android.order_detail.databinding.OwnerOrderDetailActivityBindingImpl;
import com.alvotra.android.order_detail.databinding.PhotoUploadItemBindingImpl;
import com.alvotra.android.order_detail.databinding.RenterOrderInfoActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper type. Each override either reads the static tables or
 * creates new objects, so any two instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 43 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats only values above 0 as known layouts. A new layout needs
   * four things: a new unique number here, a put in the static block below, a case in the switch,
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCREATEINSURANCE = 1;

  private static final int LAYOUT_ACTIVITYDELIVERCARSERVICE = 2;

  private static final int LAYOUT_ACTIVITYDISCUSSPRICE = 3;

  private static final int LAYOUT_ACTIVITYEVALUATECAR = 4;

  private static final int LAYOUT_ACTIVITYEVALUATEFROMRENTER = 5;

  private static final int LAYOUT_ACTIVITYEVALUATENPS = 6;

  private static final int LAYOUT_ACTIVITYEVALUATEREPLY = 7;

  private static final int LAYOUT_ACTIVITYEVALUATESHOW = 8;

  private static final int LAYOUT_ACTIVITYEVALUATEWRITE = 9;

  private static final int LAYOUT_ACTIVITYILLEGALAREA = 10;

  private static final int LAYOUT_ACTIVITYILLEGALLIST = 11;

  private static final int LAYOUT_ACTIVITYILLEGALRECORD = 12;

  private static final int LAYOUT_ACTIVITYILLEGALSUBMIT = 13;

  private static final int LAYOUT_ACTIVITYINSIMGUPLOAD = 14;

  private static final int LAYOUT_ACTIVITYINSURANCEDESC = 15;

  private static final int LAYOUT_ACTIVITYINSURANCEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYINSURANCELIST = 17;

  private static final int LAYOUT_ACTIVITYMULTIIMAGEUPLOADNEW = 18;

  /**
   * The binding class for this layout is OwnerOrderDetailActivityBindingImpl, which does not
   * follow the constant's name. See the matching case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAILOWNER = 19;

  private static final int LAYOUT_ACTIVITYORDERDETAILRENTER = 20;

  private static final int LAYOUT_ACTIVITYORDERMODIFYFUEL = 21;

  private static final int LAYOUT_ACTIVITYORDERMODIFYTIME = 22;

  private static final int LAYOUT_ACTIVITYRENTERCARLOCATION = 23;

  /**
   * The binding class for this layout is RenterOrderInfoActivityBindingImpl, not one named after
   * the layout.
   */
  private static final int LAYOUT_ACTIVITYRENTERORDERINFO = 24;

  private static final int LAYOUT_ACTIVITYTAKEPICTURE = 25;

  private static final int LAYOUT_ADAPTERILLEGALRECORD = 26;

  private static final int LAYOUT_FRAGMENTDELIVERYCARSERVICE = 27;

  private static final int LAYOUT_FRAGMENTILLEGALLIST = 28;

  private static final int LAYOUT_FRAGMENTINSURANCELIST = 29;

  private static final int LAYOUT_FRAGMENTMYEVALUATE = 30;

  private static final int LAYOUT_FRAGMENTOWNEREVALUATE = 31;

  private static final int LAYOUT_FRAGMENTRENTEREVALUATE = 32;

  private static final int LAYOUT_FRAGMENTRENTEREVALUATECHILD = 33;

  private static final int LAYOUT_ITEMDELIVERCARSERVICE = 34;

  private static final int LAYOUT_ITEMILLEGALCARINFOITEM = 35;

  private static final int LAYOUT_ITEMTAKEPICTURE = 36;

  private static final int LAYOUT_LAYOUTEVALUATESTARANDLABEL = 37;

  private static final int LAYOUT_LAYOUTOWNEREVALUATEHEADER = 38;

  private static final int LAYOUT_LISTITEMILLEGAL = 39;

  private static final int LAYOUT_LISTITEMINSURANCE = 40;

  /**
   * The three widget layouts here are bound by AddPhotoItemBindingImpl, PhotoUploadItemBindingImpl
   * and IllegalRecordViewBindingImpl. Their names do not follow the layout names, so search by
   * layout name when changing them.
   */
  private static final int LAYOUT_WIDGETADDIMAGE = 41;

  private static final int LAYOUT_WIDGETIMAGEUPLOAD = 42;

  /**
   * The highest number, 43, equals the count of layouts and the capacities given to both lookup
   * tables.
   */
  private static final int LAYOUT_WIDGETRECORD = 43;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 43 equals the number of puts in the static block, so the array is sized for all of them at
   * once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // The static block runs once, when the class is first initialized, before any method can read
    // the table. Each R.layout id may appear only once, because a second put for the same key
    // would replace the first value. For example, R.layout.activity_discuss_price stores 3, so
    // getDataBinder for that layout reaches case LAYOUT_ACTIVITYDISCUSSPRICE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_insurance, LAYOUT_ACTIVITYCREATEINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_car_service, LAYOUT_ACTIVITYDELIVERCARSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discuss_price, LAYOUT_ACTIVITYDISCUSSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_car, LAYOUT_ACTIVITYEVALUATECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_from_renter, LAYOUT_ACTIVITYEVALUATEFROMRENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_nps, LAYOUT_ACTIVITYEVALUATENPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_reply, LAYOUT_ACTIVITYEVALUATEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_show, LAYOUT_ACTIVITYEVALUATESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_write, LAYOUT_ACTIVITYEVALUATEWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illegal_area, LAYOUT_ACTIVITYILLEGALAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illegal_list, LAYOUT_ACTIVITYILLEGALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illegal_record, LAYOUT_ACTIVITYILLEGALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_illegal_submit, LAYOUT_ACTIVITYILLEGALSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ins_img_upload, LAYOUT_ACTIVITYINSIMGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_desc, LAYOUT_ACTIVITYINSURANCEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_detail, LAYOUT_ACTIVITYINSURANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_list, LAYOUT_ACTIVITYINSURANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_image_upload_new, LAYOUT_ACTIVITYMULTIIMAGEUPLOADNEW);
    // This layout maps to the constant named after it, even though its binding class is
    // OwnerOrderDetailActivityBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_owner, LAYOUT_ACTIVITYORDERDETAILOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_renter, LAYOUT_ACTIVITYORDERDETAILRENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_modify_fuel, LAYOUT_ACTIVITYORDERMODIFYFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_modify_time, LAYOUT_ACTIVITYORDERMODIFYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renter_car_location, LAYOUT_ACTIVITYRENTERCARLOCATION);
    // This layout maps to LAYOUT_ACTIVITYRENTERORDERINFO, whose case builds
    // RenterOrderInfoActivityBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renter_order_info, LAYOUT_ACTIVITYRENTERORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture, LAYOUT_ACTIVITYTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_illegal_record, LAYOUT_ADAPTERILLEGALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_car_service, LAYOUT_FRAGMENTDELIVERYCARSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_illegal_list, LAYOUT_FRAGMENTILLEGALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_list, LAYOUT_FRAGMENTINSURANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_evaluate, LAYOUT_FRAGMENTMYEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owner_evaluate, LAYOUT_FRAGMENTOWNEREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renter_evaluate, LAYOUT_FRAGMENTRENTEREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_renter_evaluate_child, LAYOUT_FRAGMENTRENTEREVALUATECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deliver_car_service, LAYOUT_ITEMDELIVERCARSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_illegal_car_info_item, LAYOUT_ITEMILLEGALCARINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_take_picture, LAYOUT_ITEMTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evaluate_star_and_label, LAYOUT_LAYOUTEVALUATESTARANDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_owner_evaluate_header, LAYOUT_LAYOUTOWNEREVALUATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_illegal, LAYOUT_LISTITEMILLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_insurance, LAYOUT_LISTITEMINSURANCE);
    // The last three puts cover the widget layouts whose binding classes are named differently
    // from the layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_add_image, LAYOUT_WIDGETADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_image_upload, LAYOUT_WIDGETIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_record, LAYOUT_WIDGETRECORD);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not one of
   * this module's layouts. It throws RuntimeException if a known layout's root has no tag, and
   * IllegalArgumentException if the tag is not the exact string for that layout. For example,
   * R.layout.item_take_picture gives 36, the switch goes to LAYOUT_ITEMTAKEPICTURE, and only the
   * tag "layout/item_take_picture_0" yields a new ItemTakePictureBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads back as 0. This covers ids from other modules and
    // any id this module does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only after the layout is known to belong here. An untagged view from some
    // other layout therefore returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in, so a null view makes this call
      // throw NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout always needs a tag on its root. Without one, no case can tell which
        // variant of the layout was inflated, so the call fails here.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Control leaves the switch only for a
      // number that has no case, and no value put in the table above is such a number.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEINSURANCE: {
          // The expected string is the receiver of equals. A tag that is not a String therefore
          // just fails the comparison and reaches the throw, rather than raising
          // ClassCastException.
          if ("layout/activity_create_insurance_0".equals(tag)) {
            // A new binding object is created on every call. Nothing is cached, so two calls for
            // the same view give two distinct bindings.
            return new ActivityCreateInsuranceBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a view from the wrong layout shows
          // that layout's name in the error.
          throw new IllegalArgumentException("The tag for activity_create_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERCARSERVICE: {
          if ("layout/activity_deliver_car_service_0".equals(tag)) {
            return new ActivityDeliverCarServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deliver_car_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCUSSPRICE: {
          if ("layout/activity_discuss_price_0".equals(tag)) {
            return new ActivityDiscussPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discuss_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATECAR: {
          if ("layout/activity_evaluate_car_0".equals(tag)) {
            return new ActivityEvaluateCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATEFROMRENTER: {
          if ("layout/activity_evaluate_from_renter_0".equals(tag)) {
            return new ActivityEvaluateFromRenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_from_renter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATENPS: {
          if ("layout/activity_evaluate_nps_0".equals(tag)) {
            return new ActivityEvaluateNpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_nps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATEREPLY: {
          if ("layout/activity_evaluate_reply_0".equals(tag)) {
            return new ActivityEvaluateReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATESHOW: {
          if ("layout/activity_evaluate_show_0".equals(tag)) {
            return new ActivityEvaluateShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATEWRITE: {
          if ("layout/activity_evaluate_write_0".equals(tag)) {
            return new ActivityEvaluateWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYILLEGALAREA: {
          if ("layout/activity_illegal_area_0".equals(tag)) {
            return new ActivityIllegalAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_illegal_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYILLEGALLIST: {
          if ("layout/activity_illegal_list_0".equals(tag)) {
            return new ActivityIllegalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_illegal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYILLEGALRECORD: {
          if ("layout/activity_illegal_record_0".equals(tag)) {
            return new ActivityIllegalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_illegal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYILLEGALSUBMIT: {
          if ("layout/activity_illegal_submit_0".equals(tag)) {
            return new ActivityIllegalSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_illegal_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSIMGUPLOAD: {
          if ("layout/activity_ins_img_upload_0".equals(tag)) {
            return new ActivityInsImgUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ins_img_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCEDESC: {
          if ("layout/activity_insurance_desc_0".equals(tag)) {
            return new ActivityInsuranceDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCEDETAIL: {
          if ("layout/activity_insurance_detail_0".equals(tag)) {
            return new ActivityInsuranceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCELIST: {
          if ("layout/activity_insurance_list_0".equals(tag)) {
            return new ActivityInsuranceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIIMAGEUPLOADNEW: {
          if ("layout/activity_multi_image_upload_new_0".equals(tag)) {
            return new ActivityMultiImageUploadNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_image_upload_new is invalid. Received: " + tag);
        }
        // The layout name and the binding class differ here: activity_order_detail_owner is bound
        // by OwnerOrderDetailActivityBindingImpl. Renaming either side means editing this case,
        // the import, and both lookup tables.
        case  LAYOUT_ACTIVITYORDERDETAILOWNER: {
          if ("layout/activity_order_detail_owner_0".equals(tag)) {
            return new OwnerOrderDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILRENTER: {
          if ("layout/activity_order_detail_renter_0".equals(tag)) {
            return new ActivityOrderDetailRenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_renter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMODIFYFUEL: {
          if ("layout/activity_order_modify_fuel_0".equals(tag)) {
            return new ActivityOrderModifyFuelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_modify_fuel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMODIFYTIME: {
          if ("layout/activity_order_modify_time_0".equals(tag)) {
            return new ActivityOrderModifyTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_modify_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTERCARLOCATION: {
          if ("layout/activity_renter_car_location_0".equals(tag)) {
            return new ActivityRenterCarLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renter_car_location is invalid. Received: " + tag);
        }
        // The same mismatch applies here: activity_renter_order_info is bound by
        // RenterOrderInfoActivityBindingImpl.
        case  LAYOUT_ACTIVITYRENTERORDERINFO: {
          if ("layout/activity_renter_order_info_0".equals(tag)) {
            return new RenterOrderInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renter_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTURE: {
          if ("layout/activity_take_picture_0".equals(tag)) {
            return new ActivityTakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERILLEGALRECORD: {
          if ("layout/adapter_illegal_record_0".equals(tag)) {
            return new AdapterIllegalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_illegal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYCARSERVICE: {
          if ("layout/fragment_delivery_car_service_0".equals(tag)) {
            return new FragmentDeliveryCarServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_car_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTILLEGALLIST: {
          if ("layout/fragment_illegal_list_0".equals(tag)) {
            return new FragmentIllegalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_illegal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCELIST: {
          if ("layout/fragment_insurance_list_0".equals(tag)) {
            return new FragmentInsuranceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYEVALUATE: {
          if ("layout/fragment_my_evaluate_0".equals(tag)) {
            return new FragmentMyEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNEREVALUATE: {
          if ("layout/fragment_owner_evaluate_0".equals(tag)) {
            return new FragmentOwnerEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owner_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENTEREVALUATE: {
          if ("layout/fragment_renter_evaluate_0".equals(tag)) {
            return new FragmentRenterEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_renter_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENTEREVALUATECHILD: {
          if ("layout/fragment_renter_evaluate_child_0".equals(tag)) {
            return new FragmentRenterEvaluateChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_renter_evaluate_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERCARSERVICE: {
          if ("layout/item_deliver_car_service_0".equals(tag)) {
            return new ItemDeliverCarServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deliver_car_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMILLEGALCARINFOITEM: {
          if ("layout/item_illegal_car_info_item_0".equals(tag)) {
            return new ItemIllegalCarInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_illegal_car_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKEPICTURE: {
          if ("layout/item_take_picture_0".equals(tag)) {
            return new ItemTakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVALUATESTARANDLABEL: {
          if ("layout/layout_evaluate_star_and_label_0".equals(tag)) {
            return new LayoutEvaluateStarAndLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_evaluate_star_and_label is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOWNEREVALUATEHEADER: {
          if ("layout/layout_owner_evaluate_header_0".equals(tag)) {
            return new LayoutOwnerEvaluateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_owner_evaluate_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMILLEGAL: {
          if ("layout/list_item_illegal_0".equals(tag)) {
            return new ListItemIllegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_illegal is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINSURANCE: {
          if ("layout/list_item_insurance_0".equals(tag)) {
            return new ListItemInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_insurance is invalid. Received: " + tag);
        }
        // widget_add_image is bound by AddPhotoItemBindingImpl.
        case  LAYOUT_WIDGETADDIMAGE: {
          if ("layout/widget_add_image_0".equals(tag)) {
            return new AddPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_add_image is invalid. Received: " + tag);
        }
        // widget_image_upload is bound by PhotoUploadItemBindingImpl.
        case  LAYOUT_WIDGETIMAGEUPLOAD: {
          if ("layout/widget_image_upload_0".equals(tag)) {
            return new PhotoUploadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_image_upload is invalid. Received: " + tag);
        }
        // widget_record is bound by IllegalRecordViewBindingImpl.
        case  LAYOUT_WIDGETRECORD: {
          if ("layout/widget_record_0".equals(tag)) {
            return new IllegalRecordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_record is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for a layout id that is not in the table. Null means this mapper has no
    // binding for that layout, which is different from the exceptions above for a known layout
    // with a bad tag.
    return null;
  }

  /**
   * This overload takes the several root views of one layout. A null or empty array returns null
   * before any lookup is made. Otherwise only the first view's tag is checked, and a missing tag
   * on that view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Testing for null before length keeps a null array from throwing NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read, which is safe because the length was checked above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still ends at the
      // null below. None of the 43 layouts here gets a binding through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the tag checks in
   * getDataBinder. A null or unknown tag returns 0. For example, "layout/widget_record_0" gives
   * R.layout.widget_record, while "layout/widget_record_1" gives 0 because only the _0 form is
   * stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the explicit check is what makes a null tag return 0 without
    // a lookup.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its map is built the first time this line runs,
    // not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test prevents unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name. SparseArray.get returns null for a missing key, so ids without
   * an entry come back as null; these include 5 and 6 and anything above 13.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, with a new instance of every mapper. The list order is the
   * order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each entry is another package's mapper class of the same simple name, referenced by its
    // fully qualified name to avoid clashing with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.cameraview.DataBinderMapperImpl());
    result.add(new com.alvotra.android.ndk.DataBinderMapperImpl());
    result.add(new com.alvotra.common.DataBinderMapperImpl());
    result.add(new com.alvotra.upgrade.DataBinderMapperImpl());
    result.add(new com.squareup.timessquare.DataBinderMapperImpl());
    result.add(new com.uuzuche.lib_zxing.DataBinderMapperImpl());
    result.add(new io.rong.imkit.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new kankan.wheel.DataBinderMapperImpl());
    // The caller receives its own ArrayList, so changing it does not affect later calls.
    return result;
  }

  /**
   * Variable ids and their names, read only by convertBrIdToString. Being a nested class, it is
   * initialized on the first lookup.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 covers the twelve entries put below, so the array does not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is "_all", the entry that stands for every variable at once. The remaining ids, as
      // numbered in BR, name single variables.
      sKeys.put(0, "_all");
      // The keys are put out of order, with 7 and 8 before 4. SparseArray keeps its keys sorted on
      // every put, so its binary-search lookups still find them all.
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "option");
      sKeys.put(7, "insurance");
      sKeys.put(8, "photoModule");
      sKeys.put(4, "clickHandler");
      sKeys.put(9, "record");
      sKeys.put(10, "insuranceDetail");
      sKeys.put(11, "illegal");
      sKeys.put(12, "entity");
      // 13 is the highest id present, so convertBrIdToString returns null for any larger id.
      sKeys.put(13, "carItem");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys use the same "layout/<name>_0" strings that
   * getDataBinder compares against root tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 43 rounds up to a 64-slot table
     * with a resize threshold of 48. The 43 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each tag here must equal the string checked in the matching getDataBinder case. If one
      // changes without the other, getLayoutId gives a layout id for a tag that getDataBinder then
      // rejects with IllegalArgumentException.
      sKeys.put("layout/activity_create_insurance_0", R.layout.activity_create_insurance);
      sKeys.put("layout/activity_deliver_car_service_0", R.layout.activity_deliver_car_service);
      sKeys.put("layout/activity_discuss_price_0", R.layout.activity_discuss_price);
      sKeys.put("layout/activity_evaluate_car_0", R.layout.activity_evaluate_car);
      sKeys.put("layout/activity_evaluate_from_renter_0", R.layout.activity_evaluate_from_renter);
      sKeys.put("layout/activity_evaluate_nps_0", R.layout.activity_evaluate_nps);
      sKeys.put("layout/activity_evaluate_reply_0", R.layout.activity_evaluate_reply);
      sKeys.put("layout/activity_evaluate_show_0", R.layout.activity_evaluate_show);
      sKeys.put("layout/activity_evaluate_write_0", R.layout.activity_evaluate_write);
      sKeys.put("layout/activity_illegal_area_0", R.layout.activity_illegal_area);
      sKeys.put("layout/activity_illegal_list_0", R.layout.activity_illegal_list);
      sKeys.put("layout/activity_illegal_record_0", R.layout.activity_illegal_record);
      sKeys.put("layout/activity_illegal_submit_0", R.layout.activity_illegal_submit);
      sKeys.put("layout/activity_ins_img_upload_0", R.layout.activity_ins_img_upload);
      sKeys.put("layout/activity_insurance_desc_0", R.layout.activity_insurance_desc);
      sKeys.put("layout/activity_insurance_detail_0", R.layout.activity_insurance_detail);
      sKeys.put("layout/activity_insurance_list_0", R.layout.activity_insurance_list);
      sKeys.put("layout/activity_multi_image_upload_new_0", R.layout.activity_multi_image_upload_new);
      sKeys.put("layout/activity_order_detail_owner_0", R.layout.activity_order_detail_owner);
      sKeys.put("layout/activity_order_detail_renter_0", R.layout.activity_order_detail_renter);
      sKeys.put("layout/activity_order_modify_fuel_0", R.layout.activity_order_modify_fuel);
      sKeys.put("layout/activity_order_modify_time_0", R.layout.activity_order_modify_time);
      sKeys.put("layout/activity_renter_car_location_0", R.layout.activity_renter_car_location);
      sKeys.put("layout/activity_renter_order_info_0", R.layout.activity_renter_order_info);
      sKeys.put("layout/activity_take_picture_0", R.layout.activity_take_picture);
      sKeys.put("layout/adapter_illegal_record_0", R.layout.adapter_illegal_record);
      sKeys.put("layout/fragment_delivery_car_service_0", R.layout.fragment_delivery_car_service);
      sKeys.put("layout/fragment_illegal_list_0", R.layout.fragment_illegal_list);
      sKeys.put("layout/fragment_insurance_list_0", R.layout.fragment_insurance_list);
      sKeys.put("layout/fragment_my_evaluate_0", R.layout.fragment_my_evaluate);
      sKeys.put("layout/fragment_owner_evaluate_0", R.layout.fragment_owner_evaluate);
      sKeys.put("layout/fragment_renter_evaluate_0", R.layout.fragment_renter_evaluate);
      sKeys.put("layout/fragment_renter_evaluate_child_0", R.layout.fragment_renter_evaluate_child);
      sKeys.put("layout/item_deliver_car_service_0", R.layout.item_deliver_car_service);
      sKeys.put("layout/item_illegal_car_info_item_0", R.layout.item_illegal_car_info_item);
      sKeys.put("layout/item_take_picture_0", R.layout.item_take_picture);
      sKeys.put("layout/layout_evaluate_star_and_label_0", R.layout.layout_evaluate_star_and_label);
      sKeys.put("layout/layout_owner_evaluate_header_0", R.layout.layout_owner_evaluate_header);
      sKeys.put("layout/list_item_illegal_0", R.layout.list_item_illegal);
      sKeys.put("layout/list_item_insurance_0", R.layout.list_item_insurance);
      sKeys.put("layout/widget_add_image_0", R.layout.widget_add_image);
      sKeys.put("layout/widget_image_upload_0", R.layout.widget_image_upload);
      // The last entry completes the 43 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/widget_record_0", R.layout.widget_record);
    }
  }
}
