/*
 * A random UUID created once when the class loads and fixed for that process.
 */
package com.jalmero.televzr.utils;

import java.util.UUID;

public class UniqueIdUtils {

    public static final String UNIQUE_ID = UUID.randomUUID().toString();

}
