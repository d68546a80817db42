/*
 * Checkout screen for a member card's goods purchase. create reads the card and goods list from
 * the launching intent, and loaddata totals their price and pre-fills an editable charge field. A
 * text watcher on that field applies the card discount into realPrice. Commit needs a technician
 * id, which defaults to F.doctorInfo and is replaced by onActivityResult. If photos were picked,
 * they are uploaded first on a background thread and the consumption is submitted from the
 * uploadFilesBack callback with the upload's msg. Otherwise it is submitted at once with null. The
 * submit callback closes the goods screen and notifies the card list.
 */
package com.daltetia.exzxysh.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MCGoodsByjs;
import com.daltetia.erkang.proto.MSStaffByjs;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.bean.XFGoods;
import com.daltetia.exzxysh.widget.MyListView;
import com.daltetia.exzxysh.widget.PhotoView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.ByteString;

public class FrgGoodsSubmit extends BaseFrg {

    /**
     * discount is read as tenths, so "8.5" is shown as 8.5折 and multiplies the price by 0.85.
     */
    private MVipCardByjs vipCard;// 会员卡
    private List<XFGoods> goodsList;
    DecimalFormat format = new DecimalFormat("#0.00");// 保留两位小数
    // 金额位数设置
    static final int integerDigits = Integer.MAX_VALUE;// 整数位数
    static final int decimalDigits = 2;// 小数位数
    private String doctorId;// 技师ID

    public TextView tv_commit, tv_total_price, tv_discount, tv_submit_price;
    public EditText et_remark, et_real_price;
    public RelativeLayout rl_doctor;
    public LinearLayout ll_photos;
    public MyListView lv_goods;
    private final static int PHOTO_MAX = 5;
    private PhotoView emptyPhoto;
    /**
     * A HashSet of picked file paths, so picking the same file twice keeps one entry, and
     * iteration order is not pick order.
     */
    private Set<String> imgPaths;
    public TextView tv_doctor;

    /**
     * price first holds the summed total from loaddata; later it holds whatever number the watcher
     * last parsed from the field.
     */
    private float price;// 原价
    /**
     * Set only by the watcher in afterTextChanged; this is the amount sent to the consumption API.
     */
    private double realPrice;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods_submit);
        vipCard = (MVipCardByjs) getActivity().getIntent().getSerializableExtra("card");
        goodsList = (List<XFGoods>) getActivity().getIntent().getSerializableExtra("data");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        ll_photos.removeAllViews();
        emptyPhoto = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
            @Override
            public void hasRemove(View photoView, String id) {
                ll_photos.removeView(photoView);
            }

            @Override
            public void addPhoto() {
                FrgGoodsSubmit.this.addPhoto();
            }
        });
        ll_photos.addView(emptyPhoto.getView());

        rl_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The watcher is added before loaddata writes the total into et_real_price, so that write
        // already runs afterTextChanged and gives realPrice its first value.
        et_real_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a "￥" in the text. If it is missing, it is put in front and the caret
                // moves to the end.
                if (!s.toString().contains("￥")) {// 前置设置￥符号
                    s = "￥" + s;
                    et_real_price.setText(s);
                    et_real_price.setSelection(s.length());
                }
                // An edit at position 0 that pushed something before "￥" drops the first
                // character, e.g. typing 5 at the front of "￥28" gives "5￥28", which becomes
                // "￥28".
                if (start == 0)// 设置第一位必须修改字符符号是￥符号
                {
                    if (!s.toString().startsWith("￥")) {
                        s = s.toString().substring(1, s.length());
                        et_real_price.setText(s);
                        et_real_price.setSelection(s.length());
                    }
                }
                // Caps decimals at decimalDigits. For "￥28.456" the dot is at index 3, so 7 - 1 -
                // 3 = 3 > 2 and the text is cut to index 6, giving "￥28.45".
                if (s.toString().contains(".")) {// 小数位判断
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                        et_real_price.setText(s);
                        et_real_price.setSelection(s.length());
                    }
                } else {// 整数位判断
                    if (s.length() > integerDigits) {
                        s = s.toString().substring(0, integerDigits);
                        et_real_price.setText(s);
                        et_real_price.setSelection(s.length());
                    }
                }
                if (s.toString().trim().startsWith(".")) {// 刚开始输入则手动补齐整数0
                    s = "0" + s;
                    et_real_price.setText(s);
                    et_real_price.setSelection(2);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.toString().substring(0, 1);
                        et_real_price.setText(s);
                        et_real_price.setSelection(1);
                    }
                }
                if (s.toString().startsWith("0.0")) {
                    s = "0.";
                    et_real_price.setText(s);
                    et_real_price.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tt = s.toString();
                int len = tt.length();
                try {
                    // Only text longer than the lone "￥" is parsed. Input such as "￥." throws
                    // NumberFormatException, which is caught, so price and realPrice keep their
                    // last values.
                    if (len > 1) {
                        tt = tt.substring(tt.indexOf("￥") + 1);
                        price = Float.parseFloat(tt);
                        // Worked example: "￥28.0" with discount "8.5" gives 28 × 8.5 / 10 = 23.8,
                        // formatted "23.80", parsed back to 23.8, shown as 实扣：￥23.8. With no
                        // discount, the typed price is only rounded to two places.
                        if (TextUtils.isEmpty(vipCard.discount))// 无折扣
                            realPrice = Double.parseDouble(format.format(price));
                        else
                            realPrice = Double.parseDouble(format.format(price * Float.parseFloat(vipCard.discount) / 10));
                        tv_submit_price.setText("实扣：￥" + realPrice);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // The listener is wrapped by Helper.delayClickLitener. The callback names
        // "uploadFilesBack" and "submit" are passed as strings, so renaming those methods breaks
        // the replies.
        tv_commit.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doctorId stays empty when F.doctorInfo could not be read in loaddata and no
                // technician came back through onActivityResult.
                if (TextUtils.isEmpty(doctorId))
                    Helper.toast("请选择技师", getContext());
                else if (imgPaths.size() > 0) {
                    // The bitmaps are decoded and converted to bytes on a background thread rather
                    // than the UI thread, from a copy of the picks that the UI may still change.
                    final List<String> paths = new ArrayList<String>(imgPaths);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            MFileList images = new MFileList();
                            // Null paths are skipped. A bitmap is recycled only after its bytes
                            // were made, and paths whose conversion gave null bytes add nothing to
                            // images.
                            for (String imgpath : paths) {
                                if (imgpath != null) {
                                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + imgpath);// 先从文件加载图片，然后转换成字节
                                    byte[] photoBytes = F.Bitmap2Bytes(bitmap);
                                    if (photoBytes != null) {
                                        try {
                                            MFile image = new MFile(ByteString.of(photoBytes), "");
                                            images.file.add(image);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        bitmap.recycle();
                                    }
                                }
                            }

                            // The upload reply is delivered to uploadFilesBack, which then sends
                            // the consumption using ret.msg as the image reference.
                            ApisFactory.getApiMUploadFile().load(getActivity(), FrgGoodsSubmit.this, "uploadFilesBack", images);
                        }
                    }).start();
                } else {
                    // Builds the description as name*num joined by "<br/>", e.g. "A*2<br/>B*1".
                    // uploadFilesBack builds the same string.
                    String goodsdesc = null;
                    for (XFGoods item : goodsList) {
                        if (TextUtils.isEmpty(goodsdesc))
                            goodsdesc = item.goods.name + "*" + item.num;
                        else
                            goodsdesc = goodsdesc + "<br/>" + item.goods.name + "*" + item.num;
                    }
                    // 无照片直接提交
                    ApisFactory.getApiMConsumptionByMoneyByjs().load(getContext(), FrgGoodsSubmit.this, "submit", vipCard.id, doctorId, realPrice, goodsdesc, et_remark.getText().toString(), null);
                }
            }
        }));
    }

    private void findVMethod() {
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        rl_doctor = (RelativeLayout) findViewById(R.id.rl_doctor);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        tv_submit_price = (TextView) findViewById(R.id.tv_submit_price);
        et_remark = (EditText) findViewById(R.id.et_remark);
        ll_photos = (LinearLayout) findViewById(R.id.ll_photos);
        et_real_price = (EditText) findViewById(R.id.et_real_price);
        lv_goods = (MyListView) findViewById(R.id.lv_goods);
        tv_doctor = (TextView) findViewById(R.id.tv_doctor);
    }

    public void loaddata() {
        imgPaths = new HashSet<String>();

        if (TextUtils.isEmpty(vipCard.discount))
            tv_discount.setText("会员折扣：无");
        else
            tv_discount.setText("会员折扣：" + vipCard.discount + "折");
        // Worked example: prices "12.50" × 2 and "3" × 1 sum to 28.0. Formatting with "#0.00"
        // gives "28.00", which parses back to 28.0, so both views show "￥28.0".
        for (XFGoods item : goodsList)
            price = price + Float.parseFloat(item.goods.price) * item.num;
        price = Float.parseFloat(format.format(price));// 保留2位小数
        tv_total_price.setText("￥" + price);
        et_real_price.setText("￥" + price);
        lv_goods.setAdapter(new MyAdapter());

        // If F.doctorInfo cannot be read, the exception is caught and doctorId stays null, so
        // commit then asks for a technician.
        try {
            tv_doctor.setText(F.doctorInfo.name);
            doctorId = F.doctorInfo.id;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through the photo branch of commit; the last argument carries the upload
     * result's msg instead of null.
     */
    public void uploadFilesBack(MRet ret, Son son) {
        String goodsdesc = null;
        for (XFGoods item : goodsList) {
            if (TextUtils.isEmpty(goodsdesc))
                goodsdesc = item.goods.name + "*" + item.num;
            else
                goodsdesc = goodsdesc + "<br/>" + item.goods.name + "*" + item.num;
        }
        ApisFactory.getApiMConsumptionByMoneyByjs().load(getContext(), FrgGoodsSubmit.this, "submit", vipCard.id, doctorId, realPrice, goodsdesc, et_remark.getText().toString(), ret.msg);
    }

    /**
     * On success this screen finishes, the handler registered as FrgVipMoneyGoods is closed, and
     * message 10 is sent to every FrgVipMoneyCardList handler.
     */
    public void submit(MRet ret, Son son) {
        Helper.toast("成功", getContext());
        finish();

        Frame.HANDLES.close("FrgVipMoneyGoods");
        Frame.HANDLES.sentAll("FrgVipMoneyCardList", 10, null);
    }

    /**
     * The picker's limit is the number of free slots, PHOTO_MAX minus the paths already held, e.g.
     * 3 held allows 2 more.
     */
    private void addPhoto() {
        Helper.getPhotos(getContext(), new PopUpdataPhoto.OnReceiverPhotos() {
            @Override
            public void onReceiverPhoto(ArrayList<String> imagePaths) {
                // Merges the new picks, then rebuilds the whole row: one PhotoView per path, then
                // the empty add slot while there are fewer than PHOTO_MAX.
                imgPaths.addAll(imagePaths);
                ll_photos.removeAllViews();
                for (String item : imgPaths) {
                    PhotoView photoView = new PhotoView(getContext(), new PhotoView.PhotoOperate() {
                        @Override
                        public void hasRemove(View photoView1, String imgPath) {
                            // At PHOTO_MAX the add slot is absent from the row, so removing one
                            // photo puts it back before the set shrinks, e.g. 5 paths become 4
                            // plus the slot.
                            if (imgPaths.size() == PHOTO_MAX)
                                ll_photos.addView(emptyPhoto.getView());
                            imgPaths.remove(imgPath);
                            ll_photos.removeView(photoView1);
                        }

                        @Override
                        public void addPhoto() {

                        }
                    });
                    photoView.setPhoto(item);
                    ll_photos.addView(photoView.getView());
                }
                if (imgPaths.size() < PHOTO_MAX)
                    ll_photos.addView(emptyPhoto.getView());
            }
        }, PHOTO_MAX - imgPaths.size());
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("消费");
    }

    /**
     * Lists goodsList read-only. Each row is inflated fresh and filled from the item's goods
     * image, name, price and count.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodsList == null ? 0 : goodsList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_submit_goods, null);
            MImageView iv_icon = (MImageView) view.findViewById(R.id.iv_icon);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);

            MCGoodsByjs goods = goodsList.get(position).goods;

            iv_icon.setObj(goods.img);
            tv_title.setText(goods.name);
            tv_price.setText("￥ " + goods.price);
            tv_num.setText("× " + goodsList.get(position).num);

            return view;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled. The "doctor" extra replaces both the
        // shown name and doctorId used by commit.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            MSStaffByjs doctor = (MSStaffByjs) data.getSerializableExtra("doctor");
            tv_doctor.setText(doctor.name);
            doctorId = doctor.id;
        }
    }
}
