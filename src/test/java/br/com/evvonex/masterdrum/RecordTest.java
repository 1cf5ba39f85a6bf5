/*
 * Checks recording and replay on every drum screen. recordStopPlay drives Rec, two hits 300 ms
 * apart, Stop and Play. It reads the take from EvvoNex/<name>/PostSound.txt under external storage
 * and expects "ms-index," pairs. Other tests use the menu items, press Play with no take recorded
 * in the test, and play a malformed take. DrumsPro uses the bongos button ids; the other screens
 * share BUTTONS, and only those have their Rec drawable checked.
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
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

	private static final int[] DRUMS_PRO_BUTTONS = { R.id.btn_recbongos, R.id.btn_stopbongos, R.id.btn_playbongos };
	private static final int[] BUTTONS = { R.id.botaorec, R.id.botaostop, R.id.botaoplay };

	@Before
	public void setUp() throws Exception {
		DrumTestSupport.freshApp();
	}

	@Test
	public void drumKitProRecordsAndReplays() throws Exception {
		// Each index is the hit's sound number as written in the take. The same raw sound gets the
		// same index on RealDrum and Pads, for example china 12 and snare 24.
		recordStopPlay(DrumsProActivity.class, DRUMS_PRO_BUTTONS, R.id.controlepro, R.id.chinapro, 0,
				R.raw.a01chinapro, R.id.snaremidpro, 9, R.raw.a09snarelowpro, "DrumKit");
	}

	@Test
	public void electricRecordsAndReplays() throws Exception {
		recordStopPlay(ElectricDrumActivity.class, BUTTONS, R.id.controle, R.id.b1, 25, R.raw.st01, R.id.b2,
				26, R.raw.st02, "ElectricDrumKit");
	}

	@Test
	public void realDrumRecordsAndReplays() throws Exception {
		recordStopPlay(RealDrumActivity.class, BUTTONS, R.id.comandos, R.id.t3_china, 12, R.raw.d01china,
				R.id.t3_snare, 24, R.raw.d13snare, "RealDrum");
	}

	@Test
	public void padsRecordAndReplay() throws Exception {
		recordStopPlay(ExemplePadsActivity.class, BUTTONS, R.id.controleex1, R.id.exb13, 12, R.raw.d01china,
				R.id.exb8, 24, R.raw.d13snare, "ExampleDrumPads");
	}

	@Test
	public void menuItemsRecordStopAndReplay() throws Exception {
		DrumsProActivity screen = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		View pads = screen.findViewById(R.id.controlepro);
		ShadowSoundPool pool = shadowOf(soundPool());

		shadowOf(screen).clickMenuItem(R.id.recordSound);
		tap(pads, screen.findViewById(R.id.crashpro1));
		waitFor(() -> pool.wasResourcePlayed(R.raw.a03crachpro1));
		shadowOf(screen).clickMenuItem(R.id.stopSound);
		File take = takeFile("DrumKit");
		// A single hit on crashpro1 must be saved as one pair with index 2. waitFor is needed
		// because the file is written after Stop returns.
		waitFor(() -> read(take).matches("\\d+-2,"));

		pool.clearPlayed();
		shadowOf(screen).clickMenuItem(R.id.playSound);
		waitFor(() -> pool.wasResourcePlayed(R.raw.a03crachpro1));
	}

	@Test
	public void playWithNothingSavedPlaysNothingAndPadsStillPlay() throws Exception {
		DrumsProActivity screen = Robolectric.buildActivity(DrumsProActivity.class).setup().get();
		ShadowSoundPool pool = shadowOf(soundPool());

		screen.findViewById(R.id.btn_playbongos).performClick();
		settle();
		assertFalse(pool.wasResourcePlayed(R.raw.a01chinapro));

		tap(screen.findViewById(R.id.controlepro), screen.findViewById(R.id.chinapro));
		waitFor(() -> pool.wasResourcePlayed(R.raw.a01chinapro));
	}

	@Test
	public void malformedTakeEndsPlaybackWithErrorToast() throws Exception {
		RealDrumActivity screen = Robolectric.buildActivity(RealDrumActivity.class).setup().get();
		// The second pair has "x" where a time should be. Playback must play china from the first
		// pair, show a toast starting with "Erro", never play d03crash2, and leave the screen
		// open.
		new WriteAndRead("RealDrum").writeFile("0-12,x-13,0-14,");
		ShadowSoundPool pool = shadowOf(soundPool());

		screen.findViewById(R.id.botaoplay).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro"));
		assertTrue(pool.wasResourcePlayed(R.raw.d01china));
		assertFalse(pool.wasResourcePlayed(R.raw.d03crash2));
		assertFalse(screen.isFinishing());
	}

	/**
	 * Rec, a hit on pad A, a hit on pad B 300 ms later, Stop, then Play: the take is saved as
	 * "ms-index," pairs and replays A, then B only once its offset has passed.
	 */
	private static void recordStopPlay(Class<? extends Activity> type, int[] buttons, int container,
			int padA, int indexA, int soundA, int padB, int indexB, int soundB, String name) throws Exception {
		Activity screen = Robolectric.buildActivity(type).setup().get();
		View pads = screen.findViewById(container);
		ShadowSoundPool pool = shadowOf(soundPool());

		screen.findViewById(buttons[0]).performClick();
		settle();
		// This is an identity comparison, true only for the shared BUTTONS array, that is, every
		// screen but DrumsPro.
		if (buttons == BUTTONS)
			assertEquals(R.drawable.botaonotrec, background(screen, R.id.botaorec));
		tap(pads, screen.findViewById(padA));
		waitFor(() -> pool.wasResourcePlayed(soundA));
		Thread.sleep(300);
		tap(pads, screen.findViewById(padB));
		waitFor(() -> pool.wasResourcePlayed(soundB));
		screen.findViewById(buttons[1]).performClick();

		File take = takeFile(name);
		// For Electric the pattern is "(\d+)-25,(\d+)-26,". matches() needs the whole file to fit
		// it, so the take must hold exactly these two pairs in this order.
		Pattern pairs = Pattern.compile("(\\d+)-" + indexA + ",(\\d+)-" + indexB + ",");
		waitFor(() -> pairs.matcher(read(take)).matches());
		Matcher m = pairs.matcher(read(take));
		assertTrue(m.matches());
		assertTrue(Long.parseLong(m.group(2)) - Long.parseLong(m.group(1)) >= 300);
		if (buttons == BUTTONS)
			assertEquals(R.drawable.botaorec, background(screen, R.id.botaorec));

		pool.clearPlayed();
		screen.findViewById(buttons[2]).performClick();
		// Right after A plays, B must not have played yet, because its offset is at least 300 ms
		// later; then it must arrive.
		waitFor(() -> pool.wasResourcePlayed(soundA));
		assertFalse(pool.wasResourcePlayed(soundB));
		waitFor(() -> pool.wasResourcePlayed(soundB));
	}

	private static int background(Activity screen, int button) {
		return shadowOf(screen.findViewById(button).getBackground()).getCreatedFromResId();
	}

	private static File takeFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), "EvvoNex/" + name + "/PostSound.txt");
	}

	/**
	 * Returns "" while the file is missing or cannot be read, so waitFor simply keeps polling.
	 */
	private static String read(File file) {
		try {
			return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
		} catch (Exception e) {
			return "";
		}
	}
}
