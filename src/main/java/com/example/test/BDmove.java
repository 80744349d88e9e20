/*
 * Opens the activity of the given class from another activity, with no extras.
 */
package com.example.test;

import android.app.Activity;
import android.content.Intent;

public class BDmove {

    public static void startAct(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }
}
