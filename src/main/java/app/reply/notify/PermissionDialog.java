/*
 * Shows a non-cancelable two-button Material alert whose title and message come from a Bundle. It
 * chooses between a first-time request and a denied-and-retry variant. Both buttons forward to the
 * caller's single listener, which tells them apart by the which argument (the positive or the
 * negative button).
 */
package app.reply.notify;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.wellenix.united.offline.reply.R;

public class PermissionDialog {

    public final Context context;

    public PermissionDialog(Context context) {
        this.context = context;
    }


    public void showDialog(Bundle args, DialogInterface.OnClickListener onClickListener) {

        MaterialAlertDialogBuilder builder;

        // A missing key and a false value both lead to the first-time request variant.
        if(args.containsKey("permission_dialog_denied") && args.getBoolean("permission_dialog_denied")){
            builder = new MaterialAlertDialogBuilder(context);
            String title = args.getString("permission_dialog_denied_title");
            // The title, icon and message are written straight into the builder's parameter object
            // instead of through setters.
            builder.P.mTitle = title;

            Drawable icon = context.getResources().getDrawable(R.drawable.ic_alert);
            builder.P.mIcon = icon;

            String msg = args.getString("permission_dialog_denied_msg");
            builder.P.mMessage = msg;

            // In the denied variant the negative button carries the "sure" string and the positive
            // button carries "retry".
            builder.setNegativeButton(context.getResources().getString(R.string.sure), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);
            });

            builder.setPositiveButton(context.getResources().getString(R.string.retry), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);
            });
        } else {
            builder = new MaterialAlertDialogBuilder(context);
            String title = args.getString("permission_dialog_title");
            builder.P.mTitle = title;

            String msg = args.getString("permission_dialog_msg");
            builder.P.mMessage = msg;

            // In the request variant the negative button means decline and the positive button
            // means accept.
            builder.setNegativeButton(context.getResources().getString(R.string.decline), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);
            });

            builder.setPositiveButton(context.getResources().getString(R.string.accept), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);

            });
        }

        // With cancelable off, the back button and taps outside the dialog don't dismiss it, so
        // the user has to choose one of the two buttons.
        builder.P.mCancelable = false;
        builder.create().show();

    }


}
