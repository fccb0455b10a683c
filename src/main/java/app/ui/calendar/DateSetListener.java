/*
 * Handles a date picked in a DatePickerDialog in one of two ways, chosen by kind. Kind 0 passes
 * the raw year, month and day to a DateSetCallback. Any other kind checks the date as a birth date
 * for a GenerateDietFragment: it formats the date with the regional date pattern, compares it with
 * today at that pattern's precision, writes it into the fragment's input, and either flags an
 * error or clears it and validates the form. Any exception, checked ones included, leaves
 * onDateSet unchanged through sneakyThrow.
 */
package app.ui.calendar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

import app.diet.BaseDietFormBinding;

import callbacks.DateSetCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the branch in onDateSet. 0 means target is a DateSetCallback; every other value
     * means target is a GenerateDietFragment.
     */
    public final int kind;
    /**
     * Cast to the type that kind implies, so a mismatched pair fails with ClassCastException only
     * when a date is set.
     */
    public final Object target;

    public DateSetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    DateSetCallback dateSetCallback = (DateSetCallback) target;
                    Intrinsics.checkNotNullParameter(dateSetCallback, "$tmp0");
                    dateSetCallback.invoke(datePicker, year, month, dayOfMonth);
                    return;
                default:
                    GenerateDietFragment generateDietFragment = (GenerateDietFragment) target;
                    int defaultIndex = GenerateDietFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    // The calendar starts at the current moment, so only the date fields change
                    // and the time of day survives until the format-and-parse below drops it.
                    Calendar instance = Calendar.getInstance();
                    // The picker's month is zero-based like Calendar's, so no adjustment is needed.
                    instance.set(Calendar.YEAR, year);
                    instance.set(Calendar.MONTH, month);
                    instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    Date time = instance.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  \u2026h)\n                }.time");
                    String date = generateDietFragment.getViewModel().getSettingsRepository().getRegionalSettings().getDate();
                    Intrinsics.checkNotNullParameter(date, "format");
                    // This formatted text is what nameInput shows, so the field always follows the
                    // user's regional pattern.
                    String format = new SimpleDateFormat(date, Locale.getDefault()).format(time);
                    Intrinsics.checkNotNull(format);
                    String date2 = generateDietFragment.getViewModel().getSettingsRepository().getRegionalSettings().getDate();
                    Intrinsics.checkNotNullParameter(date2, "formatDate");
                    // Both the picked date and today pass through the same pattern, which cuts
                    // each down to what the pattern keeps. With a day-month-year pattern both
                    // become midnight, so picking today gives equal values, the less-than test
                    // fails and the error is shown.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date2, Locale.getDefault());
                    // A birth date on or after today is rejected.
                    boolean notInPast = true;
                    // parse throws ParseException on text it cannot read; the catch below rethrows
                    // it as it is.
                    if (simpleDateFormat.parse(format).getTime() < simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime())).getTime()) {
                        notInPast = false;
                    }
                    // The error branch still writes the text into nameInput but never calls
                    // validateForm.
                    if (notInPast) {
                        BaseDietFormBinding baseDietFormBinding = generateDietFragment.binding;
                        if (baseDietFormBinding != null) {
                            baseDietFormBinding.nameLayout.setError(generateDietFragment.getString(R.string.txt_date_of_birthday_question_right));
                            BaseDietFormBinding baseDietFormBinding2 = generateDietFragment.binding;
                            if (baseDietFormBinding2 != null) {
                                baseDietFormBinding2.nameInput.setText(format);
                            } else {
                                // A null binding means the fragment's view binding is not set;
                                // Kotlin's uninitialized-property exception is thrown instead of
                                // touching the view.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        BaseDietFormBinding baseDietFormBinding3 = generateDietFragment.binding;
                        if (baseDietFormBinding3 != null) {
                            // The message is cleared and error mode turned off before the text is
                            // set and the form is validated again.
                            baseDietFormBinding3.nameLayout.setError(null);
                            BaseDietFormBinding baseDietFormBinding4 = generateDietFragment.binding;
                            if (baseDietFormBinding4 != null) {
                                baseDietFormBinding4.nameLayout.setErrorEnabled(false);
                                BaseDietFormBinding baseDietFormBinding5 = generateDietFragment.binding;
                                if (baseDietFormBinding5 != null) {
                                    baseDietFormBinding5.nameInput.setText(format);
                                    generateDietFragment.validateForm();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the compiler
            // treat the catch block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable propagates.
        // The caller infers T as RuntimeException, so it needs no throws clause.
        throw (T) thrown;
    }
}
