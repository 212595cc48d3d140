/*
 * Keeps process-wide state: image uploads in progress keyed by upload ID, the device ID with an
 * encoded form of it, base-station location data, and a translucent-bar flag. initEntities or
 * addEntity creates the upload map on first use, and the lookup and update methods work on it
 * after that. Until setTelephonyManager has run, the device ID, encoded ID and location getters
 * return null.
 */
package com.alvotra.android.manager;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.common.model.LBSEntity;
import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UniqueStateFactory {
	
	private boolean canTransluteBar;

	private TelephonyManager mTelephonyManager;

	private String mSSid;
	private String mDeviceId;
	private LBSEntity mLBSEntity;
	/**
	 * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile UniqueStateFactory INSTANCE;
	/**
	 * Sorted, thread-safe map once created; it stays null until initEntities or addEntity runs,
	 * and removeEntity and setEntityFailed expect it to exist.
	 */
	public Map<String, UploadImageEntity> uploadingEntities = null;

	public static UniqueStateFactory getInstance() {
		if(INSTANCE == null) {
			synchronized (UniqueStateFactory.class) {
				if(INSTANCE == null) {
					INSTANCE = new UniqueStateFactory();
				}
			}
		}

		return INSTANCE;
	}

	public void initEntities() {
		if (uploadingEntities == null) {
			uploadingEntities = new ConcurrentSkipListMap<String, UploadImageEntity>();
		}
	}

	public void addEntity(UploadImageEntity value) {
		if (uploadingEntities == null) {
			initEntities();
		}

		// A second entity with the same upload ID replaces the first; the skip-list map rejects a
		// null key with NullPointerException.
		uploadingEntities.put(value.getUploadId(), value);
	}

	public void removeEntity(String key) {
		uploadingEntities.remove(key);
	}

	/**
	 * Only an entity still in the map is updated: it takes the given ID and the failed status, and
	 * it stays in the map.
	 */
	public void setEntityFailed(String uploadId, long id) {
		UploadImageEntity entity = uploadingEntities.get(uploadId);
		if (entity != null) {
			entity.setId(id);
			entity.setStatus(UploadImageEntity.STATUS_UPLOAD_FAIL);
		}
	}

	/**
	 * Reads the map through the factory the application provides. A missing map is created and an
	 * empty list returned, and a null action returns every entity. Otherwise entities must match
	 * the action, and also oid when oid is non-empty: action "a" with oid "7" keeps entities with
	 * action "a" and oid "7", while oid "" keeps all with action "a". The list is new but holds
	 * the shared entities.
	 */
	public static ArrayList<UploadImageEntity> getEntitiesByAction(String action, String oid) {
		Map<String, UploadImageEntity> map = AlvoTraApplication.getContext().provideUniqueStateFactory().uploadingEntities;
		ArrayList<UploadImageEntity> list = new ArrayList<UploadImageEntity>();

		if (map == null) {
			AlvoTraApplication.getContext().provideUniqueStateFactory().initEntities();
			return list;
		}

		if (action == null) {
			return new ArrayList<UploadImageEntity>(map.values());
		}

		for (UploadImageEntity entity : map.values()) {
			if (action.equals(entity.getAction())) {
				if (Utils.isEmpty(oid)) {
					list.add(entity);
				} else {
					if (oid.equals(entity.getOid())) {
						list.add(entity);
					}
				}
			}
		}

		return list;
	}

	public void setTelephonyManager(TelephonyManager telephonyManager) {
		if (telephonyManager == null)
			return;

		// The encoded form is made only when a device ID exists; if encoding returns null or
		// fails, mSSid keeps its previous value.
		mDeviceId = telephonyManager.getDeviceId();
		if (null != mDeviceId) {
			try {
				JSONObject data = new JSONObject();
				data.put("imei", mDeviceId);
			} catch (JSONException je) {
				je.printStackTrace();
			}
			byte[] encodeData = NDKUtils.encode(mDeviceId);
			if (null != encodeData) {
				try {
					mSSid = new String(encodeData, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		try {
			// A new empty entity replaces the old one before any check, so after a call without
			// operator data the getter returns an entity with no fields set.
			mLBSEntity = new LBSEntity();
			String operator = telephonyManager.getNetworkOperator();
			int mcc;
			int mnc;
			int lac;
			int cellId;
			if (Utils.isEmpty(operator) || operator.length() < 4) {
				L.e("base station info : may not has sim card!");
				return;
			}

			// The first three digits are the country code and the rest the network code: "46001"
			// gives mcc 460 and mnc 1, because parsing drops the leading zero. A non-numeric
			// operator throws and is caught below.
			mcc = Integer.parseInt(operator.substring(0, 3));
			mnc = Integer.parseInt(operator.substring(3));
			// The cell location type picks the branch. A location of another type throws
			// ClassCastException, which is caught below, leaving the entity without location
			// fields.
			CellLocation cellLocation = telephonyManager.getCellLocation();
			// A null location fails instanceof, is cast to GSM without error, then throws on
			// getLac and is caught.
			if (cellLocation instanceof CdmaCellLocation) {
				// For example, a base station ID of 1234 gives cellId 77 by integer division.
				CdmaCellLocation baseStationLocation = (CdmaCellLocation)cellLocation;
				lac = baseStationLocation.getNetworkId();//获取网络id
				cellId = baseStationLocation.getBaseStationId()/16;//获取基站id,基站id是获取BaseStationId除以16的值
			} else {
				GsmCellLocation baseStationLocation = (GsmCellLocation)cellLocation;
				lac = baseStationLocation.getLac();//获取地区码
				cellId = baseStationLocation.getCid();//获取基站id
			}
			// The four fields are set only after every value has been read, so an exception leaves
			// none of them set.
			mLBSEntity.setLac(String.valueOf(lac));
			mLBSEntity.setCellId(String.valueOf(cellId));
			mLBSEntity.setMcc(String.valueOf(mcc));
			mLBSEntity.setMnc(String.valueOf(mnc));
		} catch (Exception le) {
			L.e("may not have simcard or permission");
		}
	}

	public String getSSid() {
		return mSSid;
	}

	public LBSEntity getLBSEntity() {
		return mLBSEntity;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public void setCanTransluteBar(boolean value) {
		canTransluteBar = value;
	}

	/**
	 * Starts false until setCanTransluteBar stores a value.
	 */
	public boolean isCanTransluteBar() {
		return canTransluteBar;
	}
}
