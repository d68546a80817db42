/*
 * Lists goods from the server and lets the user set a count for each. It keeps a cart of items
 * with a positive count and opens FrgGoodsSubmit with that cart and the card from the intent.
 * getGoods fills xfGoodsList with one XFGoods per goods, each starting at 0. Counts change through
 * the plus and minus buttons of either list. The cart's buttons and the clean button call
 * updateList, which redraws the goods rows. Each row draw syncs that item's cart membership and
 * calls setTotalView, which updates the badge, total and commit button.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MCGoodsByjs;
import com.daltetia.erkang.proto.MCGoodsListByjs;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.bean.XFGoods;
import com.daltetia.exzxysh.widget.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FrgVipMoneyGoods extends BaseFrg {

    public ListView lv_goods;

    public MyListView lv_shoppingcart_goods;
    public TextView tv_total_price;
    public TextView tv_commit;
    public FrameLayout fl_shoppingcart;
    public TextView tv_goods_num;
    public LinearLayout ll_shoppingcart_list;
    public TextView tv_clean;

    /**
     * shoppintCartList holds the same XFGoods objects as xfGoodsList, so changing num through
     * either list changes both. Membership changes only in GoodsAdapter.getView, the cart's
     * minus button and the clean button.
     */
    List<XFGoods> xfGoodsList = new ArrayList<>();
    List<XFGoods> shoppintCartList = new ArrayList<>();
    /**
     * Card from the intent extra "card", null if the extra is absent; it is only used when opening
     * the submit page.
     */
    private MVipCardByjs vipCard;



    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_vip_money_goods);
        vipCard = (MVipCardByjs) getActivity().getIntent().getSerializableExtra("card");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        fl_shoppingcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart ignores the tap, so the panel only opens with at least one item.
                if(shoppintCartList.size()>0){
                    if (ll_shoppingcart_list.getVisibility() == View.GONE) {
                        // A new adapter on each opening makes the panel list the cart as it is
                        // now.
                        lv_shoppingcart_goods.setAdapter(new ShoppingCartAdapter());
                        ll_shoppingcart_list.setVisibility(View.VISIBLE);
                    } else {
                        ll_shoppingcart_list.setVisibility(View.GONE);
                    }
                }
            }
        });

        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroes every count and empties the cart, also of rows scrolled off screen.
                for (XFGoods goods : xfGoodsList) {
                    goods.num = 0;
                }
                shoppintCartList.clear();
                // The redraw resets every row to count 0. setTotalView then finds the cart empty,
                // so it hides the commit button and closes the panel.
                updateList();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only while setTotalView keeps the commit button visible, that is,
                // while the cart has items.
                Helper.startActivity(getContext(),FrgGoodsSubmit.class,TitleAct.class,"data",shoppintCartList,"card",vipCard);
            }
        });
    }

    private void findVMethod() {
        lv_goods = (ListView) findViewById(R.id.lv_goods);
        ll_shoppingcart_list = (LinearLayout) findViewById(R.id.ll_shoppingcart_list);
        tv_clean = (TextView) findViewById(R.id.tv_clean);
        lv_shoppingcart_goods = (MyListView) findViewById(R.id.lv_shoppingcart_goods);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        fl_shoppingcart = (FrameLayout) findViewById(R.id.fl_shoppingcart);
        tv_goods_num = (TextView) findViewById(R.id.tv_goods_num);
    }

    public void loaddata() {
        // The name "getGoods" matches the handler below, which receives the reply.
        ApisFactory.getApiMConsumptionGoodsByjs().load(getContext(), this, "getGoods");
    }

    public void getGoods(MCGoodsListByjs bean, Son son) {
        // Cleared in place, so the list object the adapter holds stays the same one.
        xfGoodsList.clear();
        for (MCGoodsByjs goods : bean.list) {
            // Every goods starts at count 0, so no row adds to the cart until a plus tap.
            xfGoodsList.add(new XFGoods(goods, 0));
        }
        lv_goods.setAdapter(new GoodsAdapter(xfGoodsList));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

        mHeadlayout.setTitle("消费");
    }

    /**
     * 购物车列表
     */
    class ShoppingCartAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Read live from the shared cart list, so removals show on the next notify.
            return shoppintCartList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shoppingcart_goods, null);

            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            ImageView iv_jian = (ImageView) view.findViewById(R.id.iv_jian);
            ImageView iv_jia = (ImageView) view.findViewById(R.id.iv_jia);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);

            MCGoodsByjs goods = shoppintCartList.get(position).goods;
            tv_title.setText(goods.name);
            tv_price.setText("￥" + goods.price);
            tv_num.setText(shoppintCartList.get(position).num + "");

            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raises the shared XFGoods count. updateList then redraws the matching goods
                    // row and the totals.
                    shoppintCartList.get(position).num += 1;
                    ShoppingCartAdapter.this.notifyDataSetChanged();
                    updateList();
                }
            });

            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping to 0 removes the item from the cart only. For example, a count of 1
                    // becomes 0 and the row leaves the panel, while the goods row keeps its object
                    // at 0. If the cart becomes empty, setTotalView hides the panel during the
                    // goods redraw.
                    shoppintCartList.get(position).num -= 1;
                    if (shoppintCartList.get(position).num <= 0) {
                        shoppintCartList.remove(position);
                    }
                    ShoppingCartAdapter.this.notifyDataSetChanged();
                    updateList();
                }
            });

            return view;
        }
    }

    /**
     * 商品列表
     */
    class GoodsAdapter extends BaseAdapter {
        /**
         * When built in getGoods, this is the same object as xfGoodsList.
         */
        List<XFGoods> list;

        public GoodsAdapter(List<XFGoods> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vip_goods, null);
            MImageView iv_icon = (MImageView) view.findViewById(R.id.iv_icon);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            ImageView iv_jian = (ImageView) view.findViewById(R.id.iv_jian);
            ImageView iv_jia = (ImageView) view.findViewById(R.id.iv_jia);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);

            MCGoodsByjs goods = list.get(position).goods;
            iv_icon.setObj(goods.img);
            tv_title.setText(goods.name);
            tv_price.setText("￥ " + goods.price);


            // Membership follows the drawn row's count. A positive count adds the item once, and
            // zero or less removes it. Only rows being drawn are synced this way.
            if (list.get(position).num > 0) {
                iv_jian.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                if (!shoppintCartList.contains(list.get(position))) {
                    shoppintCartList.add(list.get(position));
                }
            } else {
                // INVISIBLE keeps the space of the minus button and count in the row.
                iv_jian.setVisibility(View.INVISIBLE);
                tv_num.setVisibility(View.INVISIBLE);
                shoppintCartList.remove(list.get(position));
            }
            // Totals are recomputed on every row draw, after this row's membership update.
            setTotalView();

            tv_num.setText(list.get(position).num + "");

            iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the goods list is notified, and its redraw runs the sync above. For
                    // example, going from 0 to 1 shows the minus button and count, adds the item
                    // to the cart and sets the badge to 1.
                    list.get(position).num += 1;
                    GoodsAdapter.this.notifyDataSetChanged();
                }
            });

            iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button is visible only at a count above 0. A tap at 1 gives 0, and
                    // the redraw removes the item from the cart.
                    list.get(position).num -= 1;
                    GoodsAdapter.this.notifyDataSetChanged();
                }
            });

            return view;
        }
    }

    /**
     * Sums count, and count times price, over the cart. For example, counts 2 at price "12.5" and
     * 1 at price "3" give a badge of 3 and a total of 28.00. A price that Float.valueOf cannot
     * parse throws NumberFormatException.
     */
    private void setTotalView() {
        int totalNum = 0;
        float totalPrice = 0;
        for (XFGoods xfGoods : shoppintCartList) {
            totalNum += xfGoods.num;
            totalPrice += Float.valueOf(xfGoods.goods.price) * xfGoods.num;
        }
        if (totalNum > 0) {
            tv_goods_num.setVisibility(View.VISIBLE);
        } else {
            tv_goods_num.setVisibility(View.INVISIBLE);
        }
        tv_goods_num.setText(totalNum + "");
        DecimalFormat format = new DecimalFormat("#0.00");
        tv_total_price.setText("总计：￥" + format.format(totalPrice));
        // An empty cart hides the commit button and closes the panel; this is how the panel closes
        // after its last item is removed.
        if (shoppintCartList.size() == 0) {
            tv_commit.setVisibility(View.INVISIBLE);
            ll_shoppingcart_list.setVisibility(View.GONE);
        } else {
            tv_commit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redrawing the goods rows reruns the cart sync and setTotalView for each visible row.
     */
    private void updateList() {
        ((BaseAdapter) lv_goods.getAdapter()).notifyDataSetChanged();
    }
}
