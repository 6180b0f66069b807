/*
 * Assigns FileCopier fields one at a time through static setters; injectMembers throws
 * UnsupportedOperationException, so these setters are the only way to fill an instance. Field
 * names differ from setter names: injectFileUtils sets mimeResolver and injectFileImporter sets
 * storageUtils.
 */
package unnamed;

import android.content.res.Resources;

import dagger.MembersInjector;

public final class FieldInjector implements MembersInjector<FileCopier> {

    @Override
    public void injectMembers(FileCopier instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectDialogHelper(FileCopier fileCopier, DialogHelper dialogHelper) {
        fileCopier.dialogs = dialogHelper;
    }

    public static void injectFileUtils(FileCopier fileCopier, FileUtils fileUtils) {
        fileCopier.mimeResolver = fileUtils;
    }

    public static void injectPreferences(FileCopier fileCopier, PreferenceStore preferenceStore) {
        fileCopier.preferences = preferenceStore;
    }


    public static void injectResources(FileCopier fileCopier, Resources resources) {
        fileCopier.resources = resources;
    }


    public static void injectFileImporter(FileCopier fileCopier, FileImporter fileImporter) {
        fileCopier.storageUtils = fileImporter;
    }
}
