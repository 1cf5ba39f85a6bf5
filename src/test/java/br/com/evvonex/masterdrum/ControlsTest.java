/*
 * Drives each drum screen through Robolectric and checks its controls: the music toggle, the
 * volume bar, the vibration toggles, the About dialog and its share intent, the back key, the exit
 * menu item, the banner size and the touch marker. Each test builds its screens with setup(), then
 * reads app state through reflection (a screen's MediaPlayer, the SoundManager's pool and its
 * playing stack) and through Robolectric shadows. Pad hits and music reach the main thread only
 * later, so checks after a tap or click go through waitFor, which keeps idling the main looper
 * until the condition holds. settleMain idles once, for dialog and menu work already queued. setUp
 * resets the shared statics first, so no test inherits another's SoundManager or rates.
 */
package br.com.evvonex.masterdrum;

import static br.com.evvonex.masterdrum.DrumTestSupport.settle;
import static br.com.evvonex.masterdrum.DrumTestSupport.soundPool;
import static br.com.evvonex.masterdrum.DrumTestSupport.tap;
import static br.com.evvonex.masterdrum.DrumTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/**
	 * Index 0 is DrumsProActivity, whose back key asks before leaving;
	 * backOnOtherScreensStopsSoundsAndCloses starts its loop at 1 to skip it.
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] SCREENS = new Class[] { DrumsProActivity.class,
			ElectricDrumActivity.class, RealDrumActivity.class, ExemplePadsActivity.class };

	@Before
	public void setUp() throws Exception {
		// freshApp clears the SoundManager singleton, the eRealDrum flags and the three iRate
		// values, and registers media info for the electric music so MediaPlayer can prepare it
		// under Robolectric.
		DrumTestSupport.freshApp();
	}

	@Test
	public void musicButtonLoopsThenPausesTheBackgroundMusic() throws Exception {
		ElectricDrumActivity screen = Robolectric.buildActivity(ElectricDrumActivity.class).setup().get();
		// musicaEletronica is private, so reflection is the only way to reach the very MediaPlayer
		// that the button toggles.
		Field field = ElectricDrumActivity.class.getDeclaredField("musicaEletronica");
		field.setAccessible(true);
		MediaPlayer music = (MediaPlayer) field.get(screen);
		View button = screen.findViewById(R.id.btnsound);

		// The first click must start the music looping and show the sound drawable; the second
		// must pause it and show notsound. Both use waitFor because the play state changes only
		// after posted work runs.
		button.performClick();
		waitFor(music::isPlaying);
		assertTrue(music.isLooping());
		assertEquals(R.drawable.sound, shadowOf(button.getBackground()).getCreatedFromResId());

		button.performClick();
		waitFor(() -> !music.isPlaying());
		assertEquals(R.drawable.notsound, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void volumeBarFollowsAndSetsTheMusicVolume() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		for (Class<? extends Activity> type : new Class[] { ElectricDrumActivity.class, ExemplePadsActivity.class }) {
			// The volume is set to 5 before each screen is built, so a progress of 5 proves the
			// bar reads the stream volume when it is created. Moving the bar to 9 must then write
			// 9 back to the stream.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
			SeekBar bar = (SeekBar) Robolectric.buildActivity(type).setup().get().findViewById(R.id.SeekBar01);
			assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
			assertEquals(5, bar.getProgress());
			bar.setProgress(9);
			assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}

	@Test
	public void vibrateButtonsAndMenuItemToggleVibrationOfPadHits() throws Exception {
		// The same Vibrator instance is used for every screen; hitVibrates resets its recorded
		// duration before each hit.
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

		DrumsProActivity pro = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		Button button = (Button) pro.findViewById(R.id.btn_vibrate);
		// On this screen the button's text names what the next click does: after the first click
		// vibration is on and the label reads "Not Vibrate".
		button.performClick();
		assertEquals("Not Vibrate", button.getText().toString());
		hitVibrates(pro, R.id.controlepro, R.id.floorpro, R.raw.a11floorpro, vibrator, true);
		button.performClick();
		assertEquals("Vibrate", button.getText().toString());
		hitVibrates(pro, R.id.controlepro, R.id.floorpro, R.raw.a11floorpro, vibrator, false);

		// Each row gives container, pad and sound for the screen of the same index in types. Only
		// the hit while vibration is on is checked here; the second click is checked by its
		// drawable alone.
		int[][] imageScreens = { { R.id.controle, R.id.b3, R.raw.st03 }, { R.id.controleex1, R.id.exb8, R.raw.d13snare } };
		Class<?>[] types = { ElectricDrumActivity.class, ExemplePadsActivity.class };
		for (int i = 0; i < types.length; i++) {
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) types[i]).setup().get();
			View image = screen.findViewById(R.id.btn_vibrate);
			image.performClick();
			assertEquals(R.drawable.btnnotvibrate, shadowOf(image.getBackground()).getCreatedFromResId());
			hitVibrates(screen, imageScreens[i][0], imageScreens[i][1], imageScreens[i][2], vibrator, true);
			image.performClick();
			assertEquals(R.drawable.btnvibrate, shadowOf(image.getBackground()).getCreatedFromResId());
		}

		RealDrumActivity real = Robolectric.buildActivity(RealDrumActivity.class).setup().get();
		// settleMain lets the menu finish inflating before clickMenuItem and getOptionsMenu use
		// it; on this screen the menu item's title carries the on/off state.
		real.openOptionsMenu();
		settleMain();
		shadowOf(real).clickMenuItem(R.id.vibration);
		assertEquals("Not vibrate", shadowOf(real).getOptionsMenu().findItem(R.id.vibration).getTitle().toString());
		hitVibrates(real, R.id.comandos, R.id.t3_ride, R.raw.d12ride, vibrator, true);
		shadowOf(real).clickMenuItem(R.id.vibration);
		assertEquals("Vibrate", shadowOf(real).getOptionsMenu().findItem(R.id.vibration).getTitle().toString());
		hitVibrates(real, R.id.comandos, R.id.t3_ride, R.raw.d12ride, vibrator, false);
	}

	/**
	 * Resets the vibrator, clears the pool's record, taps the pad through its container, and waits
	 * for the pad's sound as proof the hit was handled. Only then does it read the vibration,
	 * which must be 100 ms when vibration is on and 0 when it is off.
	 */
	private static void hitVibrates(Activity screen, int container, int pad, int sound, Vibrator vibrator,
			boolean expected) throws Exception {
		ShadowVibrator.reset();
		ShadowSoundPool pool = shadowOf(soundPool());
		pool.clearPlayed();
		tap(screen.findViewById(container), screen.findViewById(pad));
		waitFor(() -> pool.wasResourcePlayed(sound));
		assertEquals(expected ? 100 : 0, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void aboutShowsNameAndVersionAndSharesTheLink() {
		// For every screen, the positive button must dismiss the About dialog, and the negative
		// button must start a chooser that wraps a text/plain ACTION_SEND whose text ends with the
		// store link.
		for (Class<? extends Activity> type : SCREENS) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			shadowOf(screen).clickMenuItem(R.id.About);
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Master Drum Kit", shadowOf(about).getTitle().toString());
			assertTrue(shadowOf(about).getMessage().toString().startsWith("Version: 1.0\n"));
			about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			settleMain();
			assertFalse(about.isShowing());

			shadowOf(screen).clickMenuItem(R.id.About);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			settleMain();
			// getNextStartedActivity takes the intent off the recorded queue, so each pass of the
			// loop reads only the one its own click started.
			Intent chooser = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
					.endsWith("https://play.google.com/store/apps/details?id=br.com.evvonex.masterdrum"));
		}
	}

	@Test
	public void backOnDrumKitProAsksBeforeLeaving() {
		DrumsProActivity screen = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// A full press of BACK must only show the CustomDialog; Cancel must then close the dialog
		// and leave the screen open. Later a lone ACTION_DOWN is enough to bring the dialog back,
		// and OK must finish the screen.
		screen.dispatchKeyEvent(back);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(screen.isFinishing());
		CustomDialog exit = (CustomDialog) ShadowDialog.getLatestDialog();
		assertEquals("Exit Game? ", ((TextView) exit.findViewById(R.id.message)).getText().toString());
		exit.findViewById(R.id.CancelButton).performClick();
		settleMain();
		assertFalse(exit.isShowing());
		assertFalse(screen.isFinishing());

		screen.dispatchKeyEvent(back);
		ShadowDialog.getLatestDialog().findViewById(R.id.OkButton).performClick();
		settleMain();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backOnOtherScreensStopsSoundsAndCloses() throws Exception {
		// mSongsTransactions is SoundManager's private Stack of playing sounds; a tap pushes onto
		// it, and the test reads it from the instance the screen uses.
		Field stack = SoundManager.class.getDeclaredField("mSongsTransactions");
		stack.setAccessible(true);
		int[][] pads = { { R.id.controle, R.id.b4 }, { R.id.comandos, R.id.t3_tom1 }, { R.id.controleex1, R.id.exb7 } };
		// pads[i - 1] holds the container and pad for SCREENS[i]; for example, i = 2 is
		// RealDrumActivity with comandos and t3_tom1.
		for (int i = 1; i < SCREENS.length; i++) {
			Activity screen = Robolectric.buildActivity(SCREENS[i]).setup().get();
			tap(screen.findViewById(pads[i - 1][0]), screen.findViewById(pads[i - 1][1]));
			Stack<?> playing = (Stack<?>) stack.get(SoundManager.getInstance(screen));
			waitFor(() -> !playing.isEmpty());
			// Only a key-down is sent, and the stack is checked right away without idling the
			// looper, so the sounds must be stopped on the key path itself.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(playing.isEmpty());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void exitItemClosesEveryScreen() {
		for (Class<? extends Activity> type : SCREENS) {
			Activity screen = Robolectric.buildActivity(type).setup().get();
			shadowOf(screen).clickMenuItem(R.id.exitGame);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void bannerSizeFollowsTheScreenDiagonal() {
		// At mdpi one dp is one pixel, so the expected sizes are the standard banner (320x50),
		// full banner (468x60) and leaderboard (728x90) in pixels. The screen diagonals are about
		// 569, 1132 and 1509 dp; for example, sqrt(960² + 600²) ≈ 1132.
		String[] qualifiers = { "w320dp-h470dp", "w960dp-h600dp", "w1280dp-h800dp" };
		int[][] sizes = { { 320, 50 }, { 468, 60 }, { 728, 90 } };
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i] + "-mdpi");
			for (Class<? extends Activity> type : SCREENS) {
				Activity screen = Robolectric.buildActivity(type).setup().get();
				// The ad must be the first child of layoutAnuncio and must have been laid out to
				// exactly the expected size.
				View ad = ((LinearLayout) screen.findViewById(R.id.layoutAnuncio)).getChildAt(0);
				assertTrue(ad instanceof AdView);
				assertEquals(sizes[i][0], ad.getWidth());
				assertEquals(sizes[i][1], ad.getHeight());
			}
		}
	}

	/**
	 * NATIVE graphics mode makes drawing into a Bitmap produce real pixel values, which pixel()
	 * depends on.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void touchMarkerDrawsARedDotWhilePressed() {
		DrumsProActivity screen = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		View marker = screen.findViewById(R.id.vsnare);
		assertTrue(marker instanceof SampleView);

		long now = SystemClock.uptimeMillis();
		// Pressing at (20, 15) must paint red at that point, while the rightmost column at the
		// same height stays transparent; lifting must clear the dot.
		marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 15, 0));
		assertEquals(Color.RED, pixel(marker, 20, 15));
		assertEquals(0, pixel(marker, marker.getWidth() - 1, 15));

		marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 15, 0));
		assertEquals(0, pixel(marker, 20, 15));
	}

	/**
	 * Draws the whole view into a new ARGB_8888 bitmap. The bitmap starts fully transparent, so 0
	 * means nothing was drawn at that point.
	 */
	private static int pixel(View view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	/**
	 * Runs only what is already queued on the main looper; unlike waitFor, it neither sleeps nor
	 * retries.
	 */
	private static void settleMain() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
