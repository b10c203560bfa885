/*
 * Home-screen callback whose constructor ignores its argument and whose one override does nothing.
 */
package app.contacts.listeners;

import b.b.b.b.a.r;

import com.wellenix.united.offline.reply.activity.HomeActivity;

public class NoOpHomeCallback extends r.a_2 {

    public NoOpHomeCallback(HomeActivity activity) {
    }

    @Override
    public void a() {
    }
}
