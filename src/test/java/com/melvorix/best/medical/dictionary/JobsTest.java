/*
 * Robolectric tests drive the app as a user would: each starts MainActivity, clicks rows and
 * buttons, then uses next() to take the intent a screen fired and build the activity it names, so
 * whole chains of screens run together. Expected texts are read from the shipped asset files
 * through field() rather than written into the tests. Bookmarks live in SQLite and rating flags in
 * the default SharedPreferences, and each test relies on starting with neither.
 */
package com.melvorix.best.medical.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, from MainActivity's start, through the screens as they start each other. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/** Field k (0 name, 1 fact, 2 cause, 3 symptoms, 4 treatment) of the shipped entry n. */
	private static String field(int n, int k) throws Exception {
		// The path is relative, so tests must run with the module folder as working directory;
		// entries are numbered from 1.
		String line = Files.readAllLines(Paths.get("src/main/assets/" + n + "/detail.txt")).get(k);
		// Keeps what follows the first colon, so "Cause:abc" gives "abc"; with no colon, indexOf
		// gives -1 and the whole line is kept.
		return line.substring(line.indexOf(':') + 1);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String row(ListView list, int r) {
		// A null convertView makes the adapter build a fresh row; the cast expects each row to be
		// a TextView.
		return ((TextView) list.getAdapter().getView(r, null, list)).getText().toString();
	}

	/** Builds the activity that {@code from} started last, with the intent it was started with. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// The recorded intent is removed when read, so each start can be taken once; if nothing
		// was started this is null and the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume with this intent, so getIntent() in the new
		// activity returns its extras.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static Second_Act open(MainActivity main, int row) {
		ListView list = (ListView) main.findViewById(R.id.list);
		list.performItemClick(null, row, 0);
		return next(main, Second_Act.class);
	}

	private static Bookmarked_act bookmarks(MainActivity main, int... rows) {
		for (int r : rows) {
			// next() consumes each detail screen's intent, so the one read afterwards is the
			// bookmarks screen's.
			open(main, r).findViewById(R.id.book_mark).performClick();
		}
		main.findViewById(R.id.boookmarked).performClick();
		return next(main, Bookmarked_act.class);
	}

	private static void assertSections(Activity a, int title, int n, String... titles) throws Exception {
		int[] buttons = {R.id.Facts_of_dis, R.id.Cause_of_dis, R.id.Symptoms_of_dis, R.id.Treatment_of_dis};
		assertEquals(field(n, 0), text(a, R.id.Disease));
		assertEquals("Facts:", text(a, title));
		assertEquals(field(n, 1), text(a, R.id.Deteail));
		// Goes from Treatment down to Facts so every click changes the shown section; titles[k]
		// pairs with field k+1.
		for (int k = 3; k >= 0; k--) {
			a.findViewById(buttons[k]).performClick();
			assertEquals(titles[k], text(a, title));
			assertEquals(field(n, k + 1), text(a, R.id.Deteail));
		}
		((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(31);
		float sp = a.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(31 * sp, ((TextView) a.findViewById(R.id.Deteail)).getTextSize(), 0.01);
	}

	@Test
	public void browseListsEveryEntryByName() throws Exception {
		MainActivity main = start();
		ListView list = (ListView) main.findViewById(R.id.list);
		assertEquals("Medical Dictionary", text(main, R.id.bokmark));
		assertEquals(234, list.getAdapter().getCount());
		// Row r shows entry r+1, so row 0 is entry 1 and row 233 is entry 234.
		for (int r = 0; r < 234; r++) {
			assertEquals(field(r + 1, 0), row(list, r));
		}
		System.out.println(text(main, R.id.bokmark) + ": " + row(list, 0) + " ... " + row(list, 233));
	}

	@Test
	public void readEntrySwitchesSectionsAndTextSize() throws Exception {
		Second_Act detail = open(start(), 2);
		// Row 2 is passed on as the 1-based entry number 3.
		assertEquals(3, detail.getIntent().getIntExtra("pos", 0));
		// Here the section buttons set titles with no colon, though the screen opens on "Facts:";
		// the bookmark screen at 163 keeps the colons.
		assertSections(detail, R.id.what, 3, "Facts", "Cause", "Symptoms", "Treatment");
	}

	@Test
	public void bookmarkStoresTheEntryOnce() {
		// Row 4 is stored as the text "5"; the second click must leave that single row.
		Second_Act detail = open(start(), 4);
		detail.findViewById(R.id.book_mark).performClick();
		assertEquals("bookmarked", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.book_mark).performClick();
		assertEquals("bookmark already exist", ShadowToast.getTextOfLatestToast());
		DbAdapter db = new DbAdapter(detail).open();
		assertEquals(Arrays.asList("5"), db.getAllDiseasesFromDb());
		db.close();
	}

	@Test
	public void bookmarksListTheirNames() throws Exception {
		// Rows 9 and 0 are entries 10 and 1, listed in the order they were bookmarked.
		ListView list = bookmarks(start(), 9, 0).findViewById(R.id.bookmark_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(field(10, 0), row(list, 0));
		assertEquals(field(1, 0), row(list, 1));
	}

	@Test
	public void bookmarkedEntryOpensWithItsSections() throws Exception {
		Bookmarked_act saved = bookmarks(start(), 9, 0);
		((ListView) saved.findViewById(R.id.bookmark_list)).performItemClick(null, 1, 0);
		Detail_of_bookmark detail = next(saved, Detail_of_bookmark.class);
		assertSections(detail, R.id.whatf, 1, "Facts:", "Causes:", "Symptoms:", "Treatment:");
	}

	@Test
	public void longPressRemovesTheBookmark() throws Exception {
		Bookmarked_act saved = bookmarks(start(), 9, 0);
		ListView list = saved.findViewById(R.id.bookmark_list);
		// Calls the listener directly on position 0, entry 10.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("Removed from Bookmark list", ShadowToast.getTextOfLatestToast());
		// Removal starts a fresh Bookmarked_act, and only that one shows the shorter list.
		ListView again = next(saved, Bookmarked_act.class).findViewById(R.id.bookmark_list);
		assertEquals(1, again.getAdapter().getCount());
		assertEquals(field(1, 0), row(again, 0));
	}

	/** The rate dialog's text view and its three buttons, in the order they were added. */
	private static ViewGroup rateDialog(MainActivity main) {
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		// The dialog's own layout is the first child of the content frame; its children are the
		// text, then rate, don't prompt and exit.
		ViewGroup ll = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		int[] texts = {R.string.x_alert_rate_des, R.string.x_alert_rate_btn, R.string.x_alert_dont_promt,
				R.string.x_alert_exit_btn};
		for (int i = 0; i < texts.length; i++) {
			assertEquals(main.getString(texts[i]), ((TextView) ll.getChildAt(i)).getText().toString());
		}
		return ll;
	}

	private static SharedPreferences prefs(Activity a) {
		return PreferenceManager.getDefaultSharedPreferences(a.getApplicationContext());
	}

	/** With a flag saved, back finishes MainActivity and shows no dialog. */
	private static void assertBackJustFinishes() {
		// A new MainActivity reads the flag the earlier one saved in the same test.
		MainActivity later = start();
		// Taken before back so that equality afterwards proves no new dialog appeared.
		Dialog shown = ShadowDialog.getLatestDialog();
		later.onBackPressed();
		assertTrue(later.isFinishing());
		assertEquals(shown, ShadowDialog.getLatestDialog());
	}

	@Test
	public void backOffersRatingAndRateOpensTheStore() {
		MainActivity main = start();
		// Child 1 is the rate button: it opens the store, saves "rate" and finishes.
		rateDialog(main).getChildAt(1).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=com.melvorix.best.medical.dictionary"), store.getData());
		assertTrue(prefs(main).getBoolean("rate", false));
		assertTrue(main.isFinishing());

		assertBackJustFinishes();
	}

	@Test
	public void dontAskAgainIsRememberedAndExitIsNot() {
		MainActivity main = start();
		// Child 3 is exit, which saves neither flag and starts nothing.
		rateDialog(main).getChildAt(3).performClick();
		assertTrue(main.isFinishing());
		assertFalse(prefs(main).contains("rate") || prefs(main).contains("rate_app"));
		assertNull(shadowOf(main).getNextStartedActivity());

		// Child 2, don't prompt, saves "rate_app" instead.
		rateDialog(start()).getChildAt(2).performClick();
		assertTrue(prefs(main).getBoolean("rate_app", false));
		assertBackJustFinishes();
	}

	@Test
	public void dbAdapterRules() {
		DbAdapter db = new DbAdapter(start()).open();
		assertFalse(db.DbHaveData());
		assertTrue(db.getAllDiseasesFromDb().isEmpty());
		assertEquals("notexist", db.Check_Disease_in_Db("7"));
		assertFalse(db.DeleteDiseaseFromDb("7"));

		assertTrue(db.AddDiseaseToDb("7"));
		// AddDiseaseToDb accepts a repeated number and still returns true; the bookmark button
		// checks for duplicates before adding.
		assertTrue(db.AddDiseaseToDb("7"));
		assertEquals("exist", db.Check_Disease_in_Db("7"));
		// "77" is not found although it starts with "7", so lookups match whole values.
		assertEquals("notexist", db.Check_Disease_in_Db("77"));
		// After two adds of "7", one delete leaves the list empty, so it removes every matching
		// row.
		assertTrue(db.DeleteDiseaseFromDb("7"));
		assertEquals(List.of(), db.getAllDiseasesFromDb());
		db.close();
	}
}
