/*
 * Binds one count-based membership card row, built like VipMoneyCard but showing the remaining
 * balance as a whole number. Its tv_xiaofei tap opens NumVipCutDialog, and the chosen staff member
 * and amount are sent through the consumption API with this holder and the method name cutBack as
 * the reply target. cutBack refreshes by broadcasting to FrgVipNumCardList, while validCancel and
 * validRecover update the stored card in place and need set to have run so that card is not null.
 */
package com.daltetia.exzxysh.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MSStaffByjs;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.card.CardVipNumCard;
import com.daltetia.exzxysh.dialog.NumVipCutDialog;
import com.daltetia.exzxysh.frg.FrgCaseList;
import com.daltetia.exzxysh.frg.FrgVipUseList;

import io.rong.imkit.RongIM;

public class VipNumCard extends BaseItem {
    public TextView tv_code;
    public ImageView iv_go_detail;
    public TextView tv_nickname;
    public TextView tv_money;
    public TextView tv_type;
    public TextView tv_time;
    public TextView tv_xiaofei;
    public TextView tv_binli;
    public TextView tv_num;
    public ImageView iv_liaotian;

    /**
     * Stores the inherited context before initView, so it is ready for every listener, dialog and
     * toast that set wires up.
     */
    public VipNumCard(View view, Context context) {
        super(view);
        this.context = context;
        initView();
    }

    /**
     * A null parent inflates without a root; otherwise the parent provides layout params but
     * attachToRoot stays false, since the list attaches the row.
     */
    @SuppressLint("InflateParams")
    public static VipNumCard getView(Context context, ViewGroup parent) {
        LayoutInflater flater = LayoutInflater.from(context);
        View convertView = null;
        if (parent == null)
            convertView = flater.inflate(R.layout.item_vip_num_card, null);
        else
            convertView = flater.inflate(R.layout.item_vip_num_card, parent,
                    false);
        return new VipNumCard(convertView, context);
    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        iv_go_detail = (ImageView) findViewById(R.id.iv_go_detail);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_xiaofei = (TextView) findViewById(R.id.tv_xiaofei);
        tv_binli = (TextView) findViewById(R.id.tv_binli);
        tv_num = (TextView) findViewById(R.id.tv_num);
        iv_liaotian = (ImageView) findViewById(R.id.iv_liaotian);
    }

    /**
     * Runs on every bind, replacing all listeners so they close over this card and not one from a
     * recycled row.
     */
    public void set(int posion, final CardVipNumCard card) {
        this.card = card;
        final MVipCardByjs vipCard = (MVipCardByjs) card.item;
        tv_code.setText("卡号：" + vipCard.id);
        tv_nickname.setText(vipCard.userName);
        // Unlike VipMoneyCard, discount is shown raw, so a null value yields the label followed by
        // null.
        tv_type.setText("类型：" + vipCard.discount);
        tv_time.setText("到期时间："
                + (TextUtils.isEmpty(vipCard.deadline) ? "" : vipCard.deadline));
        // balance must be numeric text, because parseFloat throws on null or non-numeric input;
        // the int cast truncates, e.g. 12.7 shows as 12.
        tv_num.setText((int) Float.parseFloat(vipCard.balance) + "");
        tv_xiaofei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NumVipCutDialog numVipCutDialog = new NumVipCutDialog(context, new NumVipCutDialog.DialogResult() {
                    @Override
                    public void result(MSStaffByjs doctor, double num) {
                        // Passes this holder and the method name cutBack as the reply target, so
                        // renaming that method breaks result delivery; the arguments are staff id,
                        // amount, then card id.
                        ApisFactory.getApiMConsumptionByjs()
                                .load(context, VipNumCard.this, "cutBack",
                                        doctor.id, num, vipCard.id);
                    }
                });
                numVipCutDialog.show();
            }
        });
        tv_binli.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgCaseList.class, TitleAct.class, "id", vipCard.id);
            }
        });


        itemView.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the same use-list screen as the money card, but with type 1.
                Helper.startActivity(context, FrgVipUseList.class, TitleAct.class, "id", vipCard.id, "title", vipCard.userName + "会员卡", "type", 1);
            }
        }));

        iv_liaotian.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RongIM.getInstance().startPrivateChat(context, vipCard.userId, vipCard.userName);
            }
        }));
    }

    /**
     * On code 0 it leaves this row untouched and sends message 10 to handlers registered as
     * FrgVipNumCardList, leaving any reload to them; any other code toasts the server message.
     */
    public void cutBack(MRet ret, Son resultinfo) {
        if (ret.code == 0) {
            Helper.toast("消费成功", context);
            Frame.HANDLES.sentAll("FrgVipNumCardList",
                    10, null);
        } else {
            Helper.toast(ret.msg, context);
        }
    }

    /**
     * Marks the bound card inactive with isValid "0" and redraws through notifyDataSetChanged;
     * card stays null until set has run.
     */
    public void validCancel(MRet ret, Son resultinfo) {
        if (ret.code == 0) {
            ((MVipCardByjs) card.item).isValid = "0";
            card.getAdapter().notifyDataSetChanged();
        } else {
            Helper.toast(ret.msg, context);
        }
    }

    /**
     * Reverse of validCancel, restoring isValid to "1" on success.
     */
    public void validRecover(MRet ret, Son resultinfo) {
        if (ret.code == 0) {
            ((MVipCardByjs) card.item).isValid = "1";
            card.getAdapter().notifyDataSetChanged();
        } else {
            Helper.toast(ret.msg, context);
        }
    }


}
