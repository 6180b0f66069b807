/*
 * Holds a Gson that the app injector sets from the constructor, so it can only be created after
 * AppClass.onCreate.
 */
package unnamed;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Ad manager; it fills its fields through AppComponent when created.
 */
public class AdManager {
    @Inject
    public Gson gson;

    public AdManager() {
        AppClass.getComponent().injectAdManager(this);
    }
}
