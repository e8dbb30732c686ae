package com.google.geo.platform.locationauth;

import android.app.Activity;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.google.geo.locationauthenticity.v1.EvaluateLocationAuthenticityRequest;
import com.google.geo.locationauthenticity.v1.TrustLevel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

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
      Activity activityCopy = activity;

      this.locationManager = (LocationManager) activityCopy.getSystemService("location");

      this.sensorManager = (SensorManager) activityCopy.getSystemService("sensor");

        Criteria locationCriteria;
        (locationCriteria = new Criteria()).setAccuracy(2);
        locationCriteria.setBearingAccuracy(2);
        locationCriteria.setBearingRequired(true);
      
        this.criteria = locationCriteria;

        this.updateInterval = 500;
      
      this.handlerThread = new HandlerThread("LocationAuthSignals");

      ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);
      this.executor = ConcurrencyUtil.listeningDecorator(executor);

      this.recorder = null;

      long l = System.currentTimeMillis();
        this.startWallClockMillis = l;

      l = SystemClock.elapsedRealtime();

        this.startElapsedRealtimeMillis = l;

      this.knownTrustLevel = TrustLevel.TRUST_LEVEL_UNSPECIFIED;
    }

    public final void setKnownTrustLevel(TrustLevel trustLevelCopy)
    {
      LocationAuthSignalsProvider provider = this;
      provider.knownTrustLevel = trustLevelCopy;
    }

    public final void startRecording()
    {

        LocationAuthSignalsProvider provider = this;
        if (this.recorder == null) {
            provider.recorder = new SignalRecorder(provider);
        }
    }
    
    public final EvaluateLocationAuthenticityRequest stopRecording()
    {
      LocationAuthSignalsProvider provider = this;
      if (provider.recorder == null) {
        return EvaluateLocationAuthenticityRequest.DEFAULT_INSTANCE;
      }
      
      SignalRecorder recorderCopy = provider.recorder;
      
      EvaluateLocationAuthenticityRequest request;
      
      request = recorderCopy.buildRequest();

      this.recorder = null;
      return request;
    }

    /**
     * Converts an elapsed-realtime timestamp into wall-clock milliseconds.
     */
    public final long toWallClockMillis(long elapsedRealtimeMillis)
    {

      LocationAuthSignalsProvider provider = this;
        return elapsedRealtimeMillis - provider.startElapsedRealtimeMillis + provider.startWallClockMillis;
      }

    static
    {
      PlatformStartup.initialize(1L);
      LocationAuthSignalsProvider.class.getSimpleName();
    }
  
}
