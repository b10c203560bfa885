/*
 * Click listener that does nothing; a single shared instance is exposed for reuse.
 */
package app.contacts.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
