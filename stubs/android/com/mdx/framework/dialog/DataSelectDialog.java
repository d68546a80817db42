/** Stand-in for the outside framework's DataSelectDialog: an address picker dialog (the app only constructs it). */
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;

import com.mdx.framework.utility.commons.AddressChoose;

public class DataSelectDialog extends Dialog {
    private OnSelected onSelected;

    public DataSelectDialog(Context context, AddressChoose data) {
        super(context);
    }

    public void setOnSelected(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    public interface OnSelected {
        void onSelected(Dialog dialog, String province, String city, String district);
    }
}
