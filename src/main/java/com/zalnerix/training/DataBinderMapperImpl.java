/*
 * Maps the training, workout and calendar layouts of this module to their binding classes. A
 * resource id is reduced by INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 31. getDataBinder
 * checks the root view's tag against that layout's "layout/<name>_0" string and constructs the
 * paired binding, and getLayoutId maps tag strings back to resource ids. Class names rarely match
 * layout names, so every case is paired by hand and must be located by layout name. Unknown
 * layouts give null and unknown tags give 0, while collectDependencies returns the mappers of the
 * dependency packages.
 */
package com.zalnerix.training;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.AddNewElementContentBinding;
import binding.AddOrReplaceExerciseBinding;
import binding.AddOrReplaceExerciseItemBinding;
import binding.CalendarActivityBinding;
import binding.CalendarHeaderBinding;
import binding.CardOptionBinding;
import binding.CompactSwitchBindingImpl;
import binding.DialogTimeDurationBindingImpl;
import binding.EditParameterBinding;
import binding.EditSerieBinding;
import binding.ExerciseDescriptionBinding;
import binding.ExerciseDetailsBinding;
import binding.ExerciseDetailsListBindingImpl;
import binding.ExerciseFilterBinding;
import binding.ExerciseItemBinding;
import binding.ExerciseWorkoutBindingImpl;
import binding.OptionItemBinding;
import binding.PlayerExerciseDetailBindingImpl;
import binding.SelectorButtonsBinding;
import binding.ObsaLinBinding;
import binding.SerieDeleteItemBinding;
import binding.SessionHistoryBinding;
import binding.SnackbarTrainingProgressBindingImpl;
import binding.SportCalendarBinding;
import binding.SwitchItemBinding;
import binding.TabCalendarBinding;
import binding.TrainingSessionsBinding;
import binding.TrainingSessionsListBinding;
import binding.WorkoutCalendarContentBinding;
import binding.WorkoutDateBinding;
import binding.WorkoutsListBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes run from 1 to 31 without gaps. None may be 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "not in this module".
   */
  private static final int LAYOUT_CONTENTADDNEWELEMENTCUSTOM = 1;

  private static final int LAYOUT_CONTENTADDORREPLACEEXERCISEHEADER = 2;

  private static final int LAYOUT_CONTENTWORKOUTDETAILSFOOTER = 3;

  private static final int LAYOUT_CONTENTWORKOUTDETAILSHEADER = 4;

  private static final int LAYOUT_DIALOGPERCENTLOADPICKER = 5;

  private static final int LAYOUT_FRAGMENTADDORREPLACEEXERCISE = 6;

  private static final int LAYOUT_FRAGMENTADDORREPLACEEXERCISEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTADDORREPLACESPORTACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTHISTORICALSESSIONS = 9;

  private static final int LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR = 10;

  private static final int LAYOUT_FRAGMENTSELFTRAINING = 11;

  private static final int LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST = 12;

  private static final int LAYOUT_FRAGMENTSELFTRAININGDEPRECATED = 13;

  private static final int LAYOUT_FRAGMENTSESSIONSTRAINING = 14;

  private static final int LAYOUT_FRAGMENTTABCALENDAR = 15;

  private static final int LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY = 16;

  private static final int LAYOUT_FRAGMENTWORKOUT = 17;

  private static final int LAYOUT_FRAGMENTWORKOUTDETAILS = 18;

  private static final int LAYOUT_ITEMADDORREPLACEACTIVITY = 19;

  private static final int LAYOUT_ITEMADDORREPLACEELEMENT = 20;

  private static final int LAYOUT_ITEMEDITPARAMETERS = 21;

  private static final int LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM = 22;

  private static final int LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM = 23;

  private static final int LAYOUT_ITEMSPORTORACTIVITY = 24;

  private static final int LAYOUT_ITEMUNITTRAININGEXERCISE = 25;

  private static final int LAYOUT_ITEMVIEWCALENDAR = 26;

  private static final int LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY = 27;

  private static final int LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR = 28;

  private static final int LAYOUT_ITEMVIEWEDITSERIE = 29;

  private static final int LAYOUT_LAYOUTCALENDAR = 30;

  private static final int LAYOUT_SNACKBARTRAININGPROGRESS = 31;

  /**
   * The capacity of 31 matches the thirty-one puts below. Adding a layout means adding constant
   * 32, a put, a getDataBinder case and a getLayoutId case, and raising this number keeps the
   * array from resizing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Example: R.layout.content_add_new_element_custom maps to 1, so its views are resolved by the
    // first case of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_new_element_custom, LAYOUT_CONTENTADDNEWELEMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_or_replace_exercise_header, LAYOUT_CONTENTADDORREPLACEEXERCISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_footer, LAYOUT_CONTENTWORKOUTDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_workout_details_header, LAYOUT_CONTENTWORKOUTDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_percent_load_picker, LAYOUT_DIALOGPERCENTLOADPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise, LAYOUT_FRAGMENTADDORREPLACEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_exercise_detail, LAYOUT_FRAGMENTADDORREPLACEEXERCISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_or_replace_sport_activity, LAYOUT_FRAGMENTADDORREPLACESPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_sessions, LAYOUT_FRAGMENTHISTORICALSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_sport_activity_in_calendar, LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training, LAYOUT_FRAGMENTSELFTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_content_list, LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_training_deprecated, LAYOUT_FRAGMENTSELFTRAININGDEPRECATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sessions_training, LAYOUT_FRAGMENTSESSIONSTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_calendar, LAYOUT_FRAGMENTTABCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_register_sport_activity, LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout, LAYOUT_FRAGMENTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_details, LAYOUT_FRAGMENTWORKOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_activity, LAYOUT_ITEMADDORREPLACEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_or_replace_element, LAYOUT_ITEMADDORREPLACEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_parameters, LAYOUT_ITEMEDITPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_only_text_custom, LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_button_with_text_custom, LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_or_activity, LAYOUT_ITEMSPORTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_training_exercise, LAYOUT_ITEMUNITTRAININGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_calendar, LAYOUT_ITEMVIEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_session_history, LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_content_workouts_calendar, LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itemview_edit_serie, LAYOUT_ITEMVIEWEDITSERIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar, LAYOUT_LAYOUTCALENDAR);
    // The last entry takes code 31, the highest in use, which equals the table capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_training_progress, LAYOUT_SNACKBARTRAININGPROGRESS);
  }

  /**
   * Returns a new list of nine fresh mapper instances, which matches the capacity of 9. This set
   * includes com.zalnerix.workout and com.zalnerix.calendaritem but not com.zalnerix.qr or
   * com.zalnerix.wallet, unlike the booking module's list.
   */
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
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three checks: the id must map to a code above 0, the view must have a tag, and the
   * tag must equal that code's string. Example: a fragment_workout id gives code 17, and a view
   * tagged "layout/fragment_workout_0" yields an ExerciseWorkoutBindingImpl. Any other tag under
   * code 17 throws IllegalArgumentException, and an id outside the table returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the table gives 0 here, so the tag is never read and the method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check runs before the switch, so a missing tag raises RuntimeException whichever
      // layout it is, and the case messages below only see non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The literal is the receiver of equals, so the match is exact and case-sensitive, and a
        // tag that is not a String simply fails it.
        case  LAYOUT_CONTENTADDNEWELEMENTCUSTOM: {
          if("layout/content_add_new_element_custom_0".equals(tag)) {
            return new AddNewElementContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_new_element_custom is invalid. Received: " + tag);
        }
        // Code 2, content_add_or_replace_exercise_header, yields ExerciseFilterBinding. Because
        // the class name says nothing of the layout, search this switch by layout name when
        // changing a pairing.
        case  LAYOUT_CONTENTADDORREPLACEEXERCISEHEADER: {
          if("layout/content_add_or_replace_exercise_header_0".equals(tag)) {
            return new ExerciseFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_or_replace_exercise_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWORKOUTDETAILSFOOTER: {
          if("layout/content_workout_details_footer_0".equals(tag)) {
            return new ExerciseDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workout_details_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWORKOUTDETAILSHEADER: {
          if("layout/content_workout_details_header_0".equals(tag)) {
            return new PlayerExerciseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workout_details_header is invalid. Received: " + tag);
        }
        // Code 5 pairs dialog_percent_load_picker with DialogTimeDurationBindingImpl. The error
        // message names the layout, not the binding class.
        case  LAYOUT_DIALOGPERCENTLOADPICKER: {
          if("layout/dialog_percent_load_picker_0".equals(tag)) {
            return new DialogTimeDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_percent_load_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDORREPLACEEXERCISE: {
          if("layout/fragment_add_or_replace_exercise_0".equals(tag)) {
            return new AddOrReplaceExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDORREPLACEEXERCISEDETAIL: {
          if("layout/fragment_add_or_replace_exercise_detail_0".equals(tag)) {
            return new ExerciseDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_exercise_detail is invalid. Received: " + tag);
        }
        // Code 8, fragment_add_or_replace_sport_activity, yields EditSerieBinding, while code 29,
        // itemview_edit_serie, yields SerieDeleteItemBinding. The class name alone does not tell
        // which layout it binds.
        case  LAYOUT_FRAGMENTADDORREPLACESPORTACTIVITY: {
          if("layout/fragment_add_or_replace_sport_activity_0".equals(tag)) {
            return new EditSerieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_replace_sport_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALSESSIONS: {
          if("layout/fragment_historical_sessions_0".equals(tag)) {
            return new SessionHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_sessions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERSPORTACTIVITYINCALENDAR: {
          if("layout/fragment_register_sport_activity_in_calendar_0".equals(tag)) {
            return new SportCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_sport_activity_in_calendar is invalid. Received: " + tag);
        }
        // Code 11, fragment_self_training, yields ObsaLinBinding, and code 13,
        // fragment_self_training_deprecated, yields TrainingSessionsBinding. The two tags differ
        // only by the "_deprecated" part, and since equals is exact, neither tag passes in the
        // other's case.
        case  LAYOUT_FRAGMENTSELFTRAINING: {
          if("layout/fragment_self_training_0".equals(tag)) {
            return new ObsaLinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training is invalid. Received: " + tag);
        }
        // Code 12 expects "layout/fragment_self_training_content_list_0". A view tagged for code
        // 11 that is passed with this layout id throws instead of being bound.
        case  LAYOUT_FRAGMENTSELFTRAININGCONTENTLIST: {
          if("layout/fragment_self_training_content_list_0".equals(tag)) {
            return new WorkoutsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFTRAININGDEPRECATED: {
          if("layout/fragment_self_training_deprecated_0".equals(tag)) {
            return new TrainingSessionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_training_deprecated is invalid. Received: " + tag);
        }
        // Code 14, fragment_sessions_training, yields TrainingSessionsListBinding, which is a
        // different class from the TrainingSessionsBinding that code 13 returns.
        case  LAYOUT_FRAGMENTSESSIONSTRAINING: {
          if("layout/fragment_sessions_training_0".equals(tag)) {
            return new TrainingSessionsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sessions_training is invalid. Received: " + tag);
        }
        // Code 15, fragment_tab_calendar, yields TabCalendarBinding, while code 30,
        // layout_calendar, yields CalendarHeaderBinding.
        case  LAYOUT_FRAGMENTTABCALENDAR: {
          if("layout/fragment_tab_calendar_0".equals(tag)) {
            return new TabCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEREGISTERSPORTACTIVITY: {
          if("layout/fragment_type_register_sport_activity_0".equals(tag)) {
            return new SelectorButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_register_sport_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUT: {
          if("layout/fragment_workout_0".equals(tag)) {
            return new ExerciseWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTDETAILS: {
          if("layout/fragment_workout_details_0".equals(tag)) {
            return new ExerciseDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_details is invalid. Received: " + tag);
        }
        // Code 19, item_add_or_replace_activity, yields CompactSwitchBindingImpl, while code 24,
        // item_sport_or_activity, yields SwitchItemBinding. The two switch-named classes belong to
        // different layouts.
        case  LAYOUT_ITEMADDORREPLACEACTIVITY: {
          if("layout/item_add_or_replace_activity_0".equals(tag)) {
            return new CompactSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_or_replace_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDORREPLACEELEMENT: {
          if("layout/item_add_or_replace_element_0".equals(tag)) {
            return new AddOrReplaceExerciseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_or_replace_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITPARAMETERS: {
          if("layout/item_edit_parameters_0".equals(tag)) {
            return new EditParameterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_parameters is invalid. Received: " + tag);
        }
        // Codes 22 and 23 differ only by "only_text" and "with_text" in the layout name. They
        // yield OptionItemBinding and CardOptionBinding respectively.
        case  LAYOUT_ITEMOPTIONBUTTONONLYTEXTCUSTOM: {
          if("layout/item_option_button_only_text_custom_0".equals(tag)) {
            return new OptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_only_text_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONBUTTONWITHTEXTCUSTOM: {
          if("layout/item_option_button_with_text_custom_0".equals(tag)) {
            return new CardOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_button_with_text_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTORACTIVITY: {
          if("layout/item_sport_or_activity_0".equals(tag)) {
            return new SwitchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_or_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITTRAININGEXERCISE: {
          if("layout/item_unit_training_exercise_0".equals(tag)) {
            return new ExerciseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_training_exercise is invalid. Received: " + tag);
        }
        // The four itemview_ layouts, codes 26 to 29, keep the "itemview_" prefix with no
        // underscore inside it, both in their tags and in getLayoutId.
        case  LAYOUT_ITEMVIEWCALENDAR: {
          if("layout/itemview_calendar_0".equals(tag)) {
            return new CalendarActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCONTENTSESSIONHISTORY: {
          if("layout/itemview_content_session_history_0".equals(tag)) {
            return new WorkoutDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_content_session_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWCONTENTWORKOUTSCALENDAR: {
          if("layout/itemview_content_workouts_calendar_0".equals(tag)) {
            return new WorkoutCalendarContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_content_workouts_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWEDITSERIE: {
          if("layout/itemview_edit_serie_0".equals(tag)) {
            return new SerieDeleteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_edit_serie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALENDAR: {
          if("layout/layout_calendar_0".equals(tag)) {
            return new CalendarHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calendar is invalid. Received: " + tag);
        }
        // Code 31 is the last case. With codes 1 to 31 each covered, no known code falls out of
        // the switch.
        case  LAYOUT_SNACKBARTRAININGPROGRESS: {
          if("layout/snackbar_training_progress_0".equals(tag)) {
            return new SnackbarTrainingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar_training_progress is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids unknown to this module reach here, because every case returns or throws.
    return null;
  }

  /**
   * Testing views.length first means an empty array returns null instead of failing on views[0].
   * The tag is inspected only for layouts in the table, and every path that does not throw returns
   * null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Only checks the tag; no layout here is bound from several root views.
    if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Must run before the switch, because a switch on a null String throws NullPointerException.
    // Null gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Each literal mirrors the one getDataBinder expects for the same layout. For example,
    // "layout/itemview_edit_serie_0" gives R.layout.itemview_edit_serie, whose lookup code is 29.
    switch(tag) {
      case "layout/content_add_new_element_custom_0": return R.layout.content_add_new_element_custom;
      case "layout/content_add_or_replace_exercise_header_0": return R.layout.content_add_or_replace_exercise_header;
      case "layout/content_workout_details_footer_0": return R.layout.content_workout_details_footer;
      case "layout/content_workout_details_header_0": return R.layout.content_workout_details_header;
      case "layout/dialog_percent_load_picker_0": return R.layout.dialog_percent_load_picker;
      case "layout/fragment_add_or_replace_exercise_0": return R.layout.fragment_add_or_replace_exercise;
      case "layout/fragment_add_or_replace_exercise_detail_0": return R.layout.fragment_add_or_replace_exercise_detail;
      case "layout/fragment_add_or_replace_sport_activity_0": return R.layout.fragment_add_or_replace_sport_activity;
      case "layout/fragment_historical_sessions_0": return R.layout.fragment_historical_sessions;
      case "layout/fragment_register_sport_activity_in_calendar_0": return R.layout.fragment_register_sport_activity_in_calendar;
      case "layout/fragment_self_training_0": return R.layout.fragment_self_training;
      case "layout/fragment_self_training_content_list_0": return R.layout.fragment_self_training_content_list;
      case "layout/fragment_self_training_deprecated_0": return R.layout.fragment_self_training_deprecated;
      case "layout/fragment_sessions_training_0": return R.layout.fragment_sessions_training;
      case "layout/fragment_tab_calendar_0": return R.layout.fragment_tab_calendar;
      case "layout/fragment_type_register_sport_activity_0": return R.layout.fragment_type_register_sport_activity;
      case "layout/fragment_workout_0": return R.layout.fragment_workout;
      case "layout/fragment_workout_details_0": return R.layout.fragment_workout_details;
      case "layout/item_add_or_replace_activity_0": return R.layout.item_add_or_replace_activity;
      case "layout/item_add_or_replace_element_0": return R.layout.item_add_or_replace_element;
      case "layout/item_edit_parameters_0": return R.layout.item_edit_parameters;
      case "layout/item_option_button_only_text_custom_0": return R.layout.item_option_button_only_text_custom;
      case "layout/item_option_button_with_text_custom_0": return R.layout.item_option_button_with_text_custom;
      case "layout/item_sport_or_activity_0": return R.layout.item_sport_or_activity;
      case "layout/item_unit_training_exercise_0": return R.layout.item_unit_training_exercise;
      case "layout/itemview_calendar_0": return R.layout.itemview_calendar;
      case "layout/itemview_content_session_history_0": return R.layout.itemview_content_session_history;
      case "layout/itemview_content_workouts_calendar_0": return R.layout.itemview_content_workouts_calendar;
      case "layout/itemview_edit_serie_0": return R.layout.itemview_edit_serie;
      case "layout/layout_calendar_0": return R.layout.layout_calendar;
      case "layout/snackbar_training_progress_0": return R.layout.snackbar_training_progress;
    }
    // Any tag not listed above, including one that differs only in case or suffix, gives 0.
    return 0;
  }

  /**
   * Returns null for every localId, whatever its value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are left to the dependency mappers.
    return null;
  }
}
