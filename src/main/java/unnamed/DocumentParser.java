/*
 * Wraps the injected Gson to read JSON lists packaged as raw resources; the constructor asks the
 * component to fill gson before readRawList can be used.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The app's JSON helper as the injector hands it out; the JSON work itself is its Gson's.
 */
public class DocumentParser {
    @Inject
    public Gson gson;
    @Inject
    public PreferenceStore preferenceStore;

    public DocumentParser() {
        AppClass.getComponent().injectDocumentParser(this);
    }

    /**
     * Reads the JSON list of a res/raw file; a file that cannot be read gives an empty list.
     */
    public <T> List<T> readRawList(int rawId, TypeToken<List<T>> type) {
        // try-with-resources closes the reader, and with it the raw resource stream, on every
        // path.
        try (Reader reader = new InputStreamReader(AppClass.getContext().getResources()
                .openRawResource(rawId), StandardCharsets.UTF_8)) {
            // The TypeToken carries the element type that List<T> loses at runtime; malformed JSON
            // throws Gson's unchecked exception, which this method does not catch.
            return gson.fromJson(reader, type.getType());
        } catch (java.io.IOException e) {
            ErrorReporter.report(e);
            return new ArrayList<>();
        }
    }
}
