/** Stand-in for the outside framework's ApiUpdate: base of the app's Api classes, keeps the callback name, context, parent and last request. */
package com.mdx.framework.server.api;

import android.content.Context;

public class ApiUpdate {
    private String method;
    private Context context;
    private Object parent;
    private UpdateOne updateOne;

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public Object getParent() {
        return parent;
    }

    public UpdateOne initUpdateOne(UpdateOne one) {
        one.setSonMethod(method);
        updateOne = one;
        return one;
    }

    public UpdateOne getUpdateOne() {
        return updateOne;
    }

    public ApiUpdate setPageSize(long size) {
        updateOne.setParam("pageSize", String.valueOf(size));
        return this;
    }
}
