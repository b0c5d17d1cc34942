/*
 * Robolectric tests of app start. SplashActivity asks for consent in a dialog, links two keywords
 * to the terms and privacy pages, and handles refusal and a stored version code of 0. The tests
 * also cover Splash2Activity's delay, MidActivity's forwarding by class name and the application's
 * channel metadata. SPUtil keeps the consent choice and version code in preferences under
 * "sp_privacy" and "sp_version_code". Launches within one test therefore see the choices made
 * earlier in that test.
 */
package com.dalletec.changeappicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dalletec.changeappicon.base.MyApplication;
import com.dalletec.changeappicon.privacyview.AppUtil;
import com.dalletec.changeappicon.privacyview.PrivacyPolicyActivity;
import com.dalletec.changeappicon.privacyview.SPUtil;
import com.dalletec.changeappicon.privacyview.TermsActivity;
import com.dalletec.changeappicon.ui.activity.HomeActivity;
import com.dalletec.changeappicon.ui.activity.MidActivity;
import com.dalletec.changeappicon.ui.activity.Splash2Activity;
import com.dalletec.changeappicon.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenAgreeOpensHomeAndLaterStartsSkipTheDialog() {
        // AppDriver.launch resolves the launcher intent from the manifest, so this also checks
        // that SplashActivity is the launcher.
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The enter button is clicked directly on the dialog's view; idling then runs whatever the
        // click queued.
        dialog.findViewById(R.id.btn_enter).performClick();
        AppDriver.idle();
        assertTrue(splash.isFinishing());
        // Agreeing finishes the splash and starts HomeActivity.
        assertTrue(AppDriver.follow(splash) instanceof HomeActivity);

        // Resetting clears the remembered dialogs, so a null latest dialog shows that the second
        // launch opened none.
        ShadowDialog.reset();
        Activity again = AppDriver.launch();
        assertNull(ShadowDialog.getLatestDialog());
        // With consent stored, the second launch goes straight on to Home.
        assertTrue(AppDriver.follow(again) instanceof HomeActivity);
    }

    @Test
    public void theTwoKeysInTheTipsAreBlueLinksToTermsAndPrivacyPolicy() {
        Activity splash = AppDriver.launch();
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        String[] keys = {splash.getString(R.string.privacy_tips_key1), splash.getString(R.string.privacy_tips_key2)};
        Class<?>[] opens = {TermsActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < keys.length; i++) {
            // Each key is found by indexOf in the tips text, so the key string must appear there
            // word for word. The span lookup covers only the key's first character.
            int start = text.toString().indexOf(keys[i]);
            ForegroundColorSpan[] colours = text.getSpans(start, start + 1, ForegroundColorSpan.class);
            // The first colour span at the key's start must be the app's blue.
            assertEquals(splash.getColor(R.color.colorBlue), colours[0].getForegroundColor());
            // The ClickableSpan is invoked directly. Clicking by position would need the text to
            // be laid out.
            text.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(tips);
            // The keys map in order: the first opens TermsActivity, the second
            // PrivacyPolicyActivity.
            assertEquals(opens[i].getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void exitStoresRefusalAndFinishesSoTheDialogComesBack() {
        Activity splash = AppDriver.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(splash.isFinishing());
        // Exit starts no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The read uses true as its default, so false proves the refusal was written.
        assertFalse((Boolean) SPUtil.get(splash, "sp_privacy", true));

        ShadowDialog.reset();
        AppDriver.launch();
        // After a refusal, the next launch shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentGivenForAnOlderVersionAsksAgain() {
        // This first launch only provides a context. The dialog it shows is cleared on the next
        // line.
        Activity context = AppDriver.launch();
        ShadowDialog.reset();
        // The version code is stored as a long. A stored 0 is older than the app's own version, so
        // consent given then does not count, even with sp_privacy true.
        SPUtil.put(context, "sp_version_code", 0L);
        SPUtil.put(context, "sp_privacy", true);
        AppDriver.launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashWithNoAdOpensHomeAfterOneSecondAndBackFinishes() {
        // Building the activity directly skips AppDriver's looper idle, so the delayed start stays
        // pending.
        Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        // At 900 ms nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // After 1100 ms in total Home has been started, so the delay falls between the two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AppDriver.follow(splash) instanceof HomeActivity);
        assertTrue(splash.isFinishing());

        Activity other = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        // A back key press during the wait finishes the splash at once.
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void midActivityOpensTheActivityNamedByCname() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MidActivity.class)
                .putExtra("cname", HomeActivity.class.getName());
        Activity mid = AppDriver.start(intent);
        assertTrue(mid.isFinishing());
        assertTrue(AppDriver.follow(mid) instanceof HomeActivity);
    }

    @Test
    public void applicationReadsTheManifestChannelAndConfigures() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The channel value read from the app's manifest metadata must be "official".
        assertEquals("official", AppUtil.getMetaDataFromApp(RuntimeEnvironment.getApplication()));
        // config is called only to show that it runs without throwing under Robolectric; nothing
        // is asserted after it.
        MyApplication.config(RuntimeEnvironment.getApplication());
    }
}
