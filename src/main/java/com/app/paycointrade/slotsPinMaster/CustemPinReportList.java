/*
 * Turns a list of pin records, each a string map with PinName, PinAmount, PinNo and Status keys,
 * into list rows, and supports free-text filtering across those four fields. The constructor
 * stores the same list as both usersList, the rows currently shown, and items, the full set the
 * filter searches. The filter builds a new list of matches from items, and publishResults swaps it
 * into usersList before the view refreshes. Each new query therefore starts again from the full
 * set rather than narrowing the previous result.
 */
package com.app.paycointrade.slotsPinMaster;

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

public class CustemPinReportList extends BaseAdapter {

  Context context;
  ArrayList<HashMap<String, String>> usersList;
  TextView textView;
  String loginid;
  SharedPreferences pref;

  public CustemPinReportList(Context context, ArrayList<HashMap<String, String>> usersList) {
    this.context = context;
    this.usersList = usersList;
    // items keeps the unfiltered list and is not reassigned when a filter runs, which lets a
    // changed query bring hidden rows back.
    items = usersList;
  }



  @Override
  public int getCount() {
    return usersList.size();
  }

  @Override
  public Object getItem(int i) {
    return usersList.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Looks the map up by equality, so two rows with identical contents both report the index of
    // the first one.
    return usersList.indexOf(getItem(i));
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    // Each call inflates a new row from sloat_pin_report_row and fills it from the usersList entry
    // at position i.
    final ViewHolder holder = new ViewHolder();
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view = inflater.inflate(R.layout.sloat_pin_report_row, viewGroup,
        false);
    holder.liner_bc=(LinearLayout) view.findViewById(R.id.liner_bc);
    holder.pin_name = (TextView) view.findViewById(R.id.fc_pin_name1);
    holder.pin_amount = (TextView) view.findViewById(R.id.fc_pin_amount1);
    holder.pin_date = (TextView) view.findViewById(R.id.fc_pin_date1);
    holder.pin_status = (TextView) view.findViewById(R.id.fc_pin_status1);
    view.setTag(holder);





    holder.pin_name.setText("Pin Name : "+ usersList.get(i).get("PinName"));
    holder.pin_amount.setText("Pin Amount : "+ usersList.get(i).get("PinAmount"));
    // The date view is filled with the pin number, labelled "Pin No".
    holder.pin_date.setText("Pin No : "+usersList.get(i).get("PinNo") );
    holder.pin_status.setText("Status : "+ usersList.get(i).get("Status") );

    // Exact, case-sensitive match: only a Status of "unused" turns the row grey, and every row map
    // needs a Status entry for this check.
    if(usersList.get(i).get("Status").equals("unused")){

        holder.liner_bc.setBackgroundColor(Color.GRAY);
    }

    return view;
  }


  public Filter getFilter() {

    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence prefix) {
        final FilterResults oReturn = new FilterResults();
        final ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();
        // Falls back to the displayed list if the full list was never set.
        if (items == null)
          items = usersList;
        // An empty query keeps every row, since each field contains the empty string; for the
        // query "50", a row with PinAmount "500" or PinNo "A50" is kept.
        if (prefix != null) {
          if (items != null && items.size()>0) {
            for (final HashMap < String, String > g : items) {
              // Field values and the prefix are both lowercased, so "Unu" and "unu" match "Unused".
              if (g.get("PinName").toLowerCase().contains(prefix.toString().toLowerCase()) || g.get("PinAmount").toLowerCase().contains(prefix.toString().toLowerCase())|| g.get("PinNo").toLowerCase().contains(prefix.toString().toLowerCase())|| g.get("Status").toLowerCase().contains(prefix.toString().toLowerCase())){
                results.add(g);
              }
            }
          }
          oReturn.values = results;
        }
        return oReturn;
      }
      @SuppressWarnings("unchecked")
      @Override
      protected void publishResults(CharSequence prefix,
                                    FilterResults results) {
        // Replaces the shown rows with the match list; items is untouched, so the next query still
        // searches every record.
        usersList = (ArrayList<HashMap<String, String>>) results.values;
        notifyDataSetChanged();
      }
    };
  }

  public class ViewHolder {
    TextView holiy_satus;
    TextView pin_transfer_to;
     TextView pin_name;
    TextView pin_date;
     TextView pin_amount;
    TextView pin_status;
    LinearLayout liner_bc;
  }
  private ArrayList < HashMap < String, String>> items;

}
