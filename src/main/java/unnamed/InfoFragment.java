/*
 * Wraps a caller-supplied FileInfoView in an AlertDialog. The view is passed in through
 * newInstance and kept in a field; onCreateDialog detaches it from any previous parent before
 * making it the dialog's content.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;

/**
 * Shows a FileInfoView in a dialog.
 */
public class InfoFragment extends DialogFragment {
    public FileInfoView infoView;

    /**
     * What the info view reports: it was closed, or its file was deleted.
     */
    public interface Callback<T> {
        void onClosed();

        void onFileDeleted(T file);
    }

    /**
     * Use this rather than the plain constructor, which leaves infoView null and makes
     * onCreateDialog throw.
     */
    public static InfoFragment newInstance(FileInfoView infoView) {
        InfoFragment fragment = new InfoFragment();
        fragment.infoView = infoView;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A view can have only one parent; if this view was already attached elsewhere, for
        // example in an earlier dialog, adding it to the new dialog would throw
        // IllegalStateException.
        if (infoView.getParent() != null) {
            ((ViewGroup) infoView.getParent()).removeView(infoView);
        }
        return new AlertDialog.Builder(requireActivity()).setView(infoView).create();
    }

    /**
     * Called once the view is closed and the banner resumed: the dialog goes away.
     */
    public void resumeBannerAd() {
        // dismiss closes the dialog and removes this fragment.
        dismiss();
    }
}
