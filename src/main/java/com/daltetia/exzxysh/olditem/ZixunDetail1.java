/*
 * Holder for one message bubble of a consultation. getView inflates the layout and tags it with a
 * holder that finds the text, the time, the image strip and its three image slots. set binds an
 * MWzDetail and splits its comma-separated imgs into at most three thumbnails. It uses the kept
 * context to open PhotoShow with the whole image string and the tapped image.
 */
package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.erkang.proto.MWzDetail;
import com.daltetia.exzxysh.R;

/**
 * The patient's words in a consultation: text, time and up to three images, each opening the
 * image viewer.
 */
public class ZixunDetail1 {
    public TextView tv_content, tv_time;
    public LinearLayout ll_imgs;
    public MImageView[] iv_imgs;
    protected Context context;
    protected View contentview;

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_zixun_detail1, parent, false);
        convertView.setTag(new ZixunDetail1(context, convertView));
        return convertView;
    }

    public ZixunDetail1(Context context, View view) {
        this.context = context;
        this.contentview = view;
        findVMethod();
    }

    private void findVMethod() {
        tv_content = (TextView) contentview.findViewById(R.id.tv_content);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
        ll_imgs = (LinearLayout) contentview.findViewById(R.id.ll_imgs);
        iv_imgs = new MImageView[]{(MImageView) contentview.findViewById(R.id.iv_1),
                (MImageView) contentview.findViewById(R.id.iv_2), (MImageView) contentview.findViewById(R.id.iv_3)};
    }

    public void set(final MWzDetail item) {
        tv_content.setText(item.content);
        tv_time.setText(item.time);
        // Empty or null imgs gives no images; "a,b" splits into two entries, and any entry past
        // the third is not shown.
        String[] imgs = TextUtils.isEmpty(item.imgs) ? new String[0] : item.imgs.split(",");
        // The strip is hidden when there are no images, so it takes no space.
        ll_imgs.setVisibility(imgs.length == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < iv_imgs.length; i++) {
            // Unused slots are INVISIBLE rather than GONE, so the used ones keep their places;
            // with two images, slot three is hidden but still holds its space.
            iv_imgs[i].setVisibility(i < imgs.length ? View.VISIBLE : View.INVISIBLE);
            // Slots past the image count keep whatever image and listener they held before, but
            // stay invisible.
            if (i >= imgs.length)
                continue;
            final String img = imgs[i];
            iv_imgs[i].setObj(img);
            iv_imgs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the full comma-separated string together with the tapped
                    // image.
                    new PhotoShow(context, item.imgs, img).show();
                }
            });
        }
    }
}
