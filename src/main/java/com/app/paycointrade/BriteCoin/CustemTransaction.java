/*
 * Feeds a ListView with transaction rows, each a HashMap keyed by the TransactionConfig tags, and
 * narrows them with a text filter. getView fills four TextViews from the map at the given position
 * in usersList. The filter scans the full list held in items, and publishResults then swaps
 * usersList for the matches and calls notifyDataSetChanged. After that, getCount, getItem and
 * getView read the filtered list, while items still keeps every row for the next search.
 */
package com.app.paycointrade.BriteCoin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustemTransaction extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> usersList;
    TextView textView;
    SharedPreferences pref;
    String loginid;

    // full, unfiltered data set
    private ArrayList<HashMap<String, String>> items;
    public CustemTransaction(Context context,
                             ArrayList<HashMap<String, String>> usersList) {
        this.context = context;
        this.usersList = usersList;
        // Both fields point at the same list object at first, and only publishResults ever
        // reassigns usersList, so a new constraint is matched against all rows rather than the
        // previous result.
        this.items=usersList;
    }

    // get Item  Count...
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
        // indexOf compares maps by content, so rows with equal keys and values share the first
        // match's index; for example, identical rows at positions 2 and 5 both return 2.
        return usersList.indexOf(getItem(position));
    }

    public class ViewHolder {
        TextView  trans_date, trans_coin, trans_process,trans_member;
        TextView available_chip, bord_no, game_sr, split_d, status_g;
        LinearLayout linear_cheang_color;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a fresh coustem_transaction_row view and a new holder, so any
        // recycled convertView passed in is replaced rather than refilled.
        ViewHolder viewHolder=new ViewHolder();

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.coustem_transaction_row, parent, false);

        viewHolder.trans_date =(TextView)convertView.findViewById(R.id.trans_date);
        viewHolder.trans_coin =(TextView)convertView.findViewById(R.id.trans_coin);
        viewHolder.trans_process =(TextView)convertView.findViewById(R.id.trans_process);
        viewHolder.trans_member =(TextView)convertView.findViewById(R.id.trans_member);
        convertView.setTag(viewHolder);

        viewHolder.trans_date.setText(usersList.get(position).get(TransactionConfig.TAG_TDate));
        viewHolder.trans_coin.setText(usersList.get(position).get(TransactionConfig.TAG_Tcoin));
        viewHolder.trans_process.setText(usersList.get(position).get(TransactionConfig.TAG_Tprocess));
        viewHolder.trans_member.setText(usersList.get(position).get(TransactionConfig.TAG_Tmemberid));

        return convertView;

    }

    public Filter getFilter() {
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                usersList = (ArrayList<HashMap<String, String>>) results.values; // has the data is adapter
                notifyDataSetChanged();
            }
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {

                Filter.FilterResults oReturn = new Filter.FilterResults();
                ArrayList<HashMap<String, String>> results = new ArrayList<>();
                if (items==null)
                    items=usersList; // saves all the data in item
                if (constraint != null) {
                    if (items != null && items.size() > 0) {
                        for (final HashMap<String, String> g : items) {
                            // A row is kept when the constraint appears, ignoring case, in its
                            // date, coin, process or member id; for example, "pur" keeps a row
                            // whose process is "Purchase". An empty constraint keeps every row,
                            // since contains("") is always true.
                            if (g.get(TransactionConfig.TAG_TDate).toLowerCase().contains(constraint.toString().toLowerCase())||
                                    g.get(TransactionConfig.TAG_Tcoin).toLowerCase().contains(constraint.toString().toLowerCase())||
                                    g.get(TransactionConfig.TAG_Tprocess).toLowerCase().contains(constraint.toString().toLowerCase())||
                                    g.get(TransactionConfig.TAG_Tmemberid).toLowerCase().contains(constraint.toString().toLowerCase()))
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
