/*
 * Shows a list of string maps as numbered rows of game_bord_list_row_activity, filling each row
 * with the map's id, its Date and a one-based serial. It supplies a Filter that narrows the rows
 * to those whose id or Date contains the query, ignoring case. The filter reads the full list kept
 * in items, while publishResults swaps usersList, the list every adapter method reads, and then
 * notifies the view. getView also reads the "name" entry of the AllegianceGroup preferences into
 * loginid on each call.
 */
package com.app.paycointrade.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustemGamebordList extends BaseAdapter {

	/**
	 * Unfiltered list searched by the filter. It starts as the same object as usersList and is
	 * left untouched when results are published.
	 */
	private ArrayList<HashMap<String, String>> items;
	Context context;
	ArrayList<HashMap<String, String>> usersList;
	String loginid;
	SharedPreferences pref;
	TextView textView;

	public class ViewHolder {
		TextView teamid, game_date, game_id, game_sr;
		String blink;
	}

	public CustemGamebordList(Context c,
			ArrayList<HashMap<String, String>> users) {
		this.context = c;
		this.usersList = users;
		this.items = usersList;
	}

	@Override
	public int getCount() {
		return usersList.size();
	}

	@Override
	public Object getItem(int position) {
		return usersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the first index of an equal map, so duplicate rows report the same id.
		return usersList.indexOf(getItem(position));
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {

		ViewHolder holder1 = new ViewHolder();
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflate.inflate(R.layout.game_bord_list_row_activity, viewgroup,
				false);
		holder1.game_sr = (TextView) view.findViewById(R.id.sr_game);
		holder1.game_id = (TextView) view.findViewById(R.id.text_game_id);
		holder1.game_date = (TextView) view.findViewById(R.id.text_game_date);

		view.setTag(holder1);

		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);

		holder1.game_id.setText(usersList.get(position).get("id"));
		holder1.game_date.setText(usersList.get(position).get("Date"));
		// The holder was already attached as the tag, so anything reading the tag sees blink set
		// to this row's id string.
		holder1.blink = usersList.get(position).get("id");

		// The serial is the position plus one in the current, possibly filtered, list: the third
		// visible row shows "3".
		holder1.game_sr.setText("" + (position + 1));
		pref = context.getSharedPreferences("AllegianceGroup",
				Context.MODE_PRIVATE);
		// loginid is assigned only when "name" exists, so it keeps its last value when the key is
		// absent.
		if (pref.contains("name")) {
			loginid = pref.getString("name", "");
		}

		return view;
	}

	public Filter getFilter() {

		return new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				usersList = (ArrayList<HashMap<String, String>>) results.values;
				notifyDataSetChanged();
			}

			@SuppressWarnings("unchecked")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults oReturn = new FilterResults();
				ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();
				if (items == null)
					items = usersList;
				if (constraint != null) {
					if (items != null && items.size() > 0) {
						for (final HashMap<String, String> g : items) {
							// The query and the values are both lower-cased, so "ab" matches "AB".
							// A row is added once even when several tests pass.
							if (g.get("id").toLowerCase()
									.contains(constraint.toString().toLowerCase())
									|| g.get("Date").toLowerCase()
											.contains(constraint.toString().toLowerCase())
									|| g.get("id").toLowerCase()
											.contains(constraint.toString().toLowerCase()))
								results.add(g);
						}
					}
					oReturn.values = results;
				}
				return oReturn;
			}
		};
	}
}
