/*
 * Robolectric tests of the app lock. They cover asking for a saved PIN or pattern at launch,
 * unlocking through the security question, and setting up, changing or turning off the lock from
 * the security screen. The savePin and savePattern helpers write the lock straight into
 * preferences. The multi-screen flows are chained by hand: each recorded start is launched with
 * launch, and each returned result is handed back with receiveResult, because Robolectric only
 * records these calls.
 */
package com.lorsaria.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.amnix.materiallockview.MaterialLockView;
import com.lorsaria.photorecovery.activities.ChoiceActivity;
import com.lorsaria.photorecovery.activities.ConfirmPatternActivity;
import com.lorsaria.photorecovery.activities.ConfirmPinActivity;
import com.lorsaria.photorecovery.activities.LockScreenActivity;
import com.lorsaria.photorecovery.activities.PatternLockActivity;
import com.lorsaria.photorecovery.activities.PinLockActivity;
import com.lorsaria.photorecovery.activities.SecurityActivity;
import com.lorsaria.photorecovery.activities.SecurityQuestionActivity;
import com.lorsaria.photorecovery.activities.SplashActivity;
import com.lorsaria.photorecovery.activities.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LockTest extends AppTest {

    /**
     * Saves a question and answer along with the PIN, so the forgot-password flow has something to
     * check against.
     */
    private void savePin(String pin) {
        prefs.setIsLockSet(true);
        prefs.setIsSecurityOn(true);
        prefs.setPinValue(pin);
        prefs.setSecurityQuestion("What is the name of your first pet?");
        prefs.setSecurityAnswer("Rex");
    }

    private void savePattern(String pattern) {
        // Reuses savePin for the lock flags and the question with no PIN value, then switches the
        // lock to a pattern.
        savePin(null);
        prefs.setIsPattern(true);
        prefs.setPatternValue(pattern);
    }

    private static MaterialLockView.DisplayMode displayMode(Activity activity) {
        // Reads the lock view's private displayMode field by reflection. If that field is renamed,
        // this lookup fails.
        return ReflectionHelpers.getField(activity.findViewById(R.id.mlvConfirmPattern), "displayMode");
    }

    /**
     * Sets the text directly, without taps or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void launchAsksForPinAndOpensStartScreenOnTheRightOne() {
        savePin("2580");
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rlLockView).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rlPinView).getVisibility());

        // Only the last digit differs, and the fourth digit triggers the check: a toast appears,
        // the PIN fields are cleared and nothing is started.
        pressDigits(splash, "2581");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(splash, R.id.edtPin1));
        assertNull(nextStarted(splash));

        pressDigits(splash, "2580");
        assertStarted(StartActivity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchAsksForPatternAndRefusesAWrongOne() {
        // The saved pattern lists dot numbers as digits: 1, 2, 3 across the top row, then 5 in the
        // center.
        savePattern("1235");
        SplashActivity splash = launch(SplashActivity.class);
        View patternView = splash.findViewById(R.id.mlvConfirmPattern);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rlPatternView).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.rlPinView).getVisibility());

        // This differs only in the last dot, 6 instead of 5. That is enough for the view to show
        // Wrong and for the splash to stay open.
        drawPattern(patternView, 1, 2, 3, 6);
        assertEquals(MaterialLockView.DisplayMode.Wrong, displayMode(splash));
        assertNull(nextStarted(splash));

        // In drawPattern, dot 5 maps to column (4 % 3 + 0.5) = 1.5 and row (4 / 3 + 0.5) = 1.5
        // thirds, which is the center of the view.
        drawPattern(patternView, 1, 2, 3, 5);
        assertEquals(MaterialLockView.DisplayMode.Correct, displayMode(splash));
        assertStarted(StartActivity.class, nextStarted(splash));
    }

    @Test
    public void forgotPasswordUnlocksWithTheSavedAnswerAndTurnsTheLockOff() {
        savePin("2580");
        SplashActivity splash = launch(SplashActivity.class);
        click(splash, R.id.llForgotPassword);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.llForgotPwdUnlock).getVisibility());
        assertEquals("What is the name of your first pet?", text(splash, R.id.tvSecQuestion));

        // An empty answer is refused with an error on the answer field.
        click(splash, R.id.tvOkForgotPwdUnlock);
        assertEquals("Wrong answer", ((EditText) splash.findViewById(R.id.edtAnswer)).getError().toString());
        type(splash, R.id.edtAnswer, "Max");
        ((EditText) splash.findViewById(R.id.edtAnswer)).setError(null);
        click(splash, R.id.tvOkForgotPwdUnlock);
        assertEquals("Wrong answer", ((EditText) splash.findViewById(R.id.edtAnswer)).getError().toString());
        // A wrong answer leaves the lock saved.
        assertTrue(prefs.isLockSet(false));

        // The answer differs in case and has a trailing space, yet it is accepted. The comparison
        // the test expects ignores both.
        type(splash, R.id.edtAnswer, "rEX ");
        click(splash, R.id.tvOkForgotPwdUnlock);
        // A right answer turns off both the lock and security before the start screen opens.
        assertFalse(prefs.isLockSet(true));
        assertFalse(prefs.isSecurityOn(true));
        assertStarted(StartActivity.class, nextStarted(splash));
    }

    @Test
    public void turningSecurityOnWithoutALockSetsAPinWithItsQuestion() {
        SecurityActivity security = launch(SecurityActivity.class);
        assertEquals("Security is off. Tap to lock the app.", text(security, R.id.tvServiceOnOff));
        // With no lock saved, the switch leads to the lock-type choice instead of turning anything
        // on.
        click(security, R.id.iBtnServiceOnOff);
        Intent toChoice = nextStarted(security);
        assertStarted(ChoiceActivity.class, toChoice);

        ChoiceActivity choice = launch(ChoiceActivity.class, toChoice);
        click(choice, R.id.tvPin);
        PinLockActivity pinLock = launch(PinLockActivity.class, nextStarted(choice));
        pressDigits(pinLock, "4711");
        click(pinLock, R.id.tvApply);
        Intent toConfirm = nextStarted(pinLock);
        // The first entry is passed on to the confirm screen as an extra, not saved.
        assertEquals("4711", toConfirm.getStringExtra("extra_pin"));

        ConfirmPinActivity confirmPin = launch(ConfirmPinActivity.class, toConfirm);
        pressDigits(confirmPin, "4711");
        click(confirmPin, R.id.tvConfirm);
        Intent toQuestion = nextStarted(confirmPin);
        assertStarted(SecurityQuestionActivity.class, toQuestion);

        SecurityQuestionActivity question = launch(SecurityQuestionActivity.class, toQuestion);
        ((EditText) question.findViewById(R.id.spSecType)).setText("In which city were you born?");
        type(question, R.id.edtAnswer, "Lyon");
        click(question, R.id.tvOk);
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
        // Hands the question screen's OK result back to the confirm screen. The PIN, the question
        // and the answer are saved only after this.
        shadowOf(confirmPin).receiveResult(toQuestion, Activity.RESULT_OK, new Intent());

        assertTrue(prefs.isLockSet(false));
        // The lock is a PIN, so the pattern flag stays off even with a default of true.
        assertFalse(prefs.isPatternSet(true));
        assertEquals("4711", prefs.getPinValue(null));
        assertEquals("In which city were you born?", prefs.getSecurityQuestion(null));
        assertEquals("Lyon", prefs.getSecurityAnswer(null));

        // The choice screen's result comes back as canceled, yet security is expected to read as
        // on, so the screen's state follows the saved lock.
        shadowOf(security).receiveResult(toChoice, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.isSecurityOn(false));
        assertEquals("Security is on", text(security, R.id.tvServiceOnOff));
    }

    @Test
    public void pinSetupRefusesShortAndMismatchedPins() {
        PinLockActivity pinLock = launch(PinLockActivity.class);
        // Three digits are refused on apply with a toast, the fields are cleared and no confirm
        // screen starts.
        pressDigits(pinLock, "123");
        click(pinLock, R.id.tvApply);
        assertEquals("Enter exactly 4 digits", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(pinLock, R.id.edtPin1));
        assertNull(nextStarted(pinLock));

        // The confirm screen is opened directly with the first PIN as its extra.
        Intent toConfirm = new Intent(app, ConfirmPinActivity.class).putExtra("extra_pin", "1234");
        ConfirmPinActivity confirmPin = launch(ConfirmPinActivity.class, toConfirm);
        pressDigits(confirmPin, "123");
        click(confirmPin, R.id.tvConfirm);
        assertEquals("Please fill in 4 digits", ShadowToast.getTextOfLatestToast());
        // The same digits in a different order fail the match, and the last PIN field is cleared.
        pressDigits(confirmPin, "1243");
        click(confirmPin, R.id.tvConfirm);
        assertEquals("The PINs do not match", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(confirmPin, R.id.edtPin4));
        assertNull(nextStarted(confirmPin));
        // After the failures on both screens no lock has been saved.
        assertFalse(prefs.isLockSet(false));
    }

    @Test
    public void patternSetupNeedsFourDotsAndTheSamePatternTwice() {
        // Saves a question first, the state under which the test expects the confirm screen to
        // finish once the patterns match.
        prefs.setSecurityQuestion("What is your favourite food?");
        PatternLockActivity patternLock = launch(PatternLockActivity.class);
        // Three dots are marked Wrong as they are drawn, and apply is refused with a toast.
        drawPattern(patternLock.findViewById(R.id.mlvConfirmPattern), 1, 2, 3);
        assertEquals(MaterialLockView.DisplayMode.Wrong, displayMode(patternLock));
        click(patternLock, R.id.tvApply);
        assertEquals("Connect at least 4 dots", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(patternLock));

        drawPattern(patternLock.findViewById(R.id.mlvConfirmPattern), 7, 5, 3, 6);
        click(patternLock, R.id.tvApply);
        Intent toConfirm = nextStarted(patternLock);
        // The pattern is passed on as the dot numbers in drawing order: 7, 5, 3, 6 gives "7536".
        assertEquals("7536", toConfirm.getStringExtra("pattern"));

        ConfirmPatternActivity confirm = launch(ConfirmPatternActivity.class, toConfirm);
        // Changing only the last dot fails the match, and no lock is saved.
        drawPattern(confirm.findViewById(R.id.mlvConfirmPattern), 7, 5, 3, 2);
        click(confirm, R.id.tvConfirm);
        assertEquals("The patterns do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLockSet(false));

        drawPattern(confirm.findViewById(R.id.mlvConfirmPattern), 7, 5, 3, 6);
        click(confirm, R.id.tvConfirm);
        // A matching pattern saves the lock as a pattern and closes the screen.
        assertTrue(prefs.isLockSet(false));
        assertTrue(prefs.isPatternSet(false));
        assertEquals("7536", prefs.getPatternValue(null));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void securityQuestionNeedsAQuestionAndAnAnswer() {
        SecurityQuestionActivity question = launch(SecurityQuestionActivity.class);
        EditText spinner = question.findViewById(R.id.spSecType);
        EditText answer = question.findViewById(R.id.edtAnswer);
        // With nothing chosen, the error goes on the question field.
        click(question, R.id.tvOk);
        assertEquals("Select a security question", spinner.getError().toString());

        spinner.setText("Other");
        // Choosing "Other" shows a field for typing a custom question.
        assertEquals(View.VISIBLE, question.findViewById(R.id.edtOther).getVisibility());
        spinner.setError(null);
        click(question, R.id.tvOk);
        assertEquals("Type your security question", spinner.getError().toString());

        type(question, R.id.edtOther, "Which street did I grow up in?");
        // An answer made only of spaces counts as empty, and no question is saved.
        type(question, R.id.edtAnswer, "   ");
        click(question, R.id.tvOk);
        assertEquals("Enter an answer", answer.getError().toString());
        assertNull(prefs.getSecurityQuestion(null));

        // A listed question, then "Other" again: the typed question is the one saved.
        spinner.setText("In which city were you born?");
        spinner.setText("Other");
        type(question, R.id.edtAnswer, "Elm");
        click(question, R.id.tvOk);
        // The typed custom question is saved, not the listed one chosen before it.
        assertEquals("Which street did I grow up in?", prefs.getSecurityQuestion(null));
        assertEquals("Elm", prefs.getSecurityAnswer(null));
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
    }

    @Test
    public void changingTheQuestionFirstAsksForTheOldLock() {
        savePin("2580");
        SecurityActivity security = launch(SecurityActivity.class);
        // Changing the question first opens the lock screen to check the current PIN.
        click(security, R.id.cvChangeSecurityQuestion);
        Intent toLock = nextStarted(security);
        assertStarted(LockScreenActivity.class, toLock);

        LockScreenActivity lock = launch(LockScreenActivity.class, toLock);
        assertEquals("Enter your PIN", text(lock, R.id.tvLockScreenActivity));
        pressDigits(lock, "2580");
        // The right PIN sets an OK result and closes the lock screen.
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(lock.isFinishing());

        // Passing the OK result back to the security screen is what opens the question screen.
        // That screen gets a request extra of 11.
        shadowOf(security).receiveResult(toLock, Activity.RESULT_OK, shadowOf(lock).getResultIntent());
        Intent toQuestion = nextStarted(security);
        assertStarted(SecurityQuestionActivity.class, toQuestion);
        assertEquals(11, toQuestion.getIntExtra("req_set_sec_que", 0));
    }

    @Test
    public void changingThePasswordFirstAsksForTheOldLock() {
        savePin("2580");
        SecurityActivity security = launch(SecurityActivity.class);
        click(security, R.id.cvChangePassword);
        ChoiceActivity choice = launch(ChoiceActivity.class, nextStarted(security));
        click(choice, R.id.tvPin);
        // Choosing a PIN here asks for the old lock first, and the lock screen's title says so.
        Intent toLock = nextStarted(choice);
        assertStarted(LockScreenActivity.class, toLock);
        assertEquals("Enter your old PIN", toLock.getStringExtra("title_for_lock"));

        // Only after the old lock is accepted does the PIN setup screen start.
        shadowOf(choice).receiveResult(toLock, Activity.RESULT_OK, new Intent());
        assertStarted(PinLockActivity.class, nextStarted(choice));
    }

    @Test
    public void turningSecurityOffAsksForTheLock() {
        savePin("2580");
        SecurityActivity security = launch(SecurityActivity.class);
        assertEquals("Security is on", text(security, R.id.tvServiceOnOff));
        click(security, R.id.iBtnServiceOnOff);
        Intent toLock = nextStarted(security);
        // Turning off also goes through the lock screen, and security stays on until that screen
        // returns OK.
        assertEquals("Enter your PIN to turn security off", toLock.getStringExtra("title_for_lock"));
        assertTrue(prefs.isSecurityOn(false));

        shadowOf(security).receiveResult(toLock, Activity.RESULT_OK, new Intent());
        // An OK result turns security off and hides the password options.
        assertFalse(prefs.isSecurityOn(true));
        assertEquals(View.GONE, security.findViewById(R.id.llPasswordOptions).getVisibility());
    }
}
