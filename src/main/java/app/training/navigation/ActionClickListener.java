/*
 * Click listener that routes a click to one of six behaviors chosen by actionId, casting the
 * stored object to the type that case expects. Case 0 sets the fragment's selected index to 0,
 * checks the sport-center-classes button, unchecks the sport-activity button and updates the
 * positive button. Cases 1 and 3 forward a save to a serie edit listener. Case 2 backs out through
 * the host activity, case 4 dismisses through a header's delegate, and any other id calls onRetry.
 * A mismatched id and object fails with ClassCastException only when clicked.
 */
package app.training.navigation;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import binding.TypeRegisterSportActivityBinding;
import training.adapters.ActionsConstants;
import training.ui.ExerciseHeaderViewHolder;
import app.workout.holders.RoutinePhotoHolder;
import app.training.view.SerieEditListener;
import app.training.view.SelectionListener;
import editparameters.EditSerieItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Typed only as Object; its real type is fixed by actionId, so both must be paired correctly
     * at construction.
     */
    public final Object actions;
    public final int actionId;

    public ActionClickListener(int actionId, Object actions) {
        this.actionId = actionId;
        this.actions = actions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object obj = this.actions;
        switch (actionId) {
            case 0:
                int typeDefaultIndex = TypeRegisterSportActivityFragment.DEFAULT_INDEX;
                TypeRegisterSportActivityFragment typeRegisterSportActivityFragment = (TypeRegisterSportActivityFragment) obj;
                // Throws NullPointerException if the stored object is null.
                Intrinsics.checkNotNullParameter(typeRegisterSportActivityFragment, "this$0");
                typeRegisterSportActivityFragment.selectedIndex = 0;
                TypeRegisterSportActivityBinding typeBinding = typeRegisterSportActivityFragment.binding;
                if (typeBinding == null) {
                    // binding is a late-initialized property; reading it before it is set throws
                    // here, and the throw that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                typeBinding.getSportCenterClasses().getCheckButton().setChecked(true);
                TypeRegisterSportActivityBinding typeBinding2 = typeRegisterSportActivityFragment.binding;
                if (typeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                typeBinding2.getSportActivity().getCheckButton().setChecked(false);
                TypeRegisterSportActivityBinding typeBinding3 = typeRegisterSportActivityFragment.binding;
                if (typeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // selectedIndex was set to 0 just above, so 0 != -1 and the positive button is
                // enabled.
                typeBinding3.getBtnPositive().setEnabled(typeRegisterSportActivityFragment.selectedIndex != -1);
                return;
            case 1:
                EditSerieItem editSerieItem = (EditSerieItem) obj;
                Intrinsics.checkNotNullParameter(editSerieItem, "this$0");
                SerieEditListener listener = editSerieItem.getListener();
                // The item's listener may be null, in which case the click does nothing.
                if (listener != null) {
                    listener.onSaveClicked();
                }
                return;
            case 2:
                int exerciseDetailDefaultValue = AddOrReplaceExerciseDetailFragment.DEFAULT_VALUE;
                AddOrReplaceExerciseDetailFragment addOrReplaceExerciseDetailFragment = (AddOrReplaceExerciseDetailFragment) obj;
                Intrinsics.checkNotNullParameter(addOrReplaceExerciseDetailFragment, "this$0");
                // getActivity is null when the fragment is not attached, so the back action is
                // skipped then.
                ComponentActivity hostActivity = addOrReplaceExerciseDetailFragment.getActivity();
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                    return;
                }
                return;
            case 3:
                int actionsDefaultIndex = ActionsConstants.DEFAULT_INDEX;
                SerieEditListener serieEditListener = (SerieEditListener) obj;
                // Unlike the fragment cases, the stored object is the listener itself, so a null
                // listener throws here instead of being skipped.
                Intrinsics.checkNotNullParameter(serieEditListener, "$actions");
                serieEditListener.onSaveClicked();
                return;
            case 4:
                int headerDefaultType = ExerciseHeaderViewHolder.DEFAULT_TYPE;
                ExerciseHeaderViewHolder exerciseHeaderViewHolder = (ExerciseHeaderViewHolder) obj;
                Intrinsics.checkNotNullParameter(exerciseHeaderViewHolder, "this$0");
                // The delegate is used without a null check, so it must be set before the click.
                exerciseHeaderViewHolder.getDelegate().onDismiss();
                return;
            default:
                int photoViewType = RoutinePhotoHolder.defaultViewType;
                SelectionListener selectionListener = (SelectionListener) obj;
                Intrinsics.checkNotNullParameter(selectionListener, "$actions");
                // Every id outside 0 to 4, including negative ones, lands here.
                selectionListener.onRetry();
                return;
        }
    }
}
