/*
 * Lets the doctor enter a practice address, prefilled from the cached profile, and hands it back
 * to the screen that opened this one. The Pois carries the trimmed text plus the coordinates read
 * from LocService when the button is pressed, and then the screen closes.
 */
package com.daltetia.exzxysh.act;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.framewidget.view.Headlayout;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.utility.Helper;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.service.LocService;

/**
 * Takes the practice address. Confirming sends it with the latest known location (0, 0 when none)
 * as message 3 to the screen named by the "from" extra.
 */
public class ActWmChooseAddress extends MActivity {
    public Headlayout mHeadlayout;
    public EditText et_address;
    private String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_wm_choose_address);
        from = getIntent().getStringExtra("from");
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mHeadlayout.setGoBack(this);
        mHeadlayout.setTitle("选择地址");
        et_address = (EditText) findViewById(R.id.et_address);
        // Prefill only when a profile is cached and its address is non-empty; otherwise the field
        // starts blank.
        if (F.doctorInfo != null && !TextUtils.isEmpty(F.doctorInfo.address))
            et_address.setText(F.doctorInfo.address);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = et_address.getText().toString().trim();
                // Blank or spaces-only input shows a prompt and keeps the screen open.
                if (TextUtils.isEmpty(address)) {
                    Helper.toast("请输入地址", ActWmChooseAddress.this);
                    return;
                }
                // Read at press time; with no location yet, both coordinates fall back to 0.
                Location l = LocService.location;
                Frame.HANDLES.sentAll(from, 3, new Pois(address, l == null ? 0 : l.getLatitude(),
                        l == null ? 0 : l.getLongitude()));
                finish();
            }
        });
    }
}
