// Stand-in for SmartRefreshLayout 1.x: a header view the layout moves and tells about the refresh.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Called on every offset change; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** @return milliseconds to wait before the header closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
