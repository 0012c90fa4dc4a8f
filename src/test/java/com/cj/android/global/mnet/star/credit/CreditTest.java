/*
 * Checks that searching for the reserved credit keyword leaves the search screen for the credit
 * list, and that the list then shows each person's name, role and photo. The search helpers from
 * SearchTest start the search screen and submit the keyword.
 */
package com.cj.android.global.mnet.star.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.MainLooper;
import com.cj.android.global.mnet.star.R;
import com.cj.android.global.mnet.star.Screens;
import com.cj.android.global.mnet.star.constants.Constants;
import com.cj.android.global.mnet.star.search.SearchTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

	@Test
	public void theCreditKeywordOpensTheListOfNamesRolesAndPhotos() {
		Activity search = SearchTest.start();
		// The keyword is built from a constant and is not typed out here.
		SearchTest.search(search, new String(Constants.RESERVED_KEYWORD_CREDIT_B));
		Activity credits = Screens.next(search);
		assertTrue(credits instanceof CreditListActivity);
		ListView list = ((ListActivity) credits).getListView();
		// Waits for a second row to be laid out, because that row is the one inspected.
		MainLooper.runUntil(() -> list.getChildCount() > 1);
		// The adapter holds eight entries, even if fewer rows are laid out.
		assertEquals(8, list.getAdapter().getCount());
		View second = list.getChildAt(1);
		assertEquals("Bob", ((TextView) second.findViewById(R.id.text_name)).getText().toString());
		assertEquals("\uae30\ud68d", ((TextView) second.findViewById(R.id.text_role)).getText().toString());
		// A non-null drawable shows that the photo was loaded into the row.
		assertNotNull(((ImageView) second.findViewById(R.id.image_photo)).getDrawable());
		assertTrue(Screens.texts(credits).contains("Credit"));
	}
}
