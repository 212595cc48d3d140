/*
 * Keeps a process-wide list of image entities awaiting upload and runs one UploadTask per entity
 * on a single background thread, one at a time in the order they were submitted. Each entity
 * enters the list before its task is queued, because the task checks taskInList when it starts and
 * again before sending. Removing an entity earlier makes its task end through its success path
 * without sending. Callers and the worker thread share the list, so every access locks on it.
 */
package com.alvotra.common.controller.upload;

import com.alvotra.common.db.entity.UploadImageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager
{
	/**
	 * volatile lets the unlocked first read in getInstance see a fully built instance.
	 */
	private static volatile UploadManager _INSTANCE;
	private ExecutorService mThreadPool; // 上传线程池
	private List<UploadImageEntity> mEntityList;

	private UploadManager()
	{
		mThreadPool = Executors.newSingleThreadExecutor();
		mEntityList = new ArrayList<>();
	}

	public static UploadManager getInstance()
	{
		if (_INSTANCE == null)
		{
			synchronized (UploadManager.class)
			{
				if (_INSTANCE == null)
				{
					_INSTANCE = new UploadManager();
				}
			}
		}
		return _INSTANCE;
	}

	public void addUploadTask(List<? extends UploadImageEntity> uploadDataList, UploadTask.IUploadListener listener)
	{
		if (uploadDataList == null || uploadDataList.isEmpty())
		{
			return;
		}
		synchronized (mEntityList)
		{
			mEntityList.addAll(uploadDataList);
		}
		for (UploadImageEntity entity : uploadDataList)
		{
			mThreadPool.execute(new UploadTask(entity, listener));
		}
	}

	public void addUploadTask(UploadImageEntity data, UploadTask.IUploadListener listener)
	{
		if (data == null)
		{
			return;
		}
		synchronized (mEntityList)
		{
			mEntityList.add(data);
		}
		mThreadPool.execute(new UploadTask(data, listener));
	}

	public void removeUploadTask(List<? extends UploadImageEntity> uploadDataList)
	{
		synchronized (mEntityList)
		{
			mEntityList.removeAll(uploadDataList);
		}
	}

	public void removeUploadTask(UploadImageEntity data)
	{
		synchronized (mEntityList)
		{
			mEntityList.remove(data);
		}
	}

	public void clearUploadTask()
	{
		synchronized (mEntityList)
		{
			mEntityList.clear();
		}
	}

	/**
	 * Compares by reference, so an equal but distinct entity object reports false.
	 */
	public boolean taskInList(UploadImageEntity newData)
	{
		synchronized (mEntityList)
		{
			for (UploadImageEntity data : mEntityList)
			{
				if (newData == data)
					return true;
			}
		}
		return false;
	}

}
