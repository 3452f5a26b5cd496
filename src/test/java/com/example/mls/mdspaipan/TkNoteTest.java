/*
 * Checks the agreement screen and the privacy screen under Robolectric. The tests cover the
 * agreement's start, its section breaks and its end, the back icons finishing each screen, and the
 * privacy link starting PrivateNoteForm while TkNote stays open.
 */
package com.example.mls.mdspaipan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TkNoteTest {

    /**
     * Built in a field initialiser, so each test method gets its own activity, already set up.
     */
    private final TkNote note = Robolectric.buildActivity(TkNote.class).setup().get();

    @Test
    public void showsTheWholeAgreement() {
        String text = ((TextView) note.findViewById(R.id.tk_note1_tv)).getText().toString();
        assertTrue(text.startsWith("欢迎使用"));
        // The exact newlines check how each header is joined, not only that the words appear.
        assertTrue(text.contains("\n\n《服务协议》\n\n1.关于应用\n"));
        assertTrue(text.contains("\n\n8.用户禁忌\n"));
        assertTrue(text.endsWith("并视情况进行法律途经的处理。"));
    }

    @Test
    public void backIconClosesIt() {
        note.findViewById(R.id.activity_tk_note_view_title_back_iv).performClick();
        assertTrue(note.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePolicy() {
        note.findViewById(R.id.tk_pbtn_tv).performClick();
        // Robolectric records the intent passed to startActivity without launching anything.
        Intent started = shadowOf(note).getNextStartedActivity();
        assertEquals(PrivateNoteForm.class.getName(), started.getComponent().getClassName());
        // Opening the policy must leave the agreement open beneath it.
        assertFalse(note.isFinishing());
    }

    @Test
    public void policyShowsAndItsBackIconClosesIt() {
        // The policy is built directly, so this test does not depend on the link working.
        PrivateNoteForm form = Robolectric.buildActivity(PrivateNoteForm.class).setup().get();
        String text = ((TextView) form.findViewById(R.id.private_note1_tv)).getText().toString();
        assertTrue(text.contains("电话号码"));
        assertTrue(text.contains("注销账号"));
        form.findViewById(R.id.activity_private_note_form_view_title_back_iv).performClick();
        assertTrue(form.isFinishing());
    }
}
