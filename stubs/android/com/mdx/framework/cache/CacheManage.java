/** Stand-in for the outside framework's cache folders: one folder under the app cache dir, its size and clearing. */
package com.mdx.framework.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.Frame;

import java.io.File;

public class CacheManage {
    public final TempFiles TEMPFILES = new TempFiles();
    private final String name;

    CacheManage(String name) {
        this.name = name;
        TEMPFILES.tempSize = size(dir());
    }

    /** The folder (null before Frame.init). */
    public File dir() {
        Context c = Frame.getContext();
        if (c == null) return null;
        File d = new File(c.getCacheDir(), name);
        d.mkdirs();
        return d;
    }

    /** Empties the folder, then runs done on the main thread. */
    public void clear(Runnable done) {
        delete(dir());
        TEMPFILES.tempSize = 0;
        if (done != null) new Handler(Looper.getMainLooper()).post(done);
    }

    private static void delete(File d) {
        File[] fs = d == null ? null : d.listFiles();
        if (fs != null) for (File f : fs) {
            delete(f);
            f.delete();
        }
    }

    public static long size(File f) {
        File[] fs = f == null ? null : f.listFiles();
        if (fs == null) return f != null && f.isFile() ? f.length() : 0;
        long n = 0;
        for (File c : fs) n += size(c);
        return n;
    }

    public static class TempFiles {
        /** Bytes in the folder. */
        public long tempSize;
    }
}
