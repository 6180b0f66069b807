package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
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
        String name = source.getName().replaceFirst("\\.[^.]*$", "");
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
        folder.mkdirs();
        try (ParcelFileDescriptor input = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
             android.graphics.pdf.PdfRenderer renderer = new android.graphics.pdf.PdfRenderer(input)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (android.graphics.pdf.PdfRenderer.Page page = renderer.openPage(i);
                     FileOutputStream out = new FileOutputStream(new File(folder, name + "_" + (i + 1) + "." + extension.toLowerCase()))) {
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, android.graphics.pdf.PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmap.compress(FileCopier.toCompressFormat(extension), 100, out);
                    bitmap.recycle();
                }
            }
            return renderer.getPageCount();
        }
    }

    public void openFolder(File folder) {
        startActivity(new Intent(getActivity(), ConvertedFilesActivity.class)
                .putExtra("file", folder)
                .putExtra("isListPdf", false));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.dispose();
        }
        super.onDestroyView();
    }
}
