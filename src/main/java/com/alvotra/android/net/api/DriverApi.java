/*
 * Sends the driver.* requests. Two of them submit an application (application, and the one-step
 * identifyDriverLicense), one posts an avatar, and four carry only the base parameters. Every
 * method builds on getApiParametersWithToken and hands the parameters to request with the caller's
 * callback.
 */
package com.alvotra.android.net.api;

import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.ApiRequestCallback;

public class DriverApi extends PPApi {

    /**
     * ic and dl are sent unchanged under the same short keys, as a POST.
     */
    public void application(String ic, String dl, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("ic", ic);
        requestParameters.add("dl", dl);
        request(generateUrl("driver.application"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    public void basic(String avatar, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("avatar", avatar);
        request(generateUrl("driver.basic"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    public void applicationInfo(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("driver.applicationinfo"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Despite the method name, this requests driver.identity_type and adds no parameters.
     */
    public void category(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("driver.identity_type"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * Posts to driver.application_onestep_submit. The argument idcard is sent under the key
     * id_card, and the other four arguments keep snake_case names.
     */
    public void identifyDriverLicense(String name, String idcard, String licensePassDate, String licenseAge, String licenseType, ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        requestParameters.add("name", name);
        requestParameters.add("id_card", idcard);
        requestParameters.add("license_pass_date", licensePassDate);
        requestParameters.add("license_type", licenseType);
        requestParameters.add("license_age", licenseAge);
        request(generateUrl("driver.application_onestep_submit"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }

    public void driverApplicationResult(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("driver.application_result"), requestParameters,
                RequestMethod.METHOD_GET, callback);
    }

    /**
     * This check is sent as a POST, unlike driverApplicationResult, which uses GET; both add no
     * parameters.
     */
    public void driverApplicationCheck(ApiRequestCallback callback) {
        ApiParameters requestParameters = getApiParametersWithToken();
        request(generateUrl("driver.application_check"), requestParameters,
                RequestMethod.METHOD_POST, callback);
    }
}
