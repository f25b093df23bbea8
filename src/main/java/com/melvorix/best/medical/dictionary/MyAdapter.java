/*
 * Supplies list rows from a fixed string array: the count and items come straight from the array,
 * and each row is a fresh layout whose text is set to the string at that position.
 */
package com.melvorix.best.medical.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MyAdapter extends BaseAdapter {
	Context context;
	String[] names;

	// constructor
	public MyAdapter(Context ctx, String[] items) {
		this.context = ctx;
		this.names = items;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// inflate view
		View view = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.textview, null);
		// A new row is inflated for every call, even when convertView is supplied, so each row's
		// text comes only from names[position].
		TextView text = (TextView) view.findViewById(R.id.text);
		text.setText(names[position]);

		return view;
	}
}
