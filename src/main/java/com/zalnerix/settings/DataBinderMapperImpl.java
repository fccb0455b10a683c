/*
 * Resolves ten settings layouts to their binding classes and lists seven mappers of other packages
 * for the rest. A static table maps each layout resource id to a local code from 1 to 10.
 * getDataBinder switches on that code, requires the one exact tag that layout expects on its root
 * view, and builds the binding. Several binding classes are named differently from their layouts,
 * so the mapping must be read case by case: fragment_bascule_config gives
 * PersonalDataSettingsBinding, and fragment_data_access_settings gives
 * PasswordChangeSettingsBinding.
 */
package com.zalnerix.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AssistantConfigBinding;
import app.databinding2.DataDownloadSettingsBinding;
import app.databinding2.DeleteAccountBinding;
import app.databinding2.FragmentPersonalInformationSettingsBinding;
import app.databinding2.ItemChangeLanguageBinding;
import app.databinding2.LanguageSettingsBinding;
import app.databinding2.NotificationsBinding;
import app.databinding2.PasswordChangeSettingsBinding;
import app.databinding2.PersonalDataSettingsBinding;
import app.databinding2.SettingsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes 1 to 10 are the switch labels below. They must stay distinct and positive because the
   * lookup returns 0 for a missing key.
   */
  private static final int LAYOUT_FRAGMENTASSISTANTCONFIG = 1;

  private static final int LAYOUT_FRAGMENTBASCULECONFIG = 2;

  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 3;

  private static final int LAYOUT_FRAGMENTDATAACCESSSETTINGS = 4;

  private static final int LAYOUT_FRAGMENTDATADOWNLOADSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 6;

  private static final int LAYOUT_FRAGMENTMAINSETTINGS = 7;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONNOTICESSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTPERSONALINFORMATIONSETTINGS = 9;

  private static final int LAYOUT_ITEMCHANGELANGUAGE = 10;

  /**
   * Initial capacity 10 fits the ten entries, which are filled once in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assistant_config, LAYOUT_FRAGMENTASSISTANTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bascule_config, LAYOUT_FRAGMENTBASCULECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_access_settings, LAYOUT_FRAGMENTDATAACCESSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_download_settings, LAYOUT_FRAGMENTDATADOWNLOADSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_settings, LAYOUT_FRAGMENTMAINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_notices_settings, LAYOUT_FRAGMENTNOTIFICATIONNOTICESSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_information_settings, LAYOUT_FRAGMENTPERSONALINFORMATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_language, LAYOUT_ITEMCHANGELANGUAGE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The same seven mappers, with matching capacity and new instances on each call.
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
    // Example: R.layout.fragment_main_settings maps to 7 and selects the SettingsBinding case. An
    // id from a layout not in the table maps to 0, and the method returns null without touching
    // the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout, a missing tag throws RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Code 1, fragment_assistant_config, builds AssistantConfigBinding.
        case  LAYOUT_FRAGMENTASSISTANTCONFIG: {
          // Each case compares its exact tag string. A mismatch throws IllegalArgumentException
          // with the received tag passed into the message, so cases never fall through.
          if ("layout/fragment_assistant_config_0".equals(tag)) {
            return new AssistantConfigBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_assistant_config is invalid. Received: ", tag));
        }
        // Code 2, fragment_bascule_config, builds PersonalDataSettingsBinding.
        case  LAYOUT_FRAGMENTBASCULECONFIG: {
          if ("layout/fragment_bascule_config_0".equals(tag)) {
            return new PersonalDataSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_bascule_config is invalid. Received: ", tag));
        }
        // fragment_change_language builds LanguageSettingsBinding, while item_change_language,
        // code 10, builds ItemChangeLanguageBinding.
        case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new LanguageSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_change_language is invalid. Received: ", tag));
        }
        // Code 4, fragment_data_access_settings, builds PasswordChangeSettingsBinding.
        case  LAYOUT_FRAGMENTDATAACCESSSETTINGS: {
          if ("layout/fragment_data_access_settings_0".equals(tag)) {
            return new PasswordChangeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_data_access_settings is invalid. Received: ", tag));
        }
        // Code 5 builds DataDownloadSettingsBinding and code 6 builds DeleteAccountBinding; for
        // these, the class names follow the layout names.
        case  LAYOUT_FRAGMENTDATADOWNLOADSETTINGS: {
          if ("layout/fragment_data_download_settings_0".equals(tag)) {
            return new DataDownloadSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_data_download_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new DeleteAccountBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_delete_account is invalid. Received: ", tag));
        }
        // Code 7, fragment_main_settings, builds SettingsBinding.
        case  LAYOUT_FRAGMENTMAINSETTINGS: {
          if ("layout/fragment_main_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_main_settings is invalid. Received: ", tag));
        }
        // Code 8, fragment_notification_notices_settings, builds NotificationsBinding.
        case  LAYOUT_FRAGMENTNOTIFICATIONNOTICESSETTINGS: {
          if ("layout/fragment_notification_notices_settings_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_notification_notices_settings is invalid. Received: ", tag));
        }
        // Code 9 keeps its layout-derived class name, FragmentPersonalInformationSettingsBinding.
        case  LAYOUT_FRAGMENTPERSONALINFORMATIONSETTINGS: {
          if ("layout/fragment_personal_information_settings_0".equals(tag)) {
            return new FragmentPersonalInformationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for fragment_personal_information_settings is invalid. Received: ", tag));
        }
        // Adding a layout needs a new code, a table entry and a case here. A code without a case
        // would reach the final null.
        case  LAYOUT_ITEMCHANGELANGUAGE: {
          if ("layout/item_change_language_0".equals(tag)) {
            return new ItemChangeLanguageBinding(component, view);
          }
          throw new IllegalArgumentException(helpers.ComposableHelperKt.concat("The tag for item_change_language is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for unregistered ids, since every code in the table has a case that returns or
    // throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    // Registered layouts only get a null-tag check on the first view, and the result is null on
    // every path.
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
