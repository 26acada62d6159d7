// Stand-in for the cocos2d-x engine's activity (the engine is the host and is not rebuilt here):
// an Activity with the members AppActivity calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    // The engine hides the navigation buttons with this; there is no engine view here.
    public void setEnableVirtualButton(boolean value) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This only records the context, whereas the engine's onCreate also builds its GL view.
        super.onCreate(savedInstanceState);
        sContext = this;
    }
}
