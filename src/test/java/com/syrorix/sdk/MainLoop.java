/*
 * Polls a condition while pumping Robolectric's main looper, since background replies reach
 * listeners only through main-thread messages; it sleeps 10 ms between rounds and fails with an
 * AssertionError after 10 seconds.
 */
package com.syrorix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the fusion server's replies have been handled. */
final class MainLoop {
	static void until(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
		}
	}
}
