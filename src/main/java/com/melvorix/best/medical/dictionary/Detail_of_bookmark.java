/*
 * Shows one bookmarked disease in full. It takes the tapped position and the list of stored
 * disease numbers from the intent, maps the position to a number, reads that folder's detail.txt
 * and splits it into name, facts, causes, symptoms and treatment. The name and facts show first.
 * Four buttons swap the heading and body text between the fields, and a seek bar sets the body
 * text size. A banner ad loads with the layout.
 */
package com.melvorix.best.medical.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Detail_of_bookmark extends Activity {
	private InterstitialAd interstitial;
	SeekBar seekbaar_obj;
	TextView Dis_name, details, Adding_titl;
	Button facts_but, causes_but, symptoms_but, treatments_but;
	/**
	 * The four click handlers read these fields after onCreate fills them; each starts as "", so a
	 * missing part shows as blank.
	 */
	String name = "", desc = "", cause = "", symptom = "", treatment = "", title;
	int dis_no;

	int pos;

	/**
	 * Shows a ready interstitial and at once starts loading a replacement for the next call; if
	 * none is ready it only logs.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources()
					.getString(R.string.AdIntere));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} else {
			Log.i("Loading....", "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.favrite);

		AdView adView = (AdView) this.findViewById(R.id.adViewa);
		AdRequest adReequest = new AdRequest.Builder().build();
		adView.loadAd(adReequest);

		String Recive_data = "";
		Intent intent = getIntent();
		// Defaults to 0, the first bookmark, when the extra is absent.
		pos = intent.getIntExtra("position", 0);

		ArrayList<String> Dis_No = intent.getStringArrayListExtra("dis_No");

		seekbaar_obj = (SeekBar) findViewById(R.id.seek_bar);
		Dis_name = (TextView) findViewById(R.id.Disease);
		details = (TextView) findViewById(R.id.Deteail);
		facts_but = (Button) findViewById(R.id.Facts_of_dis);
		causes_but = (Button) findViewById(R.id.Cause_of_dis);
		symptoms_but = (Button) findViewById(R.id.Symptoms_of_dis);
		treatments_but = (Button) findViewById(R.id.Treatment_of_dis);
		Adding_titl = (TextView) findViewById(R.id.whatf);

		int p = 20;
		// This is set before the listener is attached, so the starting value does not change the
		// text size. The listener applies each later change as a text size in scaled pixels.
		seekbaar_obj.setProgress(p);
		seekbaar_obj.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				details.setTextSize(progress);
			}
		});

		String file = new String();
		// Picks the number at pos, e.g. pos 2 of ["5","17","42"] gives "42/detail.txt"; a pos
		// above 234 leaves file empty.
		for (int i = 0; i <= 234; i++) {
			if (pos == i) {
				file = Dis_No.get(i) + "/detail.txt";
			}

		}

		// If the read throws, Recive_data stays "", which splits into a single empty part, so
		// every field below is blank.
		try {
			Recive_data = getDatafromAsset(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// split drops trailing empty parts, so a file missing its last tags yields fewer items,
		// and the bounds checks fill the rest with "".
		String[] spliting_data = Recive_data.split("---");
		int noOfItems = spliting_data.length;
		int counter = 0;

		name = counter < noOfItems ? spliting_data[counter] : "";
		counter++;
		desc = (counter < noOfItems) ? spliting_data[counter] : "";
		counter++;
		cause = (counter < noOfItems) ? spliting_data[counter] : "";
		counter++;
		symptom = (counter < noOfItems) ? spliting_data[counter] : "";
		counter++;
		treatment = (counter < noOfItems) ? spliting_data[counter] : "";

		// The screen opens on the facts view, the same state the facts button restores.
		Dis_name.setText(name);
		title = "Facts:";
		Adding_titl.setText(title);
		details.setText(desc);

		facts_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title = "Facts:";
				Adding_titl.setText(title);
				details.setText(desc);
			}
		});
		causes_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title = "Causes:";
				Adding_titl.setText(title);
				details.setText(cause);

			}
		});
		symptoms_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title = "Symptoms:";
				Adding_titl.setText(title);
				details.setText(symptom);

			}
		});
		treatments_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				details.setText(treatment);
				title = "Treatment:";
				Adding_titl.setText(title);

			}
		});
	}

	/* We get the contents of the entire file in this function */
	private String getDatafromAsset(String hdname) throws IOException {
		// Uses the same tag parsing as the list screens: the first tag found on a line wins, the
		// tag text is removed, and a later line with the same tag overrides an earlier one. The
		// five values are joined with "---" in the order the split in onCreate expects.
		AssetManager astmgr = getAssets();

		InputStream in = astmgr.open(hdname);
		BufferedReader bfd = new BufferedReader(new InputStreamReader(in));

		String line;
		String name = "";
		String desc = "";
		String cause = "";
		String symtom = "";
		String treatment = "";
		while ((line = bfd.readLine()) != null) {
			if (line.contains("#TagForName:")) {
				name = line.replace("#TagForName:", "");
			} else if (line.contains("#TagForFact:")) {
				desc = line.replace("#TagForFact:", "");
			} else if (line.contains("#TagForCause:")) {
				cause = line.replace("#TagForCause:", "");
			} else if (line.contains("#TagForSymptoms:")) {
				symtom = line.replace("#TagForSymptoms:", "");
			} else if (line.contains("#TagForTreatment:")) {
				treatment = line.replace("#TagForTreatment:", "");
			}
		}

		in.close();

		String fulldata = name + "---" + desc + "---" + cause + "---" + symtom
				+ "---" + treatment;

		return fulldata;
	}

	/**
	 * Shows an interstitial when it loads. After it is closed, it replaces it with a new ad and
	 * starts loading that one.
	 */
	public class ToastListener extends AdListener {

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			interstitial.show();
		}

		@Override
		public void onAdClosed() {
			interstitial = new InterstitialAd(Detail_of_bookmark.this);
			interstitial.setAdUnitId(getResources().getString(
					R.string.AdIntere));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			super.onAdClosed();
		}

	}
}
