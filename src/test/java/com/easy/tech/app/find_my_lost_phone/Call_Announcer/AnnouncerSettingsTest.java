/*
 * Covers the announcement settings screens. The tests check the text and delay dialogs of the call
 * settings page, navigation to ringtone settings, the pitch, rate and language lists, dialog
 * width, the test-voice button and a device without a speech engine. The dialog lists are
 * RecyclerViews that Robolectric does not lay out on its own. list() measures and lays them out at
 * a fixed size, which creates their row views before rows are read or clicked. Values are read
 * back from the SpeakCallerName preferences, and ShadowNoSpeechEngine is installed only for the
 * last test, through @Config.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerSettingsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);

    private static RecyclerView list(Dialog dialog, int id) {
        RecyclerView rv = dialog.findViewById(id);
        // RecyclerView creates child views only during layout; a box of 480 by 2000 pixels is tall
        // enough for every row, and without it getChildAt returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private RecyclerView openList(AnnounmentSettingsActivity a, int row, int id) {
        a.findViewById(row).performClick();
        return list(ShadowDialog.getLatestDialog(), id);
    }

    @Test
    public void textDialogStoresItsText() {
        Call_Setting_Activity a = Robolectric.setupActivity(Call_Setting_Activity.class);
        a.findViewById(R.id.before_caller_name).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText text = d.findViewById(R.id.edit_text);
        // The dialog opens prefilled with the stored text, here the default because nothing is
        // stored yet.
        assertEquals("Excuse Me", text.getText().toString());
        text.setText("Hello");
        d.findViewById(R.id.ok).performClick();
        assertEquals("Hello", prefs.getString("Before_announcment_pref", null));
        assertFalse(d.isShowing());
    }

    @Test
    public void delayChoiceStoresMilliseconds() {
        Call_Setting_Activity a = Robolectric.setupActivity(Call_Setting_Activity.class);
        a.findViewById(R.id.delay_btw_announment).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Item 3 is the fourth choice; it must store both 4000 ms and its own index 3.
        shadowOf(d).clickOnItem(3);
        assertEquals(4000, prefs.getInt("DelayInMilliSeconds", 0));
        assertEquals(3, prefs.getInt("DelaySpeakingOption", 0));
        assertFalse(d.isShowing());
    }

    @Test
    public void backGoesBackAndRingtoneCardOpensRingtoneSettings() {
        Call_Setting_Activity a = Robolectric.setupActivity(Call_Setting_Activity.class);
        a.findViewById(R.id.ringtone_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RingtoneSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateAndPitchDialogsStoreTheTappedWordsFloat() {
        AnnounmentSettingsActivity a = Robolectric.setupActivity(AnnounmentSettingsActivity.class);
        RecyclerView pitches = openList(a, R.id.linear_click_change_pitch, R.id.rv_speech_rate);
        // Row 3 is the one ticked when no pitch is stored.
        ImageView normal = pitches.getChildAt(3).findViewById(R.id.cb_listview);
        assertEquals(R.drawable.lang_tick, shadowOf(normal.getDrawable()).getCreatedFromResId());
        pitches.getChildAt(0).performClick();
        // A delta of 0 demands exact float equality, so the stored value must be exactly the float
        // 0.4.
        assertEquals(0.4f, prefs.getFloat("pitch", 0), 0);

        // The rate dialog reuses the rv_speech_rate list id; its row 3 stores 1.5.
        openList(a, R.id.linear_click_speech_rate, R.id.rv_speech_rate).getChildAt(3).performClick();
        assertEquals(1.5f, prefs.getFloat("rate", 0), 0);
    }

    @Test
    public void speechDialogsAreWideEnoughToRead() {
        AnnounmentSettingsActivity a = Robolectric.setupActivity(AnnounmentSettingsActivity.class);
        for (int row : new int[]{R.id.linear_click_change_speech_language, R.id.linear_click_speech_rate,
                R.id.linear_click_change_pitch}) {
            a.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            // 280 dp is converted to pixels with the display density, so the check holds at any
            // screen density.
            assertTrue(content.getWidth() >= 280 * a.getResources().getDisplayMetrics().density);
        }
    }

    @Test
    public void languageDialogStoresKey1() {
        // Makes English a language the shadow engine reports as available, so the language list
        // has a row for it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        AnnounmentSettingsActivity a = Robolectric.setupActivity(AnnounmentSettingsActivity.class);
        a.findViewById(R.id.linear_click_change_speech_language).performClick();
        // The test fires the secondary engine's init listener with SUCCESS by hand; the list is
        // expected to be filled once init succeeds.
        shadowOf(a.secondaryTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        list(ShadowDialog.getLatestDialog(), R.id.listViewss).getChildAt(0).performClick();
        // The stored key is a three-letter language code, and the confirmation is spoken on the
        // secondary engine, not the main one.
        assertEquals("eng", prefs.getString("key1", null));
        assertEquals("You have selected English", shadowOf(a.secondaryTts).getLastSpokenText());
    }

    @Test
    public void testVoiceSpeaksTheExample() {
        prefs.edit().putString("key1", "fra").commit();
        AnnounmentSettingsActivity a = Robolectric.setupActivity(AnnounmentSettingsActivity.class);
        a.findViewById(R.id.linear_click_text_voice).performClick();
        assertEquals(app.getString(R.string.speaking_example), shadowOf(a.textToSpeech).getLastSpokenText());
        // The stored three-letter code must reach the main engine as the Locale it builds.
        assertEquals(new Locale("fra"), shadowOf(a.textToSpeech).getCurrentLanguage());
    }

    /** A device with no speech engine: the engine reports the failure inside its constructor. */
    @Implements(TextToSpeech.class)
    public static class ShadowNoSpeechEngine extends ShadowTextToSpeech {
        /**
         * The real TextToSpeech being shadowed, needed here to call its dispatchOnInit.
         */
        @RealObject private TextToSpeech engine;

        @Implementation
        protected int initTts() {
            // Calls the init listener with ERROR while the TextToSpeech constructor is still
            // running, before it has returned to the screen that created it.
            ReflectionHelpers.callInstanceMethod(engine, "dispatchOnInit",
                    ReflectionHelpers.ClassParameter.from(int.class, TextToSpeech.ERROR));
            return TextToSpeech.ERROR;
        }
    }

    @Test
    @Config(shadows = ShadowNoSpeechEngine.class)
    public void languageScreenOpensWithoutASpeechEngine() {
        ChangeSpeechLanguageActivity a = Robolectric.setupActivity(ChangeSpeechLanguageActivity.class);
        assertEquals(0, a.languageList.getAdapter().getItemCount());
        // With no engine, the screen shows an empty list and no spinner.
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
    }
}
