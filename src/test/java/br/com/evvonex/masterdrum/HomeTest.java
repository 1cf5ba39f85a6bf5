/*
 * Clicks each home button and turns the recorded intent back into an activity with classOf. It
 * then builds that screen with the same intent, so the screen starts as it would from the home
 * screen. A screen counts as whole when its pad container has a touch listener and its banner
 * layout holds an AdView. buttons and containers are matched by index.
 */
package br.com.evvonex.masterdrum;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() throws Exception {
		DrumTestSupport.freshApp();
	}

	@Test
	public void eachButtonOpensItsDrumScreenWhichStartsWhole() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.btnDrumsPro, R.id.btnElectric, R.id.btnRealDrum, R.id.btnPads };
		int[] containers = { R.id.controlepro, R.id.controle, R.id.comandos, R.id.controleex1 };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(home).getNextStartedActivity();
			// Passing the intent to buildActivity makes it the screen's getIntent().
			Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();

			assertNotNull(shadowOf((android.view.View) screen.findViewById(containers[i])).getOnTouchListener());
			LinearLayout banner = (LinearLayout) screen.findViewById(R.id.layoutAnuncio);
			assertTrue(banner.getChildAt(0) instanceof AdView);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
