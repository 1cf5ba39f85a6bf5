/*
 * Checks that pads play the right sound at the right rate, mostly through assertPadPlays.
 * assertPadPlays clears the shadow pool's record, taps the pad at its centre through its
 * container, waits until the sound has played, and then settles so that a late duplicate would
 * show up. It then requires exactly one playback at the expected rate. Other tests cover switching
 * the sound set, the rate dialog, the button that moves to the real drum screen, and touchRules,
 * which sends slides and two-finger MotionEvents built by twoFingers.
 */
package br.com.evvonex.masterdrum;

import static br.com.evvonex.masterdrum.DrumTestSupport.centreOf;
import static br.com.evvonex.masterdrum.DrumTestSupport.settle;
import static br.com.evvonex.masterdrum.DrumTestSupport.soundPool;
import static br.com.evvonex.masterdrum.DrumTestSupport.tap;
import static br.com.evvonex.masterdrum.DrumTestSupport.touch;
import static br.com.evvonex.masterdrum.DrumTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class PadsTest {

	@Before
	public void setUp() throws Exception {
		DrumTestSupport.freshApp();
	}

	@Test
	public void drumKitProPadsPlayTheirOwnSounds() throws Exception {
		Activity screen = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		// DrumsProActivity hits are expected at rate 1.2, while the other screens play at 1
		// because freshApp resets each iRate to 1f.
		assertPadPlays(screen, R.id.controlepro, R.id.crashpro2, R.raw.a02crashpro2, 1.2f);
		assertPadPlays(screen, R.id.controlepro, R.id.midtompro, R.raw.a05midtompro, 1.2f);
		assertPadPlays(screen, R.id.controlepro, R.id.stickpro, R.raw.d01china, 1.2f);
	}

	@Test
	public void electricPadsPlayTheirSoundsWithTheAnimation() throws Exception {
		Activity screen = Robolectric.buildActivity(ElectricDrumActivity.class).setup().get();
		ShadowSoundPool pool = shadowOf(soundPool());
		assertPadPlays(screen, R.id.controle, R.id.b5, R.raw.st05, 1f);
		// The animation is checked straight after the tap, before waiting for the sound.
		View pad = screen.findViewById(R.id.b12);
		tap(screen.findViewById(R.id.controle), pad);
		assertNotNull(pad.getAnimation());
		waitFor(() -> pool.wasResourcePlayed(R.raw.st12));
	}

	@Test
	public void realDrumPadsPlayTheirSounds() throws Exception {
		Activity screen = Robolectric.buildActivity(RealDrumActivity.class).setup().get();
		assertPadPlays(screen, R.id.comandos, R.id.t3_hhopen, R.raw.d08openhh, 1f);
		assertPadPlays(screen, R.id.comandos, R.id.t3_bass2, R.raw.d11kick, 1f);
	}

	@Test
	public void padsPlayTheSoundSetThatTheSetButtonPicks() throws Exception {
		Activity screen = Robolectric.buildActivity(ExemplePadsActivity.class).setup().get();
		assertPadPlays(screen, R.id.controleex1, R.id.exb13, R.raw.d01china, 1f);
		assertPadPlays(screen, R.id.controleex1, R.id.exb15, R.raw.tblock, 1f);

		// Each click of botaosound moves to the other sound set, so the same pads play uchina and
		// tcowbell after the first click and the snare set again after the second. settle lets the
		// switch post back before the next tap.
		screen.findViewById(R.id.botaosound).performClick();
		settle();
		assertPadPlays(screen, R.id.controleex1, R.id.exb13, R.raw.uchina, 1f);
		assertPadPlays(screen, R.id.controleex1, R.id.exb15, R.raw.tcowbell, 1f);

		screen.findViewById(R.id.botaosound).performClick();
		settle();
		assertPadPlays(screen, R.id.controleex1, R.id.exb8, R.raw.d13snare, 1f);
	}

	@Test
	public void padsUseTheirOwnSoundsWhenDrumKitProOpenedFirst() throws Exception {
		// The DrumsPro screen is built first and stays in the same test, so the pads screen starts
		// with that state already in place and must still switch to its own set.
		Robolectric.buildActivity(DrumsProActivity.class).setup();
		Activity screen = Robolectric.buildActivity(ExemplePadsActivity.class).setup().get();
		screen.findViewById(R.id.botaosound).performClick();
		settle();
		assertPadPlays(screen, R.id.controleex1, R.id.exb14, R.raw.uride, 1f);
	}

	@Test
	public void chosenRateIsWhatTheNextHitPlaysAt() throws Exception {
		Object[][] screens = { { ElectricDrumActivity.class, R.id.controle, R.id.b1, R.raw.st01 },
				{ RealDrumActivity.class, R.id.comandos, R.id.t3_snare, R.raw.d13snare },
				{ ExemplePadsActivity.class, R.id.controleex1, R.id.exb8, R.raw.d13snare } };
		// item is the list position picked on each screen: 0, 7 and 14. The expected rate is 0.5 +
		// item / 10, that is 0.5, 1.2 and 1.9, matching the 16-entry list that starts at "0.5".
		int item = 0;
		for (Object[] s : screens) {
			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
			screen.findViewById(R.id.botaorotacao).performClick();
			AlertDialog rates = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(16, rates.getListView().getCount());
			assertEquals("0.5", rates.getListView().getItemAtPosition(0));
			shadowOf(rates).clickOnItem(item);
			assertPadPlays(screen, (Integer) s[1], (Integer) s[2], (Integer) s[3], 0.5f + item / 10f);
			item += 7;
		}
	}

	@Test
	public void padsButtonOpensRealDrumAndFinishes() throws Exception {
		Activity screen = Robolectric.buildActivity(ExemplePadsActivity.class).setup().get();
		// The click must first show a ProgressDialog, then finish the screen after starting
		// RealDrumActivity, with the dialog dismissed by then.
		screen.findViewById(R.id.btnsound).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		waitFor(screen::isFinishing);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(RealDrumActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void touchRules() throws Exception {
		Activity screen = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		View pads = screen.findViewById(R.id.controlepro);
		View china = screen.findViewById(R.id.chinapro);
		View crash = screen.findViewById(R.id.crashpro2);
		View bass = screen.findViewById(R.id.bassdrumpro);
		ShadowSoundPool pool = shadowOf(soundPool());

		// A touch between the pads plays nothing.
		long now = SystemClock.uptimeMillis();
		// (1, 1) is a point near the container's corner that the test expects to lie on no pad.
		// The pool is not cleared afterwards, so a stray china or crash hit here would break the
		// counts below.
		pads.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		pads.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

		// Down on china, slide into crash, move within crash, lift: china once, crash once.
		touch(pads, china, MotionEvent.ACTION_DOWN);
		// The two MOVE events stay inside crash and must not retrigger it, and lifting must add
		// nothing. waitFor followed by settle makes the counts final before they are checked.
		touch(pads, crash, MotionEvent.ACTION_MOVE);
		touch(pads, crash, MotionEvent.ACTION_MOVE);
		touch(pads, crash, MotionEvent.ACTION_UP);
		waitFor(() -> pool.wasResourcePlayed(R.raw.a02crashpro2));
		settle();
		assertEquals(1, pool.getResourcePlaybacks(R.raw.a01chinapro).size());
		assertEquals(1, pool.getResourcePlaybacks(R.raw.a02crashpro2).size());

		// A second finger going down on bass while the first stays on china plays bass only.
		pool.clearPlayed();
		touch(pads, china, MotionEvent.ACTION_DOWN);
		waitFor(() -> pool.wasResourcePlayed(R.raw.a01chinapro));
		// Clearing after china's first hit means the checks below count only what the second
		// finger causes.
		pool.clearPlayed();
		// Combines ACTION_POINTER_DOWN with pointer index 1 in the action's index bits, so the
		// event reports that pointer 1, over bass, has just gone down while pointer 0 stays on
		// china.
		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		pads.dispatchTouchEvent(twoFingers(pads, secondDown, china, bass));
		waitFor(() -> pool.wasResourcePlayed(R.raw.a10bassdrumpro));
		settle();
		assertEquals(1, pool.getResourcePlaybacks(R.raw.a10bassdrumpro).size());
		assertTrue(pool.getResourcePlaybacks(R.raw.a01chinapro).isEmpty());

		// The second finger sliding from bass into crash plays crash, while the first stays on china.
		pads.dispatchTouchEvent(twoFingers(pads, MotionEvent.ACTION_MOVE, china, crash));
		waitFor(() -> pool.wasResourcePlayed(R.raw.a02crashpro2));
		settle();
		assertEquals(1, pool.getResourcePlaybacks(R.raw.a02crashpro2).size());
		assertTrue(pool.getResourcePlaybacks(R.raw.a01chinapro).isEmpty());
	}

	/**
	 * Builds a two-pointer event with ids 0 and 1 at the centres of first and second, in container
	 * coordinates, so pointer index i matches pads[i]. The trailing arguments give zero meta and
	 * button state, a precision of 1, and zero device, edge flags, source and flags.
	 */
	private static MotionEvent twoFingers(View container, int action, View first, View second) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		View[] pads = { first, second };
		for (int i = 0; i < 2; i++) {
			float[] at = centreOf(container, pads[i]);
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = at[0];
			coords[i].y = at[1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
	}

	private static void assertPadPlays(Activity screen, int container, int pad, int sound, float rate)
			throws Exception {
		ShadowSoundPool pool = shadowOf(soundPool());
		pool.clearPlayed();
		tap(screen.findViewById(container), screen.findViewById(pad));
		waitFor(() -> pool.wasResourcePlayed(sound));
		settle();
		List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(sound);
		assertEquals(1, plays.size());
		// The 0.001 tolerance covers float results such as 0.5f + 7 / 10f that are not exact.
		assertEquals(rate, plays.get(0).rate, 0.001f);
	}
}
