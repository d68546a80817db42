/**
 * Stand-in for the outside framework's Helper: starts a host activity for a fragment class, toasts, drops quick repeat
 * clicks, and picks images (ACTION_GET_CONTENT through a headless fragment, copied into the file cache as local paths).
 */
package com.mdx.framework.utility;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.cache.CacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class Helper {
    /** Starts act hosting frg (extra "className"); keyValues are extra name/value pairs, null values left out. */
    public static void startActivity(Context context, Class<?> frg, Class<?> act, Object... keyValues) {
        Intent i = new Intent(context, act).putExtra("className", frg.getName());
        for (int k = 0; k + 1 < keyValues.length; k += 2)
            if (keyValues[k + 1] instanceof Serializable) i.putExtra((String) keyValues[k], (Serializable) keyValues[k + 1]);
        if (!(context instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void toast(String text, Context context) {
        Toast.makeText(context != null ? context : Frame.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Drops a click that comes within 500 ms (SystemClock.uptimeMillis) of the last one passed on. */
    public static View.OnClickListener delayClickLitener(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            long last = Long.MIN_VALUE / 2;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (now - last < 500) return;
                last = now;
                listener.onClick(v);
            }
        };
    }

    /** One image; the crop/size arguments are not used. */
    public static void getPhoto(Activity activity, PopUpdataPhoto.OnReceiverPhoto receiver, int aspectX, int aspectY, int width, int height) {
        pick(activity, 1, receiver, null);
    }

    /** Up to max images. */
    public static void getPhotos(Context context, PopUpdataPhoto.OnReceiverPhotos receiver, int max) {
        pick(context, max, null, receiver);
    }

    private static void pick(Context context, int max, PopUpdataPhoto.OnReceiverPhoto one, PopUpdataPhoto.OnReceiverPhotos many) {
        PhotoFrg f = new PhotoFrg();
        f.max = max;
        f.one = one;
        f.many = many;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, "Helper.photo").commitNow();
        Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        f.startActivityForResult(i, 1);
    }

    /** Headless fragment receiving the picker's result. */
    public static class PhotoFrg extends Fragment {
        int max;
        PopUpdataPhoto.OnReceiverPhoto one;
        PopUpdataPhoto.OnReceiverPhotos many;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<String> paths = new ArrayList<String>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                int n = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
                for (int k = 0; k < n && paths.size() < max; k++) {
                    String p = copy(clip != null ? clip.getItemAt(k).getUri() : data.getData());
                    if (p != null) paths.add(p);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (one != null) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                String p = paths.isEmpty() ? null : paths.get(0);
                if (p != null) BitmapFactory.decodeFile(p, o);
                one.onReceiverPhoto(p, o.outWidth, o.outHeight);
            } else if (many != null && !paths.isEmpty()) {
                many.onReceiverPhoto(paths);
            }
        }

        private String copy(Uri uri) {
            CacheManage cache = FileStoreCacheManage.FILEMANAGER;
            File f = new File(cache.dir(), "pick" + System.nanoTime() + ".jpg");
            try {
                InputStream in = getActivity().getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(f);
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                in.close();
                out.close();
                cache.TEMPFILES.tempSize += f.length();
                return f.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
    }
}
