package com.cj.android.cronos.mnetaudition;

import com.cj.android.cronos.global.mnet.CNBaseApiSet;

/**
 * Shared API set of the audition module. The tasks (CNDataAsyncTask, CNDataUploadAsyncTask) take
 * the request URL from their callbacks and send the header map of this instance with every
 * request; the map starts empty, and the GM-Agent/GM-Session/GM-Language setters and the live/dev
 * host helpers come from CNBaseApiSet.
 */
public class CNApiSetEx extends CNBaseApiSet {

	protected static volatile CNApiSetEx sApiSetEx = null;

	protected CNApiSetEx() {}

	/**
	 * Creates the instance lazily. The second null test inside the lock stops two threads that
	 * both saw null from each building one.
	 */
	public static CNApiSetEx getInstance() {
		if( sApiSetEx == null ) {
			synchronized( CNApiSetEx.class ) {
				if( sApiSetEx == null ) {
					sApiSetEx = new CNApiSetEx();
				}
			}
		}

		return sApiSetEx;
	}
}
