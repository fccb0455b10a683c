/*
 * Holds the views of an exercise header row, among them a nested toolbar binding and an
 * option-item binding, all fixed at construction. inflate goes through DataBindingUtil rather than
 * a direct constructor, so the concrete binding is whichever one data binding registers for the
 * layout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ListBinding;

public abstract class AbstractExerciseHeaderBinding
extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final OptionItemBaseBinding exerciseInfo;
    public final ShapeableImageView iconView;
    public final AppCompatImageView imageView;
    public final LinearLayout container;
    public final ListBinding toolbar;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;

    public AbstractExerciseHeaderBinding(Object bindingComponent, View root, ListBinding toolbar, OptionItemBaseBinding exerciseInfo, ShapeableImageView iconView, AppCompatImageView imageView, LinearLayout container, TextView titleView, TextView subtitleView, TextView detailView) {
        // The 1 reserves one observable local-field slot in ViewDataBinding, where the other
        // bindings in this package pass 0.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.exerciseInfo = exerciseInfo;
        this.iconView = iconView;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    /** A workout's exercise row (item_unit_training_exercise, ExerciseItemBinding); written from its callers. */
    public static AbstractExerciseHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as this type, so the binding registered for
        // item_unit_training_exercise must extend it or the call fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, com.proyecto.elcomplex.tgcustom.R.layout.item_unit_training_exercise, root, attachToRoot);
    }
}
