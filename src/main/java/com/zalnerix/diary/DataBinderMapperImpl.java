/*
 * Maps four layout resource ids to their binding classes and maps their tags back to ids.
 * getDataBinder turns a resource id into a local number from 1 to 4 through layoutIds, requires
 * the root view's tag to be the matching "_0" string, and builds that binding. getLayoutId
 * switches on the tag string to find the resource id. convertBrIdToString names only BR id 0, and
 * collectDependencies returns twenty-four other mappers, newly built on every call.
 */
package com.zalnerix.diary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.PollSliderBindingImpl;
import app.ui.binding2.PollDetailsBindingImpl;
import app.ui.binding2.PlainButtonBindingImpl;
import app.ui.binding2.ItemPollRadioButtonBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the local numbers start at 1, so an id
    // from another layout returns null without any tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: the id of footer_custom_poll maps to 3; the tag "layout/footer_custom_poll_0"
      // yields PlainButtonBindingImpl, and any other non-null tag throws IllegalArgumentException
      // naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK: {
          if ("layout/dialog_layout_poll_face_block_0".equals(tag)) {
            return new PollSliderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_poll_face_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS: {
          if ("layout/dialog_layout_poll_face_block_with_details_0".equals(tag)) {
            return new PollDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_poll_face_block_with_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERCUSTOMPOLL: {
          if ("layout/footer_custom_poll_0".equals(tag)) {
            return new PlainButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_custom_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLLRADIOBUTTON: {
          if ("layout/item_poll_radio_button_0".equals(tag)) {
            return new ItemPollRadioButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_poll_radio_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning before views[0] is indexed keeps an empty array from throwing. For a known id a
    // tagless first view throws; every other path returns null.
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
   * These four local numbers are the switch labels, so they must stay distinct and greater than 0.
   */
  private static final int LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK = 1;

  private static final int LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS = 2;

  private static final int LAYOUT_FOOTERCUSTOMPOLL = 3;

  private static final int LAYOUT_ITEMPOLLRADIOBUTTON = 4;

  /**
   * The capacity of 4 equals the number of entries put below. The reference is final, but the
   * contents stay mutable through the public field.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_poll_face_block, LAYOUT_DIALOGLAYOUTPOLLFACEBLOCK);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_poll_face_block_with_details, LAYOUT_DIALOGLAYOUTPOLLFACEBLOCKWITHDETAILS);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.footer_custom_poll, LAYOUT_FOOTERCUSTOMPOLL);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.item_poll_radio_button, LAYOUT_ITEMPOLLRADIOBUTTON);
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check is required because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_poll_radio_button_0" returns R.layout.item_poll_radio_button; an
    // unlisted tag matches no case and falls through to 0.
    switch (tag) {
      case "layout/dialog_layout_poll_face_block_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_poll_face_block;
      case "layout/dialog_layout_poll_face_block_with_details_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.dialog_layout_poll_face_block_with_details;
      case "layout/footer_custom_poll_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.footer_custom_poll;
      case "layout/item_poll_radio_button_0":
        return com.proyecto.elcomplex.tgcustom.R.layout.item_poll_radio_button;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is named "_all"; every other id returns null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the number of mappers added below, so the list does not grow; they
    // are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.chat.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.diet.DataBinderMapperImpl());
    result.add(new com.zalnerix.externalactivities.DataBinderMapperImpl());
    result.add(new com.zalnerix.facerecognition.DataBinderMapperImpl());
    result.add(new com.zalnerix.health.DataBinderMapperImpl());
    result.add(new com.zalnerix.bravevan.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.notifications.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.questionnaires.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.rewards.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.shop.DataBinderMapperImpl());
    result.add(new com.zalnerix.elbemex.DataBinderMapperImpl());
    result.add(new com.zalnerix.training.DataBinderMapperImpl());
    result.add(new com.zalnerix.dalvotix.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    result.add(new com.zalnerix.workout.DataBinderMapperImpl());
    return result;
  }
}
