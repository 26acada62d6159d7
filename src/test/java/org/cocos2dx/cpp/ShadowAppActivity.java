/*
 * Replaces AppActivity's native callbacks with Java ones that record each call in a static list
 * and print it. Tests compare last() with a list built by call(), so a callback matches only when
 * its name and every argument are equal, in order.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's C++ side, as the tests and Host play it: records and prints each native callback of AppActivity. */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    /**
     * Static and shared by all tests; GameTest clears it before each one.
     */
    static final List<List<Object>> calls = new ArrayList<>();

    static List<Object> call(Object... nameAndArguments) {
        return Arrays.asList(nameAndArguments);
    }

    static List<Object> last() {
        // null when no callback has come yet.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    private static void record(Object... nameAndArguments) {
        calls.add(call(nameAndArguments));
        // Printed as, for example, callback callbackPermission(1) or callback callbackInApp(1,
        // "$0.99", ...), with strings quoted.
        StringBuilder line = new StringBuilder("callback ").append(nameAndArguments[0]).append('(');
        for (int i = 1; i < nameAndArguments.length; i++) {
            Object argument = nameAndArguments[i];
            line.append(i > 1 ? ", " : "").append(argument instanceof String ? "\"" + argument + "\"" : argument);
        }
        System.out.println(line.append(')'));
    }

    @Implementation
    protected static void callbackInApp(int intState, String name, String name2, String price3, String strMsg) {
        record("callbackInApp", intState, name, name2, price3, strMsg);
    }

    @Implementation
    protected static void callbackPermission(int intState) {
        record("callbackPermission", intState);
    }

    @Implementation
    protected static void callbackCppFunction(int intState, String email, String uid, String photoUrl) {
        record("callbackCppFunction", intState, email, uid, photoUrl);
    }

    @Implementation
    protected static void callbackExtension(int state, String data1, String data2, String data3, String data4,
                                            String data5, String data6) {
        record("callbackExtension", state, data1, data2, data3, data4, data5, data6);
    }

    @Implementation
    protected static void nativeCallBackSuccessRewardedVideoAd(String key, int money, int successStatus) {
        record("nativeCallBackSuccessRewardedVideoAd", key, money, successStatus);
    }
}
