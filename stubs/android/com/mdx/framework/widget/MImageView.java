/**
 * Stand-in for the outside framework's MImageView: an ImageView showing a stored file id ({uri}/download.do?id=ID),
 * an http(s) URL or a file: path through universal-image-loader; optionally clipped to a circle.
 */
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.framework.config.BaseConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MImageView extends ImageView {
    private boolean circle;
    private final Path path = new Path();

    public MImageView(Context context) {
        super(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObj(Object obj) {
        String s = obj == null ? "" : obj.toString(), url;
        if (s.isEmpty()) url = null;
        else if (s.startsWith("http://") || s.startsWith("https://") || s.startsWith("file://")) url = s;
        else if (s.startsWith("file:")) url = "file://" + s.substring(5);
        else url = BaseConfig.getUri() + "/download.do?id=" + s;
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().displayImage(url, this);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            path.reset();
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
