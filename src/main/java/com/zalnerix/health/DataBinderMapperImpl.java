/*
 * Maps two of this module's layouts to their binding classes and names ten other modules' mappers
 * as dependencies. getDataBinder turns a layout resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires a tag on the view. It builds the binding only when that
 * tag equals the expected "layout/<name>_0" text. getLayoutId is the inverse, from tag to resource
 * id, so both methods must list the same tag strings.
 */
package com.zalnerix.health;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import healthbinding.FragmentManualRegisterWeightBinding;
import healthbinding.FragmentWeighBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers are 1 and 2. Zero stays unused because SparseIntArray.get returns it for a
   * missing key.
   */
  private static final int LAYOUT_FRAGMENTMANUALREGISTERWEIGHT = 1;

  private static final int LAYOUT_FRAGMENTWEIGH = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_manual_register_weight, LAYOUT_FRAGMENTMANUALREGISTERWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_weigh, LAYOUT_FRAGMENTWEIGH);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.charts.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the fragment_weigh id gives 2 and reaches the second case; any other id gives
    // 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws RuntimeException before the switch. A non-null tag that does not match
        // throws IllegalArgumentException, naming the layout and the tag received.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMANUALREGISTERWEIGHT: {
          if ("layout/fragment_manual_register_weight_0".equals(tag)) {
            return new FragmentManualRegisterWeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_register_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGH: {
          if ("layout/fragment_weigh_0".equals(tag)) {
            return new FragmentWeighBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weigh is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null without reading views[0]. Otherwise only the first view's tag is
    // checked, and every path returns null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is handled first. Null and
    // unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_manual_register_weight_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.fragment_manual_register_weight;
      case "layout/fragment_weigh_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.fragment_weigh;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names for binding ids are resolved by the dependency mappers.
    return null;
  }
}
