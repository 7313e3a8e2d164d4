/*
 * Groups a province name with its list of City entries in public fields.
 */
package com.brivelor.baselib.bean;

import java.util.ArrayList;

public class Province {

    public String name;
    public ArrayList<City> city;
}
