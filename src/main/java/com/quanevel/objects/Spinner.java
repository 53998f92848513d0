/*
 * One choice for SpinnerAdapter, which shows its title.
 */
package com.quanevel.objects;

public class Spinner {
    public String ID;
    public String title;
}
