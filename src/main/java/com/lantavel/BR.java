package com.lantavel;

/**
 * The variable ids of the keyboard module's data bindings (its BR), as its DataBinderMapperImpl lists them.
 */
public class BR {
    public static final int _all = 0;

    public static final int act = 1;

    public static final int language = 2;
}
