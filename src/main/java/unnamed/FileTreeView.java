/*
 * Two fields that field injection fills; this class has no constructor or methods that use them.
 */
package unnamed;

import javax.inject.Inject;

/**
 * File tree view; AppComponent fills its fields.
 */
public class FileTreeView {
    @Inject
    public FileImporter fileImporter;
    @Inject
    public AppFileHelper appFileHelper;
}
