/*
 * Declares the language-picker screen's save button, loading views, list and toolbar, plus the two
 * color values that LanguageSettingsBinding applies to them. inflate is the entry point and
 * returns that subclass bound to fragment_change_language.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.common.customutils.CustomButton;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class LanguageListBinding extends ViewDataBinding {
    /**
     * 0 observed local fields, so the subclass tracks only its own dirty bits.
     */
    public static final int ROOT_FLAG;
    public int primaryValue;
    public int secondaryValue;
    public final CustomButton saveButton;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final RecyclerView languageList;
    public final ToolbarComponent toolbar;

    /**
     * Views are passed by position from the subclass's mapped array.
     */
    public LanguageListBinding(androidx.databinding.DataBindingComponent component, View root, CustomButton customButton, FrameLayout frame, ProgressBar progressBar, RecyclerView languageList, ToolbarComponent toolbar) {
        super(component, root, ROOT_FLAG);
        this.saveButton = customButton;
        this.loadingFrame = frame;
        this.progressBar = progressBar;
        this.languageList = languageList;
        this.toolbar = toolbar;
    }

    /**
     * The subclass only stores the value, sets a dirty bit and requests a rebind. Property-change
     * listeners are not notified.
     */
    public abstract void setPrimaryValue(int value);

    public abstract void setSecondaryValue(int value);

    static {
        ROOT_FLAG = 0;
    }

    /** Inflates fragment_change_language and binds it (the data binding compiler's inflate). */
    public static LanguageListBinding inflate(LayoutInflater inflater) {
        // The inflated root has no parent and is not attached, so the caller adds it to the
        // hierarchy.
        return new LanguageSettingsBinding(null, inflater.inflate(R.layout.fragment_change_language, null, false));
    }

    /** The save button, enabled once another language is chosen (the result callback's name for saveButton). */
    public CustomButton getPbLoading() {
        return saveButton;
    }
}
