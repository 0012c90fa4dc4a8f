/*
 * Holds this package's C2D_MESSAGE permission name as a constant that code can reference.
 */
package com.cj.android.global.mnet.star;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.cj.android.global.mnet.star.permission.C2D_MESSAGE";
	}
}
