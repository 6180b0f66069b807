/*
 * Collects app-wide helpers: it sizes an adaptive banner ad to the current activity's width, logs
 * one-time Android-version analytics events, and routes a launch screen to either the permission
 * screen or the main screen. It also maps list positions to files through a JSON index map.
 * storeIndexMap serializes a Map<Integer,String> with the injected Gson and writes it to
 * CacheManager storage keyed by a file's absolute path. loadFileAtIndex reads it back through
 * getStoredJson and parseIndexMap, and returns the file at a position only if it still exists on
 * disk. isAiFile depends on initMimeTypes to fill supportedMimeTypes before it is queried.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AppFileHelper {
    public static final String TAG = "";
    /**
     * Holds the one-time flags read and written by logAndroidVersion and the isOpenNextAckCalled
     * flag set by openNextScreen.
     */
    @Inject
    public PreferenceStore prefs;
    /**
     * Consulted only by getDelayMillis, to decide whether any delay applies.
     */
    @Inject
    public ActivityLifecycleHelper remoteConfig;
    /**
     * Supplies the extension list that isAiFile checks both URI-derived extensions against.
     */
    @Inject
    public ExportManager fileTypeProvider;
    /**
     * Used both to write and to read the index map, so the stored format is whatever this instance
     * produces for a Map<Integer,String>.
     */
    @Inject
    public Gson jsonConverter;
    /**
     * packageName and resources are taken from the application context in the constructor and used
     * by getDrawableId for name lookups.
     */
    public String packageName;
    /**
     * Stays null until initMimeTypes runs; isAiFile calls that first, but other direct readers can
     * still see null.
     */
    public List<String> supportedMimeTypes;
    public Resources resources;

    public static void doNothing(String msg) {
    }

    /**
     * Injection runs first so the injected fields are set before anything reads them.
     */
    public AppFileHelper() {
        AppClass.getAppComponent().injectAppFileHelper(this);
        packageName = AppClass.getContext().getPackageName();
        resources = AppClass.getContext().getResources();
    }

    /**
     * Starts from the fixed SMART_BANNER size and, when an activity is passed or can be found,
     * replaces it with an anchored adaptive size for the screen width in dp. Width in dp is pixel
     * width divided by density, truncated: 1080 px at density 2.625 gives 411. Without any
     * activity, SMART_BANNER is returned.
     */
    public AdSize getSmartBannerSize(Activity activity) {
        AdSize adSize = AdSize.SMART_BANNER;
        Logger.debug(TAG, "Smart banner Ad width :" + adSize.getWidth()
                + "Smart banner Ad height:" + adSize.getHeight()
                + " is auto height:" + adSize.isAutoHeight()
                + " is full width :" + adSize.isFullWidth());
        if (activity == null) {
            activity = getCurrentActivity();
        }
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            int adWidth = (int) (widthPixels / displayMetrics.density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppClass.getContext(), adWidth);
        }
        // The null check only guards the log; the result is returned as it is, including null.
        if (adSize != null) {
            Logger.debug(TAG, "Ad width :" + adSize.getWidth()
                    + " Ad height:" + adSize.getHeight()
                    + " is auto height:" + adSize.isAutoHeight()
                    + " is full width :" + adSize.isFullWidth());
        }
        return adSize;
    }

    /**
     * The remote flag is in seconds, so a value of 3 gives 3000 ms; no bound is applied.
     */
    public long getAppDelayMillis() {
        long appDelaySec = FeatureFlags.getLong("appDelayTimeInSec");
        return appDelaySec * 1000;
    }

    /**
     * Each device-class event is logged at most once, guarded by its own preference flag. The
     * isAndroidVerLessThan11 flag, written on the older-version branch, lets a later run on a
     * newer version log the upgrade event once, together with the first And10AboveDevice event.
     */
    public void logAndroidVersion(boolean isAndroid10AndAbove) {
        if (isAndroid10AndAbove) {
            if (!prefs.getBoolean("isAndroid10AboveEventLogged", false)) {
                if (prefs.getBoolean("isAndroidVerLessThan11", false))
                    AnalyticsTracker.logEvent("AndUpgradTo11OrAbove");
                prefs.putBoolean("isAndroid10AboveEventLogged", true);
                AnalyticsTracker.logEvent("And10AboveDevice");
            }
        } else {
            if (!prefs.getBoolean("isAndroidUpto10EventLogged", false)) {
                AnalyticsTracker.logEvent("AndUpto10Device");
                prefs.putBoolean("isAndroidUpto10EventLogged", true);
            }
            // Written on every call on this branch, not only the first, so the upgrade check finds
            // it even when the one-time event flag was already set.
            prefs.putBoolean("isAndroidVerLessThan11", true);
        }
    }

    /**
     * When a permission check is needed and permissions are missing, goes to the permission
     * screen; otherwise it goes to the main screen. Extras of the incoming intent are copied over,
     * and the calling activity is finished so it leaves the back stack.
     */
    public void openNextScreen(@NonNull Activity activity, @Nullable Intent fromIntent) {
        prefs.putBoolean("isOpenNextAckCalled", true);
        Intent destIntent;
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        if (permissionHelper.isPermissionCheckNeeded()) {
            boolean readWritePermissionGranted = permissionHelper.hasPermissions();
            // The instanceof test sends the permission screen itself on to the main screen even
            // without permissions, instead of relaunching itself.
            if (activity instanceof PermissionActivity || readWritePermissionGranted) {
                destIntent = new Intent(activity, MainActivity.class);
            } else {
                destIntent = new Intent(activity, PermissionActivity.class);
            }
        } else {
            destIntent = new Intent(activity, MainActivity.class);
        }
        if (fromIntent != null && fromIntent.getExtras() != null) {
            destIntent.putExtras(fromIntent.getExtras());
        }
        activity.startActivity(destIntent);
        activity.finish();
    }

    public String getPackageName() {
        return AppClass.getContext().getPackageName();
    }

    /**
     * Returns null for a null file, a negative position, or when nothing is stored under the
     * file's absolute path; otherwise it defers to getFileAtIndexFromJson.
     */
    public File loadFileAtIndex(@Nullable File recyclableCacheFile, int pos) {
        if (recyclableCacheFile == null
                || pos < 0) {
            Logger.debug(TAG, "return null");
            return null;
        }
        String json = getStoredJson(recyclableCacheFile);

        if (!TextUtils.isEmpty(json)) {
            Logger.debug(TAG, "return");
            return getFileAtIndexFromJson(json, pos);
        } else {
            Logger.debug(TAG, "return null");
            return null;
        }
    }

    /**
     * Parses the whole JSON on each call; getFileFromMap does the same lookup on a map that is
     * already parsed. A position missing from the map, an empty path or a path no longer on disk
     * all yield null.
     */
    public File getFileAtIndexFromJson(String stringJson, int pos) {
        if (stringJson == null) {
            Logger.debug(TAG, "return");
            return null;
        }
        if (pos < 0) {
            Logger.debug(TAG, "index less than zero : return");
            return null;
        }
        // parseIndexMap can return null, and a missing map ends the lookup.
        Map<Integer, String> indexToFileMap = parseIndexMap(stringJson);
        if (indexToFileMap == null) {
            return null;
        }
        // Gson writes the Integer keys as JSON strings and the TypeToken turns them back into
        // Integers, so the boxed pos matches by value.
        String filePath = indexToFileMap.get(pos);
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Returns null for a negative position, a null map, a missing or empty path, or a file that no
     * longer exists.
     */
    public File getFileFromMap(Map<Integer, String> indexMap, int pos) {
        if (pos < 0) {
            Logger.debug(TAG, "return");
            return null;
        }
        if (indexMap != null) {
            String filePath = indexMap.get(pos);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    Logger.debug(TAG, "return");
                    return file;
                }
            }
        } else {
            Logger.debug(TAG, "return");
            return null;
        }
        Logger.debug(TAG, "return null");
        return null;
    }

    public Activity getCurrentActivity() {
        // Returns null both when no reference is held and when the held reference yields null.
        return AppState.getActivityReference() != null ? AppState.getActivityReference().get() : null;
    }

    /**
     * Uses the application context, so no activity is needed; both toast variants use LENGTH_LONG.
     */
    public static void showToast(String msg) {
        Toast.makeText(AppClass.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastResId(@StringRes int msgResId) {
        Toast.makeText(AppClass.getContext(), msgResId, Toast.LENGTH_LONG).show();
    }

    /**
     * Converts seconds to milliseconds only when remote config enables delays, so 2 gives 2000;
     * otherwise it returns 0. msg is only logged.
     */
    public long getDelayMillis(String msg, long delaySeconds) {
        Logger.debug(TAG, msg);
        if (remoteConfig.isDelayEnabled()) {
            return delaySeconds * 1000;
        } else {
            return 0;
        }
    }

    public static void postEvent(String tag) {
        // Every subscriber on the default EventBus receives an EventMessage carrying the tag.
        EventBus.getDefault().post(new EventMessage(tag));
    }

    /**
     * getIdentifier returns 0 when no drawable by that name exists in this package. An exception
     * is reported and also leaves 0, so callers treat 0 as not found.
     */
    public int getDrawableId(final String name) {
        int resourceId = 0;
        try {
            Logger.logWithFlag("drawableResourceName", "getDrawableResourceIdFromName : name:" + name, false);
            resourceId = resources.getIdentifier(name, "drawable", packageName);
        } catch (Exception e) {
            Logger.logWithFlag("drawableResourceName", "Exception resource id from drawable : name:" + name, false);
            e.printStackTrace();
            ErrorReporter.report(e);
        }
        Logger.logWithFlag("drawableResourceName", "resource id:" + resourceId, false);
        return resourceId;
    }

    /*
     * Returns the JSON stored against the file's absolute path, or null if there is none.
     * */
    @Nullable
    public String getStoredJson(@Nullable File recyclableCacheFile) {
        String storedJson = null;
        if (recyclableCacheFile != null) {
            String srcFileAbsolutePath = recyclableCacheFile.getAbsolutePath();
            if (!TextUtils.isEmpty(srcFileAbsolutePath)) {
                storedJson = CacheManager.getInstance().getStorage().getString(srcFileAbsolutePath);
                // An empty stored string is turned into null, so callers need only one check.
                if (TextUtils.isEmpty(storedJson)) {
                    return null;
                }
                Logger.debug(TAG, "return");
                return storedJson;
            }
        }

        // Reached only for a null file or an empty path, where storedJson is still null.
        Logger.debug(TAG, "return");
        return storedJson;
    }

    // Serializes the index -> file path map and stores it against the file's absolute path.
    public void storeIndexMap(File file, Map<Integer, String> indexToFileMap) {
        // Null inputs are ignored, which leaves any map already stored for that path in place.
        if (file == null || indexToFileMap == null) {
            Logger.debug(TAG, "return");
            return;
        }

        String indexMapJson = jsonConverter.toJson(indexToFileMap);

        if (!TextUtils.isEmpty(indexMapJson)) {
            Logger.info(AppFileHelper.class.getSimpleName(),
                    "Json Stored -> " + (indexMapJson) + " Path stored against -> " + file.getAbsolutePath());
            // The absolute path is the key, so reading back needs a File with the same absolute
            // path; storing again for that path overwrites the earlier map.
            CacheManager.getInstance().getStorage().putString(file.getAbsolutePath(), indexMapJson);
        }
    }

    /**
     * The TypeToken keeps the generic key and value types, so Gson builds Integer keys rather than
     * String keys. Malformed JSON makes Gson throw a JsonSyntaxException, which reaches the
     * caller.
     */
    @SuppressWarnings("unchecked")
    public HashMap<Integer, String> parseIndexMap(String stringJson) {
        Type type = new TypeToken<HashMap<Integer, String>>() {
        }.getType();
        return (HashMap<Integer, String>) jsonConverter.fromJson(stringJson, type);
    }

    /**
     * Does nothing when the menu is null or has no delete item.
     */
    public void hideDeleteMenuItem(Menu menu) {
        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(R.id.action_delete);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * Accepts the URI when any one of three checks passes: the extension taken from the URI
     * string, the extension of its last segment, or its MIME type. When all three fail, it shows
     * the invalid-extension dialog and returns false. The MIME-derived extension is only logged.
     */
    public boolean isAiFile(Uri mUrl,
                            FileImporter fileImporter,
                            DialogHelper dialogHelper,
                            Activity activity) {
        boolean isAiFile = false;
        // Makes supportedMimeTypes non-null before contains is called on it.
        initMimeTypes();
        List<String> allFileExts = fileTypeProvider.getSupportedExtensions();
        String fileExtFromUriUsingFileName = fileImporter.getExtension(mUrl.toString());
        String fileMimeExtension = fileImporter.getMimeTypeExtension(mUrl);
        String fileExtFromUriUsingLastSegment = fileImporter.getUriExtension(mUrl);

        boolean isLastSegmentExtSupported = allFileExts.contains(fileExtFromUriUsingLastSegment);
        boolean isFileNameExtSupported = allFileExts.contains(fileExtFromUriUsingFileName);
        String mimeType = fileImporter.getMimeType(mUrl);
        boolean isMimeTypeInList = supportedMimeTypes.contains(mimeType);

        Logger.debug(TAG, "isMimeTypeInList:" + isMimeTypeInList
                + " :fileExtFromUriUsingFileName" + fileExtFromUriUsingLastSegment
                + " :isExtUsingFileNameConInSupFilesList" + isLastSegmentExtSupported
                + " :fileMimeExtension from uri:" + fileMimeExtension);

        if (isFileNameExtSupported
                || isLastSegmentExtSupported
                || isMimeTypeInList) {
            isAiFile = true;
        } else {
            dialogHelper.showInvalidExtensionDialog(activity);
            Logger.warn("AllDocsFragment", "Not Ai file");
        }
        return isAiFile;
    }

    /**
     * Creates the list only on the first call; later calls keep the existing list and any entries
     * added to it.
     */
    public final void initMimeTypes() {

        if (supportedMimeTypes == null) {
            supportedMimeTypes = new ArrayList<>();
            supportedMimeTypes.add("text/x-java");
        }
    }
}
