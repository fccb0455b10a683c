/*
 * Connects layout resources to the binding classes that wrap them, through the mapper interface of
 * the Android data binding library. getDataBinder turns a resource layout id into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact
 * string expected for that layout and builds the matching binding. getLayoutId goes the other way,
 * from a root tag to a resource id, and convertBrIdToString turns a bindable variable id into its
 * name. Both string tables sit in nested holder classes, so each is filled on first use of its
 * sKeys field.
 */
package com.zaltalin.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ButtonHeaderScrollBinding;
import app.ui.binding.CustomSelectorBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DialogMessageBinding;
import app.ui.binding.DialogTextBinding;
import app.ui.binding.DialogTitleMessageBinding;
import app.ui.binding.DialogWithButtonsBinding;
import app.ui.binding.DialogWithSeparatorBinding;
import app.ui.binding.DirectionSelectorBinding;
import app.ui.binding.ItemOptionCardBinding;
import app.ui.binding.LoadingMessageBinding;
import app.ui.binding.PermissionScreenBinding;
import app.ui.binding.ProgressLayoutBinding;
import app.ui.binding.SingleSelectorBinding;
import app.ui.binding.TimeDurationDialogBinding;
import app.ui.binding.WebViewScreenBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tables here list the same sixteen layouts. Adding one takes a new local constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and an entry in
 * InnerLayoutIdLookup, all using the same tag string, or binding fails for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout this mapper does not handle. A layout given 0 would never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_COMPONENTSELECTORBUTTONCUSTOM = 2;

  private static final int LAYOUT_DIALOGLAYOUTCONFIRMATION = 3;

  private static final int LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON = 4;

  private static final int LAYOUT_DIALOGLOADINGLAYOUT = 5;

  private static final int LAYOUT_DIALOGLOADINGMESSAGELAYOUT = 6;

  private static final int LAYOUT_DIALOGMODALLAYOUTTRYAGAIN = 7;

  private static final int LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION = 8;

  private static final int LAYOUT_DIALOGTIMEDURATIONPICKER = 9;

  private static final int LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON = 10;

  private static final int LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON = 11;

  private static final int LAYOUT_FRAGMENTINFO = 12;

  private static final int LAYOUT_FRAGMENTPERMISSIONSDIALOG = 13;

  private static final int LAYOUT_ITEMCHECKSELECTOR = 14;

  private static final int LAYOUT_ITEMOPTIONBUTTONWITHTEXT = 15;

  /**
   * The highest local number equals the initial capacity of 16 given to INTERNAL_LAYOUT_ID_LOOKUP,
   * so every entry fits without the array growing.
   */
  private static final int LAYOUT_SINGLESELECTORITEM = 16;

  /**
   * Turns resource layout ids into the local numbers above so the switch in getDataBinder can use
   * small constants. It is public and mutable, so a put from elsewhere would change which layouts
   * bind.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are resource ids, one per layout. A repeated put for the same id would keep only the
    // last local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.component_selector_button_custom, LAYOUT_COMPONENTSELECTORBUTTONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_confirmation, LAYOUT_DIALOGLAYOUTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_confirmation_single_button, LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_loading_layout, LAYOUT_DIALOGLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_loading_message_layout, LAYOUT_DIALOGLOADINGMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_modal_layout_try_again, LAYOUT_DIALOGMODALLAYOUTTRYAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_simple_layout_confirmation, LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_time_duration_picker, LAYOUT_DIALOGTIMEDURATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fee_and_credits_dialog_with_three_button, LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fee_and_credits_dialog_with_two_button, LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_permissions_dialog, LAYOUT_FRAGMENTPERMISSIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.item_check_selector, LAYOUT_ITEMCHECKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.item_option_button_with_text, LAYOUT_ITEMOPTIONBUTTONWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.proyecto.elcomplex.tgcustom.R.layout.single_selector_item, LAYOUT_SINGLESELECTORITEM);
  }

  /**
   * Returns a new list each call, holding one further mapper from the library's base adapters
   * package. This mapper handles none of its own layouts.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. It returns null for ids outside the table and
   * throws when a known layout's root tag is missing or wrong.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips the tag check and falls through to the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of other layouts may carry
      // any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error rather than a null result, so the
        // caller learns that the view was not inflated with its binding tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string constant, so a tag that is not a String compares
      // unequal and reaches the throw instead of causing a cast failure. For example,
      // fragment_info maps to 12, the tag "layout/fragment_info_0" matches, and a
      // ButtonHeaderScrollBinding is built.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewScreenBinding(component, view);
          }
          // The message includes the received tag, which shows whether the view came from a
          // different layout or a variant tag.
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSELECTORBUTTONCUSTOM: {
          if ("layout/component_selector_button_custom_0".equals(tag)) {
            return new CustomSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_selector_button_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTCONFIRMATION: {
          if ("layout/dialog_layout_confirmation_0".equals(tag)) {
            return new DialogWithButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTCONFIRMATIONSINGLEBUTTON: {
          if ("layout/dialog_layout_confirmation_single_button_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_confirmation_single_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGLAYOUT: {
          if ("layout/dialog_loading_layout_0".equals(tag)) {
            return new ProgressLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGMESSAGELAYOUT: {
          if ("layout/dialog_loading_message_layout_0".equals(tag)) {
            return new LoadingMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODALLAYOUTTRYAGAIN: {
          if ("layout/dialog_modal_layout_try_again_0".equals(tag)) {
            return new DialogTitleMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modal_layout_try_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLELAYOUTCONFIRMATION: {
          if ("layout/dialog_simple_layout_confirmation_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_layout_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEDURATIONPICKER: {
          if ("layout/dialog_time_duration_picker_0".equals(tag)) {
            return new TimeDurationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_duration_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEANDCREDITSDIALOGWITHTHREEBUTTON: {
          if ("layout/fee_and_credits_dialog_with_three_button_0".equals(tag)) {
            return new DialogWithSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fee_and_credits_dialog_with_three_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEANDCREDITSDIALOGWITHTWOBUTTON: {
          if ("layout/fee_and_credits_dialog_with_two_button_0".equals(tag)) {
            return new DialogTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fee_and_credits_dialog_with_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new ButtonHeaderScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSDIALOG: {
          if ("layout/fragment_permissions_dialog_0".equals(tag)) {
            return new PermissionScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKSELECTOR: {
          if ("layout/item_check_selector_0".equals(tag)) {
            return new DirectionSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONBUTTONWITHTEXT: {
          if ("layout/item_option_button_with_text_0".equals(tag)) {
            return new ItemOptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_with_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLESELECTORITEM: {
          if ("layout/single_selector_item_0".equals(tag)) {
            return new SingleSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for single_selector_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, which gives the caller
    // null rather than an exception.
    return null;
  }

  /**
   * Multi-root form. Only the first view's tag is checked, and no case builds a binding, so every
   * call that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a known layout with an untagged first view can make this method throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name stored for a BR id, or null when the id is not in the table, because
   * SparseArray.get gives null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the bindable variables by BR id.
   */
  private static class InnerBrLookup {
    /**
     * Holds ten names. Its capacity matches the count of puts below, and the table is filled only
     * when convertBrIdToString first touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // The _all entry stands beside the variable names and is looked up in the same way.
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR._all, "_all");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.color, "color");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.iconColor, "iconColor");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.primaryColor, "primaryColor");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.progress, "progress");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.secondaryColor, "secondaryColor");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.secondaryValue, "secondaryValue");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.style, "style");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.textColor, "textColor");
      sKeys.put(com.proyecto.elcomplex.tgcustom.BR.value, "value");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. A root tag such as "layout/item_check_selector_0"
   * yields the item_check_selector resource id, and any other tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the map is touched, so a null tag never triggers the holder
    // class's first load.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing keeps an unknown tag from throwing NullPointerException,
    // and gives 0 as the value that means not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Layout ids by the root tag each layout carries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each root tag string to its resource layout id. Its sixteen entries mirror
     * INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here also passes the switch in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys must match the strings in getDataBinder's cases character for character, including
      // the "_0" suffix. A mismatch would make getLayoutId return 0 for a view that getDataBinder
      // accepts.
      sKeys.put("layout/activity_webview_0", com.proyecto.elcomplex.tgcustom.R.layout.activity_webview);
      sKeys.put("layout/component_selector_button_custom_0", com.proyecto.elcomplex.tgcustom.R.layout.component_selector_button_custom);
      sKeys.put("layout/dialog_layout_confirmation_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_confirmation);
      sKeys.put("layout/dialog_layout_confirmation_single_button_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_confirmation_single_button);
      sKeys.put("layout/dialog_loading_layout_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_loading_layout);
      sKeys.put("layout/dialog_loading_message_layout_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_loading_message_layout);
      sKeys.put("layout/dialog_modal_layout_try_again_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_modal_layout_try_again);
      sKeys.put("layout/dialog_simple_layout_confirmation_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_simple_layout_confirmation);
      sKeys.put("layout/dialog_time_duration_picker_0", com.proyecto.elcomplex.tgcustom.R.layout.dialog_time_duration_picker);
      sKeys.put("layout/fee_and_credits_dialog_with_three_button_0", com.proyecto.elcomplex.tgcustom.R.layout.fee_and_credits_dialog_with_three_button);
      sKeys.put("layout/fee_and_credits_dialog_with_two_button_0", com.proyecto.elcomplex.tgcustom.R.layout.fee_and_credits_dialog_with_two_button);
      sKeys.put("layout/fragment_info_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_info);
      sKeys.put("layout/fragment_permissions_dialog_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_permissions_dialog);
      sKeys.put("layout/item_check_selector_0", com.proyecto.elcomplex.tgcustom.R.layout.item_check_selector);
      sKeys.put("layout/item_option_button_with_text_0", com.proyecto.elcomplex.tgcustom.R.layout.item_option_button_with_text);
      sKeys.put("layout/single_selector_item_0", com.proyecto.elcomplex.tgcustom.R.layout.single_selector_item);
    }
  }
}
