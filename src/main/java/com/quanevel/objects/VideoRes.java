/*
 * Gson shape of the video reply: the common Response fields plus a Data block whose snake_case
 * JSON keys fill the int fields below.
 */
package com.quanevel.objects;

import com.google.gson.annotations.SerializedName;

public class VideoRes extends Response {
    public Data data;

    public static class Data {
        @SerializedName("is_all_video_watched")
        public int isAllVideoWatched;
        @SerializedName("is_video_available")
        public int isVideoAvailable;
        @SerializedName("video_no")
        public int videoNo;
        /** Seconds since the last video was watched. */
        @SerializedName("time_interval")
        public int timeInterval;
    }
}
