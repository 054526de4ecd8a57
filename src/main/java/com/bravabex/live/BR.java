/*
 * Integer ids for data-binding variables. viewModel, item and model are the same number, so code
 * using any of the three names passes 11; _all is 0, and 5, 6, 8, 13 and 16 have no name here.
 */
package com.bravabex.live;

/**
 * Data-binding variable ids. The checked-in bindings compare ids as literals; most bind their
 * single variable (viewModel, item, model, ...) under 11, the id that item classes pass as their
 * binding variable. The other ids are the ones those bindings use for their extra variables.
 */
public class BR {
    public static final int _all = 0;
    public static final int postalAddress = 1;
    public static final int addressInfo = 2;
    public static final int assetInfo = 3;
    public static final int attachments = 4;
    public static final int immediateBookingViewModel = 7;
    public static final int decorations = 9;
    public static final int items = 10;
    public static final int viewModel = 11;
    public static final int item = 11;
    public static final int model = 11;
    public static final int clickHandler = 12;
    public static final int contactInfo = 14;
    public static final int sessionsViewModel = 15;
    public static final int paymentInfo = 17;
}
