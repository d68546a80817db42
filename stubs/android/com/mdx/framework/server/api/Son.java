/** Stand-in for the outside framework's Son: one reply (decoded message, error code, request method). */
package com.mdx.framework.server.api;

public class Son {
    private final Object build;
    private final int error;
    private final String method;
    final String msg;

    Son(String method, Object build, int error, String msg) {
        this.method = method;
        this.build = build;
        this.error = error;
        this.msg = msg;
    }

    public Object getBuild() {
        return build;
    }

    public int getError() {
        return error;
    }

    public String getMethod() {
        return method;
    }
}
