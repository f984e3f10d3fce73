/*
 * Shows a list of string maps as rows of token number, chips, date and status, and narrows that
 * list by a text query. Two fields start out as the same list passed in: usersList is what the
 * adapter counts and draws, while items is the full set the filter searches. publishResults
 * replaces usersList with the matching rows, so each query starts again from every row rather than
 * from the last result. Each map must hold Card_No, Chips, Date and Status.
 */
package com.app.paycointrade.getQR;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class CustemAllPlayGameList2 extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> usersList;
    TextView textView;
    SharedPreferences pref;
    String loginid;

    private ArrayList<HashMap<String, String>> items;

    public CustemAllPlayGameList2(Context context,
                                  ArrayList<HashMap<String, String>> usersList) {

        this.context = context;
        this.usersList = usersList;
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
        // indexOf compares maps by content and returns the first match, so equal maps share the
        // lower index; rows [A, B, A'] with A equal to A' get ids 0, 1, 0.
        return usersList.indexOf(getItem(position));
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder and a newly inflated row are made on every call and convertView is
        // ignored, so rows are never recycled and no old values need clearing.
        final ViewHolder holder = new ViewHolder();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.all_playgame_report_row, parent, false);

        holder.bord_no = convertView.findViewById(R.id.bord_no);
        holder.available_chip = convertView.findViewById(R.id.available_chip);
        holder.split_d = convertView.findViewById(R.id.split_d);
        holder.status_g = convertView.findViewById(R.id.status_g);
        holder.linear_cheang_color = convertView.findViewById(R.id.linear_cheang_color);
        convertView.setTag(holder);

        holder.bord_no.setText("Token No : " + usersList.get(position).get("Card_No"));
        holder.available_chip.setText("Chip : " + usersList.get(position).get("Chips"));
        holder.split_d.setText("Date : " + usersList.get(position).get("Date"));
        holder.status_g.setText("Status : " + usersList.get(position).get("Status"));

        pref = context.getSharedPreferences("AllegianceGroup", Context.MODE_PRIVATE);
        if (pref.contains("name")) {
            loginid = pref.getString("name", "");
        }

        // Status must be non-null for every row or equals throws; only a row whose status is
        // exactly "Clear" turns gray, and any other keeps the layout's own background.
        if (usersList.get(position).get("Status").equals("Clear")) {
            holder.linear_cheang_color.setBackgroundColor(Color.GRAY);
        }

        return convertView;

    }

    public class ViewHolder {
        TextView bord_no;
        TextView available_chip;
        TextView split_d;
        TextView game_sr;
        TextView status_g;
        LinearLayout linear_cheang_color;


    }

    public Filter getFilter() {
        return new Filter() {
            // Runs on the UI thread after performFiltering; items is left untouched, so the next
            // query still searches the full list.
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                usersList = (ArrayList<HashMap<String, String>>) results.values;
                notifyDataSetChanged();
            }


            // Runs on a worker thread. The field values and the constraint are both lowercased, so
            // a query matches in any case. An empty constraint matches every row.
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults oReturn = new Filter.FilterResults();
                ArrayList<HashMap<String, String>> results = new ArrayList();
                if (items == null) {
                    items = usersList;
                }
                if (constraint != null) {
                    if (items != null && items.size() > 0) {
                        for (HashMap<String, String> g : items) {
                            // A row matches if the query is a substring of any of the four fields;
                            // for query "cle", a row with Status "Clear" passes. Every row must
                            // hold all four keys or the lookup throws.
                            if (g.get("Card_No").toLowerCase().contains(constraint.toString().toLowerCase()) || g.get("Chips").toLowerCase().contains(constraint.toString().toLowerCase())

                                    ||
                                    g.get("Date").toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                    g.get("Status").toLowerCase().contains(constraint.toString().toLowerCase())) {
                                results.add(g);
                            }
                        }
                    }
                    oReturn.values = results;
                }
                return oReturn;
            }
        };
    }
}
