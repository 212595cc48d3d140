/*
 * Keeps one process-wide instance that, once given a TelephonyManager, caches the device id, a
 * string built from NDKUtils.encode of that id, and an LBSEntity filled from the operator code and
 * the current cell location. setTelephonyManager must run first; until then getSSid and
 * getLBSEntity return null.
 */
package com.alvotra.common.controller;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.alvotra.android.ndk.NDKUtils;
import com.alvotra.common.model.LBSEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class UniqueStateFactory {
    private static volatile UniqueStateFactory INSTANCE = null;

    private String mDeviceId;
    private String mSSid;
    private LBSEntity mLBSEntity;

    private UniqueStateFactory(){}

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock keep
     * two threads from both building an instance.
     */
    public static UniqueStateFactory getInstance(){
        if(INSTANCE == null){
            synchronized (UniqueStateFactory.class){
                if(INSTANCE == null){
                    INSTANCE = new UniqueStateFactory();
                }
            }
        }
        return INSTANCE;
    }

    public void setTelephonyManager(TelephonyManager manager){
        if(manager == null)
            return;
        mDeviceId = manager.getDeviceId();
        if(null != mDeviceId){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imei", mDeviceId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // mSSid changes only when the id is non-null and the encoder returns bytes; otherwise
            // it keeps its previous value, null before the first success.
            byte[] encode = NDKUtils.encode(mDeviceId);
            if(encode != null){
                try {
                    mSSid = new String(encode,"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // The entity is replaced before parsing, so a code under four characters, a
            // non-numeric code or any exception below leaves an entity with no fields set.
            mLBSEntity = new LBSEntity();
            String mccMnc = manager.getNetworkOperator();
            if(!TextUtils.isEmpty(mccMnc) && mccMnc.length()>=4){
                // The first three characters give mcc and the rest mnc, e.g. "46001" yields mcc
                // 460 and mnc 1, since parseInt drops the leading zero.
                int mcc = Integer.parseInt(mccMnc.substring(0,3));
                int mnc = Integer.parseInt(mccMnc.substring(3));
                int lac = -1;
                int cellId = -1;
                // The cell location type picks the CDMA or the GSM path.
                CellLocation location = manager.getCellLocation();
                if(location instanceof CdmaCellLocation){
                    CdmaCellLocation cellLocation = (CdmaCellLocation) location;
                    lac = cellLocation.getNetworkId();
                    // Integer division, so a base station id of 4660 gives cellId 291.
                    cellId = cellLocation.getBaseStationId()/16;
                }else {
                    // Any location that is not CDMA is treated as GSM; a null or other type throws
                    // here and ends in the empty catch.
                    GsmCellLocation cellLocation = (GsmCellLocation) location;
                    lac = cellLocation.getLac();
                    cellId = cellLocation.getCid();
                }
                mLBSEntity.setLac(String.valueOf(lac));
                mLBSEntity.setCellId(String.valueOf(cellId));
                mLBSEntity.setMcc(String.valueOf(mcc));
                mLBSEntity.setMnc(String.valueOf(mnc));
            }
        }catch (Exception e){}
    }

    public String getSSid(){
        return mSSid;
    }

    public LBSEntity getLBSEntity(){
        return mLBSEntity;
    }
}
