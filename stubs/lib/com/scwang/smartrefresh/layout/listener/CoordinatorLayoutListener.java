// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): told by an app bar inside the content whether it is fully expanded / collapsed.
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
