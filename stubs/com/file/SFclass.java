// Stand-in for outside code whose work is hidden from a reader: it does nothing here.
package com.file;

import android.content.Context;

public class SFclass {
    public static void init(Context context, String name, int mode) {
    }
}
