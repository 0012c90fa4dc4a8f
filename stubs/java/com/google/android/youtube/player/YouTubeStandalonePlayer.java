/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * package registry serves. Only the member the app calls is here:
 * getReturnedInitializationResult(Intent), which reads the result a player activity put in its
 * result intent. It does not start or talk to the YouTube app; nothing in the app starts the
 * standalone player (videos open through a vnd.youtube intent), so createVideoIntent is left out.
 */
package com.google.android.youtube.player;

import android.content.Intent;

public final class YouTubeStandalonePlayer {
	/**
	 * Stand-in only: the result-intent extra holding a YouTubeInitializationResult name, e.g.
	 * "SERVICE_MISSING". A test can put it in the intent handed to onActivityResult.
	 */
	public static final String EXTRA_INITIALIZATION_RESULT = "initialization_result";

	private YouTubeStandalonePlayer() {
	}

	/**
	 * The result carried by the intent; UNKNOWN_ERROR when the intent is null or holds no known
	 * result.
	 */
	public static YouTubeInitializationResult getReturnedInitializationResult(Intent resultIntent) {
		if (resultIntent == null) {
			return YouTubeInitializationResult.UNKNOWN_ERROR;
		}

		String name = resultIntent.getStringExtra(EXTRA_INITIALIZATION_RESULT);
		if (name == null) {
			return YouTubeInitializationResult.UNKNOWN_ERROR;
		}

		try {
			return YouTubeInitializationResult.valueOf(name);
		} catch (IllegalArgumentException e) {
			return YouTubeInitializationResult.UNKNOWN_ERROR;
		}
	}
}
