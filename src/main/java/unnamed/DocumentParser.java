package unnamed;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * The app's JSON helper as the injector hands it out; the JSON work itself is its Gson's.
 */
public class DocumentParser {
    @Inject
    public Gson logger2;
    @Inject
    public PreferenceStore preferenceStore;

    public DocumentParser() {
        AppClass.getComponent().injectDocumentParser(this);
    }
}
