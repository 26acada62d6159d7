// Stand-in for the APK expansion downloader library (see DownloaderService): the client's side of the service.
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DownloaderServiceMarshaller {
    static final int MSG_REQUEST_CLIENT_UPDATE = 20;

    public static IDownloaderService CreateProxy(Messenger service) {
        // Only client updates here; the real proxy also pauses, resumes and aborts.
        return clientMessenger -> {
            Message msg = Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE);
            msg.replyTo = clientMessenger;
            try {
                service.send(msg);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
