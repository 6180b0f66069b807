/*
 * Exports a PDF's pages as image files, then hands over to the converted files screen.
 * onViewCreated reads the arguments, shows a waiting message and starts writeImages on an io
 * thread. On success, openFolder launches ConvertedFilesActivity and finishes this activity. On
 * failure, the progress view is hidden and a failure message is shown. Page drawing is shared with
 * PdfContentFragment.forEachPage.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.magicapps.javaviewer.R;

import filetoimage.activities.ConvertedFilesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Renders each page of the printed PDF ("file") to an image of the chosen format ("FileExtension")
 * in the converted folder of that format, named after the source file ("orgSourceFileObj"), then
 * opens that folder.
 */
public class PdfToImageFragment extends Fragment {

    public static String FRAGMENT_TAG = "PdfToImageFragment";

    public Disposable task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_to_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        File pdf = (File) getArguments().getSerializable("file");
        String extension = getArguments().getString("FileExtension");
        File source = (File) getArguments().getSerializable("orgSourceFileObj");
        TextView message = view.findViewById(R.id.txtMessage);
        message.setText(getString(R.string.plsWaitSavingFileAs, extension));
        // Drops only the last extension: Main.java gives Main, archive.tar.gz gives archive.tar,
        // and README stays as it is.
        String name = source.getName().replaceFirst("\\.[^.]*$", "");
        // The extension string names the format folder as given, so PNG and Main give
        // ROOT_FOLDER_PATH/PNG/Main.
        File folder = new File(PathConstants.ROOT_FOLDER_PATH + File.separator + extension + File.separator + name);
        task = Single.fromCallable(() -> writeImages(pdf, extension, folder, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> openFolder(folder), throwable -> {
                    ErrorReporter.report(throwable);
                    view.findViewById(R.id.progressLoading).setVisibility(View.GONE);
                    message.setText(getString(R.string.failedToSaveFileAsExt, extension));
                });
    }

    /**
     * Writes name_1.ext, name_2.ext ... at twice the page size on white, and returns the page count.
     */
    public int writeImages(File pdf, String extension, File folder, String name) throws IOException {
        // If the folder cannot be made, the FileOutputStream below throws and the error handler
        // shows the failure text.
        folder.mkdirs();
        return PdfContentFragment.forEachPage(pdf, (i, bitmap) -> {
            // Page numbers start at 1, so page index 0 of Main in PNG is written as Main_1.png.
            try (FileOutputStream out = new FileOutputStream(new File(folder, name + "_" + (i + 1) + "." + extension.toLowerCase()))) {
                // 100 is the highest quality setting, and PNG output ignores it.
                bitmap.compress(FileCopier.toCompressFormat(extension), 100, out);
            }
        });
    }

    public void openFolder(File folder) {
        startActivity(new Intent(getActivity(), ConvertedFilesActivity.class)
                .putExtra("file", folder)
                .putExtra("isListPdf", false));
        // Finishing the activity keeps Back from returning to the completed export screen.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Null when the view is destroyed before onViewCreated has started the task.
        if (task != null) {
            task.dispose();
        }
        super.onDestroyView();
    }
}
