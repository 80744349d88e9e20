/*
 * Turns Android location fixes into LatLng callbacks through one shared instance. init stores the
 * callback, replays each available provider's last fix and registers one listener for updates;
 * every fix, old or new, reaches the callback stored by the latest init.
 */
package com.pelletia.cn.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Location fixes from the GPS and network providers, handed over as LatLng. A later init replaces
 * the callback.
 */
public class LocationUtil {
    private static LocationUtil util;
    private ILocationInterface locationInterface;

    /**
     * One listener serves both providers and every init; it reads locationInterface when a fix
     * arrives, so fixes go to the current callback, not the one present at registration.
     */
    private LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationInterface.getLocationLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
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

    public static LocationUtil getInstance() {
        if (util == null) {
            synchronized (LocationUtil.class) {
                if (util == null) {
                    util = new LocationUtil();
                }
            }
        }
        return util;
    }

    /**
     * Each provider's last known fix is handed over at once, then every new one. Without the
     * location permission nothing is handed over.
     */
    @SuppressLint("MissingPermission")
    public void init(Context context, ILocationInterface locationInterface) {
        this.locationInterface = locationInterface;
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getAllProviders();
        try {
            // GPS is tried before network, so when both hold a last fix the GPS one is handed over
            // first.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (providers.contains(provider)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        listener.onLocationChanged(last);
                    }
                    // Asks for updates no closer than 5000 ms apart and after at least 10 metres
                    // of movement.
                    manager.requestLocationUpdates(provider, 5000, 10, listener);
                }
            }
        } catch (SecurityException e) {
            // A SecurityException ends the whole loop, so providers after the failing one are not
            // registered; the error is only printed.
            e.printStackTrace();
        }
    }
}
