/*
 * Gives the expansion-file downloader service its licensing public key: getPublicKey returns the
 * one fixed constant below.
 */
package org.cocos2dx.cpp;

import com.google.android.vending.expansion.downloader.DownloaderService;

// 확장 파일 다운로드 서비스
public class SampleDownloaderService extends DownloaderService {
    // Google Play Console 의 라이선스 키
    private static final String BASE64_PUBLIC_KEY = "YOUR_LICENSE_KEY";

    @Override
    public String getPublicKey() {
        return BASE64_PUBLIC_KEY;
    }
}
