/*
 * A single method receives the clicked view itself.
 */
package unnamed;

import android.view.View;

/**
 * Receives the clicks that BaseActivity.onClick hands on to the screen's current listener.
 */
public interface ClickListener {
    void onClick(View view);
}
