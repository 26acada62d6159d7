/*
 * Shared base for the tests and Host. Before each test it clears the recorded callbacks, takes
 * AppActivity through its full start and runs the main-looper work that start posted. Subclasses
 * then call native entry points, use idle() so posted callbacks run, and answer permission and
 * download-service requests with the helpers here.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Starts AppActivity as the game does, with the C++ side's callbacks recorded by ShadowAppActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void start() {
        // The callback list is static, so without this it would still hold the previous test's
        // calls.
        ShadowAppActivity.calls.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Runs everything posted to the main looper so far; without it, posted callbacks such as
        // the billing client's would not have run by the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's answer to a permission request, as Android hands it on. */
    void answerPermission(ShadowActivity.PermissionsRequest request, boolean grant) {
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granted permissions are also recorded in the application, so later permission checks
            // see them.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Android creates the download service and binds its clients to it. */
    ServiceController<SampleDownloaderService> bindDownloadService() {
        ServiceController<SampleDownloaderService> service = Robolectric.buildService(SampleDownloaderService.class).create();
        // Makes bindService for the download service deliver this service's binder.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, SampleDownloaderService.class), service.get().onBind(null));
        return service;
    }
}
