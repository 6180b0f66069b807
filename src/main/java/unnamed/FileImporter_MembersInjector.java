/*
 * Static setters that assign FileImporter's injected fields directly; several fields have names
 * unlike their types, so these methods define which value goes where.
 */
package unnamed;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Sets the injected fields of FileImporter for AppComponent.
 */
public final class FileImporter_MembersInjector {

    public static void injectAppFileHelper(FileImporter instance, AppFileHelper value) {
        // The AppFileHelper goes into the field named uriValidator.
        instance.uriValidator = value;
    }

    public static void injectPreferenceStore(FileImporter instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectGson(FileImporter instance, Gson value) {
        instance.gson = value;
    }

    public static void injectAppClass(FileImporter instance, AppClass value) {
        // The AppClass goes into the field named appContext.
        instance.appContext = value;
    }

    public static void injectFileUtils(FileImporter instance, FileUtils value) {
        // The FileUtils goes into the field named mimeResolver.
        instance.mimeResolver = value;
    }

    public static void injectFileRecordRepository(FileImporter instance, FileRecordRepository value) {
        instance.fileRecordRepository = value;
    }

    public static void injectDialogHelper(FileImporter instance, DialogHelper value) {
        // The DialogHelper goes into the field named errorDialogHelper.
        instance.errorDialogHelper = value;
    }

    public static void injectFileLauncher(FileImporter instance, FileLauncher value) {
        instance.fileLauncher = value;
    }
}
