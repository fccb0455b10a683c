/*
 * Maps the single layout fragment_app_fit to FragmentAppFitBinding and lists the mappers of other
 * packages to consult for layouts it does not own. A static table turns the layout resource id
 * into a local code. getDataBinder checks the root view's tag against the one expected string
 * before it builds the binding. getLayoutId goes the other way, from a tag back to the resource
 * id.
 */
package com.zalnerix.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

import helpers.ComposableHelperKt;
import profilebinding.FragmentAppFitBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for fragment_app_fit. Codes start at 1 because the lookup returns 0 for an
   * unregistered layout.
   */
  private static final int LAYOUT_FRAGMENTAPPFIT = 1;

  /**
   * Keyed by R.layout id and valued by local code. It is filled once in the static block, before
   * any method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_fit, LAYOUT_FRAGMENTAPPFIT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 15 equals the number of mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.health.DataBinderMapperImpl());
    result.add(new com.zalnerix.healthtest.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.training.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an id from another package gives 0 and
    // the method returns null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched, so it fails here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPFIT: {
          // Only this exact tag string is accepted. Any other non-null tag throws, with the
          // received value passed into the message.
          if ("layout/fragment_app_fit_0".equals(tag)) {
            return new FragmentAppFitBinding(component, view);
          }
          throw new IllegalArgumentException(ComposableHelperKt.concat("The tag for fragment_app_fit is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    // For a registered layout, only the first view's tag is checked for null, and every path then
    // returns null.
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
    // Reverse of the single-view lookup: the matching tag gives R.layout.fragment_app_fit, and any
    // other tag, null included, gives 0.
    if ("layout/fragment_app_fit_0".equals(tag)) {
      return R.layout.fragment_app_fit;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are registered by this module; the dependency mappers resolve ids.
    return null;
  }
}
