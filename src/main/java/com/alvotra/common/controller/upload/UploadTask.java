/*
 * Uploads one image entity when run on UploadManager's worker thread and reports to an optional
 * listener. It checks that the entity is still listed, announces the start, shrinks oversized
 * image files into a sibling file, checks membership again, then sends the request synchronously.
 * Both endings remove the entity from the manager, set its status and then notify the listener. An
 * entity removed before either check takes the success ending without being sent.
 */
package com.alvotra.common.controller.upload;

import android.graphics.Bitmap;

import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Response;

public class UploadTask implements Runnable
{
	/**
	 * Equals 4 × 1024 × 1024 bytes and is used both as the size threshold and as the limit passed
	 * to compressImageToFile.
	 */
	private static final int IMAGE_SIZE_LIMIT = 4194304; // 4M

	private UploadImageEntity mEntity;
	/**
	 * Weak, so a queued task does not keep the listener reachable; it is null when no listener was
	 * given, and a cleared reference skips callbacks.
	 */
	private WeakReference<IUploadListener> mListenerRef;

	public UploadTask(UploadImageEntity data, IUploadListener listener)
	{
		mEntity = data;
		if (listener != null)
		{
			mListenerRef = new WeakReference<>(listener);
		}
	}

	@Override
	public void run()
	{
		if (!UploadManager.getInstance().taskInList(mEntity))
		{
			//要上传的类不在上传列表中，执行结束回调
			uploadSucceed();
			return;
		}

		// 任务开始，回调-刷新UI，显示上传中状态
		if (mListenerRef != null && mListenerRef.get() != null)
		{
			mListenerRef.get().onUploadBegun(mEntity);
		}

		File file = new File(mEntity.getPath());
		// Only files strictly larger than the limit are compressed, so a file of exactly 4194304
		// bytes is sent as is.
		if (FileUtil.isImageFile(file) && file.length() > IMAGE_SIZE_LIMIT)
		{
			Bitmap bitmap = BitmapHelper.getBitmapFromPath(file.getAbsolutePath());
			if (bitmap != null)
			{
				mEntity.setCompressedPath(BitmapHelper.compressImageToFile(bitmap, IMAGE_SIZE_LIMIT, getCompressedFilePath(mEntity.getPath())));
				if (!bitmap.isRecycled())
					bitmap.recycle();
			}
		}

		// Checked again because compression can take a while, and the entity may be removed during
		// it.
		if (!UploadManager.getInstance().taskInList(mEntity))
		{
			//要上传的类不在上传列表中，执行结束回调
			uploadSucceed();
			return;
		}

		// 上传
		try
		{
			Response<AlvoTraResponse<DataAttachmentImage>> response = UploadRequest.getInstance().uploadImage(mEntity).execute();
			// Success needs HTTP 200 and a body status of CODE_OK. HTTP 500 reports "response code
			// 500", and a 200 with any other status reports "response code 200".
			if (response.code() == 200 && response.body().getStatus().getCode() == AlvoTraResponse.CODE_OK)
			{
				uploadSucceed();
			}
			else
			{
				uploadFailed("response code " + response.code());
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			uploadFailed(e.getMessage());
		}
	}

	/**
	 * "/sd/a.jpg" becomes "/sd/a_compressed.jpg"; without a dot, "/sd/a" becomes
	 * "/sd/a_compressed".
	 */
	private String getCompressedFilePath(String path)
	{
		int lastIndex = path.lastIndexOf(".");
		if (lastIndex >= 0)
		{
			return path.substring(0, lastIndex) + "_compressed" + path.substring(lastIndex);
		}
		return path + "_compressed";
	}

	private void uploadFailed(String msg)
	{
		UploadManager.getInstance().removeUploadTask(mEntity);
		mEntity.setStatus(UploadImageEntity.STATUS_UPLOAD_FAIL);
		if (mListenerRef != null && mListenerRef.get() != null)
		{
			mListenerRef.get().onUploadFailed(mEntity, msg);
		}
	}

	private void uploadSucceed()
	{
		UploadManager.getInstance().removeUploadTask(mEntity);
		mEntity.setStatus(UploadImageEntity.STATUS_UPLOADED);
		if (mListenerRef != null && mListenerRef.get() != null)
		{
			mListenerRef.get().onUploadSucceed(mEntity);
		}
	}

	public interface IUploadListener
	{
		void onUploadBegun(UploadImageEntity entity);

		void onUploadSucceed(UploadImageEntity entity);

		void onUploadFailed(UploadImageEntity entity, String msg);
	}

}
