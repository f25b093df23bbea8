/*
 * Starts the dictionary with a list of every entry name. onCreate reads the assets 1/detail.txt
 * through 234/detail.txt, keeps each entry's name in an array indexed from 0 and shows it with
 * MyAdapter. A tap opens Second_Act with the 1-based folder number, and a button opens the
 * bookmark list. Pressing back goes through a rate dialog whose answers are kept in default shared
 * preferences. A user who has rated or declined is not asked again, and the screen just closes.
 */
package com.melvorix.best.medical.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivity extends SherlockActivity{
	MyAdapter adapt;
	AssetManager asset_man;
	InputStream input;
	ListView list;
	String word,symptom,meaning,cause,treatment;
	Button Bookmarked;
	TextView Med_text;
	String Med_string;
	private static final AdSize SMART_BANNER = null;
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Closes the screen at once when "rate" or "rate_app" is already true. Otherwise it builds a
	 * dialog by hand with a message and three buttons, and every button also finishes the
	 * activity.
	 */
	private void ShowRateDialog() {
		final Dialog dialog = new Dialog(MainActivity.this);
		final SharedPreferences sPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		boolean getPref = sPref.getBoolean("rate", false);

		if (getPref) {
			finish();
		} else {
			boolean check_app = sPref.getBoolean("rate_app", false);
			if (check_app) {
				finish();

			} else {

				dialog.setTitle(getResources().getString(R.string.app_name));
				LinearLayout ll = new LinearLayout(MainActivity.this);
				ll.setOrientation(LinearLayout.VERTICAL);
				dialog.getWindow().getAttributes();
				TextView tv = new TextView(MainActivity.this);
				tv.setText(getResources().getString(R.string.x_alert_rate_des));
				tv.setWidth(400);
				tv.setPadding(4, 0, 4, 10);
				ll.addView(tv);

				Button b1 = new Button(MainActivity.this);
				Button b3 = new Button(MainActivity.this);

				b1.setText(getResources().getString(R.string.x_alert_rate_btn));
				b1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Opens the store page through the market scheme. If that throws, the
							// catch opens the store's web page, and a second failure is ignored.
							Intent mintent = new Intent(Intent.ACTION_VIEW);
							mintent.setData(Uri.parse(
									"market://details?id=com.melvorix.best.medical.dictionary"));
							startActivity(mintent);
							finish();
						} catch (Exception e) {
							try {
								Uri uriUrl = Uri
										.parse("https://play.google.com/store/apps/details?id=com.melvorix.best.medical.dictionary");
								Intent launchBrowser = new Intent(
										Intent.ACTION_VIEW, uriUrl);
								finish();
								startActivity(launchBrowser);

							} catch (Exception e1) {

							}
						}
						// This runs after either branch, so "rate" is saved even when neither
						// store link could be opened.
						SharedPreferences.Editor editor = sPref.edit();
						editor.putBoolean("rate", true);
						editor.commit();
						dialog.dismiss();
						finish();
					}
				});
				ll.addView(b1);

				Button b2 = new Button(getApplicationContext());
				b2.setText(getResources().getString(
						R.string.x_alert_dont_promt));
				b2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Saving "rate_app" stops later prompts without recording a rating.
						// finish() only schedules the close, so the commit after it still runs.
						SharedPreferences.Editor editor = sPref.edit();
						finish();
						editor.putBoolean("rate_app", true);
						editor.commit();
						dialog.dismiss();
					}
				});

				ll.addView(b2);

				b3.setText(getResources().getString(R.string.x_alert_exit_btn));
				b3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Exit saves nothing, so the dialog appears again on the next back press.
						dialog.dismiss();
						finish();
					}
				});
				ll.addView(b3);

				dialog.setContentView(ll);
				dialog.show();
			}
		}
	}
	@Override
	public void onBackPressed() {
		// Back does not close the screen directly; the dialog buttons or ShowRateDialog's early
		// finish() do.
		ShowRateDialog();

	
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        AdView adView = (AdView)this.findViewById(R.id.adViewa);
        AdRequest adReequest = new AdRequest.Builder().build();
        adView.loadAd(adReequest);
        Med_text=(TextView)findViewById(R.id.bokmark);
        Med_string = "Medical Dictionary";
        Med_text.setText(Med_string);
        	String Recive_data="";
        	// One slot per asset folder; folder l goes to slot l-1.
        	String[] names = new String[234];
        	
        	list = (ListView)findViewById(R.id.list);
        	for(int l=1;l<=234;l++){
        			
	        			try {
						// If a read throws, Recive_data keeps the previous folder's text, so that
						// slot repeats the previous name. A failure on folder 1 splits "" and
						// leaves an empty name.
						Recive_data =getDatafromAsset(l+"/detail.txt");
					} catch (IOException e) {
						e.printStackTrace();
					}
						// split drops trailing empty parts, e.g. "Asthma---x---------" gives two
						// items, so the bounds checks below put "" in the missing fields. Only
						// word is stored.
						String[] spliting_data = Recive_data.split("---");
						int noOfItems = spliting_data.length;
						int counter=0;
							
						word = counter < noOfItems ? spliting_data[counter] : "";
						counter++;
						meaning = (counter < noOfItems) ? spliting_data[counter] : "";
						counter++;
						cause = (counter < noOfItems) ? spliting_data[counter] : "";
						counter++;
						symptom = (counter < noOfItems) ? spliting_data[counter] : "";
						counter++;
						treatment = (counter < noOfItems) ? spliting_data[counter] : "";
						names[l-1]=word;
						
        	}
        	adapt = new MyAdapter(MainActivity.this, names);
            list.setAdapter(adapt);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
    			
    			@Override
    			public void onItemClick(AdapterView<?> arg0, View arg1,
    					int position, long arg3) {
    				Intent intent = new Intent(MainActivity.this,Second_Act.class);
    				// Rows start at 0 and folders at 1, so row 0 sends pos 1, the first folder.
    				intent.putExtra("pos", position+1);
    				startActivity(intent);
    			}
    			
    		});
            Bookmarked = (Button)findViewById(R.id.boookmarked);
            Bookmarked.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent_bookmark = new Intent(MainActivity.this,Bookmarked_act.class);
			    	startActivity(intent_bookmark);
				}
			});
        	
            
    }

	/**
	 * Returns name, fact, cause, symptoms and treatment joined by "---". Each line is checked
	 * against the tags in that order and counts for the first one it contains. The tag is cut out
	 * wherever it appears, a later line with the same tag replaces the earlier value, and an
	 * absent tag leaves "".
	 */
	private String getDatafromAsset(String hdname) throws IOException{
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
       
            String fulldata=name+"---"+desc+"---"+cause+"---"+symtom+"---"+treatment;
		return fulldata;
	}
}
