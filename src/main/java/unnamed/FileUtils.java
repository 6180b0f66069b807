package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper class to perform file specific operation.
 */
public class FileUtils {
    public static final String TAG = "";

    /**
     * Builds a PDF file in the PDF directory named after the input file.
     *
     * @param file Input file whose name is used.
     * @return PDF file, or null if the input file name has no extension.
     */
    public static File createPdfFile(File file) {

        File output;
        StringBuilder oPath = new StringBuilder();
        File baseDir = new File(PathConstants.APP_DIR);
        if (!baseDir.exists()) {
            baseDir.mkdir();
        }
        File saveDir = new File(PathConstants.PDF_DIR);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        int dotIndex = file.getName().lastIndexOf(".");
        if (dotIndex != -1) {
            oPath.append(file.getName().substring(0, dotIndex)).append(".").append("pdf");
            output = new File(saveDir, oPath.toString());
        } else {
            output = null;
        }
        return output;
    }

    /**
     * Delete files from directory.
     *
     * @param fileOrDirectory directory whose files are deleted.
     */
    public static void deleteFiles(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null && files.length > 0) {
                boolean isDeleted = true;
                for (File file : files) {
                    if (file.delete()) {
                        Logger.e(TAG, "file deleted :" + file.getAbsolutePath());
                    } else {
                        isDeleted = false;
                        Logger.e(TAG, "file not deleted :" + file.getAbsolutePath());
                    }
                }
                AnalyticsTracker.logEvent(isDeleted ? "TempFileDeleted" : "TempFileNotDeleted");
            }
        }

    }

    /**
     * Deletes the files in the temporary directories.
     */
    public static void clearTempFiles() {
        try {
            deleteFiles(new File(PathConstants.TEMP_DIR));
            deleteFiles(new File(PathConstants.CACHE_DIR));
            deleteFiles(new File(PathConstants.SCRATCH_DIR));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
    }

    /**
     * Copy url file to mylocalFile.
     *
     * @param uri       URI|Path of source file.
     * @param mylocalFile Destination file.
     * @return Destination file after copying source file, or null on failure.
     */
    public static File copyUriToFile(Uri uri, File mylocalFile) {
        InputStream inputStream;
        try {
            ContentResolver contentResolver = AppClass.getContext().getContentResolver();
            inputStream = contentResolver.openInputStream(uri);
            if (inputStream == null) {
                Logger.e("tag", "inputstream is null");
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
        try {
            try {
                OutputStream output = new FileOutputStream(mylocalFile);
                try {
                    final byte[] buffer = new byte[1024];
                    int size;
                    while ((size = inputStream.read(buffer)) > 0) {
                        output.write(buffer, 0, size);
                    }
                } finally {
                    output.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }

        return mylocalFile;
    }

    /**
     * Save bitmap as Image.
     *
     * @param saveImage  Bitmap image which needs to be stored as Image.
     * @param fileName   Name of output image file.
     * @param outputPath Location of stored image file.
     * @return bitmap converted save path, or null when the image was not saved.
     */
    public static String saveBitmap(Bitmap saveImage, String fileName, String outputPath) {
        if (TextUtils.isEmpty(outputPath) || TextUtils.isEmpty(fileName)) {
            Logger.e(TAG, "return");
            return null;
        }
        File direct = new File(outputPath);
        if (!direct.exists()) {
            Logger.e(TAG, "create directory");
            direct.mkdirs();
        }
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex != -1) {
            String extension = fileName.substring(dotIndex + 1);
            File file = new File(direct.getAbsolutePath(), fileName);

            String outPath = file.getAbsolutePath();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.CompressFormat compressFormat = (!extension.equalsIgnoreCase("png") && !extension.contains("png")) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
                saveImage.compress(compressFormat, 100, out);

                out.flush();
            } catch (Exception e) {
                Logger.e(TAG, "exception");
                e.printStackTrace();
                return null;
            }
            return outPath;
        } else {
            Logger.e(TAG, "return");
            return null;
        }
    }

    /**
     * Create temp file and return file object.
     *
     * @param fileType file type.
     * @return temp file.
     */
    public File createTempFile(String fileType) {

        String folderPath = PathConstants.APP_DIR;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            boolean isCreated = folder.mkdirs();
            Logger.e(TAG, "isCreated: " + isCreated);
        }

        return new File(folderPath + File.separator + "myfile" + System.currentTimeMillis() + "." + fileType);
    }

    /**
     * Create file in the given folder, or in the Download folder if it cannot be created, and return file object.
     *
     * @param fileType file type.
     * @return file.
     */
    public File createDownloadFile(String tempPath, String fileType, String filename) {
        if (tempPath == null) {
            return null;
        }

        try {
            if (TextUtils.isEmpty(filename)) {
                filename = "deepLink";
            }

            File folder = new File(tempPath);
            File file = folder;

            boolean isCreated = folder.exists();
            if (!isCreated) {
                isCreated = folder.mkdir();
            }
            if (!isCreated) {
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            }
            return new File(file, filename + "_" + System.currentTimeMillis() + "." + fileType);
        } catch (Exception e) {
            ErrorReporter.logException(new Exception("Error while creating file for saving AI files from email : " + e.getMessage()));
        }
        return null;
    }

    /**
     * Gets file extension.
     *
     * @return extension without dot(.).
     */
    public String getFileExtension(File file) {
        if (file == null) {
            ErrorReporter.logError("FileUtils: getFileExtension() : file obj is null");
            return "";
        }
        String type = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        if (TextUtils.isEmpty(type)) {
            type = extractExtension(file.getName());
        }
        return type;
    }

    /**
     * Gets file extension.
     *
     * @param url Input url.
     * @return File extension.
     */
    public String getUrlExtension(String url) {
        String type = null;
        if (!TextUtils.isEmpty(url)) {
            type = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        if (TextUtils.isEmpty(type)) {
            type = extractExtension(url);
        }
        return type;
    }

    /**
     * Manually extract extension if not found by MimeTypeMap.
     *
     * @param path Name or path of file
     * @return Extension of input file or empty string
     */
    public final String extractExtension(String path) {
        String type = "";
        try {
            int dotIndex = path.lastIndexOf('.');
            if (dotIndex > 0) {
                type = path.substring(dotIndex + 1);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        return type;
    }

    /**
     * get File name for the file stored in the bundle.
     *
     * @return File name, or empty string.
     */
    public String getFileNameFromBundle(Bundle bundle) {
        if (bundle != null) {
            return getFileName((File) bundle.getSerializable("file"));
        }
        return "";
    }

    /**
     * get File name for file.
     *
     * @return File name, or empty string.
     */
    public String getFileName(File file) {
        if (file == null) {
            return "";
        }
        String filename = file.getName();
        Logger.e(TAG, "filename:" + filename);
        return filename;
    }

    /**
     * Gets filename without extension.
     *
     * @return name without extension.
     */
    public String getFileNameWithoutExtension(File file) {
        Logger.e(TAG, "start");
        String filename = file.getName();
        if (filename.indexOf(".") > 0) {
            filename = filename.substring(0, filename.lastIndexOf("."));
        }
        Logger.e(TAG, "filename:" + filename);
        return filename;
    }

    /**
     * Extract name from path
     *
     * @param fileLocation input filename.
     * @return extract name of file.
     */
    public String getNameFromPath(String fileLocation) {
        String fileName = "";
        try {
            if (!TextUtils.isEmpty(fileLocation)) {
                File file = new File(fileLocation);
                fileName = file.getName();
            }
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        return fileName;
    }

    /**
     * get the mime type based on extension.
     *
     * @param file file.
     * @return mime type.
     */
    public String getMimeType(File file) {

        String fileUrl = file.toString();
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (TextUtils.isEmpty(extension)) {
            extension = extractExtension(fileUrl);
        }
        String mimetype = null;
        if (extension != null) {
            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mimetype == null) {
            mimetype = "image/*";
        }
        return mimetype;
    }

    public String getMimeTypeFromExtension(String extension) {
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return "";
    }
}
