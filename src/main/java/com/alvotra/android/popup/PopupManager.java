/*
 * Creates and caches popups per activity, one per supported key. getPopup first checks the key
 * against the supported set and returns the cached popup if there is one. Otherwise it builds the
 * popup with createPopup, attaches the listener and stores it. onDestroy marks the manager
 * destroyed and drops the context and both collections, after which both methods return null
 * before they reach the cleared fields.
 */
package com.alvotra.android.popup;

import com.alvotra.android.activity.base.BasePPActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PopupManager {
	
	public static final String POPUP_PRICE  = "popup_price" ;
	public static final String POPUP_TRANSMISSION  = "popup_transmission" ;
	public static final String POPUP_HOME_MORE  = "popup_home_more" ;
	
	private BasePPActivity mContext = null ;
	private Map<String, BasePopup> mPopupsMap = null ;
	private Set<String> mSupportPopup = null ;
	
	private boolean isDestroy;
	
	public PopupManager(BasePPActivity context){
		mContext = context;
		mPopupsMap = new HashMap<String, BasePopup>(); 
		mSupportPopup =  new HashSet<String>(); 
		//  add support popup key 
		mSupportPopup.add(POPUP_PRICE);
		mSupportPopup.add(POPUP_TRANSMISSION);
		mSupportPopup.add(POPUP_HOME_MORE);
	}
	
	public void onDestroy() {
		isDestroy = true ;
		mContext = null;
		mPopupsMap.clear();
		mPopupsMap = null;
		mSupportPopup.clear();
		mSupportPopup = null;
	}
	
	public boolean isDestroy() {
		return isDestroy;
	}
	
	/**
	 * Builds only price and transmission popups; any other key yields null, which getPopup then
	 * neither caches nor configures.
	 */
	private BasePopup createPopup(String popupKey){
		BasePopup pp = null;
		if(isDestroy())return null ;
		
		if(POPUP_PRICE.equals(popupKey)){
			pp = new PricePopup(mContext, POPUP_PRICE) ;
		}
		else if(POPUP_TRANSMISSION.equals(popupKey)){
			pp = new TransmissionPopup(mContext, POPUP_TRANSMISSION) ;
		}
		return pp;
	}

	 
	public BasePopup getPopup(String popupKey, BasePopup.PopupSelectedListener listener){
		if(isDestroy())return null ;
		BasePopup pp = null;
		// 1. check the key if support or not .
		if(mSupportPopup.contains(popupKey)){
			// A cached popup is returned as it is and the listener passed now is ignored, so the
			// first caller's listener stays attached.
			pp = mPopupsMap.get(popupKey) ;
			if(pp!=null){
				return pp ;
			}
			pp = createPopup(popupKey);
			if(pp!=null){
				pp.setPopupSelectedListener(listener);
				mPopupsMap.put(popupKey, pp);
			}
		}
		return pp ;
	}
}
