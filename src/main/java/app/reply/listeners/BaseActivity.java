package app.reply.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the reply editor and the notification screen.
 */
public class BaseActivity extends AppCompatActivity {
}
