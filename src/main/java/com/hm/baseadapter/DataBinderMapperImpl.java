/*
 * Data binding mapper whose lookup tables are empty: getDataBinder returns null for every layout,
 * and getLayoutId returns 0 for every tag. collectDependencies supplies the androidx baseAdapters
 * mapper as its one dependency.
 */
package com.hm.baseadapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns 0 for every layoutId and the tag checks below never throw.
   */
  private final static SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
      if(tagRequiredIds.get(layoutId) > 0) {
        if(view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
      if(tagRequiredIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = NameIdLookup.nameToId.get(tag);
      // Unboxing is guarded: an unknown tag yields 0 instead of a NullPointerException.
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are declared here; the dependency mapper names its own.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private abstract static class NameIdLookup {
    /**
     * Empty map, so every tag lookup misses.
     */
    final static HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);

  }
}
