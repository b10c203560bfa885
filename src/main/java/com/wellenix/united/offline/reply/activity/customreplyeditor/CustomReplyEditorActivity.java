/*
 * Lets the user choose or type a custom reply, starting from ReplyTextFormatter's last custom
 * reply, and saves it when OK is tapped. Each preset tap copies one preset TextView's text into
 * messageEdit, and clear empties it. On OK, when interstitialAd.a() is false the text goes to
 * addCustomReply, and the screen closes only if that returns non-null. When a() is true, f() is
 * called instead and nothing is saved on that tap. ReplyEditorBackHandler is registered as the
 * callback on every OK tap, whichever branch ran.
 */
package com.wellenix.united.offline.reply.activity.customreplyeditor;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.autoreply.data.ReplyTextFormatter;
import app.autoreply.store.AppSelectionStore;
import app.reply.listeners.BaseActivity;
import reply.editor.ReplyEditorBackHandler;

import b.b.b.b.a.e;
import b.b.b.b.a.k;

import com.wellenix.united.offline.reply.R;

public class CustomReplyEditorActivity extends BaseActivity {
    public EditText messageEdit;
    public TextView thereText, meetingText, busyText, sleepText, drivingText, movieText, talkText, workText;
    public Button okButton;
    public ReplyTextFormatter replyManager;
    /**
     * Static, so every instance of this activity shares it; each onCreate replaces it.
     */
    public static k interstitialAd;
    public void autoRespondTextTapped(View view) {
        // Copies only when the preset text has at least 35 characters; shorter text leaves
        // messageEdit unchanged. It also sets size 15, as onCreate does.
        if(thereText.getText().toString().length() >= 35)
        {
            messageEdit.setTextSize(15f);
            messageEdit.setText(thereText.getText().toString());
        }
    }

    /**
     * The other preset handlers copy their TextView's text with no length check.
     */
    public void meetingTextTapped(View view) {
        messageEdit.setText(meetingText.getText().toString());
    }

    public void atMovieTapped(View view) {
        messageEdit.setText(movieText.getText().toString());
    }

    public void btnTappedBusy(View view) {
        messageEdit.setText(busyText.getText().toString());
    }

    public void drivingTextTapped(View view) {
        messageEdit.setText(drivingText.getText().toString());
    }

    public void sleepingTextTapped(View view) {
        messageEdit.setText(sleepText.getText().toString());
    }

    public void talkTextTapped(View view) {
        messageEdit.setText(talkText.getText().toString());
    }

    public void workTextTapped(View view) {
        messageEdit.setText(workText.getText().toString());
    }

    public void clearBtnTapped(View view) {
        messageEdit.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_reply);

        messageEdit = findViewById(R.id.select_msg_tv);
        thereText=findViewById(R.id.there_tv);
        meetingText=findViewById(R.id.meeting_tv);
        busyText=findViewById(R.id.busy_tv);
        sleepText=findViewById(R.id.sleep_tv);
        drivingText=findViewById(R.id.driving_tv);
        movieText=findViewById(R.id.movie_tv);
        talkText=findViewById(R.id.talk_tv);
        workText=findViewById(R.id.work_tv);
        okButton=findViewById(R.id.ok_btn);
        // Kept in a field for both the prefill below and the save in the OK listener.
        replyManager = ReplyTextFormatter.getInstance(this);
        AppSelectionStore.getInstance(this);
        // The editor starts out holding the last saved custom reply.
        String msg = replyManager.getLastCustomReply();
        messageEdit.setText(msg);
        messageEdit.setTextSize(15f);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R)
        {
            final WindowInsetsController insetsController = getWindow().getInsetsController();

            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(getActionBar() != null){
            getActionBar().hide();
        }
        messageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // interstitialAd is only read here on a tap, after onCreate has assigned it
                // further down.
                if(interstitialAd.a())
                {
                    interstitialAd.f();
                }
                else {
                    Editable text = messageEdit.getText();
                    // A null Editable yields null, so the screen stays open; the same happens when
                    // addCustomReply returns null.
                    if((text != null ? replyManager.addCustomReply(text.toString()) : null) != null) {
                        onBackPressed();
                        finish();
                    }
                }
                interstitialAd.c(new ReplyEditorBackHandler(CustomReplyEditorActivity.this));
            }
        });
        // The request and the object behind interstitialAd are made after the listeners are
        // attached; the request goes to b once d has the R.string.interstial value.
        e adRequest = new e.a_2().a();
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstial));
        interstitialAd.b(adRequest);
    }


    /**
     * Same back-then-finish pair used after a successful save.
     */
    public void btnTappedBackPressed(View view) {
        onBackPressed();
        finish();
        }
}
