// Stand-in for the Baidu trace SDK's client: no track is uploaded; starting a trace is reported on the main looper.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public void startTrace(final Trace trace, final OnTraceListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartTraceCallback(0, "开启轨迹服务成功：" + trace.getEntityName());
            }
        });
    }
}
