/*
 * Public mutable holder pairing a city name with a list of area strings.
 */
package com.brivelor.baselib.bean;

import java.util.ArrayList;

public class City {
    public String name;
    public ArrayList<String> area;
}
