/*
 * Click listener that closes the dialog it was built with, for use as a close or cancel button.
 */
package app.contacts.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;

        dialog.dismiss();
    }
}
