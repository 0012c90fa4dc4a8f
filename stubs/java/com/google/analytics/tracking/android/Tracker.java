/*
 * Stand-in for the Google Analytics SDK for Android v2 tracker
 * (com.google.analytics.tracking.android.Tracker), which no package registry serves. It keeps
 * sendView(String) and sendEvent(String, String, String, Long) as the app calls them and records
 * each hit in memory, in order. Nothing is sent over the network and no other SDK member exists here.
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	/**
	 * One recorded sendEvent call.
	 */
	public static final class Event {
		public final String category;
		public final String action;
		public final String label;
		public final Long value;

		Event(String category, String action, String label, Long value) {
			this.category = category;
			this.action = action;
			this.label = label;
			this.value = value;
		}

		@Override
		public String toString() {
			return category + "/" + action + "/" + label + "/" + value;
		}
	}

	private final List<String> views = new ArrayList<String>();
	private final List<Event> events = new ArrayList<Event>();

	Tracker() {
	}

	public synchronized void sendView(String appScreen) {
		views.add(appScreen);
	}

	public synchronized void sendEvent(String category, String action, String label, Long value) {
		events.add(new Event(category, action, label, value));
	}
}
