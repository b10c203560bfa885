// Stand-in for appcompat's AlertDialog: a_2 is its Builder, creating a framework AlertDialog from its parameters.
package a.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g {

    public static class a_2 {
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a_5.a)
                    .setIcon(a_5.c)
                    .setTitle(a_5.d)
                    .setMessage(a_5.f)
                    .setPositiveButton(a_5.g, a_5.h)
                    .setNegativeButton(a_5.i, a_5.j)
                    .setCancelable(a_5.k)
                    .setOnDismissListener(a_5.l)
                    .create();
        }
    }
}
