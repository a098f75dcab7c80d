package com.jalmero.televzr;

/**
 * Binding variable ids. The values are positions in DataBinderMapper.InnerBrLookup.sKeys, so the
 * two lists must keep the same order.
 */
public class BR {
    public static final int _all = 0;
    public static final int controlsListener = 1;
    public static final int device = 2;
    public static final int event = 3;
    public static final int item = 4;
    public static final int position = 5;
    public static final int presenter = 6;
    public static final int rateStep = 7;
    public static final int state = 8;
    public static final int status = 9;
    public static final int user = 10;
    public static final int videoCategory = 11;
}
