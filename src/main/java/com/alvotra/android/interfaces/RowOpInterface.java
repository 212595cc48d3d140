/*
 * Common base for row-action interfaces: opening a web page by URL.
 */
package com.alvotra.android.interfaces;

public interface RowOpInterface {
	//浏览器页面跳转
	public void toWebView(String url);

}
