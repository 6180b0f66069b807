/*
 * Listener notified with the view itself when that view is attached and when it is detached.
 */
package unnamed;

import android.view.View;

public interface ViewListener extends ListenerBase {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
