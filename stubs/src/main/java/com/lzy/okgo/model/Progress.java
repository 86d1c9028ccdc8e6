/* Stand-in for OkGo's Progress (see com.lzy.okgo.OkGo): how much of a download has arrived. */
package com.lzy.okgo.model;

public class Progress {
    /** Bytes so far over totalSize, 0 to 1. */
    public float fraction;
    public long currentSize;
    /** The whole length in bytes, -1 when the server does not say. */
    public long totalSize;
}
