/*
 * Copies the user's selected files out of INTERNAL_ROOT into shared storage, by one of two routes
 * chosen in copyFiles. requestCopy stores the activity and selection in fields, stops on an empty
 * selection, and either copies at once or first asks through a confirmation dialog. When scoped
 * storage is reported on SDK Q or later, each file becomes a Uri that is saved as a MediaStore
 * entry under Pictures or Downloads, with lastOutputPath carrying the file's mirrored parent from
 * emitter to mapper. Otherwise, after a permission check, files are copied on an IO thread to the
 * matching path under APP_FOLDER, and the result is shown on the main thread. Because
 * selectedFiles and activity are read from fields, they must be set, normally by requestCopy,
 * before copyFiles runs.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FileCopier {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "el8";

    /**
     * Created lazily by scheduleCopy from the activity of that first call, then reused by later
     * calls even when they pass another activity.
     */
    public PermissionHelper permissionRequester;

    @Inject public DialogHelper dialogs;

    @Inject public PreferenceStore preferences;

    @Inject public Resources resources;

    @Inject public FileImporter storageUtils;

    /**
     * Starts empty; while it is empty, saveBitmap and savePdfToDownloads skip the root strip and
     * the relative path is just the public directory name followed by a separator.
     */
    public String lastOutputPath = "";

    @Inject public FileUtils mimeResolver;

    /**
     * Assigned only in onSubscribe of the observer built by copyToMediaStore.
     */
    public Disposable disposable;

    /**
     * Shown by copyFilesAsync and dismissed by onCopySuccess or onCopyFailure; the MediaStore
     * route uses its own local dialog instead.
     */
    public ProgressDialog progressDialog;

    /**
     * These public directory names head each MediaStore RELATIVE_PATH and are also the markers
     * that onComplete in copyToMediaStore searches for and swaps for absolute paths.
     */
    public static final String PICTURES_DIR = Environment.DIRECTORY_PICTURES;
    public static final String DOWNLOADS_DIR = Environment.DIRECTORY_DOWNLOADS;

    /**
     * Set by requestCopy; read by validateSelection, copyFiles and copyToMediaStore.
     */
    public List<File> selectedFiles;

    /**
     * Overwritten by copyFileToExternal for every file it handles, so after a batch it holds the
     * last file's destination parent, which onCopySuccess shows to the user.
     */
    public File currentParentDir;

    /**
     * Set by copyFiles; validateSelection runs before copyFiles inside requestCopy, so it reads
     * the value left by the previous copyFiles call, false before the first.
     */
    public boolean scopedStorage;
    /**
     * Set by requestCopy and used for dialogs and the permission check by copyFiles,
     * validateSelection and copyToMediaStore.
     */
    public Activity activity;

    /**
     * Injection through the application component happens here, so the injected helpers are in
     * place before any other method runs.
     */
    public FileCopier() {
        AppClass.getAppComponent().injectFileCopier(this);
    }

    /**
     * lastOutputPath is set before each onNext, so copyUriToMedia, running downstream, sees the
     * parent of the file being emitted, at its place under APP_FOLDER as copyFileToExternal puts
     * it. Any exception stops the stream through onError.
     */
    private void emitFileUris(List<File> files, ObservableEmitter<Uri> emitter) {
        try {
            for (File file : files) {
                // String.replace swaps every occurrence of INTERNAL_ROOT, not only a leading one;
                // a file outside INTERNAL_ROOT keeps its parent path as is.
                lastOutputPath = file.getParentFile().getAbsolutePath()
                        .replace(PathConstants.INTERNAL_ROOT, PathConstants.APP_FOLDER);
                // No scheduler sits between create and map, so onNext runs copyUriToMedia on this
                // thread before the loop moves on, which keeps lastOutputPath matched to this
                // file.
                emitter.onNext(Uri.fromFile(file));
            }
            emitter.onComplete();
        } catch (Exception e) {
            // A file whose getParentFile is null fails on getAbsolutePath, and that exception ends
            // the stream here.
            emitter.onError(e);
        }
    }

    /**
     * Returns "" and saves nothing when the file's extension is empty. "pdf" is matched
     * case-insensitively; every other extension is decoded as a bitmap.
     */
    private String copyUriToMedia(Context context, Uri fileUri) throws IOException {
        String path = "";

        String fileName = FileImporter.getFileName(context, fileUri);
        String extension = mimeResolver.getUrlExtension(fileName);

        String mimeType = context.getContentResolver().getType(fileUri);

        if (TextUtils.isEmpty(mimeType)) {
            mimeType = mimeResolver.getMimeTypeFromExtension(extension);
            Logger.e(TAG, "mime using uiutil :" + mimeType);
        }
        Logger.e(TAG, "mime :" + mimeType);

        // Try-with-resources closes the input stream after either save returns or throws;
        // savePdfToDownloads relies on this because it never closes the stream itself.
        try (InputStream inputStream =
                context.getContentResolver().openInputStream(fileUri)) {

            if (!TextUtils.isEmpty(extension)) {
                if (extension.equalsIgnoreCase("pdf")) {
                    path = savePdfToDownloads(context, lastOutputPath, fileName, mimeType, inputStream);
                } else {
                    Bitmap.CompressFormat format = toCompressFormat(extension);
                    // The whole file is decoded into memory, then re-encoded by saveBitmap in the
                    // format picked just above.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    path = saveBitmap(context, lastOutputPath, fileName, mimeType, bitmap, format, extension);
                }
            }
        }
        // The relative path, or "" for a file with no extension, becomes the onNext value seen by
        // the observer in copyToMediaStore.
        return path;
    }

    /**
     * Matching ignores case. Any value other than "JPG", "PNG" or "WEBP" yields JPEG. A null
     * extension throws in the switch.
     */
    public static Bitmap.CompressFormat toCompressFormat(String extension)  {

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        // For "Png", toUpperCase gives "PNG" and PNG is chosen; "jpeg" or "gif" match no case and
        // keep the JPEG default.
        switch(extension.toUpperCase()) {
            case "JPG" :
                format = Bitmap.CompressFormat.JPEG;
                break;
            case "PNG":
                format = Bitmap.CompressFormat.PNG;
                break;
            case "WEBP":
                format = Bitmap.CompressFormat.WEBP;
                break;
        }
        return format;
    }


    /**
     * Inserts a pending image row at Pictures plus the relative parent, compresses the bitmap into
     * it at full quality, then clears IS_PENDING so the entry becomes visible; it returns the
     * relative path rather than the new Uri.
     */
    public final String saveBitmap(Context context,
                              String bitmapCurrentParentPath,
                              String fileName,
                              String mimeType,
                              Bitmap bitmap,
                              Bitmap.CompressFormat format,
                              String extension) throws IOException {
        // The parent comes under APP_FOLDER; stripping the storage root makes it relative: a parent
        // of <INTERNAL_ROOT>/Converted/PNG/a gives "Pictures/JavaViewer/Converted/PNG/a".
        if (!TextUtils.isEmpty(bitmapCurrentParentPath)) {
            bitmapCurrentParentPath = bitmapCurrentParentPath.replace(PathConstants.STORAGE_ROOT + File.separator, "");
        }

        // With an empty parent this is "Pictures" plus a trailing separator, so the image lands at
        // the top of the public Pictures directory.
        String relativePath = PICTURES_DIR + File.separator + bitmapCurrentParentPath;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        // IS_PENDING set to 1 keeps the new entry hidden from other apps until the bytes are
        // written and the flag is cleared below.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external_primary"), values);

        //The quality of the compression depends on the format used and must be between 0-100
        final int quality = 100;

        // The stream is closed before IS_PENDING is reset, so all compressed bytes are flushed
        // before the entry is published.
        try (OutputStream outStream = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, quality, outStream);
        }

        // Clearing first makes the update touch only IS_PENDING and leaves the name, type and path
        // as inserted.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        context.getContentResolver().update(uri, values, null, null);
        // The caller gets the relative path; copyToMediaStore later turns its leading "Pictures"
        // into the absolute public directory.
        return relativePath;
    }


    /**
     * Writes the stream to a new Downloads entry under the same relative layout as saveBitmap and
     * returns that relative path. The caller closes the input stream.
     */
    public final String savePdfToDownloads(Context context,
                              String currentDirectory,
                              String fileName,
                              String mimeType,
                              InputStream inputStream) throws IOException {
        Logger.e(TAG, "fileCurrentParentPath before replace : " + currentDirectory);
        String fileCurrentParentPath = currentDirectory;
        if (!TextUtils.isEmpty(fileCurrentParentPath)) {
            fileCurrentParentPath = fileCurrentParentPath.replace(PathConstants.STORAGE_ROOT + File.separator, "");
        }
        Logger.e(TAG, "fileCurrentParentPath after replace : " + fileCurrentParentPath);
        // With currentDirectory "<STORAGE_ROOT>/a/b" the strip gives "a/b" and relativePath
        // becomes "Download/a/b".
        String relativePath = DOWNLOADS_DIR + File.separator + fileCurrentParentPath;
        Logger.e(TAG, "pdf file will be copied at: " + relativePath);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = null;
        OutputStream outputStream = null;

        try {
            // Insert the file into the MediaStore
            uri = contentResolver.insert(MediaStore.Downloads.getContentUri("external_primary"), values);

            // Copy data from input stream to the output file descriptor; mode "w" opens the
            // pending entry for writing. A read or write error reaches the catch below.
            try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "w");
                 FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor())) {
                // Copies in 4096-byte chunks; the loop stops once read returns 0 or -1.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
            }

            // Clearing IS_PENDING publishes the entry, after the descriptor and its stream have
            // been closed by the try block above.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            contentResolver.update(uri, values, null, null);

            // A null stream is treated as failure, which the catch below turns into deleting the
            // entry and rethrowing. Mode "wa" keeps what was written.
            outputStream = contentResolver.openOutputStream(uri, "wa");

            if (outputStream != null) {
                return relativePath;
            } else {
                throw new IOException("Failed to get output stream.");
            }
        } catch (IOException e) {
            // If there was an exception, delete the file
            contentResolver.delete(uri, null, null);
            // Rethrowing the original IOException after the delete lets it reach the stream's
            // onError in copyToMediaStore.
            throw e;
        } finally {
            // Closes the "wa" stream opened only to confirm the entry is writable; this runs after
            // the return value has been chosen.
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Action for the Yes button of the confirmation dialog in requestCopy.
     */
    private void onConfirmCopy() {
        copyFiles();
    }

    /**
     * Starts the copy and stores the preference that requestCopy checks, so the next request skips
     * the confirmation dialog.
     */
    private void onDontAskAgain() {
        AnalyticsTracker.logConfirmationEvent("ConCopyPhnDontAskAgain");
        copyFiles();
        preferences.putBoolean("dntAskAgainConCopyPhone", true);
    }

    /**
     * Runs on the main thread because copyFilesToExternalStorage observes on it; shows the folder
     * of the last copied file and posts the event that clears the grid selection.
     */
    private void onCopySuccess(Activity activity) {
        dialogs.dismissProgress(progressDialog);
        Logger.e(TAG, "Successfully  copied files  to external storage");
        // currentParentDir stays null until copyFileToExternal has run on this instance, for
        // example when every selected file was missing, and the message then shows an empty path.
        String dirPath = (currentParentDir != null)? currentParentDir.getAbsolutePath(): "";
        String message =
                String.format(activity.getString(R.string.fileSucCopied),
                        dirPath);
        dialogs.showMessageDialog(activity,
                activity.getString(R.string.congratulations),
                message);
        AppFileHelper.postEvent("clearSelGridItemList");
        AnalyticsTracker.logCopyEvent("Suc");
    }

    /**
     * Dismisses the progress dialog and logs only; this route shows the user no error dialog. The
     * throwable is a bare Exception with a null message when copyAllFiles returned false.
     */
    private void onCopyFailure(Throwable throwable) {
        dialogs.dismissProgress(progressDialog);
        AnalyticsTracker.logCopyEvent("failed");
        if (throwable != null) {
            Logger.e(TAG, "copyFilesToInternalFolder throwable:" + throwable.getMessage());
            throwable.printStackTrace();
        }
        Logger.e(TAG, "failed to copy files  to external storage") ;
    }

    /**
     * The progress dialog is stored in the field so onCopySuccess and onCopyFailure can dismiss it
     * when the Completable finishes.
     */
    public final void copyFilesAsync(Activity activity, List<File> files) {
        progressDialog =
                dialogs.showProgressDialog(activity,
                        activity.getString(R.string.plsWait),
                        false);
        copyFilesToExternalStorage(files).subscribe(() ->
                onCopySuccess(activity), throwable ->
                onCopyFailure(throwable));
    }

    /**
     * copyAllFiles runs on an IO thread; a false result and any thrown IOException both become an
     * error, and every callback arrives on the main thread.
     */
    public final Completable copyFilesToExternalStorage(List<File> files) {
        Logger.e(TAG, "copyFilesToExternalStorage() start");
        return Single.fromCallable(() -> copyAllFiles(files))
                        .flatMapCompletable(result -> {
                            if (result) {
                                return Completable.complete();
                            } else {
                                // Reached only for a null or empty list, since copyAllFiles
                                // otherwise returns true or throws.
                                return Completable.error(new Exception());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns true for any non-empty list, even when files are missing; a failed copy throws. A
     * null or empty list returns false.
     */
    private Boolean copyAllFiles(List<File> files) throws IOException {
        Logger.e(TAG, "copyFilesToExternalStorage() fromCallable() start");
        Boolean status = Boolean.FALSE;
        //check if files to copy are not null
        if (files != null && files.size() != 0) {
            // The result of mkdirs is only logged; the copy goes on even if APP_FOLDER could not
            // be created.
            File rootAppFolder = new File(PathConstants.APP_FOLDER);
            boolean isRootAppFolderExist = rootAppFolder.exists();
            if (!isRootAppFolderExist) {
                isRootAppFolderExist = rootAppFolder.mkdirs();
            }
            Logger.e(TAG, "isRootAppFolderExist:" + isRootAppFolderExist);

            for (File file : files) {
                boolean isFileExist = file.exists();
                Logger.e(TAG, "isFileExist:" + isFileExist);
                if (isFileExist) {
                    String srcFileAbsPath = file.getAbsolutePath();
                    Logger.e(TAG, "file abs path:" + srcFileAbsPath);
                    // Only one level is walked: each direct child, file or subdirectory, goes to
                    // copyFileToExternal as it is.
                    if (file.isDirectory()) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            Logger.e(TAG, "listFiles not null");
                            int size = listFiles.length;
                            Logger.e(TAG, "listFiles size:" + size);
                            if (size > 0) {
                                for (File childFile : listFiles) {
                                    copyFileToExternal(childFile);
                                }
                            }
                        }
                    } else {
                        copyFileToExternal(file);
                    }
                } else {
                    Logger.e(TAG, "file not exist");
                }
            }
            status = Boolean.TRUE;
        } else {
            Logger.e(TAG, "listSrcFilePathToCopy is null or size is zero");
        }
        return status;
    }

    /**
     * Chooses the MediaStore route or the direct-file route from storageUtils and reads
     * selectedFiles and activity from fields.
     */
    public final void copyFiles() {
        scopedStorage = storageUtils.isAndroid11OrLater();
        if (scopedStorage) {
            // If storageUtils reports scoped storage on an SDK below Q, neither branch runs and no
            // copy starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                copyToMediaStore();
            }
        } else {
            scheduleCopy(activity, selectedFiles);
        }
    }

    /**
     * copyFilesAsync is handed to checkPermissions as a Runnable; the copy happens only if and
     * when that helper runs it.
     */
    public final void scheduleCopy(Activity activity, List<File> files) {
        if (permissionRequester == null) {
            permissionRequester = new PermissionHelper(activity);
        }

        permissionRequester.checkPermissions(new Runnable() {
            @Override
            public void run() {
                copyFilesAsync(activity, files);
            }
        });
    }

    /**
     * FileOutputStream creates destFile or truncates an existing one; both streams are closed even
     * when a read or write throws.
     */
    public final void copyFile(File sourceFile, File destFile) throws IOException {
        try (InputStream inputStream = new FileInputStream(sourceFile);
             OutputStream outputStream = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        }
    }

    public final void copyFileToExternal(File srcFile) throws IOException {
        Logger.e(TAG, "fucCopyFileToExternal() start");
        if (srcFile != null) {
            String srcFileAbsPath = srcFile.getAbsolutePath();
            Logger.e(TAG, "file to copy abs path:" + srcFileAbsPath);
            String fileName = srcFile.getName();
            // "<INTERNAL_ROOT>/docs/a.pdf" becomes "<APP_FOLDER>/docs/a.pdf", keeping the
            // subfolders below the root.
            String srcFileAbsPathMod = srcFileAbsPath.replace(PathConstants.INTERNAL_ROOT, PathConstants.APP_FOLDER);
            File destFile = new File(srcFileAbsPathMod);
            // The shared field is set before any check, so it changes even for a file that is then
            // skipped.
            currentParentDir = destFile.getParentFile();
            if (currentParentDir != null) {
                boolean isModuleParentFolderExist = currentParentDir.exists();
                if (!isModuleParentFolderExist) {
                    isModuleParentFolderExist = currentParentDir.mkdirs();
                }
                // When the parent cannot be created the file is skipped without an exception, so
                // copyAllFiles still reports success.
                if (isModuleParentFolderExist) {
                    try {
                        copyFile(srcFile, destFile);
                        Logger.e(TAG, "file suc copied:" + srcFile.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e(TAG, "Exception while copying files");
                        Logger.e(TAG, "Copy exception:" + e.getMessage());
                        Logger.e(TAG, "file not copied:" + srcFile.getAbsolutePath());
                        // Rethrowing stops the rest of the batch and turns the Completable into an
                        // error handled by onCopyFailure.
                        throw e;
                    }
                }
            }
        }
        Logger.e(TAG, "fucCopyFileToExternal() end");
    }

    /**
     * Returns true only for a null or empty selection, after showing the no-file dialog;
     * requestCopy treats true as a reason to stop.
     */
    public final boolean validateSelection() {
        boolean scoped = scopedStorage;

        boolean error = false;
        int size = (selectedFiles != null)? selectedFiles.size(): 0;
        if (size == 0) {
            dialogs.showInfoDialog(activity,
                    R.string.noFileSelectedTitle,
                    R.string.noFileSelectedMsg,
                    null);
            AnalyticsTracker.logCopyEvent("DialogNoFileSelected");
            error = true;

        } else if (size == 1) {
            // One file and several files log different events, sent to the scoped or the plain
            // tracker according to scopedStorage.
            String event = "OneFileCopied";
            if (scoped) AnalyticsTracker.logScopedCopyEvent(event);
            else AnalyticsTracker.logCopyEvent(event);
        } else {
            String event = "MoreThanOneFileCopied";
            if (scoped) AnalyticsTracker.logScopedCopyEvent(event);
            else AnalyticsTracker.logCopyEvent(event);
        }

        return error;
    }

    /**
     * Fields are set first because validateSelection, copyFiles and the dialog actions all read
     * selectedFiles and activity from them.
     */
    public void requestCopy(Activity activity, List<File> selected) {
        selectedFiles = selected;
        this.activity = activity;
        AnalyticsTracker.logCopyEvent("CopyPdf");
        if (validateSelection()) {
            return;
        }
        // The same key that onDontAskAgain writes.
        boolean dnAskAgainConPhn = preferences.getBoolean("dntAskAgainConCopyPhone", false);
        //a confirmation dialog is shown unless the user chose not to be asked again
        if (dnAskAgainConPhn) {
            copyFiles();
        } else {
            // Yes runs onConfirmCopy, Cancel only logs an event, and the don't-remind button runs
            // onDontAskAgain.
            dialogs.showOptionsDialog(activity,
                    R.string.confirmation,
                    R.string.copyFilesConfirmation,
                    R.string.yes,
                    () -> {
                        onConfirmCopy();
                    }, R.string.cancel,
                    () -> {
                        AnalyticsTracker.logConfirmationEvent("ConCopyPhnCancel");
                    },
                    R.string.dontRemind,
                    () -> {
                        onDontAskAgain();
                    }, true);
        }
    }

    /**
     * Shows a local progress dialog and subscribes an observer that keeps the latest saved path
     * and, on completion, shows it as an absolute path.
     */
    public final void copyToMediaStore() {
        ProgressDialog progress = dialogs.showProgressDialog(activity,
                resources.getString(R.string.plsWait), false);

        copyFilesInBackground(selectedFiles, new Observer<String>() {
            // Each onNext overwrites this, so the final message names only the last file's
            // location; a last file with no extension leaves it "".
            public String filesSavedAtPath = "";

            @Override
            public void onError(Throwable throwable) {
                AnalyticsTracker.logScopedCopyEvent("failed");
                dialogs.dismissProgress(progress);
                dialogs.showMessageDialog(activity,
                        resources.getString(R.string.error),
                        resources.getString(R.string.failedToCopyFile));
                ErrorReporter.report(throwable);

            }

            @Override
            public void onComplete() {
                AnalyticsTracker.logScopedCopyEvent("Suc");
                dialogs.dismissProgress(progress);
                if (!TextUtils.isEmpty(filesSavedAtPath)) {
                    Logger.e(TAG, " filesSavedAtPath bef replace :" + filesSavedAtPath);

                    // "Pictures/a/b" becomes the absolute public Pictures path followed by "/a/b";
                    // replace changes every occurrence, including one inside a folder name.
                    if (filesSavedAtPath.contains(PICTURES_DIR)) {
                        AnalyticsTracker.logScopedCopyEvent("BitmapCopiedSuc");
                        File picturesDir = Environment.getExternalStoragePublicDirectory(PICTURES_DIR);
                        if (picturesDir != null) {
                            filesSavedAtPath = filesSavedAtPath.replace(PICTURES_DIR, picturesDir.getAbsolutePath());
                        }
                    }
                    // Both checks run, so a path containing both names gets both replacements.
                    if (filesSavedAtPath.contains(DOWNLOADS_DIR)) {
                        AnalyticsTracker.logScopedCopyEvent("PdfCopiedSuc");
                        File downloadsDir = Environment.getExternalStoragePublicDirectory(DOWNLOADS_DIR);
                        if (downloadsDir != null) {
                            filesSavedAtPath = filesSavedAtPath.replace(DOWNLOADS_DIR, downloadsDir.getAbsolutePath());
                        }
                    }
                }
                Logger.e(TAG, " filesSavedAtPath after replace :" + filesSavedAtPath);

                String message =
                        String.format(resources.getString(R.string.fileSucCopied),
                                filesSavedAtPath);
                // Posts the same selection-clearing event as onCopySuccess, before the success
                // dialog is shown.
                AppFileHelper.postEvent("clearSelGridItemList");
                dialogs.showMessageDialog(activity,
                        resources.getString(R.string.congratulations),
                        message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String msg) {
                filesSavedAtPath = msg;
            }
        });
    }

    /**
     * Uses the application context for the ContentResolver work and maps each emitted Uri to its
     * saved relative path before handing it to callback.
     */
    public void copyFilesInBackground(List<File> files, Observer<String> callback) {
        Context context = AppClass.getAppContext();
        // No scheduler is applied, so emitting, saving and the callback all run on the thread that
        // calls this method.
        Observable.<Uri>create(emitter ->
                emitFileUris(files, emitter))
                .map(fileUri -> copyUriToMedia(context, fileUri))
                .subscribe(callback);
    }
}
