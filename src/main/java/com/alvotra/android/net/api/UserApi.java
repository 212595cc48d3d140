/*
 * Gathers the user.* calls and a few related ones: profile fetch and edit, phone-code sign-in,
 * third-party binding, messages, contact upload and SMS invites, face upload, push-device binding
 * and deposit recharge. The phone-code signinWithGrant is the only method that starts from
 * getApiParameters; all the others start from getApiParametersWithToken. The two push-device calls
 * read a client id from AlvoTraApplication and pass null as the callback. Every call goes through
 * request except uploadFace, which sends image bytes through uploadImageByte.
 */
package com.alvotra.android.net.api;

import android.text.TextUtils;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

import java.util.Map;

public class UserApi extends PPApi {
    public void me(ApiRequestCallback handler) {
        // Delegates with an empty ver, so the ver key is always present, as "" when not given.
        me("", handler);
    }

    public void me(String ver, ApiRequestCallback handler) {
        Map<String, String> params = getApiParametersWithToken();
        // ver is put even when it is empty or null.
        params.put("ver", ver);
        request(generateUrl("user.me"), params, 0, handler);
    }

    /**
     * 登录接口
     * @param tel 手机号码
     * @param code 验证码
     * @param referer 来源
     * @param handler 回调
     */
    public void signinWithGrant(String tel, String code, String referer, ApiRequestCallback handler) {
        // Starts from getApiParameters rather than the token variant used by every other method in
        // this class.
        ApiParameters params = getApiParameters();
        params.add("client_id", "YOUR_CLIENT_ID");
        params.add("client_secret", "YOUR_CLIENT_SECRET");
        // The phone number goes under hp.
        params.add("hp", tel);
        params.add("code", code);
        params.add("referer", referer);
        // cid is put directly instead of through add, and comes from getGetuiClinetId on the
        // application context. The push-device bind and unbind calls send the same value.
        params.put("cid", AlvoTraApplication.getContext().getGetuiClinetId());
        request(generateUrl("user.signinwithgrant"), params, 1, handler);
    }

    public void share(String type, String oid, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("type", type);
        requestParams.add("oid", oid);
        request(generateUrl("user.share"), requestParams, 0, handler);
    }

    public void thirdStatus(ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        request(generateUrl("user.third_status"), requestParams, 0, handler);
    }

    public void thirdBind(String type, String code, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // The bind type goes out under third, the same key thirdUnbind uses.
        requestParams.add("third", type);
        requestParams.add("code", code);
        // thirdBind passes 0 to request, as thirdUnbind does.
        request(generateUrl("user.third_bind"), requestParams, 0, handler);
    }

    public void thirdUnbind(String type, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("third", type);
        request(generateUrl("user.third_unbind"), requestParams, 0, handler);
    }

    public void attach(final String education, String occupation, String hobby, String content, String aboutMe,
                       String nickName, String emailAddress, final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // All seven profile fields are sent every time, so a null or empty field is still
        // included.
        requestParams.add("education", education);
        requestParams.add("occupation", occupation);
        requestParams.add("hobby", hobby);
        requestParams.add("content", content);
        requestParams.add("about_me", aboutMe);
        requestParams.add("nick_name", nickName);
        requestParams.add("email_address", emailAddress);
        request(generateUrl("user.attach"), requestParams, 1, handler);
    }

    public void detail(String userId,int showStatus, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("user_id", userId);
        // detail and info send identical parameters and differ only in their endpoint.
        requestParams.add("show_status", showStatus);
        request(generateUrl("user.detail"), requestParams, 0, handler);
    }

    public void info(String userId, int showStatus, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("user_id", userId);
        requestParams.add("show_status", showStatus);
        request(generateUrl("user.info"), requestParams, 0, handler);
    }

    public void config(final ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        request(generateUrl("user.config"), requestParams, 0, handler);
    }

    public void edit(ApiParameters updateParams, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // The caller's parameters are added after the token set, so both go to user.edit in one
        // request.
        requestParams.addAll(updateParams);
        request(generateUrl("user.edit"), requestParams, 1, handler);
    }

    public void syncWeibo(String weiboId, String token, String refreshToken, String expiresIn, ApiRequestCallback callback) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("weibo_id", weiboId);
        requestParams.add("token", token);
        requestParams.add("refresh_token", refreshToken);
        requestParams.add("expires_in", expiresIn);
        request(generateUrl("user.sync_weibo"), requestParams, 1, callback);
    }

    public void msgList(String msgRecordId, String type, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // msg_record_id is left out when null or empty, while group_type is always sent.
        if (!TextUtils.isEmpty(msgRecordId)) {
            requestParams.add("msg_record_id", msgRecordId);
        }
        requestParams.add("group_type", type);
        request(generateUrl("user.msg_list"), requestParams, 0, handler);
    }

    public void uploadContacts(String contact, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // status 1: contacts available, 2: no contacts
        if (contact != null) {
            requestParams.add("data", contact);
            requestParams.add("status", 1);
        }else{
            requestParams.add("status", 2);
        }
        request(generateUrl("user.upload_contacts"), requestParams, 1, handler);
    }

    public void inviteContacts(String json, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        // Same status rule as uploadContacts, with the JSON under user_phones and the request
        // going to user.send_sms.
        if(json != null) {
            requestParams.add("user_phones", json);
            requestParams.add("status", 1);
        }else{
            requestParams.add("status", 2);
        }
        request(generateUrl("user.send_sms"), requestParams, 1, handler);
    }

    public void uploadFace(String delta, Map<String, byte[]> imageByte, ApiRequestCallback handler) {
        ApiParameters requestParams = getApiParametersWithToken();
        requestParams.add("delta", delta);
        // delta is sent in the same request as the image bytes; the last argument to
        // uploadImageByte is null.
        uploadImageByte(generateUrl("user.upload_face"),  requestParams, imageByte, handler, null);
    }

    public void bindPushDevice() {
        ApiParameters params = getApiParametersWithToken();
        // Sends to user.nouserdevice with 0 as request's third argument, while unBindPushDevice
        // uses user.unwrapdevice with 1. Neither gives its caller an outcome.
        params.add("cid", AlvoTraApplication.getContext().getGetuiClinetId());
        request(generateUrl("user.nouserdevice"), params, 0, null);
    }

    public void unBindPushDevice() {
        ApiParameters params = getApiParametersWithToken();
        params.add("cid", AlvoTraApplication.getContext().getGetuiClinetId());
        request(generateUrl("user.unwrapdevice"), params, 1, null);
    }

    public void depositRecharge(Map<String, String> p_data, ApiRequestCallback recharge) {
        ApiParameters params = getApiParametersWithToken();
        // p_data is copied in after the token fields with Map.putAll, so a key in p_data that
        // matches a token key takes p_data's value. The call goes to billing.service, not a user.*
        // endpoint.
        params.putAll(p_data);
        request(generateUrl("billing.service"), params, 1, recharge);
    }

    public void signinWithGrant(ApiRequestCallback handler) {
        // This no-argument overload calls the same user.signinwithgrant endpoint with only the
        // token set and 0 as the third argument, unlike the phone-code version, which passes 1.
        ApiParameters params = getApiParametersWithToken();
        request(generateUrl("user.signinwithgrant"), params, 0, handler);
    }
}
