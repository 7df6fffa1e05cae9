/*
 * Resolves the app module's single binding layout. getDataBinder turns an R.layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the binding
 * class. getLayoutId and convertBrIdToString answer the reverse lookups from tables that are built
 * on first use. A null result tells the merged mapper that the layout is not one of this module's,
 * and collectDependencies names the library mappers that cover the other layouts.
 */
package com.galdedex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdedex.databinding.ActivityImeiFetchScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's own data-binding layouts to their binding classes. The library modules'
 * layouts are found through the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get gives 0 for an absent key, and the
   * lookups below read 0 as a layout that does not belong here.
   */
  private static final int LAYOUT_ACTIVITYIMEIFETCHSCREEN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imei_fetch_screen, LAYOUT_ACTIVITYIMEIFETCHSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts pass. Any other id falls through to null so that another mapper
    // can answer.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to its layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMEIFETCHSCREEN: {
          // The tag must match exactly. A root for this layout id with any other tag throws
          // instead of binding views that may not be there.
          if ("layout/activity_imei_fetch_screen_0".equals(tag)) {
            return new ActivityImeiFetchScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imei_fetch_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Used for layouts whose root is several views. A null or empty array has no first view to
    // read a tag from, so it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has several root views, so after the tag check every id ends at
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/activity_imei_fetch_screen_0 gives
    // R.layout.activity_imei_fetch_screen, and any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives _all and 1 gives vm. Any other id gives null, because SparseArray.get returns null
    // for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The library modules whose layouts the app inflates. MergedDataBinderMapper adds each mapper
   * class once, so the assistmanager mapper that mhc also lists is not added twice.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galdedex.assistmanager.DataBinderMapperImpl());
    result.add(new com.galdedex.mhc.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised only on first access, so this table is filled on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Filled on the first getLayoutId call with a non-null tag, for the same reason as
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_imei_fetch_screen_0", R.layout.activity_imei_fetch_screen);
    }
  }
}
