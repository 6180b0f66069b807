/*
 * A thin wrapper over one activity's support FragmentManager. Each method starts and commits its
 * own transaction immediately, so transactions run in the order the calls are made, each
 * asynchronously after commit.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Puts fragments into an activity's containers through its support fragment manager.
 */
public class FragmentHelper {
    public AppCompatActivity activity;

    public FragmentHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void addFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag);
        if (addToBackStack) {
            // The tag doubles as the back-stack entry name. Without the back stack, Back does not
            // undo this add.
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous and throws IllegalStateException if the activity has already
        // saved its state.
        transaction.commit();
    }

    public void replaceFragment(int containerId, Fragment fragment, String tag, String backStackName) {
        // replace removes every fragment in the container first, and the transaction always goes
        // on the back stack, so Back restores the earlier fragments.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(backStackName)
                .commit();
    }

    public List<Fragment> getFragments() {
        // The manager's current list, which does not yet include fragments from transactions still
        // pending after commit.
        return activity.getSupportFragmentManager().getFragments();
    }
}
