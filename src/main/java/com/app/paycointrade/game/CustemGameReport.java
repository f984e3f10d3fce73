/*
 * Adapts a list of string maps, one per report row, to an AdapterView: getView inflates
 * roi_row_report for each position and copies seven map values plus a one-based serial number into
 * its text fields. getFilter returns a Filter that scans the list held in items for rows where any
 * of those seven values contains the query, ignoring case. publishResults then swaps usersList for
 * the matches, so getCount, getItem and getView read the filtered rows. items and usersList start
 * as the same list, and only usersList is replaced, so each later filter still searches the full
 * original list.
 */
package com.app.paycointrade.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustemGameReport extends BaseAdapter{

	Context context;
	/**
	 * Rows currently shown. getCount, getItem and getView all read through this list, so replacing
	 * it changes what the view displays.
	 */
	ArrayList<HashMap<String, String>> usersList;
	public  class ViewHolder
	{
		TextView srno;
		TextView date;
		TextView investment_doller;
		TextView investment_coin;
		TextView return_doller;
		TextView return_coin;
		TextView coin_rate;
		TextView status;
		ImageView ball_status;
		String game_ball_status;
		String tv;
	}

	/**
	 * Unfiltered source for performFiltering. The constructor sets it to the same list as
	 * usersList, and publishResults never replaces it.
	 */
	private ArrayList<HashMap<String, String>> items;
	public CustemGameReport(Context c,ArrayList<HashMap<String, String>> users)
	{
		this.context =c;
		this.usersList = users;
		this.items = usersList;
	}

	@Override
	public int getCount() 
	{
		return usersList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return usersList.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// Looks the map back up by equality, so the id is the first index holding an equal map:
		// with equal rows at 0 and 3, position 3 yields id 0.
		return usersList.indexOf(getItem(position));
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup Vgroup)
	{
		// A new row is inflated on every call and the view passed in is overwritten. The holder is
		// attached as the tag but is not read back here.
		ViewHolder holder1=new ViewHolder();
		LayoutInflater inflate=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view=inflate.inflate(R.layout.roi_row_report, Vgroup,false);
		holder1.srno = (TextView) view.findViewById(R.id.srno);
		holder1.date = (TextView) view.findViewById(R.id.date);
		holder1.investment_doller = (TextView) view.findViewById(R.id.investment_doller);
		holder1.investment_coin = (TextView) view.findViewById(R.id.investment_coin);
		holder1.return_doller = (TextView) view.findViewById(R.id.return_doller);
		holder1.return_coin = (TextView) view.findViewById(R.id.return_coin);
		holder1.coin_rate = (TextView) view.findViewById(R.id.coin_rate);
		holder1.status = (TextView) view.findViewById(R.id.status);
		view.setTag(holder1);
		holder1.date.setText(usersList.get(position).get("Date"));
		holder1.investment_doller.setText(usersList.get(position).get("InvesrmentDoller"));
		holder1.investment_coin.setText(usersList.get(position).get("InvesrmentCoin"));
		holder1.return_doller.setText(usersList.get(position).get("ReturnDoller"));
		holder1.return_coin.setText(usersList.get(position).get("ReturnCoin"));
		holder1.coin_rate.setText(usersList.get(position).get("CoinRate"));
		holder1.status.setText(usersList.get(position).get("Status"));
		// The serial number is the one-based position in the current list, so after filtering the
		// matches are numbered 1, 2, 3 rather than by their original rows.
		holder1.srno.setText(""+(position+1));
		return view;
	}

	public Filter getFilter() 
	{

		return new Filter()
		{
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				usersList = (ArrayList<HashMap<String, String>>) results.values;
				notifyDataSetChanged();
			}
			@SuppressWarnings("unchecked")
			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				FilterResults oReturn = new FilterResults();
				ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();
				if (items == null)
					items = usersList;

				// Only a non-null query produces a result list; an empty items list yields an
				// empty one.
				if (constraint != null) {                           
					if (items != null && items.size() > 0) {
						for (final HashMap<String, String> g : items) 
						{
							// Each field and the query are lower-cased before the substring test,
							// so "pen" matches a Status of "Pending". A row is added once even if
							// several fields match, because the tests are joined by ||.
							if (g.get("Date").toLowerCase()
									.contains(constraint.toString().toLowerCase())||(g.get("InvesrmentDoller").toLowerCase()
									.contains(constraint.toString().toLowerCase()))
									||(g.get("InvesrmentCoin").toLowerCase()
									.contains(constraint.toString().toLowerCase()))
									||(g.get("ReturnDoller").toLowerCase()
									.contains(constraint.toString().toLowerCase()))
									||(g.get("ReturnCoin").toLowerCase()
									.contains(constraint.toString().toLowerCase()))
									||(g.get("CoinRate").toLowerCase()
									.contains(constraint.toString().toLowerCase()))
									||(g.get("Status").toLowerCase()
									.contains(constraint.toString().toLowerCase()))) 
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
