/**
 * Stand-in for the outside framework's ApiManager: POSTs each request to {BaseConfig.getUri()}/{method} on a
 * background thread, decodes the Wire reply named by the Message-Class header, then on the main thread calls the
 * parent's public method named by the request's callback with (Son) or (message, Son); a failure toasts the server's text.
 */
package com.mdx.framework.server.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiManager {
    /** The signed-in doctor's token, sent as header "verify"; null when signed out. */
    public static String verify;
    /** Requests whose HTTP exchange is not over yet (their replies are posted to the main looper first). */
    public static final AtomicInteger RUNNING = new AtomicInteger();

    private static final Wire WIRE = new Wire();
    private static final Map<Object, Integer> COUNT = new HashMap<Object, Integer>();
    private static final Map<Object, ProgressDialog> DIALOG = new HashMap<Object, ProgressDialog>();
    private static final Executor EXEC = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ApiManager");
            t.setDaemon(true);
            return t;
        }
    });

    public static void Load(final Context context, final Object parent, UpdateOne[] ones) {
        final String uri = BaseConfig.getUri(), token = verify;
        for (final UpdateOne one : ones) {
            RUNNING.incrementAndGet();
            post(new Runnable() {
                @Override
                public void run() {
                    loading(parent, 1);
                }
            });
            EXEC.execute(new Runnable() {
                @Override
                public void run() {
                    final Son son = send(uri, token, one);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loading(parent, -1);
                            deliver(context, parent, one, son);
                        }
                    });
                    RUNNING.decrementAndGet();
                }
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Son send(String uri, String token, UpdateOne one) {
        try {
            StringBuilder q = new StringBuilder();
            for (String[] p : one.getParams()) {
                if (p == null || p.length < 2 || p[1] == null) continue;
                if (q.length() > 0) q.append('&');
                q.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
            }
            Message body = one.getBody();
            String url = uri + "/" + one.getMethod() + (body != null && q.length() > 0 ? "?" + q : "");
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Content-Type", body != null ? "application/octet-stream" : "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("verify", token);
            OutputStream os = c.getOutputStream();
            os.write(body != null ? body.toByteArray() : q.toString().getBytes("UTF-8"));
            os.close();
            int code = c.getResponseCode();
            byte[] data = read(code == 200 ? c.getInputStream() : c.getErrorStream());
            if (code != 200) {
                String text = new String(data, "UTF-8");
                return new Son(one.getMethod(), null, code, text.isEmpty() ? "请求失败(" + code + ")" : text);
            }
            Class<? extends Message> cls = Class.forName(c.getHeaderField("Message-Class")).asSubclass(Message.class);
            return new Son(one.getMethod(), WIRE.parseFrom(data, cls), 0, null);
        } catch (Exception e) {
            return new Son(one.getMethod(), null, -1, "网络连接失败");
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return out.toByteArray();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void deliver(Context context, Object parent, UpdateOne one, Son son) {
        if (parent == null || parent instanceof Fragment && ((Fragment) parent).getActivity() == null) return;
        if (son.getError() != 0) {
            Helper.toast(son.msg, context);
            return;
        }
        for (Method m : parent.getClass().getMethods()) {
            Class<?>[] t = m.getParameterTypes();
            if (!m.getName().equals(one.getSonMethod()) || t.length == 0 || t.length > 2 || t[t.length - 1] != Son.class
                    || t.length == 2 && !t[0].isInstance(son.getBuild())) continue;
            try {
                m.setAccessible(true);
                m.invoke(parent, t.length == 1 ? new Object[]{son} : new Object[]{son.getBuild(), son});
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return;
        }
    }

    /** A progress dialog while an MFragment with LoadingShow has requests running. */
    private static void loading(Object p, int d) {
        if (!(p instanceof MFragment) || !((MFragment) p).LoadingShow) return;
        Integer n = COUNT.get(p);
        n = (n == null ? 0 : n) + d;
        ProgressDialog dlg = DIALOG.get(p);
        Activity a = ((MFragment) p).getActivity();
        if (n > 0) {
            COUNT.put(p, n);
            if (dlg == null && a != null && !a.isFinishing()) DIALOG.put(p, ProgressDialog.show(a, null, "加载中…"));
        } else {
            COUNT.remove(p);
            if (dlg != null) {
                DIALOG.remove(p);
                try {
                    dlg.dismiss();
                } catch (RuntimeException e) {
                    // the window went away with its activity
                }
            }
        }
    }
}
