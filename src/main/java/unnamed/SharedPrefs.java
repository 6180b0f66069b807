/*
 * clearSession empties the "session" preferences file with apply, so the wipe shows in memory at
 * once and reaches disk later.
 */
package unnamed;

import android.content.Context;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Values kept for one run of the main screen; cleared when the screen starts.
 */
public class SharedPrefs {

    public void clearSession() {
        AppClass.getContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public void release() {
    }
}
