/*
 * A dialog with no title that reads a positive use count and returns it together with a staff
 * record built from F's sign-in state. The record is filled once in the constructor; confirm
 * checks the number, dismisses the dialog, then calls the DialogResult.
 */
package com.daltetia.exzxysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.daltetia.erkang.proto.MSStaffByjs;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;

/**
 * Asks how many uses to take off a count card; the staff member is the signed-in doctor.
 */
public class NumVipCutDialog extends Dialog {
    public interface DialogResult {
        void result(MSStaffByjs doctor, double num);
    }

    private DialogResult dialogResult;
    public TextView tv_staff;
    public EditText et_num;
    /**
     * Filled once per dialog, so a later Login does not change a dialog that is already open.
     */
    private MSStaffByjs staff = new MSStaffByjs();

    public NumVipCutDialog(Context context, DialogResult dialogResult) {
        super(context);
        this.dialogResult = dialogResult;
        staff.id = F.UserId;
        // Without a cached profile the name is empty, and the label shows only its prefix.
        staff.name = F.doctorInfo == null ? "" : F.doctorInfo.name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_num_vip_cut);
        tv_staff = (TextView) findViewById(R.id.tv_staff);
        et_num = (EditText) findViewById(R.id.et_num);
        tv_staff.setText("技师：" + staff.name);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unparsable text leaves 0, so it gets the same prompt as empty or non-positive
                // input; e.g. abc and -1 are refused, while 1.5 passes.
                double num = 0;
                try {
                    num = Double.parseDouble(et_num.getText().toString().trim());
                } catch (NumberFormatException e) {
                }
                if (num <= 0) {
                    Helper.toast("请输入消费次数", getContext());
                    return;
                }
                dismiss();
                // The dialog is dismissed and the callback runs only after a valid number has been
                // read.
                dialogResult.result(staff, num);
            }
        });
    }
}
