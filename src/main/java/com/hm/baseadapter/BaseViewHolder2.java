/*
 * A RecyclerView holder that caches child views by id so repeated getView calls skip findViewById.
 */
package com.hm.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public Context mContext;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        views = new SparseArray<>();

    }

    // Child views already looked up, keyed by view id.
    private SparseArray<View> views;

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null result is cached too, but it reads back as null, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

}
