/*
 * Holds one row's data as plain strings, each with a getter and setter that do no checks, so any
 * field stays null until it is set. GetHotels fills only the name and image fields from each JSON
 * entry, and CustomListViewAdapter reads just those two to draw a row.
 */
package com.app.paycointrade.getQR;

public class Book {

    private String Hoteleve;

    public String getHoteleve() {
        return Hoteleve;
    }

    public void setHoteleve(String hoteleve) {
        Hoteleve = hoteleve;
    }

    private String hotel_id;

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }


    private String hotel_price;


    public String getHotel_price() {
        return hotel_price;
    }

    public void setHotel_price(String hotel_price) {
        this.hotel_price = hotel_price;
    }

    private String hotel_name;

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    private String hotel_address;

    public String getHotel_address() {
        return hotel_address;
    }

    public void setHotel_address(String hotel_address) {
        this.hotel_address = hotel_address;
    }

    private String hotel_status;

    public String getHotel_status() {
        return hotel_status;
    }

    public void setHotel_status(String hotel_status) {
        this.hotel_status = hotel_status;
    }

    private String hotel_reting;

    public String getHotel_reting() {
        return hotel_reting;
    }

    public void setHotel_reting(String hotel_reting) {
        this.hotel_reting = hotel_reting;
    }


    /**
     * Base64 image text, optionally prefixed with "data:image/png;base64,"; CustomListViewAdapter
     * strips that prefix and decodes the rest, so this must be non-null for any Book it shows.
     */
    private String gethotelimg;

    public String getGethotelimg() {
        return gethotelimg;
    }

    public void setGethotelimg(String gethotelimg) {
        this.gethotelimg = gethotelimg;
    }


}
