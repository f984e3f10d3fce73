/*
 * Feeds a ListView with rows that each pair a transaction id with a QR image sent as a base64 PNG
 * data URI, both keyed by GetStringConfig tags. getView puts the id into an EditText and decodes
 * the image into a Bitmap for the ImageView. The filter works as in CustemTransaction: it matches
 * against the full list kept in items, and publishResults replaces usersList with the matches
 * before notifying the list.
 */
package com.app.paycointrade.BriteCoin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.paycointrade.HomeFragment.GetStringConfig;
import com.app.paycointrade.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustemTransaction2 extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> usersList;
    TextView textView;
    SharedPreferences pref;
    String loginid;

    // full, unfiltered data set
    private ArrayList<HashMap<String, String>> items;
    public CustemTransaction2(Context context,
                             ArrayList<HashMap<String, String>> usersList) {
        this.context = context;
        this.usersList = usersList;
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
        // Rows that are equal by content share the index of the first such row.
        return usersList.indexOf(getItem(position));
    }

    public class ViewHolder {
        EditText  text_qr;
        ImageView image_qr;
        LinearLayout linear_cheang_color;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder=new ViewHolder();

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A fresh getqr_row view is inflated on every call, replacing any recycled convertView.
        convertView = layoutInflater.inflate(R.layout.getqr_row, parent, false);

        viewHolder.text_qr =(EditText)convertView.findViewById(R.id.text_qr);
        viewHolder.image_qr =(ImageView)convertView.findViewById(R.id.image_qr);

        convertView.setTag(viewHolder);

        viewHolder.text_qr.setText(usersList.get(position).get(GetStringConfig.TAG_ID));
        // image arrives as a base64 data URI; strip the prefix before decoding
        String imageDataBytes = usersList.get(position).get(GetStringConfig.TAG_Iamge).replace("data:image/png;base64,", "");
        // If the decoded bytes are not a valid image, decodeByteArray returns null and
        // setImageBitmap leaves the ImageView with no picture.
        byte[] imageAsBytes = Base64.decode(imageDataBytes.getBytes(), Base64.DEFAULT);
        viewHolder.image_qr.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));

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
                // items is already set in the constructor, so this fallback matters only if the
                // adapter was built with a null list.
                if (items==null)
                    items=usersList; // saves all the data in item
                if (constraint != null) {
                    if (items != null && items.size() > 0) {
                        for (final HashMap<String, String> g : items) {
                            // Matching is a case-insensitive substring test on the id and on the
                            // whole image string, prefix included; so a constraint such as "png"
                            // keeps every row whose image carries the data URI prefix.
                            if (g.get(GetStringConfig.TAG_ID).toLowerCase().contains(constraint.toString().toLowerCase())||
                                    g.get(GetStringConfig.TAG_Iamge).toLowerCase().contains(constraint.toString().toLowerCase()))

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
