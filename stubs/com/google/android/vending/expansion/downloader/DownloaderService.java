// Stand-in for the APK expansion downloader library's service (see README). Before a download it asks
// the licence server which files to fetch; here that server always refuses, so the download ends in
// STATE_FAILED_UNLICENSED, which it tells its client.
package com.google.android.vending.expansion.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.licensing.LicenseChecker;

public abstract class DownloaderService extends Service implements LicenseChecker.Callback {
    private int state = IDownloaderClient.STATE_FETCHING_URL;
    private Messenger client;
    /**
     * Only client update requests are handled; the real service also takes pause, resume and abort
     * requests.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE) {
            client = msg.replyTo;
            reportState();
        }
        return true;
    }));

    /** The app's public licence key. */
    public abstract String getPublicKey();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new LicenseChecker(this, getPublicKey()).checkAccess(this);
        return START_NOT_STICKY;
    }

    @Override
    public void dontAllow() {
        state = IDownloaderClient.STATE_FAILED_UNLICENSED;
        reportState();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void reportState() {
        if (client != null) {
            try {
                client.send(Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, state, 0));
            } catch (RemoteException e) {
                client = null;
            }
        }
    }
}
