/*
 * Keeps a shared static location current while the service runs. onCreate seeds it from the newest
 * last known fix among the enabled providers and registers one listener for updates from each of
 * them. The listener overwrites the field with every new fix, and onDestroy unregisters it.
 */
package com.daltetia.exzxysh.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Keeps the device's latest location in {@link #location} (null until one is known) while it
 * runs. Providers that are off or not permitted are skipped.
 */
public class LocService extends Service {
    public static Location location;
    private LocationManager manager;
    private LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            location = l;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null)
            return;
        // getProviders(true) returns only the enabled providers.
        for (String provider : manager.getProviders(true)) {
            // Each provider is tried on its own, so a refused or unknown provider does not stop
            // the loop.
            try {
                Location last = manager.getLastKnownLocation(provider);
                // Only a newer fix replaces the stored one, compared by getTime. A value left from
                // an earlier run of the service also counts, since the field is static.
                if (last != null && (location == null || last.getTime() > location.getTime()))
                    location = last;
                // Asks for updates with a minimum of 60000 ms and 10 metres between them.
                manager.requestLocationUpdates(provider, 60000, 10, listener);
            } catch (SecurityException e) {
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // manager is null only if the system gave none, and then nothing was registered.
        if (manager != null)
            try {
                manager.removeUpdates(listener);
            } catch (SecurityException e) {
            }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
