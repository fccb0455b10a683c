/*
 * Resolves the snackbar_permission layout to SnackbarPermissionBinding and lists seven mappers of
 * other packages for layouts it does not own. Resource ids go through a static lookup to a local
 * code. The root view's tag must then match exactly before the binding is built.
 */
package com.zalnerix.qr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

import qrbinding.SnackbarPermissionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code 1. Zero stays free because the lookup returns it for unknown ids.
   */
  private static final int LAYOUT_SNACKBARPERMISSION = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_permission, LAYOUT_SNACKBARPERMISSION);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Seven mappers follow, matching the capacity, and new instances are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unregistered layout id maps to 0, so the method returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Tag checking happens only after the id is known to be registered, so a foreign layout
        // with no tag never reaches this throw.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SNACKBARPERMISSION: {
          // A tag other than this exact string throws IllegalArgumentException; a null tag has
          // already been rejected above.
          if ("layout/snackbar_permission_0".equals(tag)) {
            return new SnackbarPermissionBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for snackbar_permission is invalid. Received: ", tag));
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
    // This only checks that the first view carries a tag. No multi-view layout is registered, so
    // the result is null on every path.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
