/*
 * Static setters that write ConvertOptionsFragment's two injected fields, each assigning the value
 * exactly as passed.
 */
package unnamed;

/**
 * Sets the injected fields of ConvertOptionsFragment for AppComponent.
 */
public final class ConvertOptionsFragment_MembersInjector {

    public static void injectFileUtils(ConvertOptionsFragment instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectConvertOptionsController(ConvertOptionsFragment instance, ConvertOptionsController value) {
        instance.convertOptionsController = value;
    }
}
