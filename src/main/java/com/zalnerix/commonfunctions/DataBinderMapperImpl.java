/*
 * Maps three layout resource ids to their binding classes and maps their tags back to ids. It
 * follows the same path as the other mappers: a resource id becomes a local number through
 * layoutIds, the root view's tag must equal the "_0" string for that case, and a binding is
 * constructed. getLayoutId compares the tag against each literal in turn, and convertBrIdToString
 * recognises a single BR id.
 */
package com.zalnerix.commonfunctions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.PhotoEditorBindingImpl;
import bindings.MyCenterButtonsBindingImpl;
import bindings.NestedScrollToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An absent id reads as 0 from SparseIntArray, which skips the tag check and returns null. The
    // local numbers 1 to 3 are never 0, so a known id always enters the branch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, the resource id of fragment_my_centers maps to 2; a tag of
      // "layout/fragment_my_centers_0" returns MyCenterButtonsBindingImpl, and any other non-null
      // tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITPHOTOPROFILE: {
          if ("layout/fragment_edit_photo_profile_0".equals(tag)) {
            return new PhotoEditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_photo_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCENTERS: {
          if ("layout/fragment_my_centers_0".equals(tag)) {
            return new MyCenterButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_centers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONPUSH: {
          if ("layout/fragment_notification_push_0".equals(tag)) {
            return new NestedScrollToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_push is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read. For a known id, a missing first-view
    // tag still throws, and every other path returns null.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The local numbers must stay distinct and above 0, because 0 from layoutIds.get means the id is
   * unknown.
   */
  private static final int LAYOUT_FRAGMENTEDITPHOTOPROFILE = 1;

  private static final int LAYOUT_FRAGMENTMYCENTERS = 2;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPUSH = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_edit_photo_profile, LAYOUT_FRAGMENTEDITPHOTOPROFILE);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_my_centers, LAYOUT_FRAGMENTMYCENTERS);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_notification_push, LAYOUT_FRAGMENTNOTIFICATIONPUSH);
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the literal makes a null tag simply fail every comparison and fall through
    // to 0, without a separate null check.
    if ("layout/fragment_edit_photo_profile_0".equals(tag)) {
      return com.proyecto.elcomplex.tgcustom.R.layout.fragment_edit_photo_profile;
    }
    if ("layout/fragment_my_centers_0".equals(tag)) {
      return com.proyecto.elcomplex.tgcustom.R.layout.fragment_my_centers;
    }
    if ("layout/fragment_notification_push_0".equals(tag)) {
      return com.proyecto.elcomplex.tgcustom.R.layout.fragment_notification_push;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the id of BR.textColor gets a name, "textColor"; every other id gives null.
    return localId == com.proyecto.elcomplex.tgcustom.BR.textColor ? "textColor" : null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The api, local, navigation and repository modules have no layouts, so no mapper of theirs is
    // listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Two mappers are returned, in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    return result;
  }
}
