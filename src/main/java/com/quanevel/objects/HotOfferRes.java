package com.quanevel.objects;

import java.util.List;

/**
 * The offers reply, whose status comes as a string.
 */
public class HotOfferRes {
    /**
     * A string here, unlike the int in Response, which is why this class does not extend it.
     */
    public String status;
    public String message;
    public Data data;

    public static class Data {
        /**
         * The offers list is nested one level deeper, under data.data.
         */
        public List<Datum> data;
    }

    public static class Datum {
        public String name;
        public String image;
        /** The app's package name. */
        public String url;
    }
}
