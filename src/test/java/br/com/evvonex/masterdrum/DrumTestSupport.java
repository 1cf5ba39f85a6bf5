package br.com.evvonex.masterdrum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared steps of the drum screen tests. */
final class DrumTestSupport {

	private DrumTestSupport() {
	}

	/** Starts every test with no shared SoundManager, as a fresh app start has. */
	static void freshApp() throws Exception {
		Field instance = SoundManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		RealDrumActivity.eRealDrum = false;
		ExemplePadsActivity.eRealDrum = false;
		ElectricDrumActivity.iRate = 1f;
		RealDrumActivity.iRate = 1f;
		ExemplePadsActivity.iRate = 1f;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://br.com.evvonex.masterdrum/"
				+ R.raw.xsoundelectric), new ShadowMediaPlayer.MediaInfo(80, 0));
	}

	static SoundPool soundPool() throws Exception {
		Field instance = SoundManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(instance.get(null));
	}

	/** Runs the main looper until the condition holds, letting the app's worker threads post. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	/** Lets the worker threads that a touch or click started post back, then runs their posts. */
	static void settle() throws InterruptedException {
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The pad's centre in the container's coordinates. */
	static float[] centreOf(View container, View pad) {
		int[] c = new int[2];
		int[] p = new int[2];
		container.getLocationInWindow(c);
		pad.getLocationInWindow(p);
		return new float[] { p[0] - c[0] + pad.getWidth() / 2f, p[1] - c[1] + pad.getHeight() / 2f };
	}

	static void touch(View container, View pad, int action) {
		float[] at = centreOf(container, pad);
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
		container.dispatchTouchEvent(ev);
		ev.recycle();
	}

	/** A finger going down on the pad and lifting again. */
	static void tap(View container, View pad) {
		touch(container, pad, MotionEvent.ACTION_DOWN);
		touch(container, pad, MotionEvent.ACTION_UP);
	}
}
