/*
 * Wraps one of two layouts in a single view-binding type and records which one in layoutVariant.
 * inflate builds the health test layout with a linear root (variant 1), and bind wraps an existing
 * diary item card (variant 0). Both look up their required children in a fixed order and stop at
 * the first missing one, throwing with that view's resource name. The three view fields are shared
 * by both variants, so what they hold depends on the factory that filled them, and getRoot casts
 * the stored root back according to the variant.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBindings;

public final class BasicHealthTestBinding implements ViewBinding {
  // Selects the root type: 0 is the diary item card, anything else the health test layout.
  public final int layoutVariant;

  /**
   * Typed as ViewGroup so both root kinds fit; getRoot narrows it by variant.
   */
  public final ViewGroup rootGroup;

  @NonNull
  public final View diaryItemInfoHeaderAssistant;

  @NonNull
  public final TextView diaryItemInfoTextViewNotData;

  @NonNull
  public final TextView diaryItemInfoTextViewTitle;

  public BasicHealthTestBinding(ViewGroup rootView,
      @NonNull View diaryItemInfoHeaderAssistant,
      @NonNull TextView diaryItemInfoTextViewNotData,
      @NonNull TextView diaryItemInfoTextViewTitle, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootGroup = rootView;
    this.diaryItemInfoHeaderAssistant = diaryItemInfoHeaderAssistant;
    this.diaryItemInfoTextViewNotData = diaryItemInfoTextViewNotData;
    this.diaryItemInfoTextViewTitle = diaryItemInfoTextViewTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutVariant = this.layoutVariant;
    ViewGroup rootView = this.rootGroup;
    // A root whose class does not match the recorded variant fails here with ClassCastException,
    // for example a linear root stored with variant 0.
    switch (layoutVariant) {
      case 0:
        return (MaterialCardView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static BasicHealthTestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.content_basic_health_test, parent, false);
    // The layout's root must be a LinearLayout; any other root throws ClassCastException before
    // any lookup.
    LinearLayout rootLayout = (LinearLayout) root;
    int id;
    // Each step sets id before its lookup, so when a view is missing, the code after the block
    // reports exactly that id.
    missingId: {
      id = R.id.header_assistant;
      HeaderAssistant headerAssistant = (HeaderAssistant) ViewBindings.findChildViewById(root, id);
      if (headerAssistant == null) {
        break missingId;
      }

      id = R.id.tv_health_test_not_data;
      TextView textViewNotData = (TextView) ViewBindings.findChildViewById(root, id);
      if (textViewNotData == null) {
        break missingId;
      }

      id = R.id.tv_health_test_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new BasicHealthTestBinding(rootLayout, headerAssistant, textViewNotData,
          textViewTitle, 1);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BasicHealthTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      // The guideline must be present for bind to succeed, even though no field receives it.
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_diary_item_basic_diary_image;
      AppCompatImageView ivDetallesBasicHealth =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDetallesBasicHealth == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_basic_diary_subtitle;
      TextView tvDiaryItemBasicDiarySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemBasicDiarySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_basic_diary_title;
      TextView tvDiaryItemBasicDiaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemBasicDiaryTitle == null) {
        break missingId;
      }

      // For variant 0 the image fills the header-assistant field, the subtitle fills the not-data
      // field and the title fills the title field.
      return new BasicHealthTestBinding((MaterialCardView) rootView, ivDetallesBasicHealth,
          tvDiaryItemBasicDiarySubtitle, tvDiaryItemBasicDiaryTitle, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
