package app.ui.pickers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Click listener that opens a birth date picker (absent from the sources: written from its one caller,
 * GenerateDietFragment's birthdate field, kind 5). The picker starts on the given birthdate (yyyy-MM-dd), or on
 * today when it is unreadable, and answers to the fragment's DateSetListener.
 */
public final class BirthdateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public BirthdateClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                GenerateDietFragment fragment = (GenerateDietFragment) target;
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                try {
                    Date birthdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse((String) extra);
                    if (birthdate != null) {
                        calendar.setTime(birthdate);
                    }
                } catch (ParseException | NullPointerException e) {
                    // today
                }
                new DatePickerDialog(context, fragment.getClickListener(), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            default:
                return;
        }
    }
}
