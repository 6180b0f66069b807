/*
 * Imports files that arrive as content Uris by copying them into a private ".rawFiles" folder,
 * recording each copy and opening it. handleDeepLink validates the Uri, sets the importing flag
 * and runs saveFileAsync on an IO thread. copyUriToAppMemory names the copy after the provider's
 * display name, streams the bytes and saves a FileRecord. The result comes back on the main thread
 * to onFileSaved or showSaveError, and both clear the flag. resolveFileAsync reopens a record from
 * its saved path, or copies it again from its stored Uri when that path is gone.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.webkit.MimeTypeMap;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileImporter {
    @Inject
    public AppFileHelper uriValidator;
    @Inject
    public Gson gson;
    @Inject
    public FileUtils mimeResolver;

    @Inject
    public AppClass appContext;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public FileRecordRepository fileRecordRepository;

    @Inject
    public DialogHelper errorDialogHelper;

    @Inject
    public FileLauncher fileLauncher;

    /**
     * Log tag shared by the static and instance logging calls in this class.
     */
    public static final String TAG = "zi8";
    /*
     * Name of the folder where files opened from intents are copied
     * */
    public String rawFilesFolder = ".rawFiles";
    /**
     * Set true just before the save subscription starts, set false in both onFileSaved and
     * showSaveError, and read through isImporting.
     */
    public boolean importing;

    public FileImporter(){
        AppClass.getComponent().injectFileImporter(this);
    }
    /**
     * Builds a document-picker intent that accepts any MIME type but only openable documents. The
     * initial location is set only for a non-null uri.
     */
    public static Intent createOpenDocumentIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (uri != null) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }
        return intent;
    }

    /*
    * Get filename from the uri content provider
    * */
    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // Any exception from the query or from reading the display-name column is caught, leaving
        // result null so that the path fallback below runs.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                result = cursor.getString(nameIndex);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Fallback example: a Uri path of "/document/primary:Docs/Main.java" gives "Main.java". A
        // path without a slash is used whole.
        if (TextUtils.isEmpty(result)) {
            result = uri.getPath();
            int lastSlash = result.lastIndexOf('/');
            if (lastSlash != -1) result = result.substring(lastSlash + 1);
        }
        Logger.debug(TAG, "filename:"+result);
        return result;
    }

    private Single<File> resolveFile(FileRecord fileRecord) {
        String path = fileRecord.getFilePath();
        File file = null;
        boolean exists = false;

        // An empty saved path skips the existence check and goes straight to a new copy from the
        // stored Uri.
        if (!TextUtils.isEmpty(fileRecord.getFilePath())) {
            file = new File(path);
            if (file.exists()) {
                exists = true;
            }
        }

        if (exists) {
            /*
             * The file is still at its saved path*/
            return Single.just(file);
        } else {
            /*
             * Copy the file again from its source uri into the app directory*/
            if (fileRecord.getUri() != null && !fileRecord.getUri().isEmpty()) {
                return saveFileAsync(Uri.parse(fileRecord.getUri()));
            } else {
                Log.i("FileException", "FileException : getFileFromAppDocObj");
                // The error is built from a supplier, so each subscription gets a new
                // FileAccessException, which showSaveError maps to the file-no-longer-exists
                // message.
                return Single.error(FileAccessException::new);
            }
        }
    }

    /**
     * Runs on the main thread through observeOn. It stores the source Uri under
     * "currentSelectedFileUri" before opening the copied file.
     */
    private void onFileSaved(Uri interceptedFileUri, BaseActivity activity, File destinationFile) {
        importing = false;
        AnalyticsTracker.trackEvent("ExtFileSavedIntMemSuc");
        preferences.putString("currentSelectedFileUri", interceptedFileUri.toString());
        launchSourceCode(destinationFile, activity);
        Logger.info("AllDocsFragment", "Intent file saved at : " + destinationFile.getAbsolutePath());
    }

    /**
     * Shows an error dialog if the intercepted file could not be processed
     */
    private void showSaveError(BaseActivity activity, Throwable throwable) {
        // A FileAccessException, which copyUriToAppMemory throws on IO failure and resolveFile
        // emits when no source Uri is left, shows fileNoLongerExist. Any other throwable shows
        // unableToProcessFile. The activity is handed to the dialog helper inside a WeakReference.
        importing = false;
        AnalyticsTracker.trackEvent("ExtFileSavedIntMemFail");
        ErrorReporter.logThrowable(throwable);
        int errorStringRes;
        if (throwable instanceof FileAccessException) {
            Log.i("FileException", "FileException : throwable :saveExtAiFilesInAppMemory");
            AnalyticsTracker.trackEvent("FileNoLongerExist");
            Logger.error("AllDocsFragment", "Couldn't get path of intent file");
            errorStringRes = R.string.fileNoLongerExist;
        } else {
            errorStringRes = R.string.unableToProcessFile;
        }
        errorDialogHelper.showMessageDialogRef(new WeakReference<>(activity), R.string.error, errorStringRes);
        throwable.printStackTrace();
    }



    /*
    *  Read the Intent/content Uri and copy file content to a destination file in app storage
    * */
    private File copyUriToAppMemory(Uri aiFileUri) {
        File destinationFile = null;
        try {
            Logger.debug(TAG, "saveExtFilesInAppMemory() start");
            Logger.info(TAG, "File received with URI - >" + aiFileUri.toString());
            String filename = getFileName(appContext, aiFileUri);
            destinationFile = createDestinationFile(appContext, filename);
            copyStream(appContext, aiFileUri, destinationFile);
            Logger.info(TAG, "File copied to new destination file : " + destinationFile.getAbsolutePath());

            String mimeType = "";
            mimeType = mimeResolver.getUrlExtension(filename);
            // The record keeps both the absolute copy path and the source Uri string, which
            // resolveFile later uses, in that order, to find or recreate the file.
            FileRecord fileRecord = new FileRecord(destinationFile.getAbsolutePath(), aiFileUri.toString(), filename, mimeType);
            fileRecordRepository.save(fileRecord);

            if(destinationFile != null) {
                Logger.debug(TAG, "destinationFile file path:" + destinationFile.getAbsolutePath());
            }

            Logger.debug(TAG, "saveExtFilesInAppMemory() end");
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("FileException", "FileException : saveExtAiFilesInAppMemory");
            Log.i("FileException", "saveExtAiFilesInAppMemory : msg" + e.getMessage());
            // Only IOException is wrapped here. Other runtime exceptions reach showSaveError
            // unchanged and produce the generic message.
            throw new FileAccessException(e);
        }
        return destinationFile;
    }

    /*
    * Read the content of uri and put it in a destination file
    * */
    public void copyStream(Context context, Uri aiFileUri, File destinationFile) throws IOException {
        // If the resolver returns a null descriptor, nothing is written and no error is raised, so
        // the caller still receives the destination File object.
        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(aiFileUri, "r");
        if (pfd != null) {
            // copy into destination file
            try (pfd; InputStream inputStream = new FileInputStream(pfd.getFileDescriptor());
                 OutputStream output = new FileOutputStream(destinationFile)) {
                int n;
                byte[] buffer = new byte[1024];
                // Copies in chunks of up to 1024 bytes and stops when read returns -1 at end of
                // stream.
                while ((n = inputStream.read(buffer)) > 0) {
                    output.write(buffer, 0, n);
                }
            }
        }
    }

    /*
    * Creates destination file
    * */
    public File createDestinationFile(Context context, String fileName) {
        // use directory <private-files-root>/<app-files>/fileName and create new empty file
        String dirPath = getAppFilesDirPath(context);
        File destDir = new File(dirPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // keep only the last path segment so the name cannot leave the folder
        return new File(dirPath, new File(fileName).getName());
    }


    /*
     * Get the extension of a file.
     */
    public static String getExtension(String filename) {
        // Examples: "archive.tar.gz" gives "gz", ".gitignore" gives "gitignore", "name." gives "",
        // "README" gives "" and null gives null.
        if (filename == null) {
            return null;
        }

        int index = filename.lastIndexOf(".");
        if (index >= 0) {
            return filename.substring(index + 1);
        } else {
            return "";
        }
    }


    /*
     * Method returns Extension of given Uri.
     */
    public String getMimeTypeExtension(Uri selectedFile) {
        String extension = "";
        String mimeType = "";
        try {
            ContentResolver contentResolver = appContext.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Logger.debug(TAG, "getMimeTypeExtension() : mimeType:" + mimeType);
            // Content Uris map the resolver's MIME type to an extension through MimeTypeMap. Other
            // schemes take the extension from the path as a file URL. Any exception, such as a Uri
            // with no scheme, is swallowed and the value reached so far is returned.
            if (selectedFile.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                mimeType = contentResolver.getType(selectedFile);
                extension = mime.getExtensionFromMimeType(mimeType);
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(selectedFile.getPath())).toString());
            }
        } catch (Exception e) {
        }
        return extension;
    }

    /*
     * Get extension of a URI.
     * */
    public String getUriExtension(Uri mFileUri) {
        // A failed query returns "" right away; an empty cursor or blank name falls back to
        // DocumentFile before the extension is taken.
        String result = "";
        // Example: the display name "Main.java" gives "java". A name without a dot, or no name
        // from either source, gives "".
        String fileName = "";
        // Use Cursor to query the content provider and find the file name.
        try (Cursor cursor = appContext.getContentResolver().query(mFileUri,
                new String[]{MediaStore.MediaColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        fileName = cursor.getString(0);
                        Logger.debug(TAG, "filename from cr:" + fileName);
                    } else {
                        Logger.debug(TAG, "cursor not moved");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.logException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

        try {
            if (TextUtils.isEmpty(fileName)) {
                fileName = DocumentFile.fromSingleUri(appContext, mFileUri).getName();
                Logger.debug(TAG, "filename from document:" + fileName);
            }
            if (!TextUtils.isEmpty(fileName)) {
                int index = fileName.lastIndexOf(".");
                if (index >= 0) {
                    result = fileName.substring(index + 1);
                }
            }
            Logger.debug(TAG, "filename :" + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The resolveFile call is deferred until subscription, so the existence check happens at
     * subscribe time rather than at call time.
     */
    public Single<File> resolveFileAsync(FileRecord fileRecord) {
        return Single.just(fileRecord)
                .flatMap(this::resolveFile);
    }


    public String getMimeType(Uri uri) {
        String mimeType = "";
        try {
            ContentResolver cr = appContext.getContentResolver();
            // ContentResolver.getType returns null for an unknown type, so the result can be null
            // as well as "" after an exception.
            mimeType = cr.getType(uri);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return mimeType;
    }

    /**
     * Saves file intercepted by App to App's Internal memory
     * and opens it.
     */
    public void handleDeepLink(Uri interceptedFileUri, BaseActivity activity) {
        AnalyticsTracker.logEvent("AboveAnd10DeepLink");
        AnalyticsTracker.trackEvent("ThroughDeepLink");

        // A null Uri only logs the analytics events. An invalid one also returns before importing
        // is set, so the flag stays false.
        if(interceptedFileUri != null) {
            if(!uriValidator.isAiFile(interceptedFileUri, this, errorDialogHelper, activity)){
                AnalyticsTracker.logEvent("Above10ExtNotValid");
                return;
            }
            // copy file to app storage and open it.
            importing = true;
            // The copy runs on the IO scheduler, and the callbacks that touch the UI and
            // preferences run on the main thread.
            saveFileAsync(interceptedFileUri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(destinationFile -> onFileSaved(interceptedFileUri, activity, destinationFile),
                       throwable -> showSaveError(activity, throwable));
        }
    }

    public void hideStorageMenuItems(NavigationView navigationView){
        try {
            // Any failure here, such as a missing menu item, is logged and the menu is left as it
            // was.
            Menu navMenu = navigationView.getMenu();
            if (navMenu != null) {
                navMenu.findItem(R.id.action_internalStorage).setVisible(false);
                navMenu.findItem(R.id.action_sdcard).setVisible(false);
            }
        }catch (Exception e){
            ErrorReporter.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Get the base directory of the external files dir.
     * @return the directory to files.
     */
    public String getAppFilesDirPath(Context context) {
        String extAppFilesDirPath = null;
        // Uses the external files dir when it is available, and otherwise the internal cache dir.
        // Example: "<external files>/.rawFiles". mkdir creates only that last folder.
        File extAppFilesDir = context.getExternalFilesDir(null);
        if(extAppFilesDir != null)
            extAppFilesDirPath = extAppFilesDir.toString();
        else
            extAppFilesDirPath = context.getCacheDir().toString()   ;
        String newFolderPath = extAppFilesDirPath + File.separator + rawFilesFolder;
        File direct = new File(newFolderPath);
        if (!direct.exists()) {
            direct.mkdir();
        }
        return direct.getAbsolutePath();
    }

    /**
     * check if Android version is 11 or later
     * @return boolean
     */
    public static boolean isAndroid11OrLater(){
        // SDK_INT greater than Q means API level 30 or higher.
        return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q;
    }

    public boolean isImporting() {
        return importing;
    }

    /**
     * From Android 11 a file's storage path is not shown.
     */
    public boolean isLocationHidden() {
        return isAndroid11OrLater();
    }

    public final void launchSourceCode(File destinationFile, BaseActivity activity) {
        AnalyticsTracker.trackEvent("LaunchSourceCodeAck");
        // The file is opened first, then the activity's intent is cleared, so a later getIntent on
        // that activity returns null.
        fileLauncher.openFile(activity, destinationFile, true);
        activity.setIntent(null);
    }

    public Uri getDocumentsUri() {
        // Builds a file-scheme Uri for the public Documents directory on shared storage.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath();
        Uri uri = Uri.fromFile(new File(path));
        Logger.debug(TAG, "uri:"+uri);
        return uri;
    }

    /**
     * copy Uri data into destination file and returns the file
     * @param interceptedFileUri Intercepted File URI
     */
    public Single<File> saveFileAsync(Uri interceptedFileUri) {
        Logger.debug(TAG, "saveExtFilesInAppMemory start");
        // fromCallable does not copy anything until subscription, and the copy runs on whatever
        // scheduler the subscriber chooses.
        return Single.fromCallable(() -> copyUriToAppMemory(interceptedFileUri));
    }
}
