/*
 * Opens a non-cancelable confirmation dialog for resetting the reply counters; its OK button runs
 * ResetConfirmListener and its cancel button runs DialogDismissListener.
 */
package app.mainscreen.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.fragment.MainFragment;

public final class ResetClickListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public ResetClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(final View view) {
        final Dialog dialog = new Dialog(this.mainFragment.activity);
        // Window features must be requested before setContentView, which comes later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog, so only the two buttons do.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_reset_dialog);

        // Both ids must exist in custom_reset_dialog, or findViewById returns null and the
        // setOnClickListener calls below throw.
        Button reset_ok_btn = dialog.findViewById(R.id.reset_ok_btn);
        Button cancelResetBtn = dialog.findViewById(R.id.cancel_reset_btn);

        reset_ok_btn.setOnClickListener(new ResetConfirmListener(this.mainFragment, dialog));
        cancelResetBtn.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
