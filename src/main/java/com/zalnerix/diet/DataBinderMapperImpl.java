/*
 * Maps six of this module's layouts to their binding classes and lists the other modules' mappers
 * it depends on. A layout resource id first becomes a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected "layout/<name>_0"
 * text before the matching binding is built. getLayoutId runs the same mapping backwards, from tag
 * to resource id, so both methods must use the same tag strings.
 */
package com.zalnerix.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diet.DietCalendarBinding;
import app.diet.DietChangeCardBinding;
import app.diet.DietGenerateFormBinding;
import app.diet.DietInfoBinding;
import app.diet.DietItemBinding;
import app.diet.DietLopdBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 6 with no gaps and never use 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats any value above 0 as a match.
   */
  private static final int LAYOUT_COMPONENTINFODIET = 1;

  private static final int LAYOUT_COMPONENTINTAKEMENUDIET = 2;

  private static final int LAYOUT_FRAGMENTDIET = 3;

  private static final int LAYOUT_FRAGMENTDIETLOPD = 4;

  private static final int LAYOUT_FRAGMENTGENERATEDIET = 5;

  private static final int LAYOUT_ITEMINTAKEMENUBUTTONDIET = 6;

  /**
   * Keyed by layout resource id and valued by the local numbers above, filled once by the static
   * block. A new layout needs a constant, an entry here, a switch case in getDataBinder and a case
   * in getLayoutId.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.component_info_diet, LAYOUT_COMPONENTINFODIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.component_intake_menu_diet, LAYOUT_COMPONENTINTAKEMENUDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_diet, LAYOUT_FRAGMENTDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_diet_lopd, LAYOUT_FRAGMENTDIETLOPD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_generate_diet, LAYOUT_FRAGMENTGENERATEDIET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.item_intake_menu_button_diet, LAYOUT_ITEMINTAKEMENUBUTTONDIET);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0. A layout from another module therefore skips the
    // whole block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so an untagged view gets this error rather than
      // the per-layout mismatch message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTINFODIET: {
          // The literal comes first, so the check works for a tag of any type. A tag with other
          // text throws IllegalArgumentException rather than returning null.
          if ("layout/component_info_diet_0".equals(tag)) {
            return new DietInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_info_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTINTAKEMENUDIET: {
          if ("layout/component_intake_menu_diet_0".equals(tag)) {
            return new DietItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_intake_menu_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIET: {
          if ("layout/fragment_diet_0".equals(tag)) {
            return new DietCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIETLOPD: {
          if ("layout/fragment_diet_lopd_0".equals(tag)) {
            return new DietLopdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_lopd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERATEDIET: {
          if ("layout/fragment_generate_diet_0".equals(tag)) {
            return new DietGenerateFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generate_diet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTAKEMENUBUTTONDIET: {
          if ("layout/item_intake_menu_button_diet_0".equals(tag)) {
            return new DietChangeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intake_menu_button_diet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read. For a known layout only the first
    // view's tag is checked for null, and every path then returns null.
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
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/component_info_diet_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.component_info_diet;
      case "layout/component_intake_menu_diet_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.component_intake_menu_diet;
      case "layout/fragment_diet_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.fragment_diet;
      case "layout/fragment_diet_lopd_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.fragment_diet_lopd;
      case "layout/fragment_generate_diet_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.fragment_generate_diet;
      case "layout/item_intake_menu_button_diet_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.item_intake_menu_button_diet;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
