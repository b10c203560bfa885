// Stand-in for material's MaterialAlertDialogBuilder: b sets the negative button, c the positive one.
package b.b.b.c.m;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends a.b.c.g.a_2 {

    public b_2(Context context) {
        super(context);
    }

    public b_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        a_5.i = text;
        a_5.j = listener;
        return this;
    }

    public b_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        a_5.g = text;
        a_5.h = listener;
        return this;
    }
}
