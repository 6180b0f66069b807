/*
 * Shows a dialog where the user picks an output format (JPG, PNG, WEBP or PDF) for a source file,
 * then exports the file in that format. open or showConvertDialog inflates the dialog, and
 * bindView wires up the two-column option grid and the convert button. The choice is held twice,
 * in selectedExtension and in each ConvertOption's selected flag, and onExtensionSelected keeps
 * the two in step. Pressing convert runs saveAsFile, which hands the WebView and the source file
 * to a PdfExporter. On success a PDF result offers a locate dialog, while any other format is
 * passed on to PdfToImageActivity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.activities.PdfToImageActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConvertOptionsController {

    public static final String TAG = "";
    /**
     * Starts as JPG to match the option buildOptions marks selected. onExtensionSelected replaces
     * it, and saveAsFile, its callbacks and launchPdfToImage all read it.
     */
    public String selectedExtension = "JPG";

    @Inject
    public PreferenceStore settingsStore;

    @Inject
    public FileLauncher pdfNavigator;

    @Inject
    public AppFileHelper appFileHelper;

    @Inject
    public DialogHelper dialogHelper;

    @Inject
    public Resources resources;

    public Button convertButton;
    public BaseActivity activity;

    public File sourceFile;
    public PdfExporter saveTask;
    public WebView webView;

    /**
     * Set by showConvertDialog. launchPdfToImage and onConvertClicked dismiss through it, so
     * calling either before the dialog has been shown throws a NullPointerException.
     */
    public AppAlertDialog dialogHolder;

    public List<ConvertOption> options;

    public ConvertOptionsController() {
        Logger.e(TAG, "start");
        // The @Inject fields are filled here, so resources, dialogHelper and the other helpers are
        // ready before any dialog is built.
        AppClass.getAppComponent().injectConvertOptionsController(this);
        // options is still null at this point, so buildOptions creates the four-entry list and
        // assigns it itself; this assignment stores the same list again.
        options = buildOptions();
        Logger.e(TAG, "end");
    }

    public final void launchPdfToImage(File file) {
        // Carries the exported file, the chosen extension and the original source file to
        // PdfToImageActivity, then closes the options dialog.
        Bundle data = new Bundle();
        data.putSerializable("file", file);
        data.putString("FileExtension", selectedExtension);
        data.putSerializable("orgSourceFileObj", sourceFile);
        pdfNavigator.launchActivity(this.activity, data, PdfToImageActivity.class);
        this.dialogHolder.dismiss();
    }

    private void onConvertClicked(View view) {
        // The export reports back through callbacks, so the options dialog closes right away while
        // the progress dialog from saveAsFile stays up.
        saveAsFile();
        this.dialogHolder.dismiss();
    }

    public GridRecyclerWrapper<ConvertOption> gridWrapper;

    public void setupGridOptions(final LinearLayout rootView, final BaseActivity activity) {
        // The wrapper is defined inline so each cell uses this controller's view holder and the
        // options are laid out in two columns.
        this.gridWrapper = new GridRecyclerWrapper<ConvertOption>(activity) {
            @Override
            public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, ConvertOption item) {
                if (holder instanceof ConvertOptionViewHolder) {
                    ConvertOptionViewHolder viewHolder = (ConvertOptionViewHolder) holder;
                    viewHolder.bindOption(item);
                }
            }

            @Override
            public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
                // The cell is inflated with no parent, so its layout params are set by hand: -1 is
                // match-parent width and -2 is wrap-content height.
                View view = activity.getLayoutInflater().inflate(R.layout.layout_convert_options, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return createViewHolder(view);
            }

            @Override
            public int gridColumns() {
                return 2;
            }
        };
        // The grid is given the options list itself, so selection flags changed later by
        // updateSelection show after refreshView without setting the items again.
        this.gridWrapper.setItems(options);
        int padding = resources.getDimensionPixelOffset(R.dimen.medium_padding);
        this.gridWrapper.setPadding(0, padding, 0, padding);
        rootView.addView(this.gridWrapper);
        this.gridWrapper.refreshView();
    }

    public final ConvertOptionViewHolder createViewHolder(View view) {
        return new ConvertOptionViewHolder(view);
    }

    public List<ConvertOption> buildOptions() {
        // The list is built only when it is missing or empty, so repeated calls return the same
        // list and keep the current selection.
        if (options == null || options.size() == 0) {
            options = new ArrayList<ConvertOption>();
            ConvertOption jpgOption = new ConvertOption();
            jpgOption.setExtension("JPG");
            // JPG is passed on each update call here, so of the options updated only JPG ends up
            // selected, matching the default selectedExtension.
            updateSelection(jpgOption, "JPG");
            ConvertOption pngOption = new ConvertOption();
            pngOption.setExtension("PNG");
            updateSelection(pngOption, "JPG");
            ConvertOption webpOption = new ConvertOption();
            webpOption.setExtension("WEBP");

            ConvertOption pdfOption = new ConvertOption();
            pdfOption.setExtension("PDF");
            updateSelection(webpOption, "JPG");
            // The insertion order JPG, PNG, WEBP, PDF is the order shown in the grid, two options
            // per row.
            options.add(jpgOption);
            options.add(pngOption);
            options.add(webpOption);
            options.add(pdfOption);
        }
        return options;
    }

    public final void saveAsFile() {
        // Both callbacks dismiss this progress dialog: onComplete directly, and onError through
        // showSaveError.
        final ProgressDialog progressDialog = dialogHelper.showProgressDialog(activity, activity.getString(R.string.plsWaitSavingFileAs, selectedExtension), true);
        saveTask = new PdfExporter(sourceFile, new PdfExportCallback() {
            private void showSaveError(ProgressDialog toHide) {
                dialogHelper.dismissProgress(toHide);
                dialogHelper.showMessageDialog(activity,
                        resources.getString(R.string.error),
                        String.format(resources.getString(R.string.failedToSaveFileAsExt), selectedExtension));
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.e(TAG, "onError");
                ErrorReporter.report(throwable);
                AnalyticsTracker.logEvent("FileSaveAsPdfFail");
                // Posting to the UI thread keeps the dialog calls on the main thread, whatever
                // thread reports the error.
                activity.runOnUiThread(() -> {
                    showSaveError(progressDialog);
                });
            }

            private void locateFile(File file) {
                AnalyticsTracker.logAction("FileSucConPdfLocate");
                pdfNavigator.locateFile(activity, file);
            }

            @Override
            public void onComplete(File file) {
                Logger.e(TAG, "onComplete");
                if (activity != null) {
                    // Only a SourceCodeActivity has its zoom reset after the export; other
                    // activities are left as they are.
                    if (activity instanceof SourceCodeActivity) {
                        ((SourceCodeActivity) activity).setInitialZoom();
                    }
                }
                dialogHelper.dismissProgress(progressDialog);

                AnalyticsTracker.logEvent("FileSaveAsPdfSuc");

                // A PDF result stays where it was written, and the user can cancel or locate it.
                // Any other extension hands the file to launchPdfToImage.
                if ("PDF".equalsIgnoreCase(selectedExtension)) {

                    dialogHelper.showNumberedDialogRef(new WeakReference<>(activity),
                            R.string.congratulations,
                            R.string.fileSucPdf,
                            R.string.cancel, () -> {
                                AnalyticsTracker.logAction("FileSucConPdfCancel");
                            },
                            R.string.locate, () -> {
                                locateFile(file);
                            });
                } else {
                    AnalyticsTracker.logEvent("FileSaveAsPdfSucFor" + selectedExtension);
                    launchPdfToImage(file);
                }
            }
        });
        // The folder title defaults to the current time in milliseconds. It is replaced by the
        // name of the source file's parent directory when there is one, so a source at
        // /docs/Main.java gives docs.
        String folderTitle = System.currentTimeMillis() + "";
        File parentFile = sourceFile.getParentFile();
        if (parentFile != null) {
            folderTitle = parentFile.getName();
        }
        // Any extension other than PDF, in any letter case, asks the exporter for image output.
        // webView must already have been set through setWebView.
        boolean isImage = !selectedExtension.equalsIgnoreCase("PDF");
        saveTask.exportPdf(webView, folderTitle, sourceFile, isImage);
    }

    public void bindView(BaseActivity activity, View view) {
        this.activity = activity;
        // The button has to be looked up before bindConvertButton runs; otherwise the field is
        // still null and no click listener is attached.
        findConvertButton(view);
        setupGridOptions((LinearLayout) view.findViewById(R.id.lin_recycler_wrapper), activity);
        bindConvertButton();
    }

    public final void findConvertButton(View view) {
        convertButton = view.findViewById(R.id.btnConvert);
    }

    public void open(BaseActivity activity, File file) {
        sourceFile = file;
        this.activity = activity;
        // showConvertDialog stores the same file and activity again, then builds and shows the
        // dialog.
        showConvertDialog(activity, file);
    }

    public class ConvertOptionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public CheckBox checkBox;

        public ConvertOptionViewHolder(View itemView) {
            super(itemView);
            LinearLayout rootView = itemView.findViewById(R.id.linRoot);
            nameView = itemView.findViewById(R.id.txt_app_name);
            checkBox = itemView.findViewById(R.id.isChkSelected);
            iconView = itemView.findViewById(R.id.imgCircleExt);
        }

        private void onCheckClicked(ConvertOption item, View view) {
            onExtensionSelected(item);
        }

        private void onItemClicked(ConvertOption item, View view) {
            onExtensionSelected(item);
        }

        public void bindOption(ConvertOption extensionItem) {
            // A null or empty extension is reported and the row is left unbound, so a recycled row
            // keeps the text, check state and listeners of its previous item.
            if (extensionItem == null || TextUtils.isEmpty(extensionItem.getExtension())) {
                ErrorReporter.report(new Exception("ConvertOptionsUtil : setData : ext is empty"));
                return;
            }
            String name = extensionItem.getExtension();
            nameView.setText(name);
            if (extensionItem.isSelected()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Both the checkbox and the whole row call onExtensionSelected, so either tap has the
            // same effect.
            checkBox.setOnClickListener(view -> {
                onCheckClicked(extensionItem, view);
            });
            itemView.setOnClickListener(view -> {
                onItemClicked(extensionItem, view);
            });

            // The drawable is looked up by the lowercase name, so WEBP becomes webp. A result of 0
            // means no drawable was found, and the icon already in the view stays.
            int icon = appFileHelper.getDrawableId(name.toLowerCase());
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
        }
    }

    public final void onExtensionSelected(ConvertOption item) {
        String selectedExt = item.getExtension();
        selectedExtension = selectedExt;
        // The toast text is filled with Java as the source type and the chosen extension.
        Toast.makeText(AppClass.getAppContext(), String.format(resources.getString(R.string.fileWillBeConvertedToExt), "Java", selectedExt), Toast.LENGTH_SHORT).show();
        // Every option is recomputed, so only entries matching the new extension, ignoring case,
        // stay selected and the previous choice is cleared before the grid redraws.
        for (ConvertOption option : options) {
            updateSelection(option, selectedExt);
        }
        gridWrapper.refreshView();
    }

    public void updateSelection(ConvertOption item, String ext) {
        // The match ignores case, so jpg and JPG count as equal; ext must not be null.
        item.setSelected(ext.equalsIgnoreCase(item.getExtension()));
    }

    public final void bindConvertButton() {
        // findViewById gives null when the layout has no such view; in that case no listener is
        // set and nothing in this view can start a conversion.
        if (convertButton != null) {
            convertButton.setOnClickListener(view -> {
                onConvertClicked(view);
            });
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public final void showConvertDialog(BaseActivity activity, File sourceFile) {
        this.sourceFile = sourceFile;
        this.activity = activity;
        // bindView wires up the grid and the button before the view is handed to the dialog
        // helper. The returned holder is kept so later steps can dismiss the dialog.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_convert_options, null);
        bindView(activity, dialogView);
        this.dialogHolder = dialogHelper.showViewDialog(
                activity,
                resources.getString(R.string.convertOptions),
                dialogView
        );
    }

}
