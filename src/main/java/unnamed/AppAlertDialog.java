/*
 * Builds an AppAlertDialog step by step. The Builder creates the dialog in its constructor, and
 * each setter writes into it at once and returns the Builder for chaining. The Res variants look
 * up the string through the dialog's context and then call the matching text setter. create hands
 * back that same dialog without showing it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog; its Builder also takes string resource ids.
 */
public class AppAlertDialog extends AlertDialog {

    public AppAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AppAlertDialog dialog;

        public Builder(Context context) {
            // With theme id 0, AlertDialog takes the alert dialog theme from the context.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            dialog = new AppAlertDialog(context, themeResId);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setTitleRes(int titleId) {
            // Unlike the other Res setters, this one passes the id to Dialog.setTitle, which looks
            // the string up itself.
            dialog.setTitle(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setMessageRes(int messageId) {
            return setMessage(dialog.getContext().getString(messageId));
        }

        public Builder setIcon(Drawable icon) {
            dialog.setIcon(icon);
            return this;
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // setButton keeps one button per slot, so a second call for the positive button
            // replaces the first.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(dialog.getContext().getString(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setNegativeButtonRes(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getString(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEUTRAL, text, listener);
            return this;
        }

        public Builder setNeutralButtonRes(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(dialog.getContext().getString(textId), listener);
        }

        /**
         * Returns the same instance on every call, so changing the Builder after create also
         * changes the dialog already returned.
         */
        public AppAlertDialog create() {
            return dialog;
        }
    }
}
