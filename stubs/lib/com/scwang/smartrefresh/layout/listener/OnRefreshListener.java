// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): told when the user releases a pull-down past the header.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
