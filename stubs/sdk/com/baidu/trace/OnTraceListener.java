// Stand-in for the Baidu trace SDK's listener.
package com.baidu.trace;

public interface OnTraceListener {
    void onStartTraceCallback(int status, String message);
}
