package com.daltetia.exzxysh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mdx.framework.widget.MImageView;
import com.daltetia.exzxysh.R;

/**
 * One tile of a photo strip: empty it is an add button, with a photo it shows it and a remove
 * mark.
 */
public class PhotoView {
    public interface PhotoOperate {
        void hasRemove(View photoView, String id);

        void addPhoto();
    }

    private View view;
    private MImageView iv_photo;
    private View tv_add, tv_delete;
    private PhotoOperate operate;

    public PhotoView(Context context, PhotoOperate operate) {
        this.operate = operate;
        view = LayoutInflater.from(context).inflate(R.layout.view_photo, null);
        iv_photo = (MImageView) view.findViewById(R.id.iv_photo);
        tv_add = view.findViewById(R.id.tv_add);
        tv_delete = view.findViewById(R.id.tv_delete);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoView.this.operate.addPhoto();
            }
        });
    }

    public View getView() {
        return view;
    }

    /** Shows the local image at path; the remove mark hands the path back. */
    public void setPhoto(final String path) {
        iv_photo.setObj("file:" + path);
        iv_photo.setVisibility(View.VISIBLE);
        tv_add.setVisibility(View.GONE);
        tv_delete.setVisibility(View.VISIBLE);
        view.setOnClickListener(null);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operate.hasRemove(view, path);
            }
        });
    }
}
