/*
 * Collects location-authenticity signals through a recorder that this provider creates and then
 * discards. The constructor gathers the location and sensor services, a location Criteria, a
 * three-thread listening executor and a pair of clock readings. Each SignalRecorder is handed the
 * provider itself, so it can reach these public fields. startRecording must come before
 * stopRecording for a built request to be returned. toWallClockMillis uses the paired clock
 * readings to map elapsed-realtime timestamps onto the wall clock.
 */
package com.google.geo.platform.locationauth;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.google.geo.locationauthenticity.v1.EvaluateLocationAuthenticityRequest;
import com.google.geo.locationauthenticity.v1.TrustLevel;

import java.util.concurrent.Executors;

import unnamed.ConcurrencyUtil;
import unnamed.ListeningScheduledExecutorService;
import unnamed.PlatformStartup;
import unnamed.SignalRecorder;

/**
 * Collects signals used for location authenticity detection.
 */
public final class LocationAuthSignalsProvider
{
    public final LocationManager locationManager;
    public final SensorManager sensorManager;
    public Criteria criteria;
    public int updateInterval;
    public final HandlerThread handlerThread;
    private final long startWallClockMillis;
    private final long startElapsedRealtimeMillis;
    private SignalRecorder recorder;
    public final ListeningScheduledExecutorService executor;
    public TrustLevel knownTrustLevel;

    public LocationAuthSignalsProvider(Activity activity)
    {
      this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

      this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);

        Criteria locationCriteria = new Criteria();
        // Coarse position accuracy is requested, but a bearing is required, with medium accuracy.
        locationCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
        locationCriteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        locationCriteria.setBearingRequired(true);
      
        this.criteria = locationCriteria;

        this.updateInterval = 500;
      
      this.handlerThread = new HandlerThread("LocationAuthSignals");

      // A plain JDK scheduled pool does not implement ListeningScheduledExecutorService, so
      // listeningDecorator wraps it in a ListeningDecorator.
      this.executor = ConcurrencyUtil.listeningDecorator(Executors.newScheduledThreadPool(3));

      this.recorder = null;

        // The two clock readings are taken back to back so that they describe nearly the same
        // instant, and toWallClockMillis relies on that pairing.
        this.startWallClockMillis = System.currentTimeMillis();

        this.startElapsedRealtimeMillis = SystemClock.elapsedRealtime();

      this.knownTrustLevel = TrustLevel.TRUST_LEVEL_UNSPECIFIED;
    }

    public final void setKnownTrustLevel(TrustLevel trustLevel)
    {
      this.knownTrustLevel = trustLevel;
    }

    public final void startRecording()
    {
        // A second call while a recording is active keeps the existing recorder instead of
        // replacing it.
        if (this.recorder == null) {
            this.recorder = new SignalRecorder(this);
        }
    }
    
    public final EvaluateLocationAuthenticityRequest stopRecording()
    {
      // With no active recording, the shared default request is returned rather than null.
      if (this.recorder == null) {
        return EvaluateLocationAuthenticityRequest.DEFAULT_INSTANCE;
      }
      
      EvaluateLocationAuthenticityRequest request = this.recorder.buildRequest();

      // Cleared after building, so the next startRecording begins with a fresh recorder.
      this.recorder = null;
      return request;
    }

    /**
     * Converts an elapsed-realtime timestamp into wall-clock milliseconds.
     */
    public final long toWallClockMillis(long elapsedRealtimeMillis)
    {
        // Example: with a start of elapsed 2,000 and wall 50,000, an input of 2,750 gives 2,750 -
        // 2,000 + 50,000 = 50,750. Wall-clock changes made after construction are not reflected.
        return elapsedRealtimeMillis - this.startElapsedRealtimeMillis + this.startWallClockMillis;
      }

    static
    {
      // Runs once when the class loads, before any provider is constructed.
      PlatformStartup.initialize(1L);
    }
  
}
