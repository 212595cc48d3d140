/*
 * Exposes the app version name, read once when the class loads, and a fixed build number.
 */
package com.alvotra.android;

import com.alvotra.android.util.AppInfoUtils;

public class Version {
	//版本名
	public static final String VERSION = AppInfoUtils.getVersionName();
	/**打包编号*/
	public static final String BUILD ="1368"; 
}
