/*
 * Feeds a ListView one text row per string in the list given to the constructor. That list is kept
 * by reference, so the rows show its contents at the time the view redraws.
 */
package com.melvorix.best.medical.dictionary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Bookmark_Adapter extends BaseAdapter{
	Context c;
	ArrayList<String> names;
	public Bookmark_Adapter(Context cc, ArrayList<String> lis){
		this.c = cc;
		this.names = lis;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row gets id 0, so click handlers go by position, as Bookmarked_act does.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.textview, null);
		
		TextView text = (TextView) rowView.findViewById(R.id.text);
		
		text.setText(names.get(position));
			
		return rowView;
	
	}

}
