/*
 * TEMPORARY stand-in for com.galdedex.mhc.DataBinderMapperImpl (src/main/java, the mhc module's
 * data-binding mapper), which stays excluded until the mhc binding classes compile. The app mapper
 * (com.galdedex.DataBinderMapperImpl) names it in collectDependencies; this copy maps no mhc layout
 * and hands on to the same library mappers. Delete this file when the real one enters the build.
 */
package com.galdedex.mhc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdedex.assistmanager.DataBinderMapperImpl());
    return result;
  }
}
