/*
 * Inflates the session training card for a recycler view and wraps its four required children,
 * failing with the resource name of the first one that is missing. layoutVariant records which
 * root class getRoot casts back to.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

import androidx.viewbinding.ViewBindings;

public final class SessionTrainingCardBinding implements ViewBinding {
  // Selects the root type: 0 is a coordinator layout, anything else a card.
  public final int layoutVariant;

  /**
   * Typed as ViewGroup so either root kind fits; getRoot narrows it by variant.
   */
  public final ViewGroup rootView;

  @NonNull
  public final View statusIcon;

  @NonNull
  public final View nameText;

  @NonNull
  public final View durationText;

  @NonNull
  public final View validatedText;

  /**
   * Parameter order is icon, duration, name, validated, so duration and name swap places relative
   * to the field declarations.
   */
  public SessionTrainingCardBinding(ViewGroup rootView, @NonNull View statusIcon,
      @NonNull View durationText, @NonNull View nameText,
      @NonNull View validatedText, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.durationText = durationText;
    this.nameText = nameText;
    this.validatedText = validatedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutVariant = this.layoutVariant;
    ViewGroup rootView = this.rootView;
    switch (layoutVariant) {
      case 0:
        // Variant 0 needs a CoordinatorLayout root; inflate only records variant 1, so it always
        // reaches the card branch.
        return (CoordinatorLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

  @NonNull
  public static SessionTrainingCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The RecyclerView parent supplies the layout parameters, and attach stays false because the
    // recycler view adds item views itself.
    View root = inflater.inflate(R.layout.content_card_session_training, parent, false);
    int id;
    // id is updated before every lookup, so the exception names the first view not found.
    missingId: {
      id = R.id.iv_status_session;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_durantion_session;
      TextView durationText = (TextView) ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_name_session;
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_validated_session;
      TextView validatedText = (TextView) ViewBindings.findChildViewById(root, id);
      if (validatedText == null) {
        break missingId;
      }

      // The root must be a CardView, matching variant 1 in getRoot.
      return new SessionTrainingCardBinding((CardView) root, statusIcon, durationText, nameText,
          validatedText, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
