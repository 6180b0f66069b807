/*
 * Wraps a MainActivity and, once setup runs, enables the home button on its support action bar.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;

import com.mibenor.sourcecodeviewer.activities.MainActivity;

/**
 * Main screen toolbar: its home button opens the navigation drawer.
 */
public class ToolbarHelper {
    public MainActivity activity;

    public ToolbarHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void setup() {
        // getSupportActionBar returns null while the activity has no action bar installed, so
        // setup called before the toolbar is set does nothing.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
    }
}
