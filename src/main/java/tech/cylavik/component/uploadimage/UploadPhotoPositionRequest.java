/*
 * Wraps the reporting service in a lazily created singleton whose getInstance is synchronized, so
 * all callers share one service instance. Each method builds the matching call and enqueues it, so
 * it returns immediately and the result arrives later through the given callback.
 */
package tech.cylavik.component.uploadimage;

import retrofit2.Call;

import tech.cylavik.component.network.WuxianRequest;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

public class UploadPhotoPositionRequest extends WuxianRequest {

    /**
     * Supplied to the base class through getSimBaseUrl; the base class decides when this URL is
     * used instead of another.
     */
    private static final String SIM_BASE_URL = "https://wuxian-pre.example";

    private static UploadPhotoPositionRequest instance = null;

    private UploadPhotoPositionApi mService;

    protected UploadPhotoPositionRequest() {
        mService = createService(UploadPhotoPositionApi.class);
    }

    public static synchronized UploadPhotoPositionRequest getInstance() {
        if (instance == null) {
            instance = new UploadPhotoPositionRequest();
        }
        return instance;
    }

    /**
     * photoAddress is sent as the positions field.
     */
    public void uploadPosition(int appId, int businessId, int clueId,
                               String urls, String photoAddress, String photoTypes,
                               String photoTimes, ResponseCallback<BaseResponse<CommonProtocol>> callback) {
        Call<BaseResponse<CommonProtocol>> call = mService.uploadPosition(appId, businessId, clueId,
                urls, photoAddress, photoTypes, photoTimes);
        call.enqueue(callback);
    }

    public void uploadFail(int appId, String domain, int netType, int statusCode,
                           String header, String body, String exception,
                           ResponseCallback<BaseResponse<CommonProtocol>> callback) {
        Call<BaseResponse<CommonProtocol>> call = mService.uploadFail(appId, domain, netType, statusCode, header, body, exception);
        call.enqueue(callback);
    }

    public void uploadSuccess(int appId, ResponseCallback<BaseResponse<CommonProtocol>> callback) {
        Call<BaseResponse<CommonProtocol>> call = mService.uploadSuccess(appId);
        call.enqueue(callback);
    }

    @Override
    public String getSimBaseUrl() {
        return SIM_BASE_URL;
    }
}
