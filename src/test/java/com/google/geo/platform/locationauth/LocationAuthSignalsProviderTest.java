/*
 * Drives LocationAuthSignalsProvider under Robolectric with shadow sensors and locations. Helpers
 * add sensors, send events, simulate a fix, and record for about ten ticks before stopping. The
 * tests check that fixes and readings land in the entries, that listeners are removed on stop, and
 * that the trust level reaches both device infos. They also cover the README's activity example
 * and the wall-clock conversion.
 */
package com.google.geo.platform.locationauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.geo.locationauthenticity.v1.EvaluateLocationAuthenticityRequest;
import com.google.geo.locationauthenticity.v1.TrustLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import unnamed.SignalEntry;

@RunWith(RobolectricTestRunner.class)
public class LocationAuthSignalsProviderTest
{
  private LocationAuthSignalsProvider provider;

  @Before
  public void setUp()
  {
    provider = new LocationAuthSignalsProvider(Robolectric.buildActivity(Activity.class).setup().get());
    // 20 ms ticks keep recordings short; recordTicks sleeps for ten of them.
    provider.updateInterval = 20;
  }

  private Sensor addSensor(int type)
  {
    Sensor sensor = ShadowSensor.newInstance(type);
    shadowOf(provider.sensorManager).addSensor(sensor);
    return sensor;
  }

  private void send(Sensor sensor, float... values)
  {
    // Each event carries accuracy 3 and timestamp 0; the recorder uses only the sensor type and
    // the values.
    shadowOf(provider.sensorManager).sendSensorEventToListeners(new SensorEvent(sensor, 3, 0, values));
  }

  private void simulateFix(double latitude, double longitude)
  {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setAccuracy(5);
    location.setBearing(90);
    shadowOf(provider.locationManager).simulateLocation(location);
    // Runs the handler thread's queued work so that the recorder has the fix before the test goes
    // on.
    shadowOf(provider.handlerThread.getLooper()).idle();
  }

  /** Records for a few ticks and stops. */
  private EvaluateLocationAuthenticityRequest recordTicks() throws InterruptedException
  {
    // 10 × 20 ms = 200 ms, about ten ticks, before stopping.
    Thread.sleep(10 * provider.updateInterval);
    return provider.stopRecording();
  }

  @Test
  public void recordsFixesAndReadingsWithTheTrustLevel() throws InterruptedException
  {
    Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
    Sensor gyroscope = addSensor(Sensor.TYPE_GYROSCOPE);
    Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
    Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
    provider.setKnownTrustLevel(TrustLevel.TRUST_LEVEL_HIGH);
    provider.startRecording();
    // Starting twice must not register twice, so there is one location listener only.
    provider.startRecording();
    assertEquals(1, shadowOf(provider.locationManager).getLocationUpdateListeners().size());

    simulateFix(51.5, -0.12);
    send(accelerometer, 1, 2, 3);
    send(gyroscope, 4, 5, 6);
    send(magnetometer, 7, 8, 9);
    send(barometer, 1013);
    // The last entry's timestamp is compared with this value, so the test needs elapsedRealtime to
    // stay put through the sleep.
    long wallClock = provider.toWallClockMillis(SystemClock.elapsedRealtime());
    EvaluateLocationAuthenticityRequest request = recordTicks();

    assertTrue(shadowOf(provider.locationManager).getLocationUpdateListeners().isEmpty());
    assertTrue(shadowOf(provider.sensorManager).getListeners().isEmpty());
    assertEquals(2, request.deviceInfo.value);
    assertEquals(2, request.signals.device.value);
    // The events come before the sleep, so every tick in it adds an entry, and more than one is
    // expected.
    assertTrue(request.signals.entries.size() > 1);
    SignalEntry entry = (SignalEntry) request.signals.entries.get(request.signals.entries.size() - 1);
    assertEquals(wallClock, entry.timestampMillis);
    assertEquals(51.5, entry.signals.gnss.latitude, 0);
    assertEquals(-0.12, entry.signals.gnss.longitude, 0);
    assertEquals(5, entry.signals.gnss.accuracy, 0);
    assertEquals(90, entry.signals.gnss.bearing, 0);
    // Each check matches a sent value: accelerometer z 3, gyroscope x 4, magnetometer y 8, and the
    // barometer's one value in x.
    assertEquals(3, entry.signals.accelerometer.value.z, 0);
    assertEquals(4, entry.signals.gyroscope.value.x, 0);
    assertEquals(8, entry.signals.magnetometer.value.y, 0);
    assertEquals(1013, entry.signals.barometer.value.x, 0);
  }

  /** The README's example. */
  public static class RecordingActivity extends Activity
  {
    private LocationAuthSignalsProvider provider;
    private EvaluateLocationAuthenticityRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      provider = new LocationAuthSignalsProvider(this);
      provider.setKnownTrustLevel(TrustLevel.TRUST_LEVEL_HIGH);
    }

    @Override
    protected void onResume()
    {
      super.onResume();
      provider.startRecording();
    }

    @Override
    protected void onPause()
    {
      request = provider.stopRecording();
      super.onPause();
    }
  }

  @Test
  public void theReadmeExampleRecordsWhileResumed()
  {
    // setup runs create and resume, so recording starts from onResume.
    ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class).setup();
    assertEquals(1, shadowOf(controller.get().provider.locationManager).getLocationUpdateListeners().size());
    // Pausing stops recording and keeps the request; a high trust level is 2.
    controller.pause();
    assertEquals(2, controller.get().request.deviceInfo.value);
  }

  @Test
  public void stopWithoutRecordingGivesTheDefaultInstance()
  {
    // Stopping with no recording started returns the request's default instance.
    assertSame(EvaluateLocationAuthenticityRequest.DEFAULT_INSTANCE, provider.stopRecording());
  }

  @Test
  public void recordsAgainAfterAStopOnADeviceWithoutGyroscopeOrBarometer() throws InterruptedException
  {
    Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
    addSensor(Sensor.TYPE_MAGNETIC_FIELD);
    provider.startRecording();
    // No fix or reading arrived, so no tick added an entry.
    assertEquals(0, recordTicks().signals.entries.size());

    // Starts a second recording on the same provider after the first one stopped.
    provider.startRecording();
    simulateFix(48.85, 2.35);
    send(accelerometer, 1, 2, 3);
    EvaluateLocationAuthenticityRequest request = recordTicks();

    // No trust level was set here, so the unspecified 0 is sent.
    assertEquals(0, request.deviceInfo.value);
    SignalEntry entry = (SignalEntry) request.signals.entries.get(0);
    assertEquals(48.85, entry.signals.gnss.latitude, 0);
    assertEquals(2, entry.signals.accelerometer.value.y, 0);
    // The device has no gyroscope or barometer, and the magnetometer sent nothing, so those stay
    // null.
    assertNull(entry.signals.gyroscope);
    assertNull(entry.signals.magnetometer);
    assertNull(entry.signals.barometer);
  }

  @Test
  public void toWallClockMillisKeepsTheElapsedDistance()
  {
    long now = SystemClock.elapsedRealtime();
    // 1000 ms of elapsed time maps to 1000 ms of wall time, and now maps to within 5 s of the wall
    // clock.
    assertEquals(1000, provider.toWallClockMillis(now + 1000) - provider.toWallClockMillis(now));
    assertTrue(Math.abs(provider.toWallClockMillis(now) - System.currentTimeMillis()) < 5000);
  }
}
