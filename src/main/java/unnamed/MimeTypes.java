package unnamed;

/**
 * Helpers for mime type strings.
 */
public final class MimeTypes {

    /**
     * Returns whether the given mime type is an audio type.
     */
    public static boolean isAudio(String type) {
        return "audio".equals(getPrimaryType(type));
    }

    /**
     * Returns whether the given mime type is a video type.
     */
    public static boolean isVideo(String type) {
        return "video".equals(getPrimaryType(type));
    }

    /**
     * Returns the text before the first slash; for example, "video/mp4" gives "video". Null gives
     * null, so isAudio and isVideo return false. Text without a slash throws.
     */
    public static String getPrimaryType(String mimeType) {
        if (mimeType == null) {
            return null;
        } else {
            int indexOfSlash = mimeType.indexOf('/');
            if (indexOfSlash == -1) {
                throw new IllegalArgumentException("Invalid mime type: " + mimeType);
            } else {
                return mimeType.substring(0, indexOfSlash);
            }
        }
    }
}
