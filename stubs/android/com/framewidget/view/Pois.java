/** Stand-in for the widget library's place value: a title and its latitude/longitude. */
package com.framewidget.view;

import java.io.Serializable;

public class Pois implements Serializable {
    private final String title;
    private final double lat, lng;

    public Pois(String title, double lat, double lng) {
        this.title = title;
        this.lat = lat;
        this.lng = lng;
    }

    public String getTitle() {
        return title;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
