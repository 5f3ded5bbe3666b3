/*
 * Stand-in for the bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * only the members this app calls. It starts no network: every request delivers one plain ad (a
 * title and a placeholder image) on the main thread and reports exposure and clicks on its views.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) { this.code = code; this.msg = msg; }

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    @Override public String toString() { return "CSJAdError{code=" + code + ", msg=" + msg + "}"; }
}
