/*
 * Copies a FileImporter into MatchingFilesActivity's public fileImporter field; a later call
 * replaces the earlier value, and nothing is checked for null.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;

/**
 * Sets the injected fields of MatchingFilesActivity for AppComponent.
 */
public final class MatchingFilesActivity_MembersInjector {

    public static void injectFileImporter(MatchingFilesActivity instance, FileImporter value) {
        instance.fileImporter = value;
    }
}
