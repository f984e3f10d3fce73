/*
 * Makes a purchase through the service first, so the member has a QR transaction. It then opens
 * the list screen and checks that the last row shows that transaction's id and a decoded image.
 */
package com.app.paycointrade.getQR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.paycointrade.Host;
import com.app.paycointrade.R;
import com.app.paycointrade.soilcoin.ServiceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetHotelsTest {

    @Test
    public void listsTheMembersTransactionsWithTheirImages() {
        String answer = new ServiceHandler().makeServiceCall(
                "http://service.example/api/Apiurl.aspx?Mobile=null&msg=Purchase%20PC1001%201%20SendRequest%20qr", 1);
        // The id is everything after "ID: " in the answer; if that text were missing, indexOf
        // would give -1 and the substring would start at index 3.
        String transaction = answer.substring(answer.indexOf("ID: ") + 4);
        Host.signIn("PC1001");
        GetHotels screen = Robolectric.buildActivity(GetHotels.class).setup().get();
        ListView list = screen.findViewById(R.id.hotel_book_list);
        Host.until(() -> list.getAdapter().getCount() > 0);
        // The transaction just made is expected to be the last row in the list.
        int last = list.getAdapter().getCount() - 1;
        android.view.View row = list.getAdapter().getView(last, null, list);
        assertEquals(transaction, ((EditText) row.findViewById(R.id.get_hotel_name)).getText().toString());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) row.findViewById(R.id.get_hotel)).getDrawable();
        assertNotNull(image.getBitmap());
        // Checks the decoded size as well as its presence, so an image that fails to decode fully
        // is caught.
        assertEquals(40, image.getBitmap().getHeight());
    }
}
