/*
 * Shows one disease's details, picked by the "pos" number in the launching intent, which is read
 * from an asset text file of tagged lines into five strings. The section buttons swap which string
 * fills the detail view, and the seek bar sets its text size. The bookmark button stores the
 * disease number through DbAdapter unless it is already stored. A banner ad and a shared
 * interstitial are loaded, and ToastListener and displayInterstitial both show and replace the
 * interstitial held in one field.
 */
package com.melvorix.best.medical.dictionary;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Second_Act extends Activity {

	SeekBar seekbaar_obj;
	TextView Dis_name, details, Addtitle;
	Button facts_but, causes_but, symptoms_but, treatments_but, bookmark_but;
	String name, desc, cause, symtom, treatment, title_string;
	int dis_noo;
	private InterstitialAd interstitial;

	/**
	 * Shows the ad only if it has finished loading, then puts a new instance in the shared field
	 * and starts loading it; otherwise it only logs.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		} else {
			Log.i("Loading....", "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any section whose tag never appears in the file stays empty rather than null, so setText
		// still gets a string.
		name = desc = cause = symtom = treatment = "";

		setContentView(R.layout.detail_of_dis);
		AdView adView = (AdView) this.findViewById(R.id.adViewa);
		AdRequest adReequest = new AdRequest.Builder().build();
		adView.loadAd(adReequest);

		// Create the interstitial.

		interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(getResources().getString(R.string.AdIntere));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new ToastListener());

		// widgets
		seekbaar_obj = (SeekBar) findViewById(R.id.seek_bar);
		Dis_name = (TextView) findViewById(R.id.Disease);
		details = (TextView) findViewById(R.id.Deteail);
		facts_but = (Button) findViewById(R.id.Facts_of_dis);
		causes_but = (Button) findViewById(R.id.Cause_of_dis);
		symptoms_but = (Button) findViewById(R.id.Symptoms_of_dis);
		treatments_but = (Button) findViewById(R.id.Treatment_of_dis);
		Addtitle = (TextView) findViewById(R.id.what);

		// set progress high
		int p=20;
		// The listener is attached after this call, so the initial progress of 20 does not itself
		// change the detail text size.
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
				// Progress is used directly as a size in scaled pixels, so a progress of 20 gives
				// 20sp text.
				details.setTextSize(progress);
			}
		});

		// With no "pos" extra this falls back to 0; position 3 opens "3/detail.txt".
		int posit = getIntent().getIntExtra("pos", 0);
		dis_noo = posit;

		// define access of assets manager
		AssetManager astmgr = getAssets();

		// create new stream to connect its object to content of file
		InputStream in = null;

		try {
			// open the detail file of the selected disease from the assets
			in = astmgr.open(posit + "/detail.txt");
		}
		// thrown if the file is not found or cannot be opened
		catch (IOException e2) {
			// print the track of the stack
			e2.printStackTrace();
		}
		BufferedReader bfd = new BufferedReader(new InputStreamReader(in));
		String line;
		try {
			while ((line = bfd.readLine()) != null) {

				// Tags are tested in this order, and replace removes every copy of the tag from
				// the line, so "#TagForCause:Virus" stores "Virus". A later line with the same tag
				// overwrites the earlier value.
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
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {

			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Dis_name.setText(name);
		title_string = "Facts:";
		Addtitle.setText(title_string);
		details.setText(desc);

		facts_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the Facts and bookmark buttons try to show the interstitial; the other
				// section buttons just switch text.
				displayInterstitial();
				title_string = "Facts";
				Addtitle.setText(title_string);
				details.setText(desc);

			}
		});
		causes_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title_string = "Cause";
				Addtitle.setText(title_string);
				details.setText(cause);

			}
		});
		symptoms_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title_string = "Symptoms";
				Addtitle.setText(title_string);
				details.setText(symtom);

			}
		});
		treatments_but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				title_string = "Treatment";
				Addtitle.setText(title_string);
				details.setText(treatment);
				
			}
		});

		// add dis_number to database on pressing bookmark button
		bookmark_but = (Button) findViewById(R.id.book_mark);
		bookmark_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				displayInterstitial();
				DbAdapter db = new DbAdapter(Second_Act.this);
				// The number is passed to the database as text, and "notexist" from the check is
				// what allows a new bookmark, so repeated taps do not add duplicates.
				String dis_no = "" + dis_noo;
				db.open();
				String exist = db.Check_Disease_in_Db(dis_no);
				if (exist.equals("notexist")) {
					db.AddDiseaseToDb(dis_no);
					Toast.makeText(Second_Act.this, "bookmarked",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(Second_Act.this, "bookmark already exist",
							Toast.LENGTH_LONG).show();

				}
				// The database is opened and closed on each tap, so no connection is held between
				// clicks.
				db.close();

			}
		});

	}

	/**
	 * Shows the interstitial as soon as a load finishes, and after it is closed builds and loads a
	 * new one into the shared field.
	 */
	public class ToastListener extends AdListener {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			interstitial.show();

		}

		@Override
		public void onAdClosed() {
			// Prepare the Interstitial Ad Again
			interstitial = new InterstitialAd(Second_Act.this);
			// Insert the Ad Unit ID
			interstitial.setAdUnitId(getResources().getString(
					R.string.AdIntere));
			
			// Create ad request
			AdRequest adRequest = new AdRequest.Builder().build();
			
			// Load the Interstitial Ad
			interstitial.loadAd(adRequest);
			super.onAdClosed();
		}
	}

}
