package com.cj.android.global.mnet.star.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cj.android.cronos.global.mnet.star.CNApiSetEx;
import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.common.SharedPrefManager;
import com.cj.android.global.mnet.star.common.WebPages;
import com.cj.android.global.mnet.star.signin.Member;
import com.cj.android.global.mnet.star.star.StarAllArtistListActivity;
import com.cj.android.global.mnet.star.star.StarPageMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The star grid (MainActivity), started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class StarGridTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Member.forget();
		SharedPrefManager.purgeInstance();
	}

	@After
	public void tearDown() {
		Member.forget();
		SharedPrefManager.purgeInstance();
	}

	@Test
	public void allStarsWithTheNewBadgeAndTheNextPageOnScrolling() {
		// Signed out the grid shows all stars, whatever the first scene says.
		SharedPrefManager.getInstance().setFirstScene(app, 1);
		// The first page handed over as "raw_data" the way the splash screen does, here a page of 5
		// so that the 12 served stars need a second page.
		String raw = WebPages.fetch(CNApiSetEx.getInstance().getMainStarListUrl(1, 5, 240));
		Activity screen = Screens.start(new Intent(app, MainActivity.class).putExtra("raw_data", raw));
		GridView grid = (GridView) screen.findViewById(R.id.grid_main);
		grid.setSelection(4); // to the end of the first page: the grid asks for the next one (spos=6)
		MainLooper.runUntil(() -> grid.getAdapter().getCount() == 12);

		View starlight = cell(grid, 0);
		assertEquals("Starlight Girls", text(starlight, R.id.text_name));
		assertEquals(View.VISIBLE, starlight.findViewById(R.id.image_new).getVisibility());
		assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.image_new).getVisibility()); // Blue Moon

		grid.setSelection(0);
		grid.performItemClick(cell(grid, 0), 0, grid.getItemIdAtPosition(0));
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(StarPageMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("101", page.getStringExtra("id"));
		assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.image_new).getVisibility());

		// A new grid loads the list itself; the seen stream stays seen, Red Wave's is still new.
		Activity again = Screens.start(new Intent(app, MainActivity.class));
		GridView grid2 = (GridView) again.findViewById(R.id.grid_main);
		MainLooper.runUntil(() -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 12);
		assertEquals(View.GONE, cell(grid2, 0).findViewById(R.id.image_new).getVisibility());
		assertEquals("Red Wave", text(cell(grid2, 3), R.id.text_name));
		assertEquals(View.VISIBLE, cell(grid2, 3).findViewById(R.id.image_new).getVisibility());
	}

	@Test
	public void signedInWithTheTrackingFirstSceneItShowsTheTrackedStarsAndTheAddCell() {
		Member.signedInMy();
		SharedPrefManager.getInstance().setFirstScene(app, 1);
		Activity screen = Screens.start(new Intent(app, MainActivity.class));
		GridView grid = (GridView) screen.findViewById(R.id.grid_main);
		MainLooper.runUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
		assertEquals("Starlight Girls", text(cell(grid, 0), R.id.text_tracking_name));
		assertEquals("Red Wave", text(cell(grid, 1), R.id.text_tracking_name));
		assertEquals("Echo Nine", text(cell(grid, 2), R.id.text_tracking_name));
		View add = cell(grid, 3);
		assertEquals(View.VISIBLE, add.findViewById(R.id.text_add_tracking).getVisibility());
		assertEquals(View.GONE, add.findViewById(R.id.layout_main).getVisibility());

		grid.performItemClick(add, 3, grid.getItemIdAtPosition(3));
		assertEquals(StarAllArtistListActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	/** The grid's cell view at an adapter position (it must be on screen). */
	private static View cell(GridView grid, int position) {
		MainLooper.runUntil(() -> position >= grid.getFirstVisiblePosition() && position <= grid.getLastVisiblePosition());
		return grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	private static String text(View cell, int id) {
		return ((TextView) cell.findViewById(id)).getText().toString();
	}
}
