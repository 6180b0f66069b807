/*
 * Wraps a MainActivity so that back navigation always ends in its closeScreen call; the activity
 * passed in is held strongly for as long as the navigator lives.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.MainActivity;

/**
 * Back on the main screen once no drawer or folder is left to close: the screen closes.
 */
public class BackNavigator {
    public MainActivity activity;

    public BackNavigator(MainActivity activity) {
        this.activity = activity;
    }

    public void navigateBack() {
        activity.closeScreen();
    }
}
