/*
 * Opening screen that requests runtime permissions before the main screen. onCreate injects the
 * preference store, builds a PermissionHelper bound to this activity and asks it to check
 * permissions with a callback that starts MainActivity. The system's permission result is handed
 * back to that same helper together with this activity.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

import unnamed.PermissionHelper;
import unnamed.PreferenceStore;

public class PermissionActivity extends Activity {

    @Inject
    public PreferenceStore preferences;

    public PermissionHelper permissionHelper;

    /**
     * Open the main screen of the app
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    public void requestPermissions() {
        permissionHelper.checkPermissions(new Runnable() {
            @Override
            public void run() {
                openMainActivity();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppClass.getComponent().injectPermissionActivity(this);

        setContentView(R.layout.activity_permission);

        // Created before requestPermissions, which depends on it; onRequestPermissionsResult also
        // uses this instance.
        permissionHelper = new PermissionHelper(this);
        // request permissions
        requestPermissions();

        // Recorded after the permission request has been started.
        preferences.onPermissionScreenOpened();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
