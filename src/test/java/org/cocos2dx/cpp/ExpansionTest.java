/*
 * Tests the storage-permission and expansion-file keys of native_getInfo, whose outcomes come back
 * through callbackPermission and callbackExtension. The expected file is found by name and exact
 * size under the downloader library's save path. The download goes through
 * SampleDownloaderService, bound as Android would bind it. Progress and completion are fed
 * straight into the activity's downloader-client methods.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.ShadowAppActivity.call;
import static org.cocos2dx.cpp.ShadowAppActivity.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Storage permission and expansion files: check, download, progress. */
public class ExpansionTest extends GameTest {
    /**
     * Main expansion file name, in the main.<version>.<package>.obb form the downloader library
     * uses.
     */
    static final String NAME = "main.111.com.boom.loadMamaT1.obb";

    void answerPermission(boolean grant) {
        answerPermission(shadowOf(activity).getLastRequestedPermission(), grant);
    }

    @Test
    public void permissionGrantedOrDenied() {
        AppActivity.native_getInfo("CHECK_PERMISSION");
        // A refusal reports 0 and shows a toast.
        answerPermission(false);
        assertEquals(call("callbackPermission", 0), last());
        assertEquals("Cannot set permission and quit", ShadowToast.getTextOfLatestToast());

        AppActivity.native_getInfo("CHECK_PERMISSION");
        answerPermission(true);
        assertEquals(call("callbackPermission", 1), last());
        // initApp runs once at start and once more after the grant.
        assertEquals(2, ShadowLog.getLogsForTag("cocos2d-x").stream().filter(l -> l.msg.equals("initApp start")).count());
    }

    @Test
    public void extensionCheckFindsTheFileOfItsSize() throws IOException {
        // No file yet, so state 0.
        AppActivity.native_getInfo("CHECK_EXTENSION");
        assertEquals(call("callbackExtension", 0, NAME, "12", "4", "1", "112", "50"), last());

        File file = new File(Helpers.generateSaveFileName(activity, NAME));
        file.getParentFile().mkdirs();
        // setLength makes a file of exactly 487924812 bytes without writing them, and that size
        // turns the answer to 1.
        try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
            sparse.setLength(487924812);
        }
        AppActivity.native_getInfo("CHECK_EXTENSION");
        assertEquals(call("callbackExtension", 1, NAME, "12", "4", "1", "112", "50"), last());
    }

    @Test
    public void downloadIsRefusedWithoutPermissionThenStartsTheServiceWhoseLicenceIsRefusedThenReportsProgressAndCompletion() {
        // Bound first, so the activity's client binding reaches the created service.
        ServiceController<SampleDownloaderService> service = bindDownloadService();
        AppActivity.native_getInfo("CHECK_EXTENSION");
        AppActivity.native_getInfo("START_EXTENSION");
        answerPermission(false);
        assertEquals(call("callbackPermission", 0), last());
        AppActivity.native_getInfo("START_EXTENSION");
        answerPermission(true);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(SampleDownloaderService.class.getName(), started.getComponent().getClassName());
        // Runs the started service; its licence check fails here, which the activity logs as
        // STATE_FAILED_UNLICENSED.
        service.withIntent(started).startCommand(0, 1);
        idle();
        assertTrue(ShadowLog.getLogsForTag("cocos2d-x").stream().anyMatch(l -> l.msg.equals(
                "AppActivity onDownloadStateChanged IDownloaderClient_state :" + IDownloaderClient.STATE_FAILED_UNLICENSED)));

        // Behind the licence, as the service would report.
        activity.onDownloadProgress(new DownloadProgressInfo(400L << 20, 100L << 20, 90_000, 512));
        // Worked: 100 of 400 MiB gives 25% and the MB pair, 90000 ms remaining gives 1:30, and a
        // speed of 512 gives 500.00, that is 512 × 1000 / 1024.
        assertEquals(call("callbackExtension", 2, "500.00", "1:30", "", "", "25%", "100.00MB / 400.00MB"), last());
        // Completion reports state 3 with the full save path of the file.
        activity.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        assertEquals(call("callbackExtension", 3, Helpers.generateSaveFileName(activity, NAME), "", "", "", "", ""), last());
    }
}
