/*
 * Loads RecordSound in a new class loader with no parent, so its statics start as they do on first
 * load, and checks that Stop_Time without any Rec yields an empty take.
 */
package br.com.evvonex.masterdrum;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class RecordSoundTest {

	@Test
	public void stopBeforeAnyRecHandsOnAnEmptyTake() throws Exception {
		// RecordSound as the app first loads it, before any Rec.
		URL classes = RecordSound.class.getProtectionDomain().getCodeSource().getLocation();
		try (URLClassLoader fresh = new URLClassLoader(new URL[] { classes }, null)) {
			assertEquals("", fresh.loadClass(RecordSound.class.getName()).getMethod("Stop_Time").invoke(null));
		}
	}
}
