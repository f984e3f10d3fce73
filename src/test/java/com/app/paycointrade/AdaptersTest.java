/*
 * Checks the list adapters that turn server rows into list items. Each test builds two rows of
 * string maps, asks the adapter for one item view, and compares its fields. It then filters the
 * rows down and back up. A ListView inside a Robolectric activity gives the adapters a parent and
 * a context. Filtering delivers its results through the main looper, so filter waits for the
 * completion callback before any count is read. Image rows get a base64 data URL and are checked
 * to hold a decoded bitmap.
 */
package com.app.paycointrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.paycointrade.BriteCoin.CustemTransaction;
import com.app.paycointrade.BriteCoin.CustemTransaction2;
import com.app.paycointrade.game.CustemGameReport;
import com.app.paycointrade.game.CustemGameResultList;
import com.app.paycointrade.game.CustemGamebordList;
import com.app.paycointrade.getQR.Book;
import com.app.paycointrade.getQR.CustemAllPlayGameList2;
import com.app.paycointrade.getQR.CustomListViewAdapter;
import com.app.paycointrade.slotsPinMaster.CustemPinReportList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Robolectric supplies the Android classes, so inflation, views and filters run on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** A 1x1 PNG as the server sends it. */
    private static final String PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private Activity activity;
    private ListView list;

    @Before
    public void openAList() {
        // setup drives the activity through create, start and resume, so its context can inflate
        // the row layouts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is never laid out; it only serves as the parent passed to getView.
        list = new ListView(activity);
    }

    /** Rows from keys and then one value list per row. */
    private static ArrayList<HashMap<String, String>> rows(String keys, String... values) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (String row : values) {
            HashMap<String, String> map = new HashMap<>();
            // Example: keys "Id,Name" and the value row "G1,Silver" give the map {Id=G1,
            // Name=Silver}. Because values are split on commas, no field may contain one. A row
            // with fewer values than keys throws ArrayIndexOutOfBoundsException.
            String[] value = row.split(",");
            String[] key = keys.split(",");
            for (int i = 0; i < key.length; i++) {
                map.put(key[i], value[i]);
            }
            rows.add(map);
        }
        return rows;
    }

    private View row(BaseAdapter adapter, int position) {
        list.setAdapter(adapter);
        // A null recycled view makes every call inflate a fresh row, so nothing from an earlier
        // position carries over.
        return adapter.getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void filter(Filter filter, String query) {
        // A one-element array lets the lambda set the flag. Host.until idles the main looper,
        // where the filter publishes its results and calls the listener.
        boolean[] done = {false};
        filter.filter(query, count -> done[0] = true);
        Host.until(() -> done[0]);
    }

    /** The query keeps one of two rows; the empty query brings both back from the full list. */
    private static void narrowsAndWidens(BaseAdapter adapter, Filter filter, String query) {
        filter(filter, query);
        assertEquals(1, adapter.getCount());
        // Getting both rows back after narrowing means the adapter must filter from a kept copy of
        // all rows, not from the list it currently shows.
        filter(filter, "");
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void transactionRowsShowTheirFieldsAndFilter() {
        CustemTransaction adapter = new CustemTransaction(activity, rows("TDate,coin,process,memberid",
                "01/02/2026,25,OnlinePayment,PC1001", "03/04/2026,7,SendRequest,PC1002"));
        // Position 1 is the second row, so the fields checked are those of PC1002.
        View row = row(adapter, 1);
        assertEquals(Arrays.asList("03/04/2026", "7", "SendRequest", "PC1002"), Arrays.asList(text(row, R.id.trans_date),
                text(row, R.id.trans_coin), text(row, R.id.trans_process), text(row, R.id.trans_member)));
        // The lower-case part "onlinep" must match "OnlinePayment", so matching has to ignore case
        // and accept part of a field.
        narrowsAndWidens(adapter, adapter.getFilter(), "onlinep");
    }

    @Test
    public void qrRowsShowTheIdAndTheDecodedImageAndFilter() {
        // Both rows carry the same image, so only the transaction id tells them apart when "tx8"
        // is filtered.
        CustemTransaction2 adapter = new CustemTransaction2(activity, rows("TransactionID,Image",
                "TX7," + PNG, "TX8," + PNG));
        View row = row(adapter, 0);
        assertEquals("TX7", text(row, R.id.text_qr));
        // If no drawable was decoded, the test fails with a NullPointerException on getBitmap
        // rather than on the assertion.
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.image_qr)).getDrawable()).getBitmap());
        narrowsAndWidens(adapter, adapter.getFilter(), "tx8");
    }

    @Test
    public void reportRowsCountFromOneAndFilter() {
        CustemGameReport adapter = new CustemGameReport(activity, rows(
                "Date,InvesrmentDoller,InvesrmentCoin,ReturnDoller,ReturnCoin,CoinRate,Status",
                "01/02/2026,100,10,5,1,10,Paid", "03/04/2026,200,20,8,2,10,Due"));
        // The srno field shows the position plus one, so position 1 shows "2".
        View row = row(adapter, 1);
        assertEquals(Arrays.asList("2", "03/04/2026", "200", "20", "8", "2", "10", "Due"), Arrays.asList(
                text(row, R.id.srno), text(row, R.id.date), text(row, R.id.investment_doller), text(row, R.id.investment_coin),
                text(row, R.id.return_doller), text(row, R.id.return_coin), text(row, R.id.coin_rate), text(row, R.id.status)));
        // "due" matches only the second row's Status value, Due, and no field of the first row.
        narrowsAndWidens(adapter, adapter.getFilter(), "due");
    }

    @Test
    public void gameResultRowsShowTheirFieldsAndFilter() {
        CustemGameResultList adapter = new CustemGameResultList(activity, rows("Id,Name,Pinvalue",
                "G1,Silver,50", "G2,Gold,100"));
        // The Pinvalue key shows up in the text_game_count view, as the expected list pairs them.
        View row = row(adapter, 1);
        assertEquals(Arrays.asList("G2", "Gold", "100"), Arrays.asList(text(row, R.id.game_id_list),
                text(row, R.id.text_game_title), text(row, R.id.text_game_count)));
        narrowsAndWidens(adapter, adapter.getFilter(), "gold");
    }

    @Test
    public void boardRowsCountFromOneAndFilter() {
        // The key is the lower-case "id" here, unlike "Id" in the game result rows.
        CustemGamebordList adapter = new CustemGamebordList(activity, rows("id,Date", "B1,01/02/2026", "B2,03/04/2026"));
        View row = row(adapter, 0);
        // Position 0 shows "1" in sr_game, the same counting from one as the report rows.
        assertEquals(Arrays.asList("1", "B1", "01/02/2026"), Arrays.asList(text(row, R.id.sr_game),
                text(row, R.id.text_game_id), text(row, R.id.text_game_date)));
        // "03/04" matches part of B2's date only, so the filter must look into the Date field as
        // well as the id.
        narrowsAndWidens(adapter, adapter.getFilter(), "03/04");
    }

    @Test
    public void playRowsShowTheirFieldsGreyWhenClearAndFilter() {
        CustemAllPlayGameList2 adapter = new CustemAllPlayGameList2(activity, rows("Card_No,Chips,Date,Status",
                "T1,30,01/02/2026,Clear", "T2,40,03/04/2026,Open"));
        View clear = row(adapter, 0);
        // Each field carries a label prefix such as "Token No : ", so the row shows formatted text
        // rather than the raw value.
        assertEquals(Arrays.asList("Token No : T1", "Chip : 30", "Date : 01/02/2026", "Status : Clear"), Arrays.asList(
                text(clear, R.id.bord_no), text(clear, R.id.available_chip), text(clear, R.id.split_d), text(clear, R.id.status_g)));
        // A Clear status paints the row grey, while the Open row below is left with no background
        // at all.
        assertEquals(Color.GRAY, ((ColorDrawable) clear.getBackground()).getColor());
        // Row 1 is inflated fresh, so its missing background cannot be left over from row 0.
        assertNull(row(adapter, 1).getBackground());
        narrowsAndWidens(adapter, adapter.getFilter(), "open");
    }

    @Test
    public void pinRowsShowTheirFieldsGreyWhenUnusedAndFilter() {
        CustemPinReportList adapter = new CustemPinReportList(activity, rows("PinName,PinAmount,PinNo,Status",
                "Gold,100,P1,unused", "Silver,50,P2,used"));
        View unused = row(adapter, 0);
        // The PinNo value appears in the fc_pin_date1 view, as the expected texts show.
        assertEquals(Arrays.asList("Pin Name : Gold", "Pin Amount : 100", "Pin No : P1", "Status : unused"), Arrays.asList(
                text(unused, R.id.fc_pin_name1), text(unused, R.id.fc_pin_amount1), text(unused, R.id.fc_pin_date1),
                text(unused, R.id.fc_pin_status1)));
        // The row whose status is "unused" is painted grey, while the "used" row gets no
        // background.
        assertEquals(Color.GRAY, ((ColorDrawable) unused.getBackground()).getColor());
        assertNull(row(adapter, 1).getBackground());
        narrowsAndWidens(adapter, adapter.getFilter(), "silver");
        // Both spellings must narrow to the same single row. The second call starts from the full
        // list again, because the first call ended by widening.
        narrowsAndWidens(adapter, adapter.getFilter(), "Silver");
    }

    @Test
    public void bookRowsShowTheNameAndTheDecodedImage() {
        Book book = new Book();
        book.setHotel_name("TX9");
        book.setGethotelimg(PNG);
        // CustomListViewAdapter takes its row layout as an argument and a list of Book objects
        // instead of maps; the list is wrapped in an ArrayList so the adapter gets one it can
        // change.
        View row = row(new CustomListViewAdapter(activity, R.layout.hotel_book_row, new ArrayList<>(Arrays.asList(book))), 0);
        assertEquals("TX9", text(row, R.id.get_hotel_name));
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.get_hotel)).getDrawable()).getBitmap());
    }
}
