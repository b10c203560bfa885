// Stand-in for appcompat's activity base (AppCompatActivity): a framework Activity that applies j's night mode.
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public class h extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (j.nightMode == 1 || j.nightMode == 2) {
            Configuration override = new Configuration();
            override.uiMode = j.nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(override);
        }
    }

    /** Checks a permission request code before requestPermissions: only the lower 16 bits may be used. */
    public void o(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
