/*
 * Shows the privacy policy as one text block, with a back icon that closes the screen. onCreate
 * sets the layout first so that the icon and the text view can be found. It then wires the icon to
 * closeForm and builds the policy by appending four numbered sections. The whole text goes into
 * the view in one setText call.
 */
package com.example.mls.mdspaipan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 《隐私政策》, opened from TkNote. It tells only what the service agreement already says of the
 * app's data.
 */
public class PrivateNoteForm extends Activity {

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_private_note_form);
        ImageView view_backIv = findViewById(R.id.activity_private_note_form_view_title_back_iv);
        view_backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PrivateNoteForm.this is needed because a plain this here would be the anonymous
                // listener.
                closeForm(PrivateNoteForm.this);
            }
        });
        TextView private_note_tv = findViewById(R.id.private_note1_tv);
        // Grows by concatenation, and the \n\n after each section is what the view shows as a
        // paragraph break.
        String strNote = "";
        strNote = strNote + "本应用重视用户的隐私。本政策说明本应用保存哪些数据、如何使用，以及用户如何删除。\n\n";
        strNote = strNote + "1.保存的数据\n";
        strNote = strNote + "(1)本地收藏和排盘记录，只存储在用户的设备上；\n" +
                "(2)用户注册时提供的本人电话号码；\n" +
                "(3)会员的网络收藏，存储在应用的后台云数据库中。\n\n";
        strNote = strNote + "2.数据的用途\n";
        strNote = strNote + "本地数据只用于在本应用中查看和整理用户的案例；电话号码只用于注册、登录和识别会员；" +
                "网络收藏只用于为会员保存和同步其案例。\n\n";
        strNote = strNote + "3.数据的提供\n";
        strNote = strNote + "本应用不向任何第三方提供用户的数据，法律法规要求的除外。\n\n";
        strNote = strNote + "4.数据的删除\n";
        strNote = strNote + "用户可以随时删除本地收藏和排盘记录，也可以注销账号。账号注销后，本应用可从服务器上" +
                "永久地删除该用户的数据。";
        private_note_tv.setText(strNote);
    }

    /**
     * Removes this screen and returns to the agreement, as TkNote.closeNote does.
     */
    public static void closeForm(PrivateNoteForm m) {
        // finish() removes only this activity, so the screen that opened it shows again.
        m.finish();
    }
}
