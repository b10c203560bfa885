// Stand-in for appcompat's AlertController: b_2 holds an alert dialog's parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public Drawable c;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;
        public DialogInterface.OnDismissListener l;

        public b_2(Context context) {
            a = context;
        }
    }
}
