/*
 * Holds the views of a questionnaire row (an icon and two text views) and a textColor field that
 * subclasses fill through setTextColor and apply in their bindings. The super call passes zero
 * observable field slots.
 */
package app.binding.forms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionnaireItemBinding extends ViewDataBinding {

    public QuestionnaireItemBinding(Object co, View v, AppCompatImageView iv, TextView tv, TextView tv1) {
        super(co, v, 0);
        this.icon = iv;
        this.titleView = tv;
        this.textView = tv1;
    }

    public static final int NO_FLAGS = 0;

    public int textColor;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView textView;

    public abstract void setTextColor(int level);
}
