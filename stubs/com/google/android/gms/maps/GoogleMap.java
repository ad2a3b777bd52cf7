/*
 * A plain stand-in for Google's map (see SupportMapFragment): no map is drawn, its view lists the
 * marker and where the camera is.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final TextView view;
    private String marker = "";
    private LatLng camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        marker = options.title + " at " + options.position;
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.target;
        show();
    }

    private void show() {
        view.setText(marker + "\nCamera at " + camera);
    }
}
