/* Stand-in for HMS location (see LocationRequest.java). */
package com.huawei.hms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.huawei.hmf.tasks.Task
import java.util.Locale
import stubs.geocoder.Places

object LocationServices {
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    fun getSettingsClient(context: Context) = SettingsClient(context)
}

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}


/** The fixes that are posted and not yet delivered, by callback. */
private val pending = mutableMapOf<LocationCallback, Pair<Handler, Runnable>>()

class FusedLocationProviderClient(private val context: Context) {
    /** Delivers the device's last fix on looper once; fails when the device has none. */
    fun requestLocationUpdates(request: LocationRequest?, callback: LocationCallback?, looper: Looper): Task<Void> {
        // HMS keeps sending fixes at the request's interval until removed; this ignores the
        // request and posts one last known fix.
        val task = Task<Void>()
        val manager = context.locationManager()
        val fix = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (fix == null) {
            task.setException(IllegalStateException("no location fix"))
        } else {
            task.setResult(null)
            val handler = Handler(looper)
            val deliver = Runnable { pending.remove(callback); callback?.onLocationResult(LocationResult(listOf(fix))) }
            if (callback != null) pending[callback] = handler to deliver
            handler.post(deliver)
        }
        return task
    }

    /** Drops the fix that callback still waits for. */
    fun removeLocationUpdates(callback: LocationCallback?) {
        pending.remove(callback)?.let { (handler, deliver) -> handler.removeCallbacks(deliver) }
    }
}

class LocationSettingsRequest private constructor() {
    class Builder {
        fun addLocationRequest(request: LocationRequest) = this
        fun build() = LocationSettingsRequest()
    }
}

class LocationSettingsStates(val isLocationUsable: Boolean, val isHMSLocationUsable: Boolean)

class LocationSettingsResponse(val locationSettingsStates: LocationSettingsStates)

class SettingsClient(private val context: Context) {
    /**
     * Ignores the request and fails with IllegalStateException, where HMS fails with a
     * ResolvableApiException that can open the settings dialog.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val task = Task<LocationSettingsResponse>()
        val manager = context.locationManager()
        val usable = manager.allProviders.any { manager.isProviderEnabled(it) }
        if (usable) task.setResult(LocationSettingsResponse(LocationSettingsStates(true, true)))
        else task.setException(IllegalStateException("location is off"))
        return task
    }
}

class GetFromLocationRequest(val latitude: Double, val longitude: Double, val maxResults: Int)

class GeocoderService(context: Context, locale: Locale) {
    fun getFromLocation(request: GetFromLocationRequest?): Task<List<HWLocation>> {
        val task = Task<List<HWLocation>>()
        if (request == null) {
            task.setException(IllegalArgumentException("no request"))
        } else {
            // maxResults and locale are not used: this gives one nearest place from a local table,
            // where HMS geocodes online.
            val place = Places.nearest(request.longitude, request.latitude)
            task.setResult(listOf(HWLocation(place.province, place.city, place.county, place.lon, place.lat,
                mapOf<String, Any>("hw-address-adcode" to place.areaCode))))
        }
        return task
    }
}
