/*
 * Checks the Splash screen: its window has the fullscreen flag set, and after 3 s of main-looper
 * time it shows a "Loading Instrument..." ProgressDialog. It then finishes and starts MainActivity
 * with the dialog dismissed. The second test leaves the splash with back and destroys it before
 * that delay; once the delay and a further real wait have passed, no dialog may have been shown
 * and nothing may have started.
 */
package br.com.evvonex.masterdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashShowsLoadingThenOpensMainActivity() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// idleFor moves the paused main looper's clock 3 s ahead and runs every post due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading Instrument...", shadowOf(loading).getMessage().toString());

		// The finish and the dismissal come after other threads post back, so this uses waitFor's
		// polling with real sleeps.
		DrumTestSupport.waitFor(() -> splash.isFinishing() && !loading.isShowing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(loading.isShowing());
	}

	@Test
	public void leavingSplashBeforeTheDelayOpensNothing() throws Exception {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The real sleep followed by an idle gives any late thread time to post its work before
		// the checks.
		Thread.sleep(700);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
