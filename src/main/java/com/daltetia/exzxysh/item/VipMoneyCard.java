/*
 * Binds one stored-value membership card row in a list. getView inflates the row layout and builds
 * the holder, whose constructor looks up every child view so that set can fill them from the
 * MVipCardByjs carried by a CardVipMoneyCard. set also wires the row's taps to open the goods
 * screen, the case list, the use list or a RongIM private chat with the card holder. validCancel
 * and validRecover are result handlers that flip the bound card's isValid flag, so they rely on
 * set having stored card first.
 */
package com.daltetia.exzxysh.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.card.CardVipMoneyCard;
import com.daltetia.exzxysh.frg.FrgCaseList;
import com.daltetia.exzxysh.frg.FrgVipMoneyGoods;
import com.daltetia.exzxysh.frg.FrgVipUseList;

import io.rong.imkit.RongIM;

public class VipMoneyCard extends BaseItem {
    /**
     * Child views of item_vip_money_card, assigned once by findVMethod and refilled on every set.
     */
    public TextView tv_code;
    public ImageView iv_go_detail;
    public TextView tv_nickname;
    public TextView tv_type;
    public TextView tv_time;
    public TextView tv_xiaofei;
    public TextView tv_binli;
    public TextView tv_money;
    public ImageView iv_liaotian;

    /**
     * context is an inherited field; it is stored before initView so it is ready before any set
     * call and for every listener and toast.
     */
    public VipMoneyCard(View view, Context context) {
        super(view);
        this.context = context;
        initView();
    }

    /**
     * With no parent the row inflates without a root, which the lint suppression covers; with a
     * parent, the parent supplies layout params but attachToRoot is false because the list adds
     * the row itself.
     */
    @SuppressLint("InflateParams")
    public static VipMoneyCard getView(Context context, ViewGroup parent) {
        LayoutInflater flater = LayoutInflater.from(context);
        View convertView = null;
        if (parent == null)
            convertView = flater.inflate(R.layout.item_vip_money_card, null);
        else
            convertView = flater.inflate(R.layout.item_vip_money_card, parent,
                    false);
        return new VipMoneyCard(convertView, context);
    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        iv_go_detail = (ImageView) findViewById(R.id.iv_go_detail);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_xiaofei = (TextView) findViewById(R.id.tv_xiaofei);
        tv_binli = (TextView) findViewById(R.id.tv_binli);
        tv_money = (TextView) findViewById(R.id.tv_money);
        iv_liaotian = (ImageView) findViewById(R.id.iv_liaotian);
    }

    /**
     * Runs each time the row is shown, so every listener is replaced and captures the current
     * vipCard rather than one left from a recycled row.
     */
    public void set(int posion, final CardVipMoneyCard card) {
        this.card = card;
        final MVipCardByjs vipCard = (MVipCardByjs) card.item;
        tv_code.setText("卡号：" + vipCard.id);
        tv_nickname.setText(vipCard.userName);
        // An empty or null discount shows a plain "none" label; otherwise the value is wrapped in
        // HTML so only the amount is drawn in #ff4f39, e.g. discount 8.5 shows as 8.5折 in that
        // colour.
        if (TextUtils.isEmpty(vipCard.discount)) {
            tv_type.setText("可享受折扣：无");
        } else {
            tv_type.setText(Html.fromHtml("可享受折扣：<font color='#ff4f39'>" + vipCard.discount + "折</font>"));
        }
        // A null or empty deadline leaves just the label, which avoids showing the text null that
        // plain concatenation would produce.
        tv_time.setText("到期时间："
                + (TextUtils.isEmpty(vipCard.deadline) ? "" : vipCard.deadline));
        tv_money.setText(vipCard.balance);
        // tv_xiaofei passes the whole card object under the key card, while the other screens get
        // only the id.
        tv_xiaofei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgVipMoneyGoods.class, TitleAct.class,
                        "card", vipCard);
            }
        });
        tv_binli.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgCaseList.class, TitleAct.class, "id", vipCard.id);
            }
        });
        // Row and chat taps go through Helper.delayClickLitener, unlike the two text buttons; this
        // class sends type 0 to the use list, where VipNumCard sends 1.
        itemView.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgVipUseList.class, TitleAct.class, "id", vipCard.id, "title", vipCard.userName + "会员卡", "type", 0);
            }
        }));

        iv_liaotian.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chat uses userId as the target and userName as the title.
                RongIM.getInstance().startPrivateChat(context, vipCard.userId, vipCard.userName);
            }
        }));
    }

    /**
     * On code 0, sets isValid to "0" on the bound card and redraws through the adapter; otherwise
     * toasts the server message. set() must have run first, so card is non-null.
     */
    public void validCancel(MRet ret, Son resultinfo) {
        if (ret.code == 0) {
            ((MVipCardByjs) card.item).isValid = "0";
            card.getAdapter().mnotifyDataSetChanged();
        } else {
            Helper.toast(ret.msg, context);
        }
    }

    /**
     * Mirrors validCancel, setting isValid back to "1". It also needs a prior set().
     */
    public void validRecover(MRet ret, Son resultinfo) {
        if (ret.code == 0) {
            ((MVipCardByjs) card.item).isValid = "1";
            card.getAdapter().mnotifyDataSetChanged();
        } else {
            Helper.toast(ret.msg, context);
        }
    }


}
