/*
 * Central table of ARouter path strings, plus the extra keys and values sent with them. It sits in
 * the common module so every module builds and reads postcards with identical strings. Each path
 * has the form "/group/name", and ARouter takes the first segment as the group, so routes that
 * share "/mine", "/order_detail" and so on are registered together. Key constants name the extras
 * put on a postcard and read back by the target. The int constants are values stored under one of
 * those keys. A typo here breaks both ends of a route at once.
 */
package com.alvotra.common.controller.arouter;

/**
 * Holds only compile-time constants, which javac inlines into callers, so after changing one,
 * every module that uses it must be recompiled.
 */
public class ARouterPath {

    /**
     * Path for the sample provider, in the same "/common" group as the common web view route
     * below.
     */
    public static final String ROUTE_SAMPLE_SERVICE = "/common/sample_service";
    /**
     * A display string rather than a path: it has no leading slash, so it cannot serve as an
     * ARouter route.
     */
    public static final String ROUTE_SAMPLE_SERVICE_NAME = "common sample service name";
    /**
     * Extra key "page_url", which differs from the app web view's "url" key below, so a sender
     * must use the key that matches the page it targets.
     */
    public static final String ROUTE_WEB_VIEW_KEY_PAGE_URL = "page_url";

    /* Web view */
    public static final String ROUTE_APP_WEB_VIEW = "/app/web_view";
    /**
     * The pay, status and url keys are distinct strings, so all three extras can travel on one
     * postcard without overwriting each other.
     */
    public static final String ROUTE_APP_WEB_VIEW_KEY_PAY = "pay";
    public static final String ROUTE_APP_WEB_VIEW_KEY_STATUS = "status";
    public static final String ROUTE_APP_WEB_VIEW_KEY_URL = "url";

    /* Common web view */
    public static final String ROUTE_COMMON_WEB_VIEW = "/common/web_view";

    /* Pay service */
    public static final String ROUTE_APP_PAY_SERVICE = "/app/pay_service";

    /* Push service */
    public static final String ROUTE_APP_PUSH_SERVICE = "/app/push_service";

    /* Home page */
    public static final String ROUTE_HOME_FRAGMENT = "/home/home_fragment";

    /* Car list page */
    public static final String ROUTE_CAR_FRAGMENT = "/car/car_fragment";

    /* Car detail page */
    public static final String ROUTE_CREATE_ORDER_CAR_DETAIL_NEW = "/create_order/car_detail_new";
    /**
     * Shares the value "extra_car" with ROUTE_CREATE_ORDER_CAR_PAID_LOCATION_KEY_CAR, so either
     * constant reads the same extra.
     */
    public static final String ROUTE_CREATE_ORDER_CAR_DETAIL_NEW_KEY_CAR = "extra_car";
    /**
     * Unlike its sibling keys, "car_id" has no "extra_" prefix, and it equals
     * ROUTE_ORDER_DETAIL_EVALUATE_FROM_RENTER_KEY_CAR_ID.
     */
    public static final String ROUTE_CREATE_ORDER_CAR_DETAIL_NEW_KEY_CAR_ID = "car_id";
    public static final String ROUTE_CREATE_ORDER_CAR_DETAIL_NEW_KEY_RESCUE_ID = "extra_rescue_id";

    /* Set car price calendar page */
    public static final String ROUTE_CAR_SET_PRICE_CALENDAR = "/car/set_price_calendar";

    /* Set rent duration page */
    public static final String ROUTE_CAR_SET_RENT_DURATION = "/car/set_rent_duration";

    /* Long rent page */
    public static final String ROUTE_LONG_RENT_LONG_RENT_FRAGMENT = "/long_rent/long_rent_fragment";

    /* Paid & free address page */
    public static final String ROUTE_CREATE_ORDER_CAR_PAID_LOCATION = "/create_order/car_paid_location";
    public static final String ROUTE_CREATE_ORDER_CAR_PAID_LOCATION_KEY_CAR = "extra_car";
    /**
     * The select index and type extras are matched by key name only, and these constants do not
     * fix the type of the value stored under them.
     */
    public static final String ROUTE_CREATE_ORDER_CAR_PAID_LOCATION_KEY_SELECT_INDEX = "extra_select_index";
    public static final String ROUTE_CREATE_ORDER_CAR_PAID_LOCATION_KEY_TYPE = "extra_type";

    /* Message home page */
    public static final String ROUTE_MESSAGE_FRAGMENT = "/message/message_fragment";
    /* Message service to get and modify unread count */
    public static final String ROUTE_MESSAGE_SERVICE = "/message/message_service";

    /* Im list page */
    public static final String ROUTE_MESSAGE_IM_LIST = "/message/im_list";

    /* Im conversation page */
    public static final String ROUTE_MESSAGE_IM_DETAIL = "/message/im_detail";
    /**
     * Nine keys for the conversation page, all distinct and all starting with "extra_", so every
     * field can be set on the same postcard. "extra_car_id" here equals
     * ROUTE_ORDER_DETAIL_EVALUATE_CAR_KEY_CAR_ID.
     */
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_IM_HEADER = "extra_im_header";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_IM_CONVERSATION_TYPE = "extra_im_conversation_type";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_TITLE = "extra_title";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_TARGET_ID = "extra_im_target_id";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_RENT_TYPE = "extra_rent_type";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_CAR_ID = "extra_car_id";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_PORTRAIT = "extra_portrait";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_MAKE = "extra_make";
    public static final String ROUTE_MESSAGE_IM_DETAIL_KEY_ROLE = "extra_role";

    /* Mine user center page */
    public static final String ROUTE_MINE_USER_CENTER = "/mine/mine_user_center";
    public static final String ROUTE_MINE_USER_CENTER_KEY_ANCHOR = "extra_anchor";
    /**
     * The show-status extra holds an int, and the four values below, 1 to 4, are the only ones
     * defined here. For example, passing ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_OWNER_VIEW
     * stores 3 under "extra_show_status".
     */
    public static final String ROUTE_MINE_USER_CENTER_KEY_SHOW_STATUS = "extra_show_status";
    public static final int ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_SELF_VIEW = 1;
    public static final int ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_RENTER_VIEW = 2;
    public static final int ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_OWNER_VIEW = 3;
    public static final int ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_ALL_VIEW = 4;
    /**
     * Belongs to the same user center route even though it follows the status values.
     * "extra_user_id" appears nowhere else in this table.
     */
    public static final String ROUTE_MINE_USER_CENTER_KEY_USER_ID = "extra_user_id";

    /* Mine user info */
    public static final String ROUTE_MINE_USER_INFO_EDIT = "/mine/user_info_edit";

    /* Mine driver info */
    public static final String ROUTE_MINE_DRIVER_INFO = "/mine/driver_info";

    /* Mine driver license info */
    public static final String ROUTE_MINE_DRIVER_LICENSE_INFO = "/mine/driver_license_info";

    /* Invitation page */
    public static final String ROUTE_MINE_NEW_INVITATION = "/mine/new_invitation";
    /**
     * The bare words "value" and "type" serve as keys here. The two VALUE constants are the
     * strings defined for the "value" key. "car_detail" also equals
     * ROUTE_ORDER_DETAIL_EVALUATE_CAR_VALUE_TYPE_CAR_DETAIL, so a string comparison cannot tell
     * those two apart.
     */
    public static final String ROUTE_MINE_NEW_INVITATION_KEY_VALUE = "value";
    public static final String ROUTE_MINE_NEW_INVITATION_VALUE_CAR_DETAIL = "car_detail";
    public static final String ROUTE_MINE_NEW_INVITATION_VALUE_OTHER = "other";
    public static final String ROUTE_MINE_NEW_INVITATION_KEY_TYPE = "type";

    /* Mine account setting */
    public static final String ROUTE_MINE_ACCOUNT_SETTING = "/mine/account_setting";

    /* Mine personal favourite car list */
    public static final String ROUTE_MINE_FAVOURITE_CAR = "/mine/favourite_car";

    /* Mine personal history car list */
    public static final String ROUTE_MINE_HISTORY_CAR = "/mine/history_car";
    /**
     * Unlike the two keys above it, "type_same_owner" has no "extra_" prefix.
     */
    public static final String ROUTE_MINE_HISTORY_CAR_KEY_LIST_TYPE = "extra_list_type";
    public static final String ROUTE_MINE_HISTORY_CAR_KEY_LIST_TYPE_ID = "extra_list_type_id";
    public static final String ROUTE_MINE_HISTORY_CAR_KEY_TYPE_SAME_OWNER = "type_same_owner";

    /* Mine account page */
    public static final String ROUTE_MINE_USER_ACCOUNT = "/mine/user_account";

    /* Subscription page */
    public static final String ROUTE_MINE_SUBSCRIPTION = "/mine/subscription";

    /* Mine fragment */
    public static final String ROUTE_MINE_FRAGMENT = "/mine/mine_fragment";

    /* Search car page */
    public static final String ROUTE_CREATE_ORDER_SEARCH_CAR = "/create_order/search_car";
    /**
     * The search title is stored under "name", so a reader looking for a "title" extra will not
     * find it.
     */
    public static final String ROUTE_CREATE_ORDER_SEARCH_CAR_KEY_SEARCH_PARAMS = "search_params";
    public static final String ROUTE_CREATE_ORDER_SEARCH_CAR_KEY_SEARCH_TITLE = "name";

    /* Search car fragment */
    public static final String ROUTE_CREATE_ORDER_SEARCH_CAR_FRAGMENT = "/create_order/search_car_fragment";

    /* Sift service */
    public static final String ROUTE_CREATE_ORDER_SIFT_SERVICE = "/create_order/sift_service";

    /* Search page select date-time */
    public static final String ROUTE_CREATE_ORDER_SEARCH_SELECT_TIME = "/create_order/search_select_time";
    /**
     * "is_selected_first" lacks the "extra_" prefix even though the constant's name contains
     * EXTRA.
     */
    public static final String ROUTE_CREATE_ORDER_SEARCH_SELECT_TIME_KEY_SIFT_ENTITY = "extra_sift_entity";
    public static final String ROUTE_CREATE_ORDER_SEARCH_SELECT_TIME_KEY_RESULT_TIME = "extra_result_time";
    public static final String ROUTE_CREATE_ORDER_SEARCH_SELECT_TIME_KEY_EXTRA_IS_SELECTED_FIRST = "is_selected_first";

    /* Owner & Renter all order list entry page */
    public static final String ROUTE_ORDER_FRAGMENT = "/order/order_fragment";

    /* Renter order detail page */
    public static final String ROUTE_ORDER_DETAIL_RENTER = "/order_detail/order_detail_renter";
    /**
     * The only key defined for the renter order detail page. No other constant here has the value
     * "pay_success".
     */
    public static final String ROUTE_ORDER_DETAIL_RENTER_KEY_PAY_SUCCESS = "pay_success";

    /* Owner order detail page */
    public static final String ROUTE_ORDER_DETAIL_OWNER = "/order_detail/order_detail_owner";

    /* Order detail service */
    public static final String ROUTE_ORDER_DETAIL_SERVICE = "/order_detail/service";

    /* Image upload page */
    public static final String ROUTE_ORDER_DETAIL_IMG_UPLOAD = "/order_detail/img_upload";

    /* Evaluate car page */
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR = "/order_detail/evaluate_car";
    /**
     * A second path in the same "/order_detail" group. The key constants below are named after the
     * evaluate car route rather than after either path.
     */
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR_FRAGMENT = "/order_detail/evaluate_car_fragment";
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR_KEY_CAR_ID = "extra_car_id";
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR_KEY_PAGETYPE = "extra_pagetype";
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR_KEY_CROLE = "extra_crole";
    /**
     * The stored string is "from_review", not the EVALUATE wording in the constant's name, so
     * compare through the constant rather than a literal.
     */
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR_VALUE_TYPE_FROM_EVALUATE = "from_review";
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_CAR_VALUE_TYPE_CAR_DETAIL = "car_detail";

    /* Evaluate from renter page */
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_FROM_RENTER = "/order_detail/evaluate_from_renter";
    /**
     * Fragment path in the "/order_detail" group. Its car id key "car_id" equals the car detail
     * page's key, not "extra_car_id".
     */
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_FROM_RENTER_FRAGMENT = "/order_detail/evaluate_from_renter_fragment";
    public static final String ROUTE_ORDER_DETAIL_EVALUATE_FROM_RENTER_KEY_CAR_ID = "car_id";

    /* Multi img upload page */
    public static final String ROUTE_ORDER_DETAIL_MULTI_IMG_UPLOAD = "/order_detail/multi_img_upload";
    /**
     * The upload keys "action", "class" and "number" are generic words, so other extras on the
     * same postcard must not reuse them.
     */
    public static final String ROUTE_ORDER_DETAIL_MULTI_IMG_UPLOAD_KEY_UPLOAD_ACTION = "action";
    public static final String ROUTE_ORDER_DETAIL_MULTI_IMG_UPLOAD_KEY_UPLOAD_CLASS = "class";
    public static final String ROUTE_ORDER_DETAIL_MULTI_IMG_UPLOAD_KEY_UPLOAD_NUMBER = "number";

    /* Long rent service */
    public static final String ROUTE_LONG_RENT_SERVICE = "/long_rent/long_rent_service";

    /* Mine evaluate page */
    public static final String ROUTE_MINE_EVALUATE = "/mine/evaluate";

    /* Mine my evaluate page */
    public static final String ROUTE_MINE_MY_EVALUATE = "/mine/my_evaluate";

    /* Text suggest page */
    public static final String ROUTE_CREATE_ORDER_TEXT_SUGGEST = "/create_order/text_suggest";
    /**
     * "extra_search_params" here differs from the search page's "search_params", so passing params
     * between these two pages needs the correct key on each side.
     */
    public static final String ROUTE_CREATE_ORDER_TEXT_SUGGEST_KEY_FULL_TEXT = "full_text";
    public static final String ROUTE_CREATE_ORDER_TEXT_SUGGEST_KEY_SEARCH_PARAMS = "extra_search_params";
    public static final String ROUTE_CREATE_ORDER_TEXT_SUGGEST_KEY_AUTO_GO_RESULT = "extra_auto_go_result_page";

    /**
     * A "/mine" group path with no key constants of its own.
     */
    public static final String ROUTE_MINE_WEIBO_ENTRY = "/mine/weibo_entry";

    /* Insurance list page */
    public static final String ROUTE_ORDER_DETAIL_INSURANCE_LIST = "/order_detail/insurance_list";

    /* Insurance detail page */
    public static final String ROUTE_ORDER_DETAIL_INSURANCE_DETAIL = "/order_detail/insurance_detail";
    /**
     * Key "insurance_id", with no "extra_" prefix.
     */
    public static final String ROUTE_ORDER_DETAIL_INSURANCE_DETAIL_KEY_EXTRA_INSURANCE_ID = "insurance_id";

    /* Illegal list page */
    public static final String ROUTE_ORDER_DETAIL_ILLEGAL_LIST = "/order_detail/illegal_list";
    public static final String ROUTE_ORDER_DETAIL_ILLEGAL_LIST_KEY_INFO_FROM = "extra_info_from";
    public static final String ROUTE_ORDER_DETAIL_ILLEGAL_LIST_KEY_ORDER_ID = "extra_order_id";

    /* Illegal area page */
    public static final String ROUTE_ORDER_DETAIL_ILLEGAL_AREA = "/order_detail/illegal_area";
    /**
     * A bare "role", while the conversation page uses "extra_role", so the two keys are not
     * interchangeable.
     */
    public static final String ROUTE_ORDER_DETAIL_ILLEGAL_AREA_KEY_ROLE = "role";

    /* Mine user coupon page */
    public static final String ROUTE_MINE_USER_COUPON = "/mine/user_coupon";

    /* Select coupons page */
    public static final String ROUTE_MINE_USER_SELECT_COUPONS = "/mine/select_coupons";
    /**
     * A constant named CAR_ID that holds "extra_id", not "extra_car_id", so readers must use this
     * constant rather than the car id keys elsewhere in the table.
     */
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_CAR_ID = "extra_id";
    /**
     * The order id, coupon and time limit amount keys have no "extra_" prefix, unlike the start,
     * end and nondeductible keys.
     */
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_ORDER_ID = "order_id";
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_COUPON = "coupon";
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_START = "extra_start";
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_END = "extra_end";
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_NONDEDUCTIBLE = "extra_nondeductible";
    public static final String ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_TIME_LIMIT_AMOUNT = "time_limit_amount";

    /* New car info upload page */
    public static final String ROUTE_CAR_NEW_CAR_INFO = "/car/new_car_info";

    /* New vehicle page */
    public static final String ROUTE_CAR_VEHICLE_NEW = "/car/new_vehicle_new";
    /**
     * The select type extra holds an int, and ROUTE_CAR_VEHICLE_NEW_VALUE_SUBSCRIPTION (3) is its
     * only value defined here. A reader using getInt sees its default if the sender put a String
     * instead.
     */
    public static final String ROUTE_CAR_VEHICLE_NEW_KEY_SELECT_TYPE = "extra_select_type";
    public static final int ROUTE_CAR_VEHICLE_NEW_VALUE_SUBSCRIPTION = 3;

}
