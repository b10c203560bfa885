package app.reply.notify;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.wellenix.united.offline.reply.R;

/**
 * Builds and shows one of two dialogs, chosen and filled from Bundle keys.
 */
public class PermissionDialog {

    public final Context context;

    public PermissionDialog(Context context) {
        this.context = context;
    }


    public void showDialog(Bundle args, DialogInterface.OnClickListener onClickListener) {

        b.b.b.c.m.b_2 builder;

        // The denied variant is used only when the flag is present and true; a missing flag gives
        // the request variant.
        if(args.containsKey("permission_dialog_denied") && args.getBoolean("permission_dialog_denied")){
            builder = new b.b.b.c.m.b_2(context);
            // A missing key makes getString return null.
            String title = args.getString("permission_dialog_denied_title");
            builder.a_5.d = title;

            Drawable icon = context.getResources().getDrawable(R.drawable.ic_alert);
            builder.a_5.c = icon;

            String msg = args.getString("permission_dialog_denied_msg");
            builder.a_5.f = msg;

            // Both buttons forward to the same listener, so the caller tells them apart only by
            // which.
            builder.b(context.getResources().getString(R.string.sure), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);
            });

            builder.c(context.getResources().getString(R.string.retry), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);
            });
        } else {
            // The request variant sets no icon.
            builder = new b.b.b.c.m.b_2(context);
            String title = args.getString("permission_dialog_title");
            builder.a_5.d = title;

            String msg = args.getString("permission_dialog_msg");
            builder.a_5.f = msg;

            builder.b(context.getResources().getString(R.string.decline), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);
            });

            builder.c(context.getResources().getString(R.string.accept), (DialogInterface.OnClickListener) (dialog, which) -> {
                onClickListener.onClick(dialog, which);

            });
        }

        builder.a_5.k = false;
        builder.a().show();

    }


}
