/*
 * Holds one shared instance that starts a movement trace for a given entity name.
 */
package com.pelletia.cn.map;

import android.content.Context;
import android.util.Log;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.OnTraceListener;
import com.baidu.trace.Trace;

/**
 * Starts the driver's trace, named by the entity name.
 */
public class TraceUtil {
    private static TraceUtil util;

    public static TraceUtil getInstance() {
        if (util == null) {
            synchronized (TraceUtil.class) {
                if (util == null) {
                    util = new TraceUtil();
                }
            }
        }
        return util;
    }

    public void initTrace(Context context, String entityName) {
        // Each call builds a new client and starts a trace; the start outcome is only logged, as
        // status code and message.
        new LBSTraceClient(context).startTrace(new Trace(entityName), new OnTraceListener() {
            @Override
            public void onStartTraceCallback(int status, String message) {
                Log.i("trace", status + " " + message);
            }
        });
    }
}
