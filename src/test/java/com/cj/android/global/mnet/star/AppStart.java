/*
 * The README's start command: starts the stand-in server, starts the launcher activity under
 * Robolectric (the host here) as the launcher would, runs the main looper until the home screen
 * shows its data, and prints the screen. Not part of the test run (its name matches no test
 * pattern); run it with -Dtest=AppStart.
 */
package com.cj.android.global.mnet.star;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		StandInServer.ensureStarted();
		Activity splash = Screens.launch();
		System.out.println("started: " + splash.getClass().getName());
		final Activity home = Screens.next(splash);
		MainLooper.runUntil(() -> ((TextView) home.findViewById(R.id.text_video_title2)).length() > 0);
		System.out.println("showing: " + home.getClass().getName());
		for (String text : Screens.texts(home)) {
			System.out.println("  " + text.replace('\n', ' '));
		}
	}
}
