// Stand-in for SmartRefreshLayout 1.x: a footer view for load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
