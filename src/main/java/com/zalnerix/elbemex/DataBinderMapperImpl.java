/*
 * Maps the booking and reservation layouts of this module to their binding classes for the
 * androidx data binding library. A layout resource id is first turned into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other
 * way, from tag string to resource id. Layouts not listed here yield null or 0, and
 * collectDependencies returns one further mapper per dependency package. The lookup table is
 * filled in a static initializer, so it is complete before any method can read it.
 */
package com.zalnerix.elbemex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.BookingDetailBinding;
import app.bindings.ItemBookingDetailButtonBinding;
import app.bindings.ItemBookingDetailFavoritesBinding;
import app.bindings.ItemDateMyReservationBinding;
import app.bindings.ItemSeachActivitiesBinding;
import app.bindings.LayoutHeaderTimetableBinding;
import app.bindings.ReservationsBinding;
import app.bindings.ScheduleDescriptionBinding;
import app.bindings.ElbeMexBinding;
import app.bindings.TimetableListBinding;
import app.bindings.WaitingOptionsBinding;

import com.proyecto.elcomplex.tgcustom.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module" and must never be used as a code.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION = 1;

  private static final int LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTMAINTIMETABLEBOOKING = 3;

  private static final int LAYOUT_FRAGMENTMYRESERVATIONS = 4;

  private static final int LAYOUT_FRAGMENTTIMETABLEBOOKING = 5;

  private static final int LAYOUT_ITEMBOOKINGDETAIL = 6;

  private static final int LAYOUT_ITEMBOOKINGDETAILBUTTON = 7;

  private static final int LAYOUT_ITEMBOOKINGDETAILFAVORITES = 8;

  private static final int LAYOUT_ITEMDATEMYRESERVATION = 9;

  private static final int LAYOUT_ITEMSEACHACTIVITIES = 10;

  private static final int LAYOUT_LAYOUTHEADERTIMETABLE = 11;

  /**
   * Keyed by R.layout id and valued by local code. The capacity of 11 equals the number of puts
   * below. Adding a layout means adding a constant, a put here, a case in getDataBinder and a case
   * in getLayoutId, all kept in step.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Example: R.layout.dialog_fragment_schedule_description maps to 1, so getDataBinder takes the
    // LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION case for views of that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_schedule_description, LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_list_options_fragment, LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_timetable_booking, LAYOUT_FRAGMENTMAINTIMETABLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_reservations, LAYOUT_FRAGMENTMYRESERVATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timetable_booking, LAYOUT_FRAGMENTTIMETABLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail, LAYOUT_ITEMBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_button, LAYOUT_ITEMBOOKINGDETAILBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_detail_favorites, LAYOUT_ITEMBOOKINGDETAILFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_my_reservation, LAYOUT_ITEMDATEMYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seach_activities, LAYOUT_ITEMSEACHACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_timetable, LAYOUT_LAYOUTHEADERTIMETABLE);
  }

  /**
   * Builds a new list on every call, holding one fresh mapper instance per dependency package. Ten
   * are added, which matches the initial capacity of 10, and they come back in the order added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.calendaritem.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. The layout id must map to a code above 0, the view must carry a
   * tag, and the tag must equal that layout's string exactly. Example: a fragment_my_reservations
   * id gives code 4, and a view tagged "layout/fragment_my_reservations_0" yields a
   * ReservationsBinding. Any other tag throws IllegalArgumentException and names the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the lookup gives 0, skips the whole block and reaches return null without
    // ever reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so the per-case messages only ever report a
      // non-null tag that failed to match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTSCHEDULEDESCRIPTION: {
          // The literal sits on the left of equals, so a tag of another type fails the match
          // instead of throwing. Matching is exact and case-sensitive.
          if("layout/dialog_fragment_schedule_description_0".equals(tag)) {
            return new ScheduleDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_schedule_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAITINGLISTOPTIONSFRAGMENT: {
          if("layout/dialog_waiting_list_options_fragment_0".equals(tag)) {
            return new WaitingOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_waiting_list_options_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTIMETABLEBOOKING: {
          if("layout/fragment_main_timetable_booking_0".equals(tag)) {
            // Class names differ from layout names, so each case must be kept paired by hand. For
            // example, fragment_main_timetable_booking pairs with ElbeMexBinding, and
            // fragment_timetable_booking pairs with TimetableListBinding.
            return new ElbeMexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_timetable_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRESERVATIONS: {
          if("layout/fragment_my_reservations_0".equals(tag)) {
            return new ReservationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reservations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLEBOOKING: {
          if("layout/fragment_timetable_booking_0".equals(tag)) {
            return new TimetableListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAIL: {
          if("layout/item_booking_detail_0".equals(tag)) {
            return new BookingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAILBUTTON: {
          if("layout/item_booking_detail_button_0".equals(tag)) {
            return new ItemBookingDetailButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGDETAILFAVORITES: {
          if("layout/item_booking_detail_favorites_0".equals(tag)) {
            return new ItemBookingDetailFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_detail_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEMYRESERVATION: {
          if("layout/item_date_my_reservation_0".equals(tag)) {
            return new ItemDateMyReservationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_my_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHACTIVITIES: {
          if("layout/item_seach_activities_0".equals(tag)) {
            return new ItemSeachActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERTIMETABLE: {
          if("layout/layout_header_timetable_0".equals(tag)) {
            return new LayoutHeaderTimetableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_timetable is invalid. Received: " + tag);
        }
      }
    }
    // Only ids unknown to this module get here: each code from 1 to 11 has a case, and every case
    // either returns or throws.
    return null;
  }

  /**
   * The views.length test comes first, so an empty array returns null instead of failing on
   * views[0]. The view's tag is read only for layouts this module knows, and every path that does
   * not throw returns null.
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
    // The null check has to come before the switch, because switching on a null String throws
    // NullPointerException. Null is answered with 0, the same as an unknown tag.
    if(tag == null) {
      return 0;
    }
    // Each case string is the same literal that getDataBinder expects. For example,
    // "layout/item_booking_detail_0" gives R.layout.item_booking_detail, whose lookup code is 6.
    switch(tag) {
      case "layout/dialog_fragment_schedule_description_0": return R.layout.dialog_fragment_schedule_description;
      case "layout/dialog_waiting_list_options_fragment_0": return R.layout.dialog_waiting_list_options_fragment;
      case "layout/fragment_main_timetable_booking_0": return R.layout.fragment_main_timetable_booking;
      case "layout/fragment_my_reservations_0": return R.layout.fragment_my_reservations;
      case "layout/fragment_timetable_booking_0": return R.layout.fragment_timetable_booking;
      case "layout/item_booking_detail_0": return R.layout.item_booking_detail;
      case "layout/item_booking_detail_button_0": return R.layout.item_booking_detail_button;
      case "layout/item_booking_detail_favorites_0": return R.layout.item_booking_detail_favorites;
      case "layout/item_date_my_reservation_0": return R.layout.item_date_my_reservation;
      case "layout/item_seach_activities_0": return R.layout.item_seach_activities;
      case "layout/layout_header_timetable_0": return R.layout.layout_header_timetable;
    }
    // Any unlisted tag, including one that differs only in case or suffix, gives 0.
    return 0;
  }

  /**
   * Ignores localId and returns null whatever its value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Binding variable names are resolved by the dependency mappers.
    return null;
  }
}
