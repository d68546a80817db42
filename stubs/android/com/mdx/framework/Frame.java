/** Stand-in for the outside framework's Frame: app context, live screen handles (messages, close), image cache, self-update check. */
package com.mdx.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.cache.CacheManage;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Helper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Frame {
    private static Context context;
    public static final Handles HANDLES = new Handles();
    public static final ImageCache IMAGECACHE = new ImageCache();

    /** Called by the Application's onCreate; a new start forgets the screens of an earlier one. */
    public static void init(Context app) {
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        HANDLES.ids.clear();
    }

    public static Context getContext() {
        return context;
    }

    /** Asks the server (method MAppVersion, type=android; reply MRet, msg = newest version name). */
    public static void UpdateSelf(Context ctx, boolean ask) {
        UpdateOne one = new UpdateOne("MAppVersion", new String[][]{{"type", "android"}});
        one.setSonMethod("MAppVersion");
        ApiManager.Load(ctx, new Version(ctx, ask), new UpdateOne[]{one});
    }

    private static class Version {
        final Context ctx;
        final boolean ask;

        Version(Context ctx, boolean ask) {
            this.ctx = ctx;
            this.ask = ask;
        }

        public void MAppVersion(Son son) throws Exception {
            if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) return;
            final String newest = (String) son.getBuild().getClass().getField("msg").get(son.getBuild());
            String mine = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            if (newest != null && compare(newest, mine) > 0) {
                new AlertDialog.Builder(ctx).setTitle("发现新版本").setMessage("新版本 v" + newest + "，是否更新？")
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BaseConfig.getUri() + "/download.do?id=apk")));
                            }
                        }).setNegativeButton("取消", null).show();
            } else if (ask) {
                Helper.toast("已是最新版本", ctx);
            }
        }

        static int compare(String a, String b) {
            String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                long p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
                if (p != q) return p > q ? 1 : -1;
            }
            return 0;
        }

        static long num(String s) {
            s = s.replaceAll("\\D", "");
            return s.isEmpty() ? 0 : Long.parseLong(s);
        }
    }

    /** Live MFragment/MActivity objects by id (default: the class's simple name). Used on the main thread. */
    public static class Handles {
        final Map<Object, String> ids = new LinkedHashMap<Object, String>();

        public void add(Object screen, String id) {
            ids.put(screen, id);
        }

        public void remove(Object screen) {
            ids.remove(screen);
        }

        /** Posts disposeMsg(what, obj) on the main thread to every live screen with this id. */
        public void sentAll(final String id, final int what, final Object obj) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (Object o : find(id)) {
                        if (o instanceof MFragment) ((MFragment) o).disposeMsg(what, obj);
                        else ((MActivity) o).disposeMsg(what, obj);
                    }
                }
            });
        }

        /** Finishes the activities of every live screen with this id. */
        public void close(String id) {
            for (Object o : find(id)) {
                Activity a = o instanceof MFragment ? ((MFragment) o).getActivity() : (Activity) o;
                if (a != null) a.finish();
            }
        }

        private List<Object> find(String id) {
            List<Object> r = new ArrayList<Object>();
            for (Map.Entry<Object, String> e : ids.entrySet()) if (e.getValue().equals(id)) r.add(e.getKey());
            return r;
        }
    }

    /** The image loader's caches. */
    public static class ImageCache {
        public long getsize() {
            ImageLoader l = ImageLoader.getInstance();
            return l.isInited() ? CacheManage.size(l.getDiskCache().getDirectory()) : 0;
        }

        public void clean() {
            cleanMemoryCache();
            cleanCache();
        }

        public void cleanMemoryCache() {
            if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().clearMemoryCache();
        }

        public void cleanCache() {
            if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().clearDiskCache();
        }
    }
}
