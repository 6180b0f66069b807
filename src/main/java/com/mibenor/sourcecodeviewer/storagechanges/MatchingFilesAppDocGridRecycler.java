/*
 * Shows file records in a two-column grid, where each cell has the record's name, a default icon,
 * and info and delete buttons. Tapping a cell shows a progress dialog and resolves the record to a
 * local File on an IO thread. Back on the main thread, it stores the record's URI in preferences
 * and passes the file to the launcher. If resolving fails, an error dialog offers to delete the
 * record. Every delete route ends in deleteMatch, and the progressDialog and infoFragment fields
 * are shared state between these callbacks.
 */
package com.mibenor.sourcecodeviewer.storagechanges;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import unnamed.FragmentHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppFileHelper;
import unnamed.DialogHelper;
import unnamed.ErrorReporter;
import unnamed.FileAccessException;
import unnamed.FileImporter;
import unnamed.FileLauncher;
import unnamed.FileRecord;
import unnamed.FileRecordRepository;
import unnamed.FileRegistry;
import unnamed.InfoFragment;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.ReloadEvent;
import unnamed.SupportedFilesModel;

/*
 This class will help to show recycler items
 */
public class MatchingFilesAppDocGridRecycler extends GridRecyclerWrapper<FileRecord> {

     /**
      * Used as the log tag by every Logger call in this adapter.
      */
     public static final String className = MatchingFilesAppDocGridRecycler.class.getName();
     /**
      * Injected fields stay null until the component call in the constructor fills them.
      */
     @Inject
     public FileImporter fileLoader;
    /**
     * Holds the most recently shown info sheet; it stays null until the first info tap and is read
     * by the sheet's close callback.
     */
    public InfoFragment infoFragment;
     @Inject
     public PreferenceStore prefs;
    @Inject
    public AppClass appContext;
    public BaseActivity activity;
    /**
     * Set when a cell tap starts resolving, and dismissed by whichever outcome callback runs.
     */
    public ProgressDialog progressDialog;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public FileLauncher fileOpener;
    @Inject
    public FileRecordRepository fileDeleter;

     public MatchingFilesAppDocGridRecycler(BaseActivity activityContext, String uid, SupportedFilesModel model) {

         super(AppClass.getContext());
         // Must run before any injected field is used; the click listener and the holders depend
         // on dialogHelper, fileLoader, prefs and fileOpener.
         AppClass.getComponent().injectMatchingFilesAppDocGridRecycler(this);
         activity = activityContext;
         new FragmentHelper(activity);

         this.setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked<FileRecord>() {
             @Override
             @SuppressLint("CheckResult")
             public void onItemClicked(int position, FileRecord fileRecord, View view) {
                 // Only synchronous setup failures reach this catch; errors from resolving arrive
                 // in onResolveError instead.
                 try {
                    progressDialog = dialogHelper.showProgressDialog(activity, activity.getString(R.string.plsWait), false);
                     // The URI is captured now so the success callback saves the URI of the record
                     // that was tapped.
                     String selectedItemUri = fileRecord.getUri();
                     // subscribeOn moves the resolve work to the IO scheduler wherever it sits in
                     // the chain, while observeOn delivers both callbacks on the main thread,
                     // where dialogs and preferences are touched.
                     fileLoader.resolveFileAsync(fileRecord)
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribeOn(Schedulers.io())
                             .subscribe(file -> onFileResolved(selectedItemUri, file),
                                     throwable -> onResolveError( fileRecord, throwable));

                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }

             // The preference is written before the progress dialog is dismissed and the file is
             // opened.
             private void onFileResolved(String selectedItemUri, File extFilePath) {
                 prefs.putString("currentSelectedFileUri", selectedItemUri);
                 dialogHelper.dismissProgress(progressDialog);
                 openFile(extFilePath);
             }

             private void onResolveError( FileRecord fileRecord, Throwable throwable) {
                 dialogHelper.dismissProgress(progressDialog);
                 // The default message, replaced below only when the failure is a
                 // FileAccessException.
                 int errorMsgId = R.string.unableToProcessFile;

                 ErrorReporter.report(throwable);
                 AnalyticsTracker.logEvent("ExtFileSavedIntMemFail");
                 Logger.error(className, "onError", throwable);

                 if (throwable instanceof FileAccessException) {

                     Log.i("FileException", "FileException : throwable :setIRecyclerItemClicked");
                     AnalyticsTracker.logEvent("FileNoLongerExist");
                     Logger.info("AllDocsFragment", "Couldn't get path of intent file");
                     errorMsgId = R.string.fileNoLongerExist;
                 }

                 // The activity is passed as a WeakReference, so the dialog helper holds no strong
                 // reference to it. The first button, labelled no, only logs; the second, labelled
                 // yes, deletes the record.
                 dialogHelper.showNumberedDialogRef(new WeakReference<>(activity), R.string.error, errorMsgId, R.string.no, () -> {
                     AnalyticsTracker.logEvent("dialogDelMatchFileNoPress");
                 }, R.string.yes, () -> {
                     confirmDelete(fileRecord);
                 });

                 throwable.printStackTrace();
             }

             private void confirmDelete(FileRecord selectedRecord) {
                 AnalyticsTracker.logEvent("dialogDelMatchFileYesPress");
                 deleteMatch(selectedRecord);
             }
         });


     }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, FileRecord fileRecord) {
        Logger.debug(className, "bindGridViewHolder() start ");
        // The cast holds because getGridItemViewHolder creates every cell as a DocViewHolder.
        DocViewHolder myViewHolder = (DocViewHolder) holder;
        myViewHolder.bindData(fileRecord);
        Logger.debug(className, "bindGridViewHolder() end ");
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
        // The view is inflated with no parent, so the layout params are set on the next line
        // instead: full width and content height.
        View v = LayoutInflater.from(appContext).inflate(R.layout.adapter_matching_files_appdoc, null, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new DocViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return (super.getItemCount());
    }

    @Override
    public int gridColumns() {
        // A fixed count of two, so records fill the grid two per row.
        return 2;
    }

    public class DocViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
        public ImageView docIconView, deleteButton, infoButton;

        public DocViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.txtFileName);
            docIconView = itemView.findViewById(R.id.imgDoc);
            deleteButton = itemView.findViewById(R.id.img_delete);
            infoButton = itemView.findViewById(R.id.img_info);

        }

          /**
           * Listeners are reassigned on each bind, so a recycled holder always acts on the record
           * it currently shows.
           */
          public void bindData(FileRecord rowSet) {
            Logger.debug(className, "setData1() start ");
            String fileName = rowSet.getName();

            String filePath = rowSet.getUri();

            fileNameView.setText(fileName);
            infoButton.setOnClickListener(view -> showFileInfo(rowSet, view));
            deleteButton.setOnClickListener(view -> confirmDeletion( rowSet, view));

            // Every record gets the same default icon, whatever its type.
            docIconView.setImageResource(R.drawable.ic_default_file);

            Logger.debug(className, "setData() end ");
        }

        private void confirmDeletion(FileRecord rowSet, View view) {
            AnalyticsTracker.logEvent("MatchFileDelBtnPress");
            // Unlike the error dialog, here yes is the first button and triggers the delete, while
            // no only logs the press.
            dialogHelper.showNumberedDialogRef(new WeakReference<>(activity), R.string.confirmation, R.string.fileDelConAnd10Above, R.string.yes, () -> deleteFile(rowSet), R.string.no, () -> {
                AnalyticsTracker.logEvent("dialogDelMatchFileNoPress");
            });
        }

        private void deleteFile(FileRecord rowSet) {
            AnalyticsTracker.logEvent("dialogDelMatchFileYesPress");
            deleteMatch(rowSet);
        }

        private void showFileInfo(FileRecord fileRecord, View view) {
            // The info view is shown with its callback first, and then wrapped in a fragment.
            // Deleting from that view goes through deleteMatch like the other delete routes.
            FileInfoView fileInfoView = new FileInfoView(activity, true);
            fileInfoView.show(activity, fileRecord, true, new InfoFragment.Callback<File>() {

                @Override
                public void onFileDeleted(File file) {
                    deleteMatch(fileRecord);
                }

                @Override
                public void onClosed() {
                    // The null check covers a close that happens before infoFragment has been
                    // assigned below.
                    if (infoFragment != null) {
                        AppFileHelper.postEvent("resumeBannerAd");
                        infoFragment.resumeBannerAd();
                    }
                }
            });

            // This overwrites any earlier sheet's reference, so onClosed always resumes the banner
            // on the latest fragment.
            infoFragment = InfoFragment.newInstance(fileInfoView);
            infoFragment.show(activity.getSupportFragmentManager(), "FileInfo");
        }
    }

    //delete selected matching file
    public final void deleteMatch(FileRecord selectedFileRecord) {
        // On success, the record is removed from the registry by its path, and a reload event asks
        // the grid to refresh; false or an error shows a failure toast.
        fileDeleter.delete(selectedFileRecord).subscribe(new SingleObserver<Boolean>() {
            // No scheduler is applied to this Single, so the callbacks run on whatever thread the
            // repository signals from.
            @Override
            public void onError(Throwable throwable) {
                AppFileHelper.showToastResId(R.string.file_delete_fail);
            }

            @Override
            public void onSuccess(Boolean success) {
                if (success) {
                    AnalyticsTracker.logEvent("matchFileDeleted");
                    AppFileHelper.showToastResId(R.string.file_delete_successfully);
                    // The registry entry is keyed by getFilePath, not by the URI that resolving
                    // used.
                    FileRegistry.getInstance().getStore().removeFile(selectedFileRecord.getFilePath());
                    // The grid is refreshed through the event bus rather than by changing this
                    // adapter's data directly.
                    EventBus.getDefault().post(new ReloadEvent("reloadGridFiles"));
                } else {
                    AppFileHelper.showToastResId(R.string.file_delete_fail);
                }
            }

            // The Disposable is ignored, so the delete cannot be cancelled from here.
            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * The launcher receives the hosting activity, so the file opens from that activity's context.
     */
    public final void openFile(File filePath) {
        fileOpener.openFile(activity, filePath, false);
    }

}
