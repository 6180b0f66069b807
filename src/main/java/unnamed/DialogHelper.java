/*
 * Builds and shows alert, custom, progress and app-specific dialogs for an activity, and most
 * methods first check that the activity exists and is not finishing. There are two checks:
 * isActivityAlive also logs and records an analytics event when it fails, while
 * isActivityFinishing only logs and treats a null activity as finishing. The constructor fills the
 * injected preferences, lifecycle settings and share helper, and takes resources from the
 * application context; the business methods read these. Dialogs are shown in one of three ways:
 * directly, inside a try that returns null on IllegalStateException, or through showDialogSafely,
 * which reports any exception instead of throwing it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

@SuppressWarnings("SameParameterValue")
public class DialogHelper {
    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String TAG = "";

    // Do not remove below lines
    @Inject
    public PreferenceStore preferences;
    /**
     * Supplies the number of days between update prompts that showAppUpdateDialog compares
     * against.
     */
    @Inject
    public ActivityLifecycleHelper updateSettings;
    @Inject
    public AppFileHelper appFileHelper;
    /**
     * Application-context resources used for the strings of most dialogs; showAppUpdateDialog and
     * showBenefitsDialog use the activity's own resources instead.
     */
    public Resources resources;
    /**
     * Used only by the share button of the congratulations dialog.
     */
    @Inject
    public ShareHelper shareHelper;
    // Above lines should not be deleted

    public DialogHelper(){
        // Fills the @Inject fields through the app component; until this runs they are null, so
        // every dialog that reads preferences, updateSettings or shareHelper depends on this call.
        AppClass.getAppComponent().injectDialogHelper(this);
        // Taken from the application context, not from any activity, so it is independent of the
        // activity that later shows a dialog.
        this.resources = AppClass.getAppContext().getResources();
    }

    /*****************************************************************************************************************************************************************************
     *                     BASIC METHODS
     *****************************************************************************************************************************************************************************/
    /**
     * Shows alert dialog.
     */
    public AppAlertDialog showAlertDialog(final Activity activity, String title, final String text, final String positiveText,
                                          final Runnable positiveAction, final String negativeText, final Runnable negativeAction,
                                          final String neutralText, final Runnable neutralAction) {
        // A null or finishing activity gives null and no dialog, and the check records an
        // analytics event.
        if (isActivityAlive(activity)) {
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity, R.style.AppAlertDialog);
            builder.setMessage(text);
            // The title is optional, but the message is always set, even when it is null.
            if (title != null) builder.setTitle(title);

            // A button is added only when its label is non-null; a null action passes a null
            // listener, so the button runs no code of its own.
            if (positiveText != null) builder.setPositiveButton(positiveText, positiveAction == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    positiveAction.run();
                }
            });

            // Same rule as the positive button: the label decides whether the button exists, and
            // the action decides whether it gets a listener.
            if (negativeText != null) builder.setNegativeButton(negativeText, negativeAction == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    negativeAction.run();
                }
            });

            // Same label and listener rule for the neutral button.
            if (neutralText != null) builder.setNeutralButton(neutralText, neutralAction == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    neutralAction.run();
                }
            });

            AppAlertDialog alertDialog = builder.create();
            // If show throws IllegalStateException, the trace is printed and null is returned, so
            // callers can't tell this case apart from a dead activity.
            try {
                alertDialog.show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return null;
            }
            return alertDialog;
        } else {
            return null;
        }
    }

    /**
     * Dismiss the progress.
     */
    public void dismissProgress(ProgressDialog progressDialog) {
        // Does nothing for a null dialog or one that is not showing, so it can take the null that
        // showProgressDialog returns.
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
    }


    /**
     * An Activity is required to perform dialog operations.
     * Check if the activity is alive.
     */
    public boolean isActivityAlive(Activity activity) {
        // Alive means non-null and not finishing; the false branch also logs the
        // showDialogAckNotAlive analytics event, so every caller using this check is counted.
        if (activity != null && !activity.isFinishing()) {
            Logger.e(TAG, "return true");
            return true;
        } else {
            Logger.e(TAG, "return false");
            AnalyticsTracker.logEvent("showDialogAckNotAlive");
            return false;
        }
    }


    /**
     * Checks whether the activity is missing or finishing.
     */
    public final boolean isActivityFinishing(Activity activity) {
        // Unlike isActivityAlive, this sends no analytics event; a null activity counts as
        // finishing, so callers return early on it.
        if (activity != null) {
            boolean isFinishing = activity.isFinishing();
            Logger.e(TAG, "return");
            return isFinishing;
        } else {
            Logger.e(TAG, "return");
            return true;
        }
    }


    /**
     * To show the dialog
     */
    public final void showDialogSafely(AppAlertDialog dialog, Activity activity) {
        // Skips silently when the activity is null or finishing.
        if (isActivityFinishing(activity)) {
            Logger.e(TAG, "return");
            return;
        }
        if (dialog != null) {
            // BadTokenException is caught before the general Exception, but both branches print
            // and report the error, so no exception from show reaches the caller.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException tokenException) {
                tokenException.printStackTrace();
                ErrorReporter.report(tokenException);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
            }
        }
    }

    /*****************************************************************************************************************************************************************************
     *                     BUSINESS METHODS
     *****************************************************************************************************************************************************************************/

    /**
     * Show app update dialog.
     */
    public void showAppUpdateDialog(final Activity activity, AppVersionModel appVersionModel) {
        // Starts false and becomes true only from the version model flags checked below.
        boolean forceUpdate = false;
        if (!isActivityAlive(activity)) {
            Logger.e(TAG, "not alive");
            return;
        }
        // The latest version code is read from FeatureFlags as a long and cast to int.
        int latestAppVersion = (int) FeatureFlags.getLong("latestAppVersionCode");
        // Fixed current version code, compared both with the flag value and with the model's
        // specific version.
        int currentVersionCode = 9;
        if (appVersionModel != null) {
            boolean forceUpdateForAll = appVersionModel.forceUpdateForAll;
            boolean forceUpdateSpecificVersion = appVersionModel.forceUpdateSpecificVersion;
            boolean currentVerIsGreater = currentVersionCode > latestAppVersion;
            boolean isCurrentVerMatchingLatest = currentVersionCode == appVersionModel.specificAppVersionToUpdate;
            // Forced when the model forces everyone and the current code is not above the latest,
            // or when it forces one version equal to the current code; e.g. with forceUpdateForAll
            // set and latest equal to current, currentVerIsGreater is false, so forceUpdate
            // becomes true.
            if ((forceUpdateForAll && !currentVerIsGreater) || (forceUpdateSpecificVersion && isCurrentVerMatchingLatest)) {
                forceUpdate = true;
            }
        } else {
            // A null model is reported but does not throw; the dialog below is then never built,
            // because its condition requires a model.
            Exception exception = new Exception(TAG + " showAppUpdateDialog () : App version model is null");
            ErrorReporter.report(exception);
        }
        long appUpdateDaysInFuture = updateSettings.getAppUpdateDays();
        // Days become milliseconds: 86400000 is 24*60*60*1000, so 7 days give 604800000 ms.
        long appUpdateDiffTime = appUpdateDaysInFuture * 86400000L;
        // Prompt for update if the current time exceeded (last update prompt time + given days in future)
        boolean timeExceeded = ((System.currentTimeMillis() - preferences.getLastUpdatePromptTime()) > appUpdateDiffTime);
        // Prompts when the interval since the last prompt has passed or the update is forced; e.g.
        // with 7 days and a last prompt 8 days ago, the difference exceeds 604800000 ms and
        // timeExceeded is true.
        if (appVersionModel != null && (timeExceeded || forceUpdate)) {
            Resources resources = activity.getResources();
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity);
            builder.setTitle(resources.getString(R.string.updateApp));
            builder.setMessage(resources.getString(R.string.appUpdateMsg));
            builder.setPositiveButton(resources.getString(R.string.update), (dialog, which) -> {
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            });

            // A forced update offers only closing the app, which cancels the dialog and finishes
            // the activity; otherwise remind-later saves the prompt time, which restarts the
            // interval checked above.
            if (forceUpdate) {
                builder.setNegativeButton(resources.getString(R.string.closeApp), (dialog, which) -> {
                    dialog.cancel();
                    activity.finish();
                });
            } else {
                builder.setNegativeButton(resources.getString(R.string.remind_later), (dialog, which) -> {
                    preferences.saveUpdatePromptTime();
                    dialog.cancel();
                });
            }

            Dialog alert = builder.create();
            // A forced dialog can't be cancelled with back or an outside touch, so the user must
            // choose update or close.
            if (forceUpdate) {
                alert.setCancelable(false);
            }
            // Even a forced dialog is shown only when the latest code is above the current one;
            // otherwise it is built and dropped.
            if (latestAppVersion > currentVersionCode)
                alert.show();
        }
    }

    /**
     * Shows a custom dialog with positive button, negative button and neutral button.
     */
    public AppAlertDialog showCustomDialog(Activity activity, String title, int drawableId, View layout, final String positiveText, final Runnable positiveAction,
                                           final String negativeText, final Runnable negativeAction, final String neutralText, final Runnable neutralAction) {
        // Same alive check as showAlertDialog; a dead activity gives null.
        if (isActivityAlive(activity)) {
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity, R.style.AppAlertDialog);
            builder.setView(layout);

            if (title != null) builder.setTitle(title);

            // Zero means no icon; the drawable is loaded through the application context, not the
            // activity.
            if (drawableId != 0)
                builder.setIcon(ContextCompat.getDrawable(AppClass.getAppContext(), drawableId));

            if (positiveText != null) {
                // Unlike showAlertDialog, a listener is always attached when the label is set, and
                // the action is null-checked at click time.
                builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (positiveAction != null)
                            positiveAction.run();
                    }
                });
            }

            if (negativeText != null) {
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (negativeAction != null)
                            negativeAction.run();
                    }
                });
            }


            if (neutralText != null) {
                builder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (neutralAction != null)
                            neutralAction.run();
                    }
                });
            }

            AppAlertDialog dialog = builder.create();

            // On IllegalStateException, null is returned without printing the trace.
            try {
                dialog.show();
            } catch (IllegalStateException e) {
                return null;
            }
            return dialog;
        } else {
            return null;
        }
    }

    /**
     * Display the user provided custom view.
     */
    public AppAlertDialog showViewDialog(Activity activity, String title, View view) {
        // No icon and no buttons: every label is null, so showCustomDialog adds none.
        return showCustomDialog(activity, title, 0, view, null, null, null, null, null, null);
    }

    /**
     * Display information and button.
     */
    public void showInfoDialog(Activity activity, final int titleId, final int messageId,
                               final Runnable buttonAction) {
        if (!isActivityAlive(activity)) {
            Logger.e(TAG, "not alive");
            return;
        }

        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity);
        // Title and message ids are resolved with the application-context resources field.
        builder.setTitle(resources.getString(titleId));
        builder.setMessage(resources.getString(messageId));
        // The single OK button sits in the negative slot; its action runs only when one is given.
        builder.setNegativeButton(
                resources.getString(R.string.ok),
                (new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (buttonAction != null) {
                            buttonAction.run();
                        }
                    }
                }));


        AppAlertDialog alert = builder.create();
        // Only show is posted to the UI thread through runOnUiThread; the builder and the dialog
        // are created on the calling thread.
        activity.runOnUiThread(() -> {
            alert.show();
        });
    }


    /**
     * Display information.
     */
    public void showMessageDialog(Activity activity, String title, String message) {
        if (!isActivityAlive(activity)) {
            Logger.e(TAG, "not alive");
            return;
        }

        // Title and message are plain strings here, not resource ids.
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(
                resources.getString(R.string.ok),
                (new DialogInterface.OnClickListener() {
                    // Empty listener: the OK button runs no extra code.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }));


        AppAlertDialog alert = builder.create();
        // Shown directly, so an exception from show reaches the caller, unlike in the methods that
        // use showDialogSafely.
        alert.show();
    }
    /**
     * Display information to user via dialog using the weak reference.
     */
    public void showMessageDialogRef(WeakReference<Activity> activityReference, int titleInt, int messageInt) {
        // The referent may have been cleared; isActivityFinishing treats the resulting null as
        // finishing, and the method returns.
        Activity activity = activityReference.get();
        if (isActivityFinishing(activity)) {
            Logger.e(TAG, "return");
            return;
        }

        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity);
        builder.setTitle(resources.getString(titleInt));
        builder.setMessage(resources.getString(messageInt));
        builder.setNegativeButton(
                resources.getString(R.string.ok),
                (new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }));

        AppAlertDialog alert = builder.create();
        showDialogSafely(alert, activity);
    }

    /**
     * show an options dialog to the user.
     */
    public void showOptionsDialog(Activity activity,
                                  final int title, final int message,
                                  final int positiveButton, final Runnable positiveButtonAction,
                                  final int negativeButton, final Runnable negativeButtonAction,
                                  final int neutralButton, final Runnable neutralButtonAction, boolean isCancelable) {
        // Returns without logging when the activity is null or finishing.
        if (!isActivityAlive(activity)) {
            return;
        }
        // Title, message and button labels are resource ids, passed to the builder's Res setters.
        AppAlertDialog.Builder alertDialog = new AppAlertDialog.Builder(activity);
// Setting Dialog Title
        alertDialog.setTitleRes(title);

// Setting Dialog Message
        alertDialog.setMessageRes(message);

// Setting Positive "Yes" Button
        alertDialog.setPositiveButtonRes(positiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButtonAction != null)
                    positiveButtonAction.run();
            }
        });

// Setting Negative "NO" Button
        alertDialog.setNegativeButtonRes(negativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (negativeButtonAction != null)
                    negativeButtonAction.run();
            }
        });

        // The neutral button is always set with the given id and the same null-checked action
        // pattern.
        alertDialog.setNeutralButtonRes(neutralButton, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (neutralButtonAction != null)
                    neutralButtonAction.run();
            }
        });

        // Cancelability comes from the caller; elsewhere only forced update dialogs set it.
        alertDialog.setCancelable(isCancelable);

        AppAlertDialog alertDialogBuilder = alertDialog.create();
        showDialogSafely(alertDialogBuilder, activity);

    }

    /**
     * Display the two button platform dialog.
     */
    public void showTwoButtonDialog(final Activity activity, final String title, final String message,
                                    final String optionOne, final Runnable firstAction,
                                    final String optionTwo, final Runnable secondAction) {
        if (!isActivityAlive(activity)) {
            return;
        }

        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // optionOne goes in the negative slot and optionTwo in the positive slot, so the second
        // option is the positive action.
        builder.setNegativeButton(
                optionOne,
                (new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (firstAction != null)
                            firstAction.run();
                    }
                }));

        builder.setPositiveButton(
                optionTwo,
                (new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (secondAction != null)
                            secondAction.run();
                    }
                }));


        AppAlertDialog alert = builder.create();
        // Shown directly, so exceptions from show are not caught here.
        alert.show();
    }

    /**
     * Displays dialog with positive and negetive button actions.
     */
    public void showNumberedDialog(final BaseActivity activity, final int title, final int message,
                                   final int positiveButton, final Runnable positiveButtonAction,
                                   final int negativeButton, final Runnable negativeButtonAction) {
        // Uses isActivityFinishing, so a missing activity is logged but not recorded as an
        // analytics event.
        if (isActivityFinishing(activity)) {
            Logger.e(TAG, "return");
            return;
        }
        AppAlertDialog.Builder alertDialog = new AppAlertDialog.Builder(activity);
// Setting Dialog Title
        alertDialog.setTitleRes(title);

// Setting Dialog Message
        alertDialog.setMessageRes(message);

// Setting Positive "Yes" Button
        alertDialog.setPositiveButtonRes(positiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButtonAction != null)
                    positiveButtonAction.run();
            }
        });

// Setting Negative "NO" Button
        alertDialog.setNegativeButtonRes(negativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (negativeButtonAction != null)
                    negativeButtonAction.run();
            }
        });
// Creating Alert Dialog
        AppAlertDialog alertDialogBuilder = alertDialog.create();
        showDialogSafely(alertDialogBuilder, activity);
    }

    /**
     * Display number dialog with weak reference.
     */
    public void showNumberedDialogRef(final WeakReference<Activity> activityReference, final int title, final int message,
                                      final int positiveButton, final Runnable positiveButtonAction,
                                      final int negativeButton, final Runnable negativeButtonAction) {
        // Same dialog as showNumberedDialog, but the activity comes from a weak reference; a
        // cleared reference ends the call early.
        Activity activity = activityReference.get();
        if (isActivityFinishing(activity)) {
            Logger.e(TAG, "return");
            return;
        }
        AppAlertDialog.Builder alertDialog = new AppAlertDialog.Builder(activity);
        // Setting Dialog Title
        alertDialog.setTitleRes(title);

        // Setting Dialog Message
        alertDialog.setMessageRes(message);

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButtonRes(positiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButtonAction != null)
                    positiveButtonAction.run();
            }
        });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButtonRes(negativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (negativeButtonAction != null)
                    negativeButtonAction.run();
            }
        });
        // Creating Alert Dialog
        AppAlertDialog alertDialogBuilder = alertDialog.create();
        showDialogSafely(alertDialogBuilder, activity);
    }

    /**
     * When the app is not able to support the selected file extension this method
     * will be used to indicate.
     */
    public void showInvalidExtensionDialog(final Activity activity){
        // The supported-formats string gets the single value Java, and the result becomes the
        // argument of the invalid-extension message.
        String supportedFormats =
                String.format(resources.getString(R.string.supportedFileFormats),
                        "Java");
        // Strings are resolved before showMessageDialog performs its alive check.
        showMessageDialog(activity, resources.getString(R.string.invalidExt),
                String.format(resources.getString(R.string.invalidExtMsg), supportedFormats));
    }

    /**
     * Displays a simple ProgressBar with given message
     */
    public ProgressDialog showProgressDialog(final Activity context, final String message, final boolean cancellable) {
        // Returns null when the activity is null or finishing, so callers should pass the result
        // to dismissProgress, which accepts null.
        ProgressDialog progress = null;
        if (context != null && !context.isFinishing()) {
            progress = new ProgressDialog(context);
            progress.setCancelable(cancellable);
            // A null or empty message falls back to the plsWait string.
            progress.setMessage(TextUtils.isEmpty(message) ? context.getString(R.string.plsWait) : message);
            // A freshly built dialog is not showing yet, so show runs here.
            if (!progress.isShowing())
                progress.show();
        }
        return progress;
    }
    /**
     * Dialog to show the benefits of premium version.
     * @param activity - activity context
     * @param listener - DirectoryWatcher interface to take actions
     */
    public void showBenefitsDialog(final BaseActivity activity, final DirectoryWatcher listener) {
        if (!isActivityAlive(activity)) {
            Logger.e(TAG, "return");
            return;
        }
        Resources resources = activity.getResources();
        // A padded TextView is built as the dialog body to hold the benefits text.
        TextView layout = new TextView(activity);
        int padding = resources.getDimensionPixelSize(R.dimen.xx_large_padding);
        layout.setPadding(padding, padding, padding, padding);
        layout.setText(R.string.paid_version_benefits);
        layout.setVerticalScrollBarEnabled(true);
        // The movement method, together with the vertical scrollbar, lets long text scroll inside
        // the TextView.
        layout.setMovementMethod(new ScrollingMovementMethod());

        // The accept button calls listener.onBenefitsAccepted with the activity, and the decline
        // button runs an empty action; the returned dialog, or null, is discarded.
        showCustomDialog(activity, resources.getString(R.string.in_app_benefits), 0, layout, resources.getString(R.string.cool), new Runnable() {
            @Override
            public void run() {
                listener.onBenefitsAccepted(activity);
            }
        }, resources.getString(R.string.no_thanks), new Runnable() {
            @Override
            public void run() {
            }
        }, null, null);
    }

    /**
     * Displays upgrade congratulation dialog
     */
    public void showCongratulationsDialog(final BaseActivity activity, String message) {
        if (!isActivityAlive(activity)) {
            return;
        }
        // Building and showing are wrapped so that any exception is logged and reported instead of
        // thrown; the NullPointerException branch is handled the same way as the general one.
        try {
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity);
            builder.setTitle(resources.getString(R.string.congratulations));
            builder.setMessage(message);
            builder.setNegativeButton(
                    resources.getString(R.string.ok),
                    (new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }));

            builder.setPositiveButton(
                    resources.getString(R.string.rate_app),
                    (new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // A new ContactSupportHelper is created from the activity on each
                            // click.
                            ContactSupportHelper helper = new ContactSupportHelper(activity);
                            helper.rateApp();
                        }
                    }));

            builder.setNeutralButton(
                    resources.getString(R.string.share),
                    (new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Uses the injected shareHelper, so the constructor's injection must
                            // have run.
                            shareHelper.shareViaChooser(activity);
                        }
                    }));


            AppAlertDialog alert = builder.create();
            alert.show();
        } catch (NullPointerException e) {
            Logger.e(TAG, "exception");
            ErrorReporter.report(e);
        } catch (Exception e) {
            Logger.e(TAG, "exception");
            ErrorReporter.report(e);
        }
    }
}
