package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the blood pressure chart's legend (layout legend_blood_pressure_test): the three averages.
 * BloodPressureAdapter looks its views up and builds it.
 */
public final class LegendBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView diastolicValue;
    public final TextView pulseValue;
    public final TextView systolicValue;

    public LegendBinding(LinearLayout rootView, TextView diastolicValue, TextView pulseValue, TextView systolicValue) {
        this.rootView = rootView;
        this.diastolicValue = diastolicValue;
        this.pulseValue = pulseValue;
        this.systolicValue = systolicValue;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
