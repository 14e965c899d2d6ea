// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the layout as its headers and listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Whether pulling up loads more when the content does not fill the layout (cannot scroll at all). */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
