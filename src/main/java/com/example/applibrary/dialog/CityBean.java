/*
 * Holds a named entry and its list of child City entries, each City nesting the same name and
 * cityList fields; the inner classes are not static, so each instance needs an enclosing one.
 */
package com.example.applibrary.dialog;

import java.util.List;

public class CityBean {

    public String name;
    public List<City> cityList;

    public class City {
        public String name;
        public List<City> cityList;

        public class Area {
            public String id;
            public String name;
        }
    }

}
