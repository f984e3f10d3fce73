/*
 * Draws each Book as a row with its name and an image decoded from Base64 text. The Activity
 * passed in supplies the inflater, and the list given to the constructor is the one the adapter
 * reads, so adding to that list and calling notifyDataSetChanged shows the new rows.
 */
package com.app.paycointrade.getQR;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.paycointrade.R;

import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<Book> {

    private Activity activity;
    SharedPreferences pref;
    String loginid;
    String mobilenumber;
    ProgressBar progressBar;
    String hotel_id;
    String hotel_price;
    String hotel_level;
    String hotel_name;
    String hotel_address;
    String hotel_status;
    String hotel_reting;
    String submitCart;
    String submitUser;
    String url;
    String url2;

    public CustomListViewAdapter(Activity activity, int resource,
                                 List<Book> objects) {
        super(activity, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A holder is built only for a new row; a recycled row already carries its holder in its
        // tag, so findViewById runs once per view.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.hotel_book_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Book currentBook = getItem(position);

        holder.hotel_name.setText(currentBook.getHotel_name());

        // The image arrives as a data URI; strip the prefix before decoding the Base64 payload
        byte[] imageAsBytes = Base64.decode(currentBook.getGethotelimg().replace("data:image/png;base64,", "").getBytes(), Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null for bytes that are not an image, which leaves the ImageView empty.
        holder.gethotelimg.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
        return convertView;
    }

    private static class ViewHolder {
        EditText hotel_name;
        private ImageView gethotelimg;

        public ViewHolder(View v) {
            // The row layout must have an EditText with this id, or the cast fails.
            hotel_name = (EditText) v.findViewById(R.id.get_hotel_name);
            gethotelimg = (ImageView) v.findViewById(R.id.get_hotel);
        }
    }

}
