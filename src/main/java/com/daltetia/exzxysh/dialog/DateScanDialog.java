/*
 * A dialog with no title and two date pickers: cancel only dismisses, while confirm dismisses and
 * passes both picked dates, formatted by format, to the DialogResult given at construction.
 */
package com.daltetia.exzxysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import com.daltetia.exzxysh.R;

import java.util.Locale;

/**
 * Picks a start and an end date; confirming hands both on as yyyy-MM-dd.
 */
public class DateScanDialog extends Dialog {
    public interface DialogResult {
        void result(String start, String end);
    }

    private DialogResult dialogResult;
    public DatePicker dp_start, dp_end;

    public DateScanDialog(Context context, DialogResult dialogResult) {
        super(context);
        this.dialogResult = dialogResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_scan);
        dp_start = (DatePicker) findViewById(R.id.dp_start);
        dp_end = (DatePicker) findViewById(R.id.dp_end);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Nothing checks that the end is after the start; both dates go out as picked.
                dialogResult.result(format(dp_start), format(dp_end));
            }
        });
    }

    private static String format(DatePicker dp) {
        // DatePicker months count from 0, hence the +1; e.g. month 0 and day 7 give 01 and 07, and
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth());
    }
}
