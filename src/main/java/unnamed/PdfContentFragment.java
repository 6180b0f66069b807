/*
 * Renders every page of one PDF to PNG files on an io thread and shows them in a single-column
 * list when done. initViews builds the list and starts the task. renderPages writes the pages
 * through forEachPage and records their paths with appFileHelper. showPages or onRenderFailed then
 * ends the loading state on the main thread. forEachPage is static and also drives
 * PdfToImageFragment's export.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the pages of the PDF passed as "file" one under the other. PdfRenderer draws each page to
 * an image in the cache folder off the main thread; the images are stored as the PDF's index map,
 * which the PDF grids show page 0 of as the thumbnail.
 */
public class PdfContentFragment extends BaseFragment {

    public static final String TAG = PdfContentFragment.class.getSimpleName();

    public File file;

    public GridRecyclerWrapper<File> pagesView;

    /**
     * Kept so onDestroyView can stop a result from reaching a view that is gone.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void initViews(View v) {
        // The "file" argument is required, since the page folder below is named after it.
        file = (File) getArguments().getSerializable("file");
        pagesView = new GridRecyclerWrapper<File>(activity) {
            @Override
            public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File item) {
                Glide.with(activity).load(item).into((ImageView) holder.itemView);
            }

            @Override
            public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
                ImageView pageView = new ImageView(activity);
                // Full width (-1), wrap-content height (-2) and adjustViewBounds let each page
                // keep its aspect ratio.
                pageView.setAdjustViewBounds(true);
                pageView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RecyclerView.ViewHolder(pageView) {
                };
            }

            @Override
            public int gridColumns() {
                return 1;
            }
        };
        // Pages of report.pdf go to the cache folder's report.pdf/0.png, 1.png and so on.
        File pagesFolder = new File(PathConstants.CACHE_DIR, file.getName());
        // Raises the loader count; showPages and onRenderFailed each lower it by one, so every run
        // ends balanced.
        updateLoader(1);
        // Rendering runs on Schedulers.io(), and both outcomes arrive on the main thread, where
        // views may be touched.
        disposable = Single.fromCallable(() -> renderPages(file, pagesFolder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPages, this::onRenderFailed);
    }

    /**
     * Writes page i as "i.png" in pagesFolder and stores the index to path map against the PDF.
     */
    public List<File> renderPages(File pdf, File pagesFolder) throws IOException {
        List<File> pages = new ArrayList<>();
        // Keyed by zero-based page index, matching the file names.
        Map<Integer, String> indexToFileMap = new HashMap<>();
        forEachPage(pdf, (i, bitmap) -> {
            String path = FileUtils.saveBitmap(bitmap, i + ".png", pagesFolder.getAbsolutePath());
            pages.add(new File(path));
            indexToFileMap.put(i, path);
        });
        // Stored only after every page is written. An exception from any page skips this step and
        // goes to onRenderFailed.
        appFileHelper.storeIndexMap(pdf, indexToFileMap);
        return pages;
    }

    /** Takes each page of a PDF in turn. */
    public interface PageSink {
        /**
         * Unlike the java.util.function types, it may throw IOException, so callers can write
         * files inside the loop.
         */
        void accept(int index, Bitmap page) throws IOException;
    }

    /**
     * Draws each page of the PDF at twice its size in points on white, hands it to sink, and
     * returns the page count.
     */
    public static int forEachPage(File pdf, PageSink sink) throws IOException {
        // The import binds PdfRenderer here to android.graphics.pdf, not to this package's class
        // of that name. The resources close in reverse order, renderer then descriptor, even when
        // a page or the sink throws.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page closes before the next opens, since the platform PdfRenderer allows
                // only one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Page sizes are in points, and doubling gives sharper images: a 612 by 792
                    // page becomes 1224 by 1584 pixels.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2,
                            Bitmap.Config.ARGB_8888);
                    // render draws over the bitmap's content, so this white fill becomes the
                    // background behind any transparent areas.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    sink.accept(i, bitmap);
                    // Recycled as soon as the sink returns, so a sink must finish with the bitmap
                    // inside accept and never keep it.
                    bitmap.recycle();
                }
            }
            return renderer.getPageCount();
        }
    }

    public void showPages(List<File> pages) {
        updateLoader(-1);
        showList(pagesView, pages);
    }

    /**
     * As for an image that fails to load, closing the error dialog finishes the activity.
     */
    public void onRenderFailed(Throwable throwable) {
        updateLoader(-1);
        ErrorReporter.report(throwable);
        dialogHelper.showInfoDialog(activity, R.string.operationFailed, R.string.somethingWentWrong,
                () -> activity.finish());
    }

    @Override
    public void onDestroyView() {
        // Cancels the render so no result reaches showPages after the view is destroyed.
        disposable.dispose();
        super.onDestroyView();
    }
}
