/** Stand-in for the outside framework's UpdateOne: one request (server method, form params, optional Wire body) and the callback name. */
package com.mdx.framework.server.api;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateOne {
    private final String method;
    private final List<String[]> params = new ArrayList<String[]>();
    private final Message body;
    private String sonMethod;

    public UpdateOne(String method, String[][] params) {
        this(method, params, null);
    }

    public UpdateOne(String method, String[][] params, Message body) {
        this.method = method;
        this.body = body;
        if (params != null) this.params.addAll(Arrays.asList(params));
    }

    public String getMethod() {
        return method;
    }

    public Message getBody() {
        return body;
    }

    public List<String[]> getParams() {
        return params;
    }

    /** Sets or replaces a param. */
    public void setParam(String key, String value) {
        for (String[] p : params) if (p != null && p.length > 1 && key.equals(p[0])) { p[1] = value; return; }
        params.add(new String[]{key, value});
    }

    /** The parent's public method that receives the reply. */
    public String getSonMethod() {
        return sonMethod;
    }

    public void setSonMethod(String sonMethod) {
        this.sonMethod = sonMethod;
    }
}
