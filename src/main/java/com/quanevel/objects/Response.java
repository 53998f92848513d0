package com.quanevel.objects;

/**
 * The part of every backend reply: status 1 when done, 0 when refused, and the message to show.
 */
public class Response {
    /**
     * Gson leaves this at 0 when a reply lacks it, so a missing status reads as refused.
     */
    public int status;
    public String message;
}
