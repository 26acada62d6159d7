// Stand-in for outside code called when the activity is not the task root: it finishes that activity.
package com.android.app.Activity;

import android.app.Activity;

public class Viewloge {
    public static void c(Activity activity, int code) {
        activity.finish();
    }
}
