// Stand-in for the Baidu statistics SDK: analytics, records nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
