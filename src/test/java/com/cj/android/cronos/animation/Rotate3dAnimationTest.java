package com.cj.android.cronos.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Rotate3dAnimation turning a 200x100 view about the Y axis through its centre, 0 to 90 degrees. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Rotate3dAnimationTest.ShadowCamera3d.class)
@RunWith(RobolectricTestRunner.class)
public class Rotate3dAnimationTest {

	/**
	 * Robolectric computes no android.graphics.Camera (its matrix stays the identity). This stands in
	 * for it: the 3D transform of the view's plane (y up, as the platform's camera has it), seen in
	 * perspective from the platform's default camera distance of 576 px.
	 */
	@Implements(Camera.class)
	public static class ShadowCamera3d {
		private static final double DISTANCE = 576;
		private double[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};   // row-major 4x4
		private final Deque<double[]> saved = new ArrayDeque<double[]>();

		private void preConcat(double[] r) {
			double[] out = new double[16];
			for (int i = 0; i < 4; i++)
				for (int j = 0; j < 4; j++)
					for (int k = 0; k < 4; k++)
						out[i * 4 + j] += m[i * 4 + k] * r[k * 4 + j];
			m = out;
		}

		@Implementation protected void save() { saved.push(m.clone()); }
		@Implementation protected void restore() { m = saved.pop(); }
		@Implementation protected void translate(float x, float y, float z) { preConcat(new double[] {1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1}); }
		@Implementation protected void rotateX(float deg) {
			double c = Math.cos(Math.toRadians(deg)), s = Math.sin(Math.toRadians(deg));
			preConcat(new double[] {1, 0, 0, 0, 0, c, -s, 0, 0, s, c, 0, 0, 0, 0, 1});
		}
		@Implementation protected void rotateY(float deg) {
			double c = Math.cos(Math.toRadians(deg)), s = Math.sin(Math.toRadians(deg));
			preConcat(new double[] {c, 0, s, 0, 0, 1, 0, 0, -s, 0, c, 0, 0, 0, 0, 1});
		}
		@Implementation protected void rotateZ(float deg) {
			double c = Math.cos(Math.toRadians(deg)), s = Math.sin(Math.toRadians(deg));
			preConcat(new double[] {c, -s, 0, 0, s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
		}

		/** Screen (x, y) is (x, -y, 0) in 3D; a 3D point (X, Y, Z) shows at (X, -Y) * d / (Z + d). */
		@Implementation protected void getMatrix(Matrix matrix) {
			double d = DISTANCE;
			matrix.setValues(new float[] {
					(float) m[0], (float) -m[1], (float) m[3],
					(float) -m[4], (float) m[5], (float) -m[7],
					(float) (m[8] / d), (float) (-m[9] / d), (float) ((m[11] + d) / d)});
		}
	}

	/** Where the view's corner (0, 0) and its centre (100, 50) go at the given time of the 1 s run. */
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

		float[] start = at(animation, 0);      // no turn yet, pushed back by depthZ 300: smaller, centre in place
		assertEquals(100, start[2], 0.01);
		assertEquals(50, start[3], 0.01);
		assertEquals(100 - 100 * 576f / 876, start[0], 0.01);

		float[] middle = at(animation, 500);   // 45 degrees, depth 150: the left edge nearer the centre
		assertTrue(middle[0] > start[0] && middle[0] < 95);

		float[] end = at(animation, 1000);     // 90 degrees at depth 0: edge-on, all of it at x = 100
		assertEquals(100, end[0], 0.01);
		assertEquals(100, end[2], 0.01);
	}
}
