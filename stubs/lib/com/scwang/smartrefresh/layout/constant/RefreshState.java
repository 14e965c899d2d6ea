// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the states a pull-to-refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    ReleaseToTwoLevel,
    RefreshReleased,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
