/** Stand-in for the outside framework's BaseConfig: the server address from the application meta-data "uri". */
package com.mdx.framework.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mdx.framework.Frame;

public class BaseConfig {
    private static String uri;

    public static String getUri() {
        Context c = Frame.getContext();
        if (uri == null && c != null) {
            try {
                Bundle m = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
                uri = m == null ? null : m.getString("uri");
            } catch (PackageManager.NameNotFoundException e) {
                uri = null;
            }
        }
        return uri != null ? uri : "http://127.0.0.1:8787";
    }
}
