// Stand-in for the APK expansion downloader library (see DownloaderServiceMarshaller).
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {
    void onClientUpdated(Messenger clientMessenger);
}
