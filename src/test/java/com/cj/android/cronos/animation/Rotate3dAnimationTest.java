package com.cj.android.cronos.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rotate3dAnimation turning a 200x100 view about the Y axis through its centre, 0 to 90 degrees. */
@RunWith(RobolectricTestRunner.class)
public class Rotate3dAnimationTest {

	/** Where the view's corner (0, 0) and its centre (100, 50) go at the given time of a 1 s run. */
	private static float[] at(Rotate3dAnimation animation, long time) {
		Transformation t = new Transformation();
		animation.getTransformation(time, t);
		float[] points = {0, 0, 100, 50};
		t.getMatrix().mapPoints(points);
		return points;
	}

	@Test
	public void theViewTurnsEdgeOnAboutItsCentre() {
		View view = new View(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 200, 100);
		Rotate3dAnimation animation = new Rotate3dAnimation(0, 90, 100, 50, 300, false);
		animation.setDuration(1000);
		view.startAnimation(animation);
		assertSame(animation, view.getAnimation());
		// what the view's draw does with its animation
		animation.initialize(view.getWidth(), view.getHeight(), 200, 100);
		animation.setStartTime(0);

		float[] start = at(animation, 0);      // no turn yet, pushed back by depthZ: smaller, centre in place
		assertEquals(100, start[2], 0.01);
		assertEquals(50, start[3], 0.01);
		assertTrue(start[0] > 0 && start[0] < 100 && start[1] > 0);

		float[] middle = at(animation, 500);   // 45 degrees: the left edge comes nearer the centre
		assertTrue(middle[0] > start[0] && middle[0] < 100);

		float[] end = at(animation, 1000);     // 90 degrees at depth 0: the view is edge-on at x = 100
		assertEquals(100, end[0], 0.01);
		assertEquals(100, end[2], 0.01);
	}
}
