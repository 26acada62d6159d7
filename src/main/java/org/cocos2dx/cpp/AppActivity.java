/*
 * Hosts the game engine and connects native game code to Android services: Google, Facebook and
 * email sign-in through Firebase, Appodeal and AdMob ads, Google Play in-app billing, storage
 * permissions, and download of the expansion file. Native code calls the static entry points
 * native_getInfo and native_emailSign with a command string. Results come back through the static
 * native callbacks once each asynchronous SDK callback fires. The mutable field m_actState records
 * which flow is running. onActivityResult, onResume, onStop and onServiceConnected read it to
 * decide which SDK gets the event, and each flow resets it to AND_STATE_INIT when it ends.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.android.app.Activity.Viewloge;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.boom.loadMamaT1.R;
import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.explorestack.consent.ConsentFormListener;
import com.explorestack.consent.ConsentInfoUpdateListener;
import com.explorestack.consent.ConsentManager;
import com.explorestack.consent.exception.ConsentManagerException;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.file.SFclass;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity is its own connection-failure listener for Google APIs, its own client for
 * expansion-file downloader events, and the billing client's purchase listener, so all of these
 * callbacks share the fields below.
 */
public class AppActivity extends Cocos2dxActivity implements GoogleApiClient.OnConnectionFailedListener, IDownloaderClient, PurchasesUpdatedListener {

    private BillingClient mBillingClient; // 결제에 관련된 모든 처리를 수행하는 클라이언트

    private ConsumeResponseListener mConsumeListener; // 상품을 소모했을때 리스너
    private List<SkuDetails> mSkuDetailsList_item; // 아이템 스킷 디테일을 저장하는 리스트
    /**
     * The NA_GOOGLE_LOGIN branch returns this field. This class never sets it to anything but "",
     * so the real login result always reaches native code later through callbackCppFunction.
     */
    String returnMsg = "";
    /**
     * Set to 1 by the Appodeal rewarded-video finished callback and read when the video closes to
     * choose status 6 or 7.
     */
    int m_intAdRewardSucc = 0;
    public static ArrayList<SkuDetails> products;
    /**
     * Records who asked for permission. 0 means checkPermission2, 1 means checkPermission for the
     * expansion download, 2 means the permissions are held. onRequestPermissionsResult branches on
     * this value, not on the request code.
     */
    static int intPer;
    /**
     * Interstitial success flag. The Appodeal callbacks in setAdinit and InterstitialAdCallback
     * write it, and it decides status 6 or 7 when the ad closes.
     */
    int m_intAdSucc;
    /**
     * Set to 1 only when the rewarded interstitial reports an earned reward. It is reset to 0 when
     * the ad shows or fails to show.
     */
    int m_intRewardInterSucc;
    /**
     * Static so that onDownloadStateChanged can rebuild the saved path. It is set only by
     * expansionFilesDelivered, so CHECK_EXTENSION must run before a completed download is
     * reported.
     */
    static String m_strExtensionFileName;

    // 0: 미초기화
    // 1: 확장 파일 다운중
    // 2: 구글 로그인
    // 3: facebook 로그인
    // 4: 관리자용 이메일 로그인
    // 5: AdmobDir
    // 6: 인앱
    private static final int AND_STATE_INIT = 0;
    private static final int AND_STATE_EXTENSION = 1;
    private static final int AND_STATE_GOOGLE = 2;
    private static final int AND_STATE_FACEBOOK = 3;
    private static final int AND_STATE_DIR = 4;
    private static final int AND_STATE_ADMOB = 5;
    private static final int AND_STATE_INAPP = 6;

    /**
     * Holds one of the AND_STATE_* values above. Every flow sets it on entry and resets it to
     * AND_STATE_INIT through LoginEnd, endInApp, endExtension or an ad close callback.
     */
    int m_actState = 0;
    /**
     * Request code passed with PERMISSIONS. The result handler does not check it.
     */
    int PERMISSION_ALL = 1;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in intent. onActivityResult handles the Google result only
     * when it sees this code and m_actState is AND_STATE_GOOGLE.
     */
    private static final int RC_SIGN_IN = 9001;
    private FirebaseAuth mAuth;
    private CallbackManager mCallbackManager;


    /**
     * Status codes sent as the first argument of callbackCppFunction. Odd values are successes and
     * even values are failures, one pair each for Google, email and Facebook.
     */
    private static final int LOGIN_G_SUCCESS = 1;
    private static final int LOGIN_G_FAIL = 2;
    private static final int LOGIN_E_SUCCESS = 3;
    private static final int LOGIN_E_FAIL = 4;
    private static final int LOGIN_F_SUCCESS = 5;
    private static final int LOGIN_F_FAIL = 6;


    /**
     * Only grantResults[0] and [1] are checked later, which match these two entries in order.
     */
    String[] PERMISSIONS = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};


    private static final String TAG = "cocos2d-x";
    private static Activity _instance = null;
    /**
     * The static native entry points reach instance state through this reference. It is assigned
     * in onCreate, so any native call made before then would see null.
     */
    public static AppActivity appActivity;



    /**
     * Describes one expected expansion file by its main/patch kind, version number and exact byte
     * size. The downloader helpers use these values to build the file name and to check the file
     * on disk.
     */
    private static class XAPKFile {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            Log.d("cocos2d-x", "XAPKFile 시작");
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }

    /**
     * expansionFilesDelivered walks this table, so adding an entry makes it send one
     * callbackExtension per file.
     */
    private static final XAPKFile[] xAPKS = {
            new XAPKFile(
                    true, // true: 메인 확장 파일, false: 패치 파일을 나타냄
                    111, // 확장 파일 버전 번호
                    487924812 // 확장 파일의 크기(byte)
            )
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // This runs before super.onCreate. Moving it after would change what exists when the
        // engine activity starts.
        SFclass.init(this,"icon.png", 0);

        // 가상버튼을 없애기
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);


        // When the activity is not the root of its task, it calls Viewloge.c and returns before
        // setting appActivity or starting any SDK, so native calls into this instance would find
        // the static reference unset.
        if (!isTaskRoot()) {
            Viewloge.c(this, 55458);
            return;
        }

        // These assignments must come before initApp, because initApp builds the BillingClient
        // from appActivity.
        _instance = this;
        appActivity = this;

        initApp();

        // Ads are initialized with whatever consent ConsentManager already holds.
        // resolveUserConsent runs later and does not call Appodeal again.
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY",
                Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO, ConsentManager.getInstance(this).getConsent());
        Appodeal.setTesting(false);


        // initAdmob only logs. initInterstitialAd registers the Appodeal interstitial callbacks
        // through setAdinit before any interstitial can be shown.
        initAdmob();
        initInterstitialAd();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        m_actState = AND_STATE_INIT;

        // Runs last and asynchronously. Every outcome ends in startMainActivity, which only logs,
        // so the game does not wait on the consent result.
        resolveUserConsent();
    }

    private ConsentForm consentForm;
    /**
     * Asks ConsentManager for fresh consent info. If a dialog is required it shows the form.
     * Otherwise, and also on failure, it goes straight to startMainActivity.
     */
    private void resolveUserConsent() {
        final ConsentManager consentManager = ConsentManager.getInstance(this);
        consentManager.requestConsentInfoUpdate("YOUR_APPODEAL_APP_KEY",new ConsentInfoUpdateListener() {

            @Override
            public void onConsentInfoUpdated(Consent consent) {
                if (consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE) {
                    Log.d("cocos2d-x", "resolveUserConsent ShouldShow.TRUE ");
                    showConsentForm();
                } else if (consent.getStatus() == Consent.Status.UNKNOWN) {
                    Log.d("cocos2d-x", "resolveUserConsent Status.UNKNOWN ");
                    startMainActivity();
                } else {
                    Log.d("cocos2d-x", "resolveUserConsent Status.PERSONALIZED ");
                    boolean isPersonalized = consent.getStatus() == Consent.Status.PERSONALIZED;
                    startMainActivity(isPersonalized);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(ConsentManagerException errorDescription) {
                Log.d("cocos2d-x", "onFailedToUpdateConsentInfo ");
                startMainActivity();
            }
        });
    }
    /**
     * Builds the form once and keeps it in consentForm. If it is not loaded yet, load() is called
     * and onConsentFormLoaded shows it. A second call with a loaded form shows it at once.
     */
    private void showConsentForm() {
        if (consentForm == null) {
            consentForm = new ConsentForm.Builder(this)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            Log.d("cocos2d-x", "onConsentFormLoaded ");
                            consentForm.showAsActivity();
                        }

                        @Override
                        public void onConsentFormOpened() {
                        }

                        @Override
                        public void onConsentFormClosed(Consent consent) {
                            Log.d("cocos2d-x", "onConsentFormClosed ");
                            boolean isPersonalized = consent.getStatus() == Consent.Status.PERSONALIZED;
                            startMainActivity(isPersonalized);
                        }

                        @Override
                        public void onConsentFormError(ConsentManagerException errorDescription) {
                            Log.d("cocos2d-x", "onConsentFormError ");
                            startMainActivity();
                        }
                    })
                    .build();
        }
        if (consentForm.isLoaded()) {
            Log.d("cocos2d-x", "consentForm.isLoaded 1 ");
            consentForm.showAsActivity();
        } else {
            Log.d("cocos2d-x", "consentForm.isLoaded 2 ");
            consentForm.load();
        }
    }

    /**
     * The default path when consent could not be resolved. It forwards true as show_ad.
     */
    private void startMainActivity() {
        Log.d("cocos2d-x", "startMainActivity 1");
        startMainActivity(true);
    }

    /**
     * The boolean is logged nowhere and not stored, so personalized and non-personalized outcomes
     * currently behave the same.
     */
    private void startMainActivity(boolean show_ad) {
        Log.d("cocos2d-x", "startMainActivity 2");
    }

    /**
     * TYPE_WIFI and TYPE_MOBILE are both "1", so callers of NETWORK_CHECK can only tell connected
     * ("1") from not connected ("0").
     */
    public static final String TYPE_WIFI = "1";
    public static final String TYPE_MOBILE = "1";
    public static final String TYPE_NOT_CONNECTED = "0";

    /**
     * Uses the deprecated NetworkInfo API. Any active network type other than mobile or Wi-Fi,
     * such as ethernet, falls through and reports "0".
     */
    public static String getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                Log.d("cocos2d-x", "getNetWorkState TYPE_MOBILE");
                return TYPE_MOBILE;
            }
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                Log.d("cocos2d-x", "getNetWorkState TYPE_WIFI");
                return TYPE_WIFI;
            }
        }

        Log.d("cocos2d-x", "getNetWorkState TYPE_NOT_CONNECTED");
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Only logs. AdMob rewarded-interstitial loading starts lazily from showRewardInter instead.
     */
    public void initAdmob() {
        Log.d("cocos2d-x", "initAdmob start");
    }

    public void initInterstitialAd() {
        Log.d("cocos2d-x", "initInterstitialAd start");
        setAdinit();
    }

    /**
     * Called from native code as a connectivity check. It only logs.
     */
    public static void calljavaFunction() {
        Log.d(TAG, "cocos2d-x cpp<->calljavaFunction");
    }

    /**
     * Always returns true, whatever the arguments.
     */
    public static boolean calljavaFunction2(String param1, int param2) {
        Log.d(TAG, "cocos2d-x cpp<->calljavaFunction2");

        boolean result = true;

        return result;
    }


    /**
     * Always returns false, whatever the arguments.
     */
    public static boolean sayHello(String param1, int param2)
    {
        boolean result = false;
        Log.d(TAG, "cocos2d-x cpp<->sayHello");

        return result;
    }


    /**
     * Single dispatcher for string commands from native code. strParam must be non-null, since
     * equals is called on it first. Each branch either returns a value directly, such as OS,
     * model, app version or language, or starts an asynchronous flow and returns "" at once, with
     * the real result delivered later through a native callback. Unknown commands return "".
     */
    public static String native_getInfo(String strParam)
    {
        Log.d(TAG, "native_getInfo strParam : "+ strParam);
        if(strParam.equals("NA_OS")) {
            return "and";
        }
        else if(strParam.equals("NA_OS_MODEL")) {

            String strModel = Build.MODEL;

            if(strModel == null)
                return "";

            return strModel;
        }
        else if(strParam.equals("NA_VER")) {

            String strVersion = Build.VERSION.RELEASE;

            if(strVersion == null)
                return "";

            return strVersion;
        }
        else if(strParam.equals("NA_APP_VER")) {
            // versionName can be null in the manifest, so it is mapped to "". A missing package
            // yields a fixed error text instead of throwing.
            String strAppVersion;
            Context context = getContext();
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                strAppVersion = packageInfo.versionName;

                if (strAppVersion == null)
                    strAppVersion = "";
            } catch (PackageManager.NameNotFoundException e) {
                strAppVersion = "appversion error";
            }

            return strAppVersion;
        }
        else if (strParam.contains("www"))
        {
            // Any command containing "www" is treated as a URL. It opens the browser and then
            // kills this process, so the return below is never reached.
            Log.d(TAG, "native_getInfo strParam : "+ strParam);
            //여기에 받아온 strParam을 사용하여 url 활용해주면 됩니다 
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(strParam));
            getContext().startActivity(intent);

            // intent 날리고 종료해주기
            android.os.Process.killProcess(android.os.Process.myPid());
            return "";
        }
        else if(strParam.equals("NA_APP_LANG")) {
            // Java reports Indonesian with the legacy code "in", which is why "in" maps to "id"
            // below.
            String language = getContext().getResources().getConfiguration().locale.getLanguage();
            String locale3 = Locale.getDefault().toString();


            if(language == null)
                language = "";
            if(locale3 == null)
                locale3 = "";

            Log.d(TAG, "1 NA_APP_LANG strLanguage : "+ language + " locale3: "+ locale3);

            // The initial "ar" is always overwritten, because the final else assigns "en". For
            // example, language "zh" with locale "zh_CN" gives "cn", "zh_TW" gives "tw", and "it"
            // gives "en".
            String strLanguage = "ar";

            if(language.equals("zh")) {
                if (locale3.contains("CN")) {
                    Log.d(TAG, "NA_APP_LANG  간체   ");
                    strLanguage = "cn";
                }
                else {
                    Log.d(TAG, "NA_APP_LANG  번체   ");
                    strLanguage = "tw";
                }

            }
            else if(language.equals("es")){
                // Spanish maps to "gl", not "es". Native code must expect that key.
                strLanguage = "gl";
            }
            else if(language.equals("in")){
                strLanguage = "id";
            }
            else if(language.equals("ko")){
                strLanguage = "ko";
            }
            else if(language.equals("ru")){
                strLanguage = "ru";
            }
            else if(language.equals("ja")){
                strLanguage = "ja";
            }
            else if(language.equals("de")){
                strLanguage = "de";
            }
            else if(language.equals("en")){
                strLanguage = "en";
            }
            else if(language.equals("fr")){
                strLanguage = "fr";
            }
            else if(language.equals("pt")){
                strLanguage = "pt";
            }
            else if(language.equals("vi")){
                strLanguage = "vi";
            }
            else if(language.equals("th")){
                strLanguage = "th";
            }
            else if(language.equals("ar")){
                strLanguage = "ar";
            }
            else{
                strLanguage = "en";
            }


            Log.d(TAG, "2 NA_APP_LANG strLanguage : "+ strLanguage + " locale3: "+ locale3);
            return strLanguage;
        }
        else if (strParam.equals("LOGIN_CHECK")) {
            Log.d(TAG, "native_getInfo GOOGLE_LOGIN : "+ strParam);

            // A cached Firebase user counts as logged in. Native code checks only whether the
            // result is empty, and the message text itself is fixed.
            appActivity.mAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = appActivity.mAuth.getCurrentUser();
            if (currentUser != null) {
                return "로그인 성공";
            }

            return "";
        }
        else if (strParam.equals("NA_GOOGLE_LOGIN")) {
            Log.d(TAG, "native_getInfo NA_GOOGLE_LOGIN : "+ strParam);

            // googleInit must run before googleLogin, because it creates mGoogleSignInClient and
            // sets m_actState to AND_STATE_GOOGLE, which onActivityResult needs to route the
            // result.
            appActivity.googleInit();
            appActivity.googleLogin();
            if (appActivity.returnMsg == null) {
                appActivity.returnMsg = "";
            }
            return appActivity.returnMsg;
        }
        else if (strParam.equals("NA_FACEBOOK_LOGIN")) {
            Log.d(TAG, "native_getInfo NA_FACEBOOK_LOGIN : "+ strParam);

            // Returns "" right after the login screen is launched. Success or failure comes later
            // through callbackCppFunction with LOGIN_F_SUCCESS or LOGIN_F_FAIL.
            appActivity.facebookInit();
            return "";
        }
        else if (strParam.equals("NA_SHOWREWARD_1")) {
            Log.d(TAG, "native_getInfo NA_SHOWREWARD_1 : "+ strParam);

            Native_ShowRewardedVideoAd();
            return "";
        }
        else if (strParam.equals("NA_SHOWREWARD_2")) {
            Log.d(TAG, "native_getInfo NA_SHOWREWARD_2 : "+ strParam);

            Native_ShowRewardedVideoAdAll();
            return "";
        }
        else if (strParam.equals("NA_SHOWREWARD_3")) {
            Log.d(TAG, "native_getInfo NA_SHOWREWARD_3 : "+ strParam);

            Native_ShowRewardInter();
            return "";
        }
        else if (strParam.equals("PAY_INAPP0_PRICE")) {
            Log.d(TAG, "native_getInfo PAY_INAPP0_PRICE : "+ strParam);
            // The prices start as "" and are filled by getSkuDetailList in response order. If the
            // query has not finished, native code receives state 1 with empty strings. The last
            // parameter, named strMsg, carries the fourth price.
            if(( inappPrice1 != null) && (inappPrice2 != null) && (inappPrice3 != null) && (inappPrice4 != null))
            {
                callbackInApp(1, inappPrice1, inappPrice2, inappPrice3,inappPrice4);
            }
            else
            {
                callbackInApp(1,"","","","");
            }
            return "";
        }
        else if (strParam.equals("PAY_INAPP0")) {
            Log.d(TAG, "native_getInfo PAY_INAPP0 : "+ strParam);
            // PAY_INAPP0 through PAY_INAPP3 map to SKUs ending 1 through 4. The outcome arrives in
            // onPurchasesUpdated as callbackInApp state 2 or 3.
            appActivity.purchaseProduct("loadmamabrave1");
            return "";
        }
        else if (strParam.equals("PAY_INAPP1")) {
            Log.d(TAG, "native_getInfo PAY_INAPP1 : "+ strParam);
            appActivity.purchaseProduct("loadmamabrave2");
            return "";
        }
        else if (strParam.equals("PAY_INAPP2")) {
            Log.d(TAG, "native_getInfo PAY_INAPP2 : "+ strParam);
            appActivity.purchaseProduct("loadmamabrave3");
            return "";
        }
        else if (strParam.equals("PAY_INAPP3")) {
            Log.d(TAG, "native_getInfo PAY_INAPP3 : "+ strParam);
            appActivity.purchaseProduct("loadmamabrave4");
            return "";
        }
        else if (strParam.equals("CHECK_PERMISSION")) {
            Log.d(TAG, "native_getInfo CHECK_PERMISSION : "+ strParam);
            // Requests storage permission for the general path, which sets intPer to 0. This is
            // different from START_EXTENSION, which sets intPer to 1 and goes on to the download.
            appActivity.checkPermission2();
            return "";
        }
        else if (strParam.equals("CHECK_EXTENSION")) {
            Log.d(TAG, "native_getInfo CHECK_EXTENSION : "+ strParam);
            // Reports synchronously through callbackExtension whether each expansion file already
            // exists, and stores its name for onDownloadStateChanged.
            appActivity.expansionFilesDelivered();
            return "";
        }
        else if (strParam.equals("START_EXTENSION")) {
            Log.d(TAG, "native_getInfo START_EXTENSION : "+ strParam);
            // Sets m_actState to AND_STATE_EXTENSION, then either requests permission or starts
            // the download directly.
            appActivity.checkPermission();
            return "";
        }

        else if (strParam.equals("RESTART_APP")) {
            Log.d(TAG, "native_getInfo RESTART_APP : "+ strParam);
            // Does not return normally, because restartApp ends with System.exit.
            restartApp(appActivity);
            return "";
        }
        else if (strParam.equals("NETWORK_CHECK")) {
            // Returns "1" for mobile or Wi-Fi and "0" otherwise.
            String strNetworkstate = getConnectivityStatus(getContext());
            Log.d(TAG, "native_getInfo getNetWorkState NETWORK_CHECK : "+ strNetworkstate);
            return strNetworkstate;
        }

        return "";
    }

    /**
     * Only the NA_EMAIL_LOGIN command does anything. strParam2 is the email and strParam3 the
     * password. The result always arrives through callbackCppFunction with LOGIN_E_SUCCESS or
     * LOGIN_E_FAIL, never through the return value.
     */
    public static String native_emailSign(String strParam, String strParam2, String strParam3)
    {
        if (strParam.equals("NA_EMAIL_LOGIN")) {
            Log.d(TAG, "native_emailSign NA_EMAIL_LOGIN : "+ strParam);
            Log.d(TAG, "native_emailSign strParam2 : "+ strParam2);
            appActivity.createUser(strParam2, strParam3);
        }
        return "";
    }

    /**
     * Filled from the billing SKU query by list index, not by SKU id, and read by
     * PAY_INAPP0_PRICE.
     */
    static String inappPrice1 = "";
    static String inappPrice2 = "";
    static String inappPrice3 = "";
    static String inappPrice4 = "";
    /**
     * Implemented in native code. intState 1 sends prices, 2 means purchased, and 3 means
     * cancelled or failed.
     */
    public static native void callbackInApp(int intState, String name, String name2, String price3, String strMsg);
    public static native void callbackPermission(int intState);
    public static native void callbackCppFunction (int intState, String email, String uid, String photoUrl);
    public static native void callbackExtension(int state, String data1, String data2, String data3, String data4, String data5, String data6);

    /**
     * Ad result sent to native code. successStatus 0 means the ad was not shown, 6 means it was
     * shown and completed, and 7 means it closed without completing. key and money are always ""
     * and 0 here.
     */
    static native void nativeCallBackSuccessRewardedVideoAd(String key, int money, int successStatus);

    /**
     * Builds Google sign-in options that request an ID token for the web client id, which Firebase
     * needs later. It sets the state to AND_STATE_GOOGLE. Calling it again replaces the client.
     */
    public void googleInit()
    {
        Log.d(TAG, "native_getInfo googleInit start ");
        mAuth = FirebaseAuth.getInstance();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        m_actState = AND_STATE_GOOGLE;


        mGoogleSignInClient = null;
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Log.d(TAG, "googleInit m_actState : "+ m_actState);
    }

    /**
     * The sign-in UI result comes back through onActivityResult with RC_SIGN_IN.
     */
    public void googleLogin()
    {
        Log.d(TAG, "native_getInfo googleLogin start ");
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Called at the end of every login result in callbackFunction, so onActivityResult stops
     * routing to the finished login's SDK.
     */
    public void LoginEnd()
    {
        Log.d(TAG, "LoginEnd start m_actState : "+ m_actState);
        m_actState = AND_STATE_INIT;
        Log.d(TAG, "LoginEnd End m_actState : "+ m_actState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult start ");

        // Pass the activity result to the Facebook SDK
        Log.d(TAG, "onActivityResult start");
        // Only one SDK gets the result, chosen by the current flow. Results that arrive while
        // m_actState is any other value are ignored after super.
        if(m_actState == AND_STATE_FACEBOOK)
        {
            if(mCallbackManager != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
                Log.d(TAG, "onActivityResult facebook");
            }
        }
        else if(m_actState == AND_STATE_GOOGLE) {

            // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
            if (requestCode == RC_SIGN_IN) {
                Log.d(TAG, "onActivityResult Google ");
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    firebaseAuthWithGoogle(account);
                } catch (ApiException e) {
                    // Google Sign In failed, update UI appropriately
                    Log.w(TAG, "Google sign in failed", e);
                    Log.d(TAG, "onActivityResult 구글 사인 실패 e:" + e.getMessage());
                    // A cancelled or failed Google chooser reports failure with a message that
                    // native code receives in the email slot.
                    callbackFunction(LOGIN_G_FAIL, " Cancel Google login");

                }
            }
        }

        Log.d(TAG, "onActivityResult end ");
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and signs in. It reports
     * LOGIN_G_SUCCESS or LOGIN_G_FAIL, and callbackFunction then adds the Firebase uid.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(TAG, "firebaseAuthWithGoogle:" + acct.getId());

        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            FirebaseUser user = mAuth.getCurrentUser();
                            Log.d(TAG, "firebaseAuthWithGoogle 성공 :" + user.getEmail());
                            Log.d(TAG, "firebaseAuthWithGoogle 성공 :" + user.getUid());
                            Log.d(TAG, "firebaseAuthWithGoogle 성공 :" + user.getDisplayName());

                            callbackFunction(LOGIN_G_SUCCESS, "");
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.d(TAG, "firebaseAuthWithGoogle 실패 ");
                            callbackFunction(LOGIN_G_FAIL, "");
                        }
                    }
                });
    }

    /**
     * Only logs. No retry or native callback happens here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // An unresolvable error has occurred and Google APIs (including Sign-In) will not
        // be available.
        Log.d(TAG, "onConnectionFailed start ");

    }

    /**
     * Single exit for all login flows. It always ends with LoginEnd, which resets m_actState.
     */
    public void callbackFunction(int intState, String strm) {
        Log.d(TAG, "callbackFunction start  strm: "+ strm);
        mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        // - 1: 구글 로그인
        // - 2: 구글 로그인 Fail
        // - 3: 이메일 로그인
        // - 4: 이메일 로그인 Fail
        // - 5: 페이스북 로그인
        // - 6: 페이스북 로그인 Fail
        if((intState == LOGIN_G_FAIL) || (intState == LOGIN_E_FAIL) || (intState == LOGIN_F_FAIL))
        {
            // On failure, strm goes in the email slot. For example, a cancelled Google login sends
            // (2, " Cancel Google login", "", "").
            callbackCppFunction(intState, strm, "", "");
        }
        else {
            // On success, only the Firebase uid is sent, for example (5, "", uid, ""). If Firebase
            // has no current user, the uid slot is "".
            if (currentUser == null) {
                callbackCppFunction(intState, "", "", "");
            } else {
                String uid = currentUser.getUid();
                callbackCppFunction(intState, "", uid, "");
            }
        }

        LoginEnd();
    }

    /**
     * Tries to register the email first. Any failure, including an existing account, falls back to
     * signWithEmail with the same credentials, so a single command both signs up and logs in.
     */
    private void createUser(String email, String password) {
        if(mAuth == null)
            mAuth = FirebaseAuth.getInstance();

        // AND_STATE_DIR is not handled in onActivityResult. It only marks that an email flow is
        // active until callbackFunction resets it.
        m_actState = AND_STATE_DIR;
        Log.d(TAG, "createUser m_actState : "+ m_actState);
        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "createUserWithEmail:success 1");
                            callbackFunction(LOGIN_E_SUCCESS, "");
                        } else {
                            // 계정 생성에 실패하면 기존 계정으로 로그인을 시도한다.
                            signWithEmail(email,password);
                        }
                    }
                });
    }

    /**
     * Success is reported from the complete listener. Failure is reported only from the failure
     * listener, because the complete listener ignores unsuccessful tasks, so each attempt produces
     * exactly one callback.
     */
    public void signWithEmail(String email,String password)
    {
        if(mAuth == null)
            mAuth = FirebaseAuth.getInstance();

        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    // Sign in success, update UI with the signed-in user's information
                                    Log.d(TAG, "createUserWithEmail:success 2");
                                    callbackFunction(LOGIN_E_SUCCESS, "");
                                }
                            }
                        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(TAG, "onFailure Exception " + e.getMessage());
                        // A wrong password is the only case that gets explanatory text. Every
                        // other error sends an empty message with LOGIN_E_FAIL.
                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                            callbackFunction(LOGIN_E_FAIL, "The password is invalid or the user does not have a password");
                        } else {
                            callbackFunction(LOGIN_E_FAIL, "");
                        }
                    }
                });
    }

    /**
     * Sets the state so onActivityResult forwards the login activity result to mCallbackManager. A
     * fresh CallbackManager is created on each call.
     */
    public void facebookInit()
    {
        m_actState = AND_STATE_FACEBOOK;
        Log.d(TAG, "facebookInit  start m_actState : "+ m_actState);

        mCallbackManager = null;
            mCallbackManager = CallbackManager.Factory.create();
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean loggedIn = accessToken != null && !accessToken.isExpired();
            // The callback is registered after the login screen is launched. Its result can only
            // reach this instance later, through onActivityResult and mCallbackManager.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));

            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    Log.d(TAG, "facebook:onSuccess:" + result);
                    handleFacebookAccessToken(result.getAccessToken());
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "facebook:onCancel");
                    callbackFunction(LOGIN_F_FAIL, "");
                }

                @Override
                public void onError(FacebookException error) {
                    Log.d(TAG, "facebook:error");
                    callbackFunction(LOGIN_F_FAIL, "");
                }
            });
    }

    /**
     * Turns the Facebook access token into a Firebase credential. The result goes to
     * callbackFunction as LOGIN_F_SUCCESS or LOGIN_F_FAIL.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        Log.d(TAG, "handleFacebookAccessToken:" + token);

        if(mAuth == null)
            mAuth = FirebaseAuth.getInstance();

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d(TAG, "signInWithCredential:success");
                            callbackFunction(LOGIN_F_SUCCESS, "");
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.d(TAG, "signInWithCredential:failure", task.getException());
                            callbackFunction(LOGIN_F_FAIL, "");
                        }
                    }
                });
    }

    /**
     * Reconnects the downloader stub only when permission is held (intPer 2) and an expansion
     * download is in progress. This pairs with the disconnect in onStop.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume start intPer :"+intPer);
        if ((intPer == 2) && (m_actState == AND_STATE_EXTENSION)) {
            if (null != mDownloaderClientStub) {
                Log.d(TAG, " mDownloaderClientStub onResume");
                mDownloaderClientStub.connect(this);
            } else {
                Log.d(TAG, "onResume mDownloaderClientStub null error");
            }
        }
        super.onResume();
        Log.d(TAG, "onResume end 1");

    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause start 1");
        super.onPause();
        Log.d(TAG, "onPause end 1");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy start");
        super.onDestroy();
        Log.d(TAG, "onDestroy end");
    }


    /**
     * interstitial
     */
    AdManagerInterstitialAd interstitialAd;
    private RewardedAd mRewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private boolean adIsLoading;
    private long timeRemaining;
    boolean isLoading;
    boolean isLoadingAds;
    /**
     * Disconnects the downloader client while the activity is stopped during an expansion
     * download. onResume reconnects it.
     */
    @Override
    protected void onStop() {
        Log.d(TAG, "onStop 시작");
        if(m_actState == AND_STATE_EXTENSION) {
            if (mDownloaderClientStub != null) {
                mDownloaderClientStub.disconnect(this);
            }
        }
        super.onStop();
        Log.d(TAG, "onStop 끝");
    }

    /**
     * The download service binds back to the client. The service proxy is given this client's
     * messenger so that progress and state changes start arriving in onDownloadProgress and
     * onDownloadStateChanged.
     */
    @Override
    public void onServiceConnected(Messenger m) {
        Log.d(TAG, "onServiceConnected 시작");
        if(m_actState == AND_STATE_EXTENSION) {
            mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
            mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
        }
        Log.d(TAG, "onServiceConnected 끝");
    }

    /**
     * Starts a load only when no ad is cached. The loaded ad is stored in rewardedInterstitialAd
     * for the next showRewardInter. A failed load leaves it null, so the next show attempt loads
     * again.
     */
    private void loadRewardedInterstitialAd() {
        if (rewardedInterstitialAd == null) {
            Log.d(TAG, "loadRewardedInterstitialAd start");
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(this, getResources().getString(R.string.test_ad_unit_id2), adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.d(TAG, "onAdLoaded 보상형 전면 광고 로드 ");
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, "보상형 전면 광고 실패 onAdFailedToLoad: " + loadAdError.getMessage());
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;
                        }
                    });
        }
        Log.d(TAG, "loadRewardedInterstitialAd end");
    }

    private void showRewardInter() {
        // With no cached ad, it starts a load and immediately reports status 0, so native code
        // gets an answer without waiting.
        if (rewardedInterstitialAd == null) {
            Log.d(TAG, " rewardedInterstitialAd null 보상형 전면 광고 널임.. ");
            loadRewardedInterstitialAd();
            nativeCallBackSuccessRewardedVideoAd("", 0, 0);
            return;
        }

        // The callback is set before show so every outcome reports to native code, and each
        // outcome drops the used ad and preloads the next.
        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "onAdShowedFullScreenContent");
                        m_intRewardInterSucc = 0;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();
                        m_intRewardInterSucc = 0;
                        nativeCallBackSuccessRewardedVideoAd("", 0, 0);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Don't forget to set the ad reference to null
                        // so the ad isn't shown more than once.
                        if(m_intRewardInterSucc == 1){
                            // Status 6 only if onUserEarnedReward ran during this showing. For
                            // example, closing early leaves the flag at 0 from
                            // onAdShowedFullScreenContent and sends 7.
                            Log.d(TAG, "onAdDismissedFullScreenContent 보상형 전면 광고 성공 닫기 ");
                            nativeCallBackSuccessRewardedVideoAd("", 0, 6);
                        }
                        else {
                            Log.d(TAG, "onAdDismissedFullScreenContent 보상형 전면 광고 실패 닫기 ");
                            nativeCallBackSuccessRewardedVideoAd("", 0, 7);
                        }
                        rewardedInterstitialAd = null;
                        Log.d(TAG, "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd();
                    }
                });


        // Shows on appActivity. The reward listener only raises the flag, and the native report
        // waits for dismissal.
        rewardedInterstitialAd.show(appActivity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Log.d(TAG, "The user earned the reward.");
                m_intRewardInterSucc = 1;
            }
        });
    }


    /**
     * Native calls can arrive off the UI thread, so the show is posted to the UI thread.
     */
    public static void Native_ShowRewardInter() {
        Log.d(TAG, "Native_ShowRewardInter 보상형 전면 광고 시작. m_actState : "+ appActivity.m_actState);

        appActivity.runOnUiThread(new Runnable(){
            public void run(){
                Log.d(TAG, "Native_ShowRewardInter run ");
                appActivity.showRewardInter();
            }
        });
    }



    /**
     * Registers callbacks and shows only when Appodeal already has a rewarded video loaded.
     * Otherwise it reports status 0 at once.
     */
    public void setRewardInit()
    {
        Log.d(TAG, "setRewardInit. m_actState  start ");

        Log.d(TAG, "setRewardInit. m_actState  start 2 ");
        if(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded(boolean var1) {
                    // 보상 형 동영상이 로드되면 호출됩니다.
                    Log.d(TAG, "setRewardInit. onRewardedVideoLoaded  start 보상 형 동영상이로드되면 ");
                    m_intAdRewardSucc = 0;
                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    //동영상로드에 실패했을 때 호출됩니다.
                    Log.d(TAG, "setRewardInit. onRewardedVideoFailedToLoad  start 동영상로드에 실패 ");
                    m_intAdRewardSucc = 0;
                }

                @Override
                public void onRewardedVideoShown() {
                    //보상 형 동영상이 표시 될 때 호출됩니다
                    Log.d(TAG, "setRewardInit. onRewardedVideoShown  start 보상 형 동영상이 표시 될 때 호출됩니다 ");
                }

                @Override
                public void onRewardedVideoShowFailed() {
                    //보상 형 동영상 쇼가 실패했을 때 호출됩니다.
                    Log.d(TAG, "setRewardInit. onRewardedVideoShowFailed  start 보상 형 동영상 쇼가 실패 ");
                    m_intAdRewardSucc = 0;
                }

                @Override
                public void onRewardedVideoClicked() {
                    //보상 형 동영상을 클릭하면 호출됩니다.
                    Log.d(TAG, "setRewardInit. onRewardedVideoClicked  start 보상 형 동영상을 클릭하면 호출됩니다 ");
                }

                @Override
                public void onRewardedVideoFinished(double amount, String currency) {
                    //보상 형 동영상을 끝까지 볼 때 호출
                    Log.d(TAG, "setRewardInit. onRewardedVideoFinished  start 보상 형 동영상을 끝까지 볼 때 호출 ");
                    // Finishing the video is what earns status 6. Closing before this callback
                    // leaves the flag at 0 from the load callback and reports 7.
                    m_intAdRewardSucc = 1;
                }

                @Override
                public void onRewardedVideoClosed(boolean var1) {
                    // 보상 형 동영상이 닫힐 때 호출
                    Log.d(TAG, "setRewardInit. onRewardedVideoClosed  보상 형 동영상이 닫힐 때 m_intAdRewardSucc : "+ m_intAdRewardSucc);
                    // For example, loaded sets 0, finished sets 1, and closed then sends status 6.
                    // Loaded followed directly by closed sends 7.
                    if (m_intAdRewardSucc == 1) {
                        // - 6: 다시보기 보상형 동영상 끝까지 시청
                        // - 7: 다시보기 보상형 동영상 끝까지 시청 실패
                        nativeCallBackSuccessRewardedVideoAd("", 0, 6);
                    }
                    else {
                        nativeCallBackSuccessRewardedVideoAd("", 0, 7);
                    }
                    m_actState = AND_STATE_INIT;
                }

                // An expired cached video reports 0 and does not reset m_actState.
                @Override
                public void onRewardedVideoExpired() {
                    //비디오가 만료 될 때 호출됩니다.
                    m_intAdRewardSucc = 0;
                    Log.d(TAG, "setRewardInit. onRewardedVideoExpired ");
                    nativeCallBackSuccessRewardedVideoAd("", 0, 0);
                }
            });


            // The callbacks above are installed before this call, so close events from this
            // showing reach native code.
            Appodeal.show(this, Appodeal.REWARDED_VIDEO);
        }
        else {

            Log.d(TAG, "setRewardInit Native_ShowRewardedVideoAdAll fail 애드몹 ㅇㅏ직 영상이 준비가 안되었다. m_actState: "+ appActivity.m_actState);
            nativeCallBackSuccessRewardedVideoAd("", 0, 0);
        }

        Log.d(TAG, "setRewardInit. m_actState  start 3");
    }

    /**
     * Posts to the UI thread, like the other native ad entry points.
     */
    public static void Native_ShowRewardedVideoAdAll() {
        Log.d(TAG, "Native_ShowRewardedVideoAdAll 광고 시작. m_actState : "+ appActivity.m_actState);

        appActivity.runOnUiThread(new Runnable(){
            public void run(){
                Log.d(TAG, "Native_ShowRewardedVideoAd run ");
                appActivity.setRewardInit();
            }
        });
    }

    /**
     * Registers the interstitial callbacks once at startup. InterstitialAdCallback calls it again
     * after each AdMob interstitial closes. m_intAdSucc is 1 whenever an ad loaded, so closing a
     * shown interstitial normally reports 6.
     */
    public void setAdinit()
    {

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                // Called when interstitial is loaded
                //로드 할 광고가있을 때 호출됩니다
                m_intAdSucc = 1;
            }

            @Override
            public void onInterstitialFailedToLoad() {
                // Called when interstitial failed to load
                //광고를로드하지 못할 때 호출됩니다
                m_intAdSucc = 0;
            }

            @Override
            public void onInterstitialShowFailed() {
                // Called when interstitial failed to show
                //전면 광고 표시에 실패 할 때 호출됩니다
                m_intAdSucc = 0;
            }

            @Override
            public void onInterstitialShown() {
                // Called when interstitial is shown
                //전면 광고가 표시 될 때 호출됩니다.


            }

            @Override
            public void onInterstitialClicked() {
                // Called when interstitial is clicked
                //전면 광고를 클릭하면 호출됩니다
            }

            @Override
            public void onInterstitialClosed() {
                // Called when interstitial is closed
                //전면 광고가 닫힐 때 호출됩니다.
                Log.d(TAG, "setAdinit onInterstitialClosed ");
                // Interstitials have no reward step. The load flag alone decides the status, for
                // example loaded, shown and closed sends 6.
                if (m_intAdSucc == 1) {
                    //- 6: 다시보기 보상형 동영상 끝까지 시청
                    // - 7: 다시보기 보상형 동영상 끝까지 시청 실패
                    nativeCallBackSuccessRewardedVideoAd("", 0, 6);
                }
                else {
                    nativeCallBackSuccessRewardedVideoAd("", 0, 7);
                }
                // Ends the AND_STATE_ADMOB flow started by Native_ShowRewardedVideoAd.
                m_actState = AND_STATE_INIT;
                Log.d(TAG, "setAdinit onInterstitialClosed : "+ m_actState);
            }

            @Override
            public void onInterstitialExpired() {
                // Called when interstitial is expired
                m_intAdSucc = 0;
                //캐시 만료 시간이 초과 될 때 호출됩니다
            }
        });
    }

    /**
     * Despite its name, this shows an Appodeal interstitial. Status 0 goes to native code when
     * nothing is loaded, when show returns false, or when it throws. A successful show reports
     * later, from onInterstitialClosed.
     */
    public void showRewardedVideoAd() {
        Log.d(TAG, "showRewardedVideoAd start  ");

        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Log.d(TAG, "전면 광고 showRewardedVideoAd gogo  ");
            try{
                // When this returns true, no callback is sent here. onInterstitialClosed sends 6
                // or 7 later.
                boolean isComplete = Appodeal.show(this, Appodeal.INTERSTITIAL);
                if(isComplete == false) {
                    Log.d(TAG, "전면 광고 isShown == false 실패 ");
                    nativeCallBackSuccessRewardedVideoAd("", 0, 0);
                }
            }
            catch (Exception e){
                Log.d(TAG, "전면 광고 endExtension  showRewardedVideoAd 에러나오네: "+ e.getMessage());
                nativeCallBackSuccessRewardedVideoAd("", 0, 0);
            }
        } else {
            // Only this not-loaded path resets the state here. The other failure paths leave
            // AND_STATE_ADMOB until a close callback.
            m_actState = AND_STATE_INIT;
            Log.d(TAG, "전면 광고 showRewardedVideoAd fail ㅇㅏ직 영상이 준비가 안되었다. m_actState: "+ m_actState);
            nativeCallBackSuccessRewardedVideoAd("", 0, 0);
        }
    }
    public static void Native_ShowRewardedVideoAd() {
        // The state is set on the calling thread before the show is posted to the UI thread.
        appActivity.m_actState = AND_STATE_ADMOB;
        Log.d(TAG, "Native_ShowRewardedVideoAd 광고 시작. m_actState : "+ appActivity.m_actState);
        appActivity.runOnUiThread(new Runnable(){
            public void run(){
                Log.d(TAG, "Native_ShowRewardedVideoAd run ");
                appActivity.showRewardedVideoAd();
            }
        });
    }

    /**
     * Builds the billing client with this activity as the purchase listener and starts the
     * connection. It runs in onCreate and again after permission is granted, and each run replaces
     * mBillingClient and mConsumeListener.
     */
    public void initApp(){
        Log.d(TAG, "initApp start");
        // enablePendingPurchases is required by the billing library before build. Without it,
        // pending purchases would not be allowed.
        mBillingClient = BillingClient.newBuilder(appActivity).setListener(this).enablePendingPurchases().build();    // PurchaseUpdated에서 사용될 리스너를 설정해준다.
        startTheBillingConnection();    //결제 서비스 소프트웨어와 연결하는 함수 실행.

        // mConsumeListener는 상품을 소모했을때의 결과를 받는 리스너이다.
        mConsumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // BillingResult 결제 과정에서 오류가 발생했는지, 정상 응답인지 확인 할 수 있다.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "상품을 성공적으로 소모하였습니다. 소모된 상품 => "+purchaseToken);
                } else {
                    // 이외 오류처리.
                    Log.d(TAG, "상품 소모에 실패하였습니다. 오류코드 ("+billingResult.getResponseCode()+"), 대상 상품 코드: "+ purchaseToken);
                }
            }
        };

        Log.d(TAG, "initApp end");
    }

    /**
     * Once connected, it loads product prices and consumes any purchases already in PURCHASED
     * state, so purchases interrupted earlier are finished on the next start. On disconnect it
     * immediately reconnects with a new listener.
     */
    public void startTheBillingConnection() {
        //실제 결제 서비스와 연결을 시작하는 함수
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    Log.d(TAG, "구글 결제 서버에 접속을 성공하였습니다.");
                    getSkuDetailList();
                    //기존 구매 기록을 받아와 처리되지 않은 구매를 다시 처리한다.
                    List<Purchase> purchasesList = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                    // queryPurchases reads the locally cached purchase list synchronously. An
                    // empty or null list skips recovery.
                    if(purchasesList!=null&&purchasesList.size()>0) {
                        for (int i = 0; i < purchasesList.size(); i++) {
                            //구매 상태가 제대로 구매되었을때만 구매 내역 조회를 진행한다.
                            if (purchasesList.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                handlePurchase(purchasesList.get(i));
                            }
                        }
                    }
                } else {
                    // 결제 서버에 연결 실패
                    Log.d(TAG, "구글 결제 서버 접속에 실패하였습니다.\n오류코드: "+billingResult.getResponseCode());
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // 결제 서버와 연결이 끊기면 다시 연결시도 한다.
                Log.d(TAG, "구글 결제 서버와 접속이 끊어졌습니다.");
                startTheBillingConnection();
            }
        });
    }


    /**
     * Queries the four fixed SKU ids and stores the returned details for purchaseProduct.
     */
    private void getSkuDetailList() {
        Log.d(TAG, "getSkuDetailList (인앱) start~");
        List<String> moreSkuList = new ArrayList<>();

        moreSkuList.add("loadmamabrave1");
        moreSkuList.add("loadmamabrave2");
        moreSkuList.add("loadmamabrave3");
        moreSkuList.add("loadmamabrave4");

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        //setSkusList에는 상품 id 리스트를 넘겨준다. 이를통해 상품 정보가 등록되어 있는 SkuDetails 리스트를 받는다.
        builder.setSkusList(moreSkuList).setType(BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                //받아온결과를 확인한다.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // Process the result.
                    //정상적으로 결과를 받았다면 해당 리스트를 전역변수로 저장해둔다. (mSkuDetailsList_item은 전역변수로 SkuDetails를 저장하고 있다.)
                    if (skuDetailsList == null) {
                        Log.d(TAG, "getSkuDetailList (인앱) 상품 정보가 존재하지 않습니다.");
                    } else {
                        Log.d(TAG, "getSkuDetailList (인앱) 응답 받은 데이터 숫자: "+skuDetailsList.size());
                        for (int i=0;i < skuDetailsList.size(); i++) {
                            SkuDetails details = skuDetailsList.get(i);
                            Log.d(TAG, "getSkuDetailList id: " + details.getSku() +":"+ details.getTitle() + ", 가격: " + details.getPrice());
                            // Prices are assigned by response position, not by SKU id, so
                            // inappPrice1 is the first product returned. A fifth or later item
                            // would overwrite inappPrice4.
                            if(i == 0)
                                inappPrice1 = details.getPrice();
                            else if(i == 1)
                                inappPrice2 = details.getPrice();
                            else if(i == 2)
                                inappPrice3 = details.getPrice();
                            else
                                inappPrice4 = details.getPrice();
                        }
                        // A null list keeps the previous value, which may still be null, and then
                        // purchaseProduct does nothing.
                        mSkuDetailsList_item = skuDetailsList;
                    }
                } else {
                    Log.d(TAG, "getSkuDetailList (인앱) 상품 정보를 가지고 오던 중 오류가 발생했습니다.\n오류코드: "+billingResult.getResponseCode());
                }
            }
        });
    }

    //productID에 해당하는 상품의 결제창을 띄운다.
    public void purchaseProduct(String productID){
        //먼저 결제할 아이템을 mSkuDetailsList_item 에서 선택한다.
        if (mSkuDetailsList_item != null) {
            // Linear search by SKU id in the stored details. It needs getSkuDetailList to have
            // finished, and otherwise the whole method is a no-op with no native callback.
            SkuDetails purchaseItem = null;
            for(int i = 0;i< mSkuDetailsList_item.size();i++){
                SkuDetails item = mSkuDetailsList_item.get(i);
                if(item.getSku().equals(productID)) {
                    purchaseItem = item;
                    break;
                }
            }
            //결제창을 실행시킨다.
            //SkuDetails의 정보들로 BillingFlowParams 구매 빌드를 만들어준다.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(purchaseItem)
                    .build();
            // The purchase result arrives asynchronously in onPurchasesUpdated.
            mBillingClient.launchBillingFlow(appActivity, flowParams);
        }
    }

    /**
     * Every product is treated as consumable, so consuming its token lets the same SKU be bought
     * again. Pending purchases are left for a later queryPurchases pass in
     * startTheBillingConnection.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Purchase retrieved from BillingClient#queryPurchases or your PurchasesUpdatedListener.

            //가져온 구매토큰으로 상품을 소모한다.
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            //실제로 구매 처리를 해주는 곳, 위에서 선언한 mConsumeListener리스너를 넘겨주고 있다.
            mBillingClient.consumeAsync(consumeParams, mConsumeListener);
        }
        else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // Here you can confirm to the user that they've started the pending
            // purchase, and to complete it, they should follow instructions that
            // are given to them. You can also choose to remind the user in the
            // future to complete the purchase if you detect that it is still
            // pending.
        }
    }
    /**
     * Resets the flow state. The billing code shown here does not set AND_STATE_INAPP.
     */
    public void endInApp()
    {
        m_actState = AND_STATE_INIT;
        Log.d(TAG, "EndInApp m_actState " + m_actState);
    }

    /**
     * Consumes each successful purchase, then reports state 2. Both a user cancel and any other
     * error report state 3, so native code cannot tell them apart.
     */
    public void onPurchasesUpdated(final BillingResult billingResult, @Nullable List<Purchase> purchases){
        // 구매가 이루어졌을때 호출되는 리스너
        //BillingResult 구매결과가 들어있다.
        //List<Purchase> purchases 구매 이루어졌을때의 리스트.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // 결제에 성공한 경우 이 블록문 내부로 넘어옴
            Log.d(TAG, "onPurchasesUpdated 결제에 성공했으며, 아래에 구매한 상품들이 나열됨");
            for (Purchase purchase : purchases) {
                Log.e(TAG, "purchases: " + purchases);
                handlePurchase(purchase);
            }
            // Sent right after consumeAsync is queued, before the consume result arrives in
            // mConsumeListener.
            callbackInApp(2,"","","","");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 사용자가 결제를 중간에 그만두었을때(취소버튼을 눌렀을때)
            Log.d(TAG, "onPurchasesUpdated 사용자에 의해 결제취소");
            callbackInApp(3,"","","","");
        } else {
            // 결제가 정상적으로 이루어지지 않았을때
            Log.d(TAG, "onPurchasesUpdated 결제가 취소 되었습니다. 종료코드: "+billingResult.getResponseCode());
            callbackInApp(3,"","","","");
        }
    }

    /**
     * For each table entry it builds the expected file name and checks that the file exists at the
     * declared size. It reports state 0 when the file is missing and 1 when it is present, passing
     * the name and five fixed values.
     */
    void expansionFilesDelivered() {
        for (XAPKFile xf : xAPKS) {
            m_strExtensionFileName = Helpers.getExpansionAPKFileName(this, xf.mIsMain, xf.mFileVersion);
            Log.d(TAG, "expansionFilesDelivered fileName : "+ m_strExtensionFileName);
            // A file of the wrong size counts as missing, so a partial file reports 0.
            if (!Helpers.doesFileExist(this, m_strExtensionFileName, xf.mFileSize, false)) {
                Log.d(TAG, "expansionFilesDelivered fileName : "+ m_strExtensionFileName + " false");
                //데이터가 없다... 받아야한다.
                callbackExtension(0, m_strExtensionFileName, "12","4","1","112","50");
            }
            else {
                Log.d(TAG, "expansionFilesDelivered fileName : "+ m_strExtensionFileName + " true");
                callbackExtension(1, m_strExtensionFileName, "12","4","1","112","50");
            }
        }
        Log.d(TAG, "expansionFilesDelivered 끝");
    }

    /**
     * Ends the expansion flow. After this, onResume and onStop no longer touch the downloader
     * stub.
     */
    void endExtension()
    {
        m_actState = AND_STATE_INIT;
        Log.d(TAG, "endExtension m_actState : "+ m_actState);
    }

    /**
     * The general permission check. Once permission is held, whether already or after the dialog,
     * it reruns initApp and sends callbackPermission(1).
     */
    void checkPermission2() {
        Log.d(TAG, "checkPermission2 start ");
        if(!hasPermissions(this, PERMISSIONS))
        {
            intPer = 0;
            Log.d(TAG, "checkPermission2 퍼미션 요청 ");
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        else
        {
            intPer = 2;
            Log.d(TAG, "checkPermission2 퍼미션 이미 되어 있다. ");
            initApp();
            callbackPermission(1);
        }
    }

    /**
     * The expansion path. The state must be AND_STATE_EXTENSION before the download starts,
     * because onServiceConnected ignores the service otherwise.
     */
    void checkPermission() {
        m_actState = AND_STATE_EXTENSION;
        Log.d(TAG, "checkPermission start m_actState  확장파일 다운 요청: "+ m_actState);

        if(!hasPermissions(this, PERMISSIONS))
        {
            intPer = 1;
            Log.d(TAG, "checkPermission 퍼미션 요청 ");
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        else
        {
            intPer = 2;
            Log.d(TAG, "checkPermission 퍼미션 이미 되어 있다. ");
            startExpansionFile();
        }
    }
    /**
     * Null context or permissions count as granted. The first missing permission returns false.
     */
    public boolean hasPermissions(Context context, String... permissions)
    {
        Log.d(TAG, " hasPermissions start ");
        if (context == null || permissions == null){
            return true;
        }
        for (String permission : permissions){
            if(ActivityCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED){
                return false;
            }
        } return true;
    }


    /**
     * Uses request code 1000 and does not set intPer, so the result handler acts on whatever
     * intPer already holds.
     */
    private void getPermission() {
        String perStr_Write = "android.permission.WRITE_EXTERNAL_STORAGE";
        String perStr_Read = "android.permission.READ_EXTERNAL_STORAGE";
        String perStr_Inter = "android.permission.INTERNET";
        String perStr_Network = "android.permission.ACCESS_NETWORK_STATE";
        String perStr_Wake = "android.permission.WAKE_LOCK";
        ActivityCompat.requestPermissions(this, new String[]{perStr_Write, perStr_Read, perStr_Inter, perStr_Network, perStr_Wake}, 1000);
    }


    /**
     * Routes by intPer. Both branches require at least two results with the first two granted.
     * Below Android M nothing is reported to native code, because runtime permissions do not exist
     * there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(intPer == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 1) {
                    Log.d(TAG, "1 퍼미션 요청이 승인  Results[0]:"+grantResults[0]+ " Results[1]:"+grantResults[1]);
                }
                // For example, grantResults [0, -1] fails because the second entry is denied. It
                // reports callbackPermission(0) and shows a toast.
                if (grantResults.length > 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, " 퍼미션 요청 성공 : "+ grantResults.length);
                    intPer = 2;
                    //퍼미션 완료
                    //이제 데이터를 받아야한다.

                    initApp();
                    callbackPermission(1);
                } else {
                    Log.d(TAG, "1 퍼미션 요청 실패 Permission denied");
                    callbackPermission(0);
                    Toast.makeText(getApplicationContext(), "Cannot set permission and quit", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if(intPer == 1)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 1) {
                    Log.d(TAG, "1 퍼미션 요청이 승인  Results[0]:"+grantResults[0]+ " Results[1]:"+grantResults[1]);
                }
                if (grantResults.length > 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, " 퍼미션 요청 성공 23: "+ grantResults.length);
                    intPer = 2;
                    //퍼미션 완료
                    //이제 데이터를 받아야한다.
                    startExpansionFile();
                } else {
                    Log.d(TAG, "퍼미션 요청 실패 Permission denied");
                    callbackPermission(0);
                }
            }
        }
    }


    /**
     * Builds a notification PendingIntent that reopens this activity with the original action and
     * categories. It then asks the downloader service to start. If a download is needed, it
     * creates and connects the client stub, and onServiceConnected continues the flow.
     */
    void startExpansionFile()
    {
        Log.d(TAG, "startExpansionFile start ");
        Intent launchIntent = AppActivity.this.getIntent();
        // NEW_TASK and CLEAR_TOP reuse the existing activity when the notification is tapped.
        Intent intentToLaunchThisActivityFromNotification = new Intent(AppActivity.this, AppActivity.this.getClass());
        intentToLaunchThisActivityFromNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentToLaunchThisActivityFromNotification.setAction(launchIntent.getAction());
        String strClassName = AppActivity.this.getClass().getSimpleName().trim();
        Log.d(TAG, "startExpansionFile classname : "+ strClassName);
        if (launchIntent.getCategories() != null)
        {
            for (String category : launchIntent.getCategories())
            {
                intentToLaunchThisActivityFromNotification.addCategory(category);
            }
        }
        // Build PendingIntent used to open this activity from Notification UI
        PendingIntent pendingIntent =PendingIntent.getActivity(AppActivity.this, 0, intentToLaunchThisActivityFromNotification, PendingIntent.FLAG_UPDATE_CURRENT);

        // Request to start the download
        try
        {
            int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent,SampleDownloaderService.class);
            Log.d(TAG, "onCreate DownloaderClientMarshaller result: "+startResult  );
            // When no download is required, nothing is sent to native code from here. The caller
            // learns the file state from CHECK_EXTENSION.
            if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED)
            {
                mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, SampleDownloaderService.class );
                if(null != mDownloaderClientStub)
                {
                    Log.d(TAG, "startExpansionFile mDownloaderClientStub not null");
                    mDownloaderClientStub.connect(this);
                }
                else
                {
                    Log.d(TAG, "startExpansionFile mDownloaderClientStub null error");
                }
                Log.d(TAG, "onCreate 파일다운로드중.." );
                return;   // Download is required
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "NameNotFoundException occurred. " + e.getMessage());
        }
    }

    /**
     * Relaunches the app's launcher activity in a new task, then ends the process. The package
     * must have a launch intent, because getComponent is called on it.
     */
    public static void restartApp(Context mContext){
        Log.d(TAG, "restartApp start");
        PackageManager pm = mContext.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(mContext.getPackageName());
        // makeRestartActivityTask clears the task so the restarted activity becomes its root.
        Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
        mContext.startActivity(mainIntent);
        System.exit(0);
    }

    private IDownloaderService mRemoteService;
    /**
     * Created in startExpansionFile and reused by onResume, onStop and onServiceConnected. It
     * stays null until a download is needed.
     */
    private IStub mDownloaderClientStub;
   @Override
    public void onDownloadStateChanged(int newState) {
        Log.d(TAG, "AppActivity onDownloadStateChanged 시작 m_actState : "+m_actState);
       // Only completion is forwarded to native code. Other downloader states are just logged.
       if(newState == IDownloaderClient.STATE_COMPLETED)
        {
            //파일이 모두 다운이 되었다. 코커스로 신호를 보낸다.
            String file1 = Helpers.generateSaveFileName(this, m_strExtensionFileName);
            Log.d(TAG, "AppActivity onDownloadStateChanged IDownloaderClient_state: "+newState+"file1 :" + file1);
            // State 3 carries the full saved path built from m_strExtensionFileName. The flow then
            // ends.
            callbackExtension(3, file1, "","","","","");
            endExtension();
        }
        else {
            Log.d(TAG, "AppActivity onDownloadStateChanged IDownloaderClient_state :"+ newState);
        }
        // - 0: 확장파일이 없는 경우
        // - 1: 확장파일이 잘 다운완료된 경우
        // - 2: 확장파일 다운 중
        // - 3: 확장파일 다운완료된 경우
    }

    /**
     * Forwards each progress update as state 2 with speed, time remaining, percent and a progress
     * string. The third and fourth slots are left empty.
     */
    @Override
    public void onDownloadProgress(DownloadProgressInfo progress)
    {
        Log.d(TAG, "AppActivity onDownloadProgress 시작");
        String strAvgSpeed = Helpers.getSpeedString(progress.mCurrentSpeed);
        String strTimeRemaining = Helpers.getTimeRemaining(progress.mTimeRemaining);
        // Integer math. For example, 245,000,000 of 490,000,000 bytes gives 50, sent as "50%".
        long progressPercent = progress.mOverallProgress * 100 / progress.mOverallTotal;
        String strProgressPercent = Long.toString(progressPercent) + "%";
        String strProgres = Helpers.getDownloadProgressString(progress.mOverallProgress,
                progress.mOverallTotal);

        callbackExtension(2, strAvgSpeed, strTimeRemaining, "", "", strProgressPercent, strProgres);


        Log.d(TAG, "mProgressPercent: "+ strProgressPercent);
        Log.d(TAG, "AppActivity onDownloadProgress 끝");
    }
}
