// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): what the layout offers its header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** Measures and lays the header out again, e.g. after its texts changed size. */
    RefreshKernel requestRemeasureHeightFor(RefreshHeader header);
}
