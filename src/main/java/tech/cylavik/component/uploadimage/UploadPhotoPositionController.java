/*
 * Sends three kinds of upload report: photo positions for a business record, failure details, and
 * success notices, each tagged with the app id set in init. Lists are serialized to JSON array
 * strings here and handed to UploadPhotoPositionRequest, which enqueues them. Every method
 * therefore returns at once, and results are only logged. init must run before any request, or the
 * app id sent is the int default 0.
 */
package tech.cylavik.component.uploadimage;

import android.util.Log;

import java.util.List;

import org.json.JSONArray;

import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

class UploadPhotoPositionController {

    private static final String LTAG = UploadPhotoPositionController.class.getSimpleName();

    private int mAppId;

    public static UploadPhotoPositionController instance;

    private UploadPhotoPositionController() {

    }

    public static UploadPhotoPositionController getInstance() {
        if (null == instance) {
            instance = new UploadPhotoPositionController();
        }
        return instance;
    }

    /**
     * Only stores the id; calling it again replaces the id used by later requests.
     */
    public void init(int appId) {
        Log.e(LTAG, "upload image UploadPhotoPositionController: init, appId: " + appId);
        this.mAppId = appId;
    }

    /**
     * Each list becomes its own JSON array string, so entry i of each array lines up only when
     * callers pass equal-length lists in the same order. For example, urls u1, u2 become
     * ["u1","u2"] and photoTypes 1, 2 become [1,2]. A null element in photoTypes or photoTimes
     * throws when unboxed.
     */
    public void requestCollectPhotoPosition(int businessId, int clueId, List<String> urls,
                                            List<String> positions, List<Integer> photoTypes,
                                            List<Long> photoTimes) {
        JSONArray urlArr = new JSONArray();
        for (String url : urls) {
            urlArr.put(url);
        }
        JSONArray positionArr = new JSONArray();
        for (String position : positions) {
            positionArr.put(position);
        }
        JSONArray photoTypeArr = new JSONArray();
        for (Integer photoType : photoTypes) {
            photoTypeArr.put(photoType.intValue());
        }
        JSONArray photoTimeArr = new JSONArray();
        for (Long photoTime : photoTimes) {
            photoTimeArr.put(photoTime.longValue());
        }
        UploadPhotoPositionRequest.getInstance()
                .uploadPosition(mAppId, businessId, clueId, urlArr.toString(), positionArr.toString(),
                        photoTypeArr.toString(), photoTimeArr.toString(), new ResponseCallback<BaseResponse<CommonProtocol>>() {
                            // Neither outcome reaches the caller; both branches only write a log
                            // line.
                            @Override
                            protected void onSuccess(BaseResponse<CommonProtocol> response) {
                                Log.e(LTAG, "upload image UploadPhotoPositionController collect success");
                            }

                            @Override
                            protected void onFail(int code, String response) {
                                Log.e(LTAG, "upload image UploadPhotoPositionController collect failed, " + response);
                            }
                        });
    }

    public void requestCollectUploadFail(String domain, int netType, int statusCode,
                                         String header, String body, String exception) {
        // The full failure details are logged before sending, so they appear even if the report
        // itself fails.
        Log.e(LTAG, "upload image fail collect domain: " + domain +
                ", net type: " + netType + ", status code: " + statusCode + ", header: " + header +
                ", body: " + body + ", exception: " + exception);
        UploadPhotoPositionRequest.getInstance()
                .uploadFail(mAppId, domain, netType, statusCode, header, body, exception, new ResponseCallback<BaseResponse<CommonProtocol>>() {
                    @Override
                    protected void onSuccess(BaseResponse<CommonProtocol> response) {
                        Log.e(LTAG, "upload image fail collect success");
                    }

                    @Override
                    protected void onFail(int code, String response) {
                        Log.e(LTAG, "upload image fail collect failed, " + response);
                    }
                });
    }

    /**
     * Sends only the app id, with no per-upload payload.
     */
    public void requestCollectUploadSuccess() {
        Log.e(LTAG, "upload image success collect ");
        UploadPhotoPositionRequest.getInstance()
                .uploadSuccess(mAppId, new ResponseCallback<BaseResponse<CommonProtocol>>() {
                    @Override
                    protected void onSuccess(BaseResponse<CommonProtocol> response) {
                        Log.e(LTAG, "upload image success collect success");
                    }

                    @Override
                    protected void onFail(int code, String response) {
                        Log.e(LTAG, "upload image success collect failed, " + response);
                    }
                });
    }
}
