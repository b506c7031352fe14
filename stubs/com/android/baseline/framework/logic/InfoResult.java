// Stand-in for the baseline library's InfoResult (not served by any registry): the answer the
// app's server sends, {"success": ..., "desc": ..., "data": ...}.
package com.android.baseline.framework.logic;

public class InfoResult<T> {
    private boolean success;
    private String desc;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public T getData() {
        return data;
    }
}
