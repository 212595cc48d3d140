/*
 * Builds the multipart upload of one image entity to "/attachment.smart_img" through a lazily
 * created singleton. The singleton holds an UploadApi service obtained from the inherited
 * createService. uploadImage turns each non-empty text field into a named part, attaches the image
 * file under "Filedata", and returns an unexecuted Call, which UploadTask executes synchronously
 * on its worker thread.
 */
package com.alvotra.common.controller.upload;

import android.text.TextUtils;

import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.net.HttpDNSRequest;
import com.alvotra.common.net.AlvoTraResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class UploadRequest extends HttpDNSRequest
{

	public interface UploadApi
	{
		@Multipart
		@POST("/attachment.smart_img")
		Call<AlvoTraResponse<DataAttachmentImage>> uploadImage(@PartMap Map<String, RequestBody> parts,
																 @Part MultipartBody.Part file);
	}

	private static volatile UploadRequest instance;
	private UploadApi mService;

	/**
	 * The whole method is synchronized, so concurrent first calls still build only one instance.
	 */
	public static synchronized UploadRequest getInstance()
	{
		if (instance == null)
			instance = new UploadRequest();
		return instance;
	}

	private UploadRequest()
	{
		mService = createService(UploadApi.class);
	}

	/**
	 * /attachment.smart_img
	 */
	public Call<AlvoTraResponse<DataAttachmentImage>> uploadImage(UploadImageEntity data)
	{
		// Null or empty fields are left out rather than sent blank, and some part keys differ from
		// their getters: getOid goes to "id", getLon to "lng" and getClazz to "class".
		Map<String, RequestBody> params = new HashMap<>();
		if (!TextUtils.isEmpty(data.getClazz()))
			params.put("class", getTextRequestBody(data.getClazz()));
		if (!TextUtils.isEmpty(data.getAction()))
			params.put("action", getTextRequestBody(data.getAction()));
		if (!TextUtils.isEmpty(data.getTime()))
			params.put("time", getTextRequestBody(data.getTime()));
		if (!TextUtils.isEmpty(data.getOid()))
			params.put("id", getTextRequestBody(data.getOid()));
		if (!TextUtils.isEmpty(data.getPid()))
			params.put("pid", getTextRequestBody(data.getPid()));
		if (!TextUtils.isEmpty(data.getLat()))
			params.put("lat", getTextRequestBody(data.getLat()));
		if (!TextUtils.isEmpty(data.getLon()))
			params.put("lng", getTextRequestBody(data.getLon()));
		if (!TextUtils.isEmpty(data.getPlace()))
			params.put("place", getTextRequestBody(data.getPlace()));
		if (!TextUtils.isEmpty(data.getTag()))
			params.put("tag", getTextRequestBody(data.getTag()));

		MultipartBody.Part file = getFilePart("Filedata", getUploadImagePath(data), null);
		return mService.uploadImage(params, file);
	}

	/**
	 * Uses the compressed copy only when its path is set and the file exists, so a deleted
	 * "/x/a_compressed.jpg" falls back to the original "/x/a.jpg".
	 */
	private File getUploadImagePath(UploadImageEntity data)
	{
		if (!TextUtils.isEmpty(data.getCompressedPath()))
		{
			File file = new File(data.getCompressedPath());
			if (file.exists())
				return file;
		}
		return new File(data.getPath());
	}
}
