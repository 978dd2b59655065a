/*
 * A date-picker dialog fragment. newInstance sets the listener and the starting date, and
 * setYearRange can change the selectable years before the dialog is built. onCreateDialog wraps a
 * DatePicker bounded by that range in an AlertDialog, and both buttons report through the one
 * listener, which tells a pick from a clear by the last argument. The date and range are kept in
 * the saved state, while the listener is held only in its field and is checked for null before
 * each call.
 */
package com.dortavia.invest.ui.component.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择: "确定" reports the picked date with flag 1, "清除" reports flag 0 (the caller clears
 * its date). The month given to newInstance counts from 0 like Calendar.MONTH; the month reported
 * counts from 1, as the callers show and send it ("2016-5-20").
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int flag);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    /**
     * Used only when the dialog is created, so setYearRange takes effect only if called before
     * then.
     */
    private int minYear = 1900;
    private int maxYear = 2100;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
        outState.putInt("minYear", minYear);
        outState.putInt("maxYear", maxYear);
    }

    public void setYearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Each saved value replaces the field, and the field's current value is the fallback
            // when a key is absent.
            year = savedInstanceState.getInt("year", year);
            month = savedInstanceState.getInt("month", month);
            day = savedInstanceState.getInt("day", day);
            minYear = savedInstanceState.getInt("minYear", minYear);
            maxYear = savedInstanceState.getInt("maxYear", maxYear);
        }
        final DatePicker datePicker = new DatePicker(getActivity());
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the limits fall at midnight on 1 January of minYear
        // and 31 December of maxYear.
        calendar.clear();
        calendar.set(minYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(maxYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(calendar.getTimeInMillis());
        // No change listener is set, because both buttons read the picker's values at click time.
        datePicker.init(year, month, day, null);
        return new AlertDialog.Builder(getActivity())
                .setView(datePicker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            // The 0-based month becomes 1-based here; picking 20 May 2016 reports
                            // (2016, 5, 20, 1).
                            listener.onDateSet(DatePickerDialog.this, datePicker.getYear(),
                                    datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 1);
                        }
                    }
                })
                .setNegativeButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            // The picker's current date is still passed, and flag 0 tells the
                            // listener to clear instead of using it.
                            listener.onDateSet(DatePickerDialog.this, datePicker.getYear(),
                                    datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 0);
                        }
                    }
                })
                .create();
    }
}
