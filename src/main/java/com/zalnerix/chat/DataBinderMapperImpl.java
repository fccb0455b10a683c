/*
 * Maps fifteen layout resource ids to their binding classes and maps view tags back to resource
 * ids. getDataBinder translates a resource id through layoutIds into a local number from 1 to 15.
 * It then requires the root view's tag to be exactly the expected "layout/<name>_0" string and
 * constructs the binding for that case. Ids missing from layoutIds give null. getLayoutId runs the
 * other way through tagLayoutIds, and collectDependencies lists the other modules' mappers. Both
 * tables are filled in static initializers when the class loads, so they are ready before any
 * method runs.
 */
package com.zalnerix.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.videocall.ProfessionCategoryBindingImpl;
import app.databinding.videocall.ChatInputBindingImpl;
import app.databinding.videocall.EmptyStateBindingImpl;
import app.databinding.videocall.VideoParticipantBindingImpl;
import app.databinding.videocall.ConversationBindingImpl;
import app.databinding.videocall.ToolbarConversationBindingImpl;
import app.databinding.videocall.MyChatBindingImpl;
import app.databinding.videocall.ProfessionalChatBinding;
import app.databinding.videocall.ScheduledVideocallBinding;
import app.databinding.videocall.VideocallSingleBinding;
import app.databinding.videocall.VideocallGridBinding;
import app.databinding.videocall.HeaderMyChatBinding;
import app.databinding.videocall.ItemChooseProfessionalsForNewChatBinding;
import app.databinding.videocall.ItemInputMessageBinding;
import app.databinding.videocall.ItemOutputMessageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Local numbers start at 1 and SparseIntArray.get returns 0 for an absent key, so 0 reliably
    // means this mapper does not know the layout. An id from another module's layout takes the
    // path straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null-tag check comes before the switch, so a root view with no tag fails with one
      // message for every layout instead of reaching a tag comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag string. Any other tag, for example
      // "layout/fragment_conversation_1" for the fragment_conversation case, throws
      // IllegalArgumentException naming the layout and the received tag, rather than returning
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION: {
          if ("layout/bottom_bar_send_message_conversation_0".equals(tag)) {
            return new ChatInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_bar_send_message_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new ConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHAT: {
          if ("layout/fragment_my_chat_0".equals(tag)) {
            return new MyChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT: {
          if ("layout/fragment_professional_for_new_chat_0".equals(tag)) {
            return new ProfessionalChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professional_for_new_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL: {
          if ("layout/fragment_scheduled_video_call_0".equals(tag)) {
            return new ScheduledVideocallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheduled_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCALL: {
          if ("layout/fragment_video_call_0".equals(tag)) {
            return new VideocallSingleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCALLGROUP: {
          if ("layout/fragment_video_call_group_0".equals(tag)) {
            return new VideocallGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_call_group is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERMYCHAT: {
          if ("layout/header_my_chat_0".equals(tag)) {
            return new HeaderMyChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_my_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT: {
          if ("layout/item_choose_professionals_for_new_chat_0".equals(tag)) {
            return new ItemChooseProfessionalsForNewChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_professionals_for_new_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTMESSAGE: {
          if ("layout/item_input_message_0".equals(tag)) {
            return new ItemInputMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_input_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTPUTMESSAGE: {
          if ("layout/item_output_message_0".equals(tag)) {
            return new ItemOutputMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_output_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFESSIONALCATEGORY: {
          if ("layout/item_professional_category_0".equals(tag)) {
            return new ProfessionCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_professional_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPARTICIPANT: {
          if ("layout/layout_video_participant_0".equals(tag)) {
            return new EmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT: {
          if ("layout/layout_video_view_participant_0".equals(tag)) {
            return new VideoParticipantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_view_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCONVERSATION: {
          if ("layout/toolbar_conversation_0".equals(tag)) {
            return new ToolbarConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_conversation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in layoutIds, because every local number put into layoutIds
    // (1 to 15) has a case above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning before views[0] is indexed keeps an empty array from throwing
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for ids this mapper knows. Past that check,
    // null is returned on every path, so this overload constructs no binding for any of the
    // fifteen layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Unknown or missing tags give 0, matching the "not ours" value of layoutIds.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/header_my_chat_0" returns R.layout.header_my_chat, while
    // "layout/header_my_chat_1" is not a key and returns 0. The null test before returning
    // matters: unboxing a missing key directly would throw NullPointerException.
    Integer tmpVal = tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's BR names are not listed here; null lets the dependency mappers answer.
    return null;
  }

  /**
   * Keys must be the exact tag strings that getDataBinder compares against. An initial capacity of
   * 15 gives a table of 16 with a resize threshold of 12 under the default load factor, so the map
   * grows once while the fifteen entries are put.
   */
  private static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(15);

  static {
    // Every tag put here should have a matching case in getDataBinder and an id in layoutIds;
    // otherwise getLayoutId can report a layout that getDataBinder then returns null for.
    tagLayoutIds.put("layout/bottom_bar_send_message_conversation_0", com.proyecto.elcomplex.tgcustom.R.layout.bottom_bar_send_message_conversation);
    tagLayoutIds.put("layout/fragment_conversation_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_conversation);
    tagLayoutIds.put("layout/fragment_my_chat_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_my_chat);
    tagLayoutIds.put("layout/fragment_professional_for_new_chat_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_professional_for_new_chat);
    tagLayoutIds.put("layout/fragment_scheduled_video_call_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_scheduled_video_call);
    tagLayoutIds.put("layout/fragment_video_call_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_video_call);
    tagLayoutIds.put("layout/fragment_video_call_group_0", com.proyecto.elcomplex.tgcustom.R.layout.fragment_video_call_group);
    tagLayoutIds.put("layout/header_my_chat_0", com.proyecto.elcomplex.tgcustom.R.layout.header_my_chat);
    tagLayoutIds.put("layout/item_choose_professionals_for_new_chat_0", com.proyecto.elcomplex.tgcustom.R.layout.item_choose_professionals_for_new_chat);
    tagLayoutIds.put("layout/item_input_message_0", com.proyecto.elcomplex.tgcustom.R.layout.item_input_message);
    tagLayoutIds.put("layout/item_output_message_0", com.proyecto.elcomplex.tgcustom.R.layout.item_output_message);
    tagLayoutIds.put("layout/item_professional_category_0", com.proyecto.elcomplex.tgcustom.R.layout.item_professional_category);
    tagLayoutIds.put("layout/layout_video_participant_0", com.proyecto.elcomplex.tgcustom.R.layout.layout_video_participant);
    tagLayoutIds.put("layout/layout_video_view_participant_0", com.proyecto.elcomplex.tgcustom.R.layout.layout_video_view_participant);
    tagLayoutIds.put("layout/toolbar_conversation_0", com.proyecto.elcomplex.tgcustom.R.layout.toolbar_conversation);
  }

  /**
   * The fifteen local numbers serve as the switch labels. They must stay distinct and above 0,
   * because 0 is what layoutIds.get returns for an unknown id.
   */
  private static final int LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION = 1;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 2;

  private static final int LAYOUT_FRAGMENTMYCHAT = 3;

  private static final int LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT = 4;

  private static final int LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL = 5;

  private static final int LAYOUT_FRAGMENTVIDEOCALL = 6;

  private static final int LAYOUT_FRAGMENTVIDEOCALLGROUP = 7;

  private static final int LAYOUT_HEADERMYCHAT = 8;

  private static final int LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT = 9;

  private static final int LAYOUT_ITEMINPUTMESSAGE = 10;

  private static final int LAYOUT_ITEMOUTPUTMESSAGE = 11;

  private static final int LAYOUT_ITEMPROFESSIONALCATEGORY = 12;

  private static final int LAYOUT_LAYOUTVIDEOPARTICIPANT = 13;

  private static final int LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT = 14;

  private static final int LAYOUT_TOOLBARCONVERSATION = 15;

  /**
   * Maps a resource id to its local number. The field is final, but the array's contents can still
   * be changed through the public reference.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Insertion order does not affect lookups, since each get is by key alone.
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.bottom_bar_send_message_conversation, LAYOUT_BOTTOMBARSENDMESSAGECONVERSATION);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_my_chat, LAYOUT_FRAGMENTMYCHAT);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_professional_for_new_chat, LAYOUT_FRAGMENTPROFESSIONALFORNEWCHAT);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_scheduled_video_call, LAYOUT_FRAGMENTSCHEDULEDVIDEOCALL);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_video_call, LAYOUT_FRAGMENTVIDEOCALL);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.fragment_video_call_group, LAYOUT_FRAGMENTVIDEOCALLGROUP);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.header_my_chat, LAYOUT_HEADERMYCHAT);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.item_choose_professionals_for_new_chat, LAYOUT_ITEMCHOOSEPROFESSIONALSFORNEWCHAT);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.item_input_message, LAYOUT_ITEMINPUTMESSAGE);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.item_output_message, LAYOUT_ITEMOUTPUTMESSAGE);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.item_professional_category, LAYOUT_ITEMPROFESSIONALCATEGORY);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.layout_video_participant, LAYOUT_LAYOUTVIDEOPARTICIPANT);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.layout_video_view_participant, LAYOUT_LAYOUTVIDEOVIEWPARTICIPANT);
    layoutIds.put(com.proyecto.elcomplex.tgcustom.R.layout.toolbar_conversation, LAYOUT_TOOLBARCONVERSATION);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added; the list keeps them in the order they
    // are added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaltalin.common.DataBinderMapperImpl());
    result.add(new com.zalnerix.api.DataBinderMapperImpl());
    result.add(new com.zalnerix.commonfunctions.DataBinderMapperImpl());
    result.add(new com.zalnerix.local.DataBinderMapperImpl());
    result.add(new com.zalnerix.navigation.DataBinderMapperImpl());
    result.add(new com.zalnerix.qr.DataBinderMapperImpl());
    result.add(new com.zalnerix.repository.DataBinderMapperImpl());
    result.add(new com.zalnerix.settings.DataBinderMapperImpl());
    result.add(new com.zalnerix.wallet.DataBinderMapperImpl());
    return result;
  }
}
