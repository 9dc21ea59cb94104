/*
 * Turns an EditText into a date field. Gaining focus opens a DatePickerDialog seeded from the held
 * Calendar, and the chosen date is stored back in that Calendar, written to the field and passed
 * on to the DatePickCallback.
 */
package com.ralnera.mybaby;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener {

    private EditText dateField;
    private Calendar calendar;
    private Context context;
    private DatePickCallback listener;

    public DatePickerListener(EditText dateField, Context context, DatePickCallback listener){
        this.dateField = dateField;
        // Registering here lets focus alone open the dialog, and it replaces any focus listener
        // the field already had.
        this.dateField.setOnFocusChangeListener(this);
        calendar = Calendar.getInstance();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Calendar months are zero-based, so month+1 is shown and passed on: month 2 from the
        // picker becomes 3 in the text and in the callback.
        String dateStr = String.format("%d - %d - %d", year, month+1, day);
        dateField.setText(dateStr);
        listener.onDatePicked(year, month + 1, day);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            DatePickerDialog dialog = new DatePickerDialog(context, this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }
    }
}
