// Stand-in for appcompat's AlertDialog: its Builder creates a framework AlertDialog from its parameters.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        /**
         * create() returns a framework android.app.AlertDialog here, unlike appcompat, whose
         * create() returns an androidx.appcompat.app.AlertDialog.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.mContext)
                    .setIcon(P.mIcon)
                    .setTitle(P.mTitle)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .setCancelable(P.mCancelable)
                    .setOnDismissListener(P.mOnDismissListener)
                    .create();
        }
    }
}
