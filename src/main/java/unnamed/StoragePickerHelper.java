/*
 * Plain holder of five public helper references that an outside injector assigns; the class has no
 * constructor logic or methods of its own, so nothing is set until injection runs.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Storage picker helper; AppComponent fills its fields.
 */
public class StoragePickerHelper {
    /**
     * Each of these fields stays null until the matching setter in
     * StoragePickerHelper_MembersInjector has been called.
     */
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public AppClass appClass;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public FileUtils fileUtils;
    @Inject
    public PreferenceStore preferenceStore;
}
