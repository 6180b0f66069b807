/*
 * The one static setter puts the given FileUtils into the field of any ImagesFragment subclass
 * instance.
 */
package unnamed;

/**
 * Sets the injected fields of ImagesFragment for AppComponent.
 */
public final class ImagesFragment_MembersInjector {

    public static void injectFileUtils(ImagesFragment instance, FileUtils value) {
        instance.fileUtils = value;
    }
}
