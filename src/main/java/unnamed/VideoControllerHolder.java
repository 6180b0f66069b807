package unnamed;

/** Objects that have a VideoController instance implement this interface. */
public interface VideoControllerHolder {
    /**
     * Returns the VideoController instance belonging to the implementing object.
     */
    VideoController getVideoController();
}
