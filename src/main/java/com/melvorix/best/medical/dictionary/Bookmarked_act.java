/*
 * Shows the names of bookmarked diseases. On creation it reads the stored disease numbers through
 * DbAdapter, loads each number's detail.txt asset and keeps only the name, so dis_names and the
 * number list line up by index. A tap opens Detail_of_bookmark with the tapped position and the
 * number list. A long press deletes that number from the table and relaunches the screen. A banner
 * ad loads with the layout, and an interstitial shows as soon as it finishes loading.
 */
package com.melvorix.best.medical.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Bookmarked_act extends Activity{

	protected static final String di = null;
	private InterstitialAd interstitial;
	Bookmark_Adapter bookmark_obj;
	ListView list_Bookmark;
	AssetManager asset_man;
	InputStream input;
	String word,symptom,meaning,cause,treatment;
	DbAdapter db;
	ArrayList<String> get_data;
	ArrayList<String> dis_names;
	int dis_noo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmark);
		
		AdView adView = (AdView)this.findViewById(R.id.adViewa);
		AdRequest adReequest = new AdRequest.Builder().build();
		adView.loadAd(adReequest);
		
		String Recive_data="";
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.AdIntere));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener shows the interstitial the moment it loads, so the full-screen ad appears
		// over this list without any user action.
		interstitial.setAdListener(new ToastListener());
		
		db=new DbAdapter(this);
		
		list_Bookmark = (ListView)findViewById(R.id.bookmark_list);
		
		// The database is open only for this read; an empty table gives an empty list and an empty
		// screen.
		db.open();
		ArrayList<String> get_data = db.getAllDiseasesFromDb();
		dis_names = new ArrayList<String>();
		db.close();
		
		for(int l=0;l<get_data.size();l++){
			String file = get_data.get(l)+"/detail.txt";
			// Each stored number names an asset folder, e.g. "42" reads "42/detail.txt". If the
			// read throws, Recive_data keeps the previous entry's text, so that name is added
			// again and the index match with get_data still holds.
			try {
				Recive_data =getDatafromAsset(file);
			} catch (IOException e) {
				e.printStackTrace();
			}			
			// split drops trailing empty parts, e.g. "Asthma---x---------" gives two items, so the
			// bounds checks below fill the missing fields with "". Only word is added to the list.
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
			dis_names.add(word);
				
		}
		bookmark_obj = new Bookmark_Adapter(Bookmarked_act.this, dis_names);
		list_Bookmark.setAdapter(bookmark_obj);
		list_Bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(Bookmarked_act.this,Detail_of_bookmark.class);
				intent.putExtra("position", position);
				// The whole number list goes along so the detail screen can turn the position back
				// into a folder number.
				intent.putExtra("dis_No", get_data);
				startActivity(intent);
			}
			
		});
		
		list_Bookmark.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int pos, long arg3) {
				String disease_no = new String();
				
				// Picks the number at pos, e.g. pos 1 of ["5","42"] gives "42"; a pos above 234
				// leaves disease_no empty.
				for (int i = 0; i <=234; i++) {
					if (pos == i) {
						disease_no=get_data.get(i);
						}

				}
				
				DbAdapter db;
				db=new DbAdapter(Bookmarked_act.this);
				db.open();
				
				// Deletes every row holding this number; true means at least one row was removed.
				if(db.DeleteDiseaseFromDb(disease_no)){
					Toast.makeText(Bookmarked_act.this, "Removed from Bookmark list",Toast.LENGTH_LONG).show();
					// Starting this activity again rebuilds the list from the database, and the
					// current instance with the old list is finished.
					Intent go_back = new Intent(getBaseContext(), Bookmarked_act.class);
					startActivity(go_back);
					finish();
				}
				else{
					Toast.makeText(Bookmarked_act.this, " Delete Failed",Toast.LENGTH_LONG).show();
				}
				
				db.close();
				
				// Returning true consumes the long press, so no normal item click follows it.
				return true;
			}
			
			
		});
		
	}
	 /**
	  * Shows the interstitial once it has loaded; nothing reloads it afterwards, so at most one
	  * interstitial shows per creation of this screen.
	  */
	 public class ToastListener extends AdListener {

	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
	            interstitial.show();
	        }
	    }
	/**
	 * Reads a detail.txt asset line by line and returns name, fact, cause, symptoms and treatment
	 * joined by "---" in that order. A line counts for the first tag it contains, and the tag text
	 * is removed. A later line with the same tag replaces the earlier value, and a missing tag
	 * leaves "". For example, the lines "#TagForName:Asthma" and "#TagForFact:x" give
	 * "Asthma---x---------".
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
