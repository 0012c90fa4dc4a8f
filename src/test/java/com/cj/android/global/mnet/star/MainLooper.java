/*
 * Test support: request tasks run on background threads and report on the main looper, which
 * Robolectric only runs when asked. runUntil runs it, moving its clock on 100 ms a turn so that
 * delayed messages come due, until the condition holds.
 */
package com.cj.android.global.mnet.star;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class MainLooper {

	public static void runUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("condition not reached within 20 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new AssertionError(e);
			}
		}
	}
}
