/*
 * Wraps one service in a process-wide singleton and turns each public call into the matching
 * CommonApi call, replacing null strings with "" where a field must still be sent. Callers
 * subscribe to the returned Observable themselves, for example through RequestUtil.request, and
 * handle the AlvoTraResponse. filterParameterString and customRequest together let the server name
 * an endpoint and its arguments in a query-style string, which is then sent as a GET or a form
 * POST.
 */
package com.alvotra.common.controller;

import android.text.TextUtils;

import com.alvotra.common.model.DataBrandGenre;
import com.alvotra.common.model.DataCarInfoUpdate;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataCustomRequest2;
import com.alvotra.common.model.DataDriverCategory;
import com.alvotra.common.model.DataDriverLicenseInfo;
import com.alvotra.common.model.DataOpenCities;
import com.alvotra.common.model.DataResources;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.model.DataUserProtocol;
import com.alvotra.common.model.DataVerifyCodeLogin;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.utils.MapUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit calls shared by all modules: sign-in, the user, cities, configuration and static
 * resources, driver licence checks, protocols and a few order operations. Each method only returns
 * a cold Observable; nothing is sent until it is subscribed.
 */
public class CommonRequest extends HttpDNSRequest {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CommonRequest instance;
    /**
     * The CommonApi implementation returned by createService, made once in the constructor and
     * shared by all requests.
     */
    private final CommonApi mService;

    private CommonRequest() {
        mService = createService(CommonApi.class);
    }

    /**
     * synchronized so two threads calling at once on first use cannot each build an instance and a
     * service.
     */
    public static synchronized CommonRequest getInstance() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    /**
     * Parses "k1=v1&k2=v2" (as carried by server operations and push messages) into a map; a part
     * without "=" maps to "". Never returns null.
     */
    public static ApiParameters filterParameterString(String params) {
        ApiParameters map = new ApiParameters();
        if (TextUtils.isEmpty(params)) {
            return map;
        }
        String query = params;
        int q = query.indexOf('?');
        if (q >= 0) {
            query = query.substring(q + 1);
        }
        // Empty parts from "a=1&&b=2" or a trailing "&" are skipped. Values stay raw here;
        // percent-escapes are decoded later by customRequest.
        for (String part : query.split("&")) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // Only the first '=' splits, so "k=a=b" maps k to "a=b", and "=v" gives the empty key.
            int eq = part.indexOf('=');
            if (eq < 0) {
                map.put(part, "");
            } else {
                map.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        return map;
    }

    // ---- sign-in and user ----

    /** Sends a login code by SMS. */
    public Observable<AlvoTraResponse<Data>> grant(String phone) {
        return mService.grant(phone);
    }

    /** Sends a login code by voice call. */
    public Observable<AlvoTraResponse<Data>> grantVoice(String phone) {
        return mService.grantVoice(phone);
    }

    /**
     * The client id and secret come from the base class. A null referer or push id becomes "" so
     * the field is still sent, because Retrofit leaves out a field whose value is null.
     */
    public Observable<AlvoTraResponse<DataVerifyCodeLogin>> signInWithGrant(String phone, String code, String referer) {
        String cid = UserInfoController.get().getGeTuiClientId();
        return mService.signInWithGrant(CLIENT_ID, CLIENT_SECRET, phone, code,
                referer == null ? "" : referer, cid == null ? "" : cid);
    }

    public Observable<AlvoTraResponse<DataUserMe>> userInfo() {
        return mService.userInfo();
    }

    /** Registers the push client id of this device. */
    public Observable<AlvoTraResponse<Data>> bindPushDevice() {
        // Without a push id the request still goes out, with an empty cid.
        String cid = UserInfoController.get().getGeTuiClientId();
        return mService.bindPushDevice(cid == null ? "" : cid);
    }

    public Observable<AlvoTraResponse<DataUserProtocol>> userProtocol() {
        return mService.userProtocol();
    }

    public Observable<AlvoTraResponse<DataUserProtocol>> userLoginProtocol(String ver) {
        // Same null-to-"" rule, so ver is always present in the query.
        return mService.userLoginProtocol(ver == null ? "" : ver);
    }

    public Observable<AlvoTraResponse<Data>> agreeProtocol() {
        // Always sends agree=1; no call here withdraws agreement.
        return mService.agreeProtocol(1);
    }

    // ---- driver licence ----

    public Observable<AlvoTraResponse<DataDriverCategory>> identityRenter() {
        return mService.identityRenter();
    }

    public Observable<AlvoTraResponse<Data>> checkFirstRole() {
        return mService.checkFirstRole();
    }

    public Observable<AlvoTraResponse<DataUserMe.AuthSuccessOneTime>> applicationInfo() {
        return mService.applicationInfo();
    }

    /** Submits the remote paths of the uploaded ID card and driving licence photos. */
    public Observable<AlvoTraResponse<Data>> driverApplication(String ic, String dl) {
        return mService.driverApplication(ic, dl);
    }

    public Observable<AlvoTraResponse<DataDriverLicenseInfo>> driverApplicationCheck() {
        return mService.driverApplicationCheck();
    }

    /**
     * The result comes back as DataCustomRequest2, the same type as a server-named custom request.
     */
    public Observable<AlvoTraResponse<DataCustomRequest2>> driverApplicationResult() {
        return mService.driverApplicationResult();
    }

    public Observable<AlvoTraResponse<Data>> identifyDriverLicense(String name, String idCard, String licensePassDate,
                                                                  String licenseAge, String licenseType) {
        // The public parameter order (..., licenseAge, licenseType) differs from the interface's
        // (..., licenseType, licenseAge); arguments go by position, so this line is what puts each
        // value in its right field.
        return mService.identifyDriverLicense(name, idCard, licensePassDate, licenseType, licenseAge);
    }

    // ---- cities, configuration, resources ----

    /** The service city at a position. */
    public Observable<AlvoTraResponse<DataCity>> getCity(double lat, double lng) {
        // Retrofit writes the doubles with their toString, for example 31.2304 and 121.4737.
        return mService.getCity(lat, lng);
    }

    public Observable<AlvoTraResponse<DataOpenCities>> getOpenCities() {
        return mService.getOpenCities();
    }

    public Observable<AlvoTraResponse<DataConfiguration>> getConfiguration(String uuid) {
        // A null uuid becomes "" so the query still carries uuid.
        return mService.getConfiguration(uuid == null ? "" : uuid);
    }

    public Observable<AlvoTraResponse<DataResources>> getResources() {
        return mService.getResources();
    }

    public Observable<AlvoTraResponse<DataBrandGenre>> getBrands() {
        return mService.getBrands();
    }

    /**
     * Moves a car to a new pick-up place. is_force is only sent as "true" (a null field is left
     * out), to save a place the server first warned about.
     */
    public Observable<AlvoTraResponse<DataCarInfoUpdate>> editLocation(String id, double lat, double lng, String address,
                                                                     String cityCode, boolean isForce) {
        // Coordinates are turned into strings here with String.valueOf, so lat 31.2304 is sent as
        // "31.2304".
        return mService.editLocation(id, String.valueOf(lat), String.valueOf(lng), address, cityCode,
                isForce ? "true" : null);
    }

    // ---- operations ----

    public Observable<AlvoTraResponse<Data>> postRejectReason(String orderId, String reason, String carId) {
        return mService.postRejectReason(orderId, reason, carId);
    }

    /**
     * How to reach the other party of an order. Forced IVR sends contact_type 1 and spare (1 for
     * the spare number); otherwise only the order id goes.
     */
    public Observable<AlvoTraResponse<CallManager.DataOwnerContact>> orderContact(String orderId, boolean forceIVR, boolean spare) {
        // Example: forceIVR true and spare false send contact_type=1 and spare=0; forceIVR false
        // passes two nulls, so spare is ignored whatever its value.
        return mService.orderContact(orderId, forceIVR ? 1 : null, forceIVR ? (spare ? 1 : 0) : null);
    }

    /**
     * Asks the server to connect the call; same parameters as orderContact.
     */
    public Observable<AlvoTraResponse<Data>> orderCall(String orderId, boolean forceIVR, boolean spare) {
        // Same mapping as orderContact; CallManager passes its current flags to both.
        return mService.orderCall(orderId, forceIVR ? 1 : null, forceIVR ? (spare ? 1 : 0) : null);
    }

    /**
     * Runs an API the server named in an operation: "api_name=order.x&method=get&k=v...". Only the
     * exact "get" selects GET, anything else posts a form. Returns null when no api_name is given.
     */
    public Observable<AlvoTraResponse<DataCustomRequest2>> customRequest(String apiSignature) {
        // The signature is parsed with the same rules as any other parameter string, including the
        // '?' stripping.
        ApiParameters params = filterParameterString(apiSignature);
        // api_name and method are taken out of the map so they are not forwarded as request
        // parameters.
        String apiName = params.remove("api_name");
        String method = params.remove("method");
        // Checked after parsing, so an empty or null signature also ends here; callers must test
        // for null before subscribing.
        if (TextUtils.isEmpty(apiName)) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each value is decoded on its own after splitting, so an escaped '&' or '=' inside a
            // value such as "k=a%26b" stays one parameter, sent as "a&b".
            String value = entry.getValue();
            try {
                // URLDecoder also turns '+' into a space, so "q=a+b" sends "a b"; a malformed
                // escape such as "%zz" throws IllegalArgumentException, caught below, and the raw
                // text is sent instead.
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception ignored) {
                // keep the raw value
            }
            fields.put(entry.getKey(), value);
        }
        // Applied to the decoded values just before they are sent.
        MapUtils.removeEmptyValueEntity(fields);
        // A leading "/" makes Retrofit resolve the name against the root of the base URL, the same
        // way as the fixed paths below: "order.x" becomes "/order.x".
        String path = apiName.startsWith("/") ? apiName : "/" + apiName;
        // Compared case-sensitively with the constant first, so a null method (no method part)
        // also posts.
        if ("get".equals(method)) {
            return mService.customGetRequest(path, fields);
        }
        return mService.customPostRequest(path, fields);
    }

    /**
     * Package-private, so only classes in this package can reference it; every fixed path begins
     * with "/".
     */
    interface CommonApi {
        @FormUrlEncoded
        @POST("/user.grant")
        Observable<AlvoTraResponse<Data>> grant(@Field("hp") String phone);

        @FormUrlEncoded
        @POST("/user.grant_voice")
        Observable<AlvoTraResponse<Data>> grantVoice(@Field("hp") String phone);

        @FormUrlEncoded
        @POST("/user.signinwithgrant")
        Observable<AlvoTraResponse<DataVerifyCodeLogin>> signInWithGrant(@Field("client_id") String clientId,
                                                                         @Field("client_secret") String clientSecret,
                                                                         @Field("hp") String phone,
                                                                         @Field("code") String code,
                                                                         @Field("referer") String referer,
                                                                         @Field("cid") String cid);

        @GET("/user.me")
        Observable<AlvoTraResponse<DataUserMe>> userInfo();

        /**
         * Registration is a GET carrying cid in the query string, not a form post.
         */
        @GET("/user.nouserdevice")
        Observable<AlvoTraResponse<Data>> bindPushDevice(@Query("cid") String cid);

        @GET("/user.protocol")
        Observable<AlvoTraResponse<DataUserProtocol>> userProtocol();

        @GET("/user.login_protocol")
        Observable<AlvoTraResponse<DataUserProtocol>> userLoginProtocol(@Query("ver") String ver);

        @FormUrlEncoded
        @POST("/user.agree_protocol")
        Observable<AlvoTraResponse<Data>> agreeProtocol(@Field("agree") int agree);

        @GET("/driver.identity_type")
        Observable<AlvoTraResponse<DataDriverCategory>> identityRenter();

        /**
         * A POST with no parameters; Retrofit sends it with an empty body.
         */
        @POST("/firstrole.driver")
        Observable<AlvoTraResponse<Data>> checkFirstRole();

        @GET("/driver.applicationinfo")
        Observable<AlvoTraResponse<DataUserMe.AuthSuccessOneTime>> applicationInfo();

        @FormUrlEncoded
        @POST("/driver.application")
        Observable<AlvoTraResponse<Data>> driverApplication(@Field("ic") String ic, @Field("dl") String dl);

        /**
         * application_check is also posted with an empty body, though it returns licence data.
         */
        @POST("/driver.application_check")
        Observable<AlvoTraResponse<DataDriverLicenseInfo>> driverApplicationCheck();

        @GET("/driver.application_result")
        Observable<AlvoTraResponse<DataCustomRequest2>> driverApplicationResult();

        @FormUrlEncoded
        @POST("/driver.application_onestep_submit")
        Observable<AlvoTraResponse<Data>> identifyDriverLicense(@Field("name") String name,
                                                               @Field("id_card") String idCard,
                                                               @Field("license_pass_date") String licensePassDate,
                                                               @Field("license_type") String licenseType,
                                                               @Field("license_age") String licenseAge);

        @GET("/city.locate")
        Observable<AlvoTraResponse<DataCity>> getCity(@Query("lat") double lat, @Query("lng") double lng);

        @GET("/city.open_cities")
        Observable<AlvoTraResponse<DataOpenCities>> getOpenCities();

        @GET("/material.cfg")
        Observable<AlvoTraResponse<DataConfiguration>> getConfiguration(@Query("uuid") String uuid);

        @GET("/material.static")
        Observable<AlvoTraResponse<DataResources>> getResources();

        @GET("/vehicle.make_modules_v2")
        Observable<AlvoTraResponse<DataBrandGenre>> getBrands();

        /**
         * lat and lng are strings here, unlike getCity's doubles, because the public method
         * converts them.
         */
        @FormUrlEncoded
        @POST("/vehicle.edit_location")
        Observable<AlvoTraResponse<DataCarInfoUpdate>> editLocation(@Field("id") String id,
                                                                  @Field("lat") String lat,
                                                                  @Field("lng") String lng,
                                                                  @Field("address") String address,
                                                                  @Field("city_code") String cityCode,
                                                                  @Field("is_force") String isForce);

        @FormUrlEncoded
        @POST("/order.reject_reason")
        Observable<AlvoTraResponse<Data>> postRejectReason(@Field("order_id") String orderId,
                                                          @Field("reason") String reason,
                                                          @Field("car_id") String carId);

        /**
         * Integer rather than int so that null can mean "leave the field out".
         */
        @FormUrlEncoded
        @POST("/order.contact")
        Observable<AlvoTraResponse<CallManager.DataOwnerContact>> orderContact(@Field("order_id") String orderId,
                                                                              @Field("contact_type") Integer contactType,
                                                                              @Field("spare") Integer spare);

        @FormUrlEncoded
        @POST("/order.call")
        Observable<AlvoTraResponse<Data>> orderCall(@Field("order_id") String orderId,
                                                   @Field("contact_type") Integer contactType,
                                                   @Field("spare") Integer spare);

        @GET
        Observable<AlvoTraResponse<DataCustomRequest2>> customGetRequest(@Url String path, @QueryMap Map<String, String> params);

        /**
         * The same map is sent as form fields instead of query parameters.
         */
        @FormUrlEncoded
        @POST
        Observable<AlvoTraResponse<DataCustomRequest2>> customPostRequest(@Url String path, @FieldMap Map<String, String> params);
    }
}
