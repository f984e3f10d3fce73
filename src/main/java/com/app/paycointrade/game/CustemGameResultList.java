/*
 * Binds a list of string maps, each a game entry with Id, Name and Pinvalue, to rows of
 * game_list_row_activity for an AdapterView. It also offers a Filter that narrows the shown rows
 * to those whose Name or Id contains the query, ignoring case. The filter always searches items,
 * the list given to the constructor, while publishResults replaces usersList, which every adapter
 * read uses.
 */
package com.app.paycointrade.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustemGameResultList extends BaseAdapter
{

	Context context;
	ArrayList<HashMap<String, String>> usersList;
	
	
		public  class ViewHolder
		{
			TextView teamid;
			TextView teampv;
			TextView teamtitle;
		}
		private ArrayList<HashMap<String, String>> items;
		public CustemGameResultList(Context c,ArrayList<HashMap<String, String>> users)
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
			// The id is the first index of an equal map, so equal rows share the lower index.
			return usersList.indexOf(getItem(position));
		}

	
		@Override
		public View getView(int position, View view, ViewGroup VGroup) 
		{
			
			// Inflates a fresh row on each call instead of reusing the passed view. The holder is
			// set as the tag but is not read back.
			ViewHolder holder1 = new ViewHolder();
			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflate.inflate(R.layout.game_list_row_activity, VGroup,false);
			holder1.teamid =(TextView) view.findViewById(R.id.game_id_list);
			holder1.teamtitle= (TextView) view.findViewById(R.id.text_game_title);
			holder1.teampv= (TextView) view.findViewById(R.id.text_game_count);
			
			
			view.setTag(holder1);
			holder1.teamid.setText(usersList.get(position).get("Id"));
			holder1.teamtitle.setText(usersList.get(position).get("Name"));
			// The Pinvalue entry is shown in the view held as teampv, which is looked up from
			// text_game_count.
			holder1.teampv.setText(usersList.get(position).get("Pinvalue"));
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
					usersList= (ArrayList<HashMap<String, String>>) results.values;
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

					if (constraint != null) 
					{                           
						if (items != null && items.size() > 0)
						{
							for (final HashMap<String, String> g : items) 
							{
								// Matching is a case-insensitive substring test on Name or Id
								// only; for example, the query "a1" keeps a row whose Id is "A12".
								if (g.get("Name").toLowerCase().contains(constraint.toString().toLowerCase())||g.get("Id").toLowerCase().contains(constraint.toString().toLowerCase())) 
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
