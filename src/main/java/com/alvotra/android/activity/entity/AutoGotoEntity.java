/*
 * Serializable record of an action name with an optional key and value. The ACTION_* constants are
 * the action names declared here, and EXTRA_AUTO_GOTO holds the string "goto".
 */
package com.alvotra.android.activity.entity;

import java.io.Serializable;

public class AutoGotoEntity implements Serializable {
	public static final String EXTRA_AUTO_GOTO = "goto";
	
	public static final String ACTION_ADD_CAR = "add_car";
	public static final String ACTION_APPLY_RENTER = "apply_renter";
	public static final String ACTION_APPLY_OWNER = "apply_owner";
	public static final String ACTION_INVITATION = "invitation";
	public static final String ACTION_CAR_RENT = "car_rent";
	public static final String ACTION_SUBMIT_ORDER = "submit_order";
	public static final String ACTION_DEFAULT = "default";
	public static final String ACTION_TO_CHAT_DETAIL = "to_chat_detail";
	public static final String ACTION_LOGIN_FOR_JSB = "login_for_jsb";
	public static final String ACTION_LOGIN_FOR_USER_GUIDE = "login_for_user_guide";
	public static final String ACTION_CARDETAIL_GET_COUPON = "action_cardetail_get_coupon";
	public static final String ACTION_MESSAGE_FRAGMENT = "action_message_fragment";

	private static final long serialVersionUID = -4909117679921817016L;
	private String action;
	private String key;
	/**
	 * This field is typed Object, so serializing the entity fails with NotSerializableException if
	 * the stored value is not itself Serializable.
	 */
	private Object value;
	
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Fields are joined with '#'. For example, action "add_car", key "id" and value 5 give
		// "add_car#id#5". Null fields print as "null".
		return action+"#"+key+"#"+value;
	}
}
