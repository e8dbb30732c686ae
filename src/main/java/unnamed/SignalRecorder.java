/*
 * Records one run of location and sensor data for a LocationAuthSignalsProvider. The constructor
 * starts the provider's handler thread if needed, registers location and sensor callbacks on it,
 * and schedules recordEntry on the provider's executor every updateInterval milliseconds. The
 * callbacks keep only the latest fix and readings; each tick turns them into a SignalEntry
 * appended to the SignalSet builder. buildRequest stops the ticks and callbacks and builds the
 * request, and the threads involved meet on this object's lock.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.google.geo.locationauthenticity.v1.EvaluateLocationAuthenticityRequest;
import com.google.geo.platform.locationauth.LocationAuthSignalsProvider;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One recording of a provider: it keeps the latest location fix and sensor readings, adds them
 * as a signal entry every update interval, and ends with the request that holds the entries.
 */
public final class SignalRecorder implements LocationListener, SensorEventListener
{
  /** The sensors recorded, in the order of {@link #readings}. */
  private static final int[] SENSOR_TYPES = {
    Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE
  };

  private final LocationAuthSignalsProvider provider;
  private final MessageBuilder signalSetBuilder = newBuilder(SignalSet.DEFAULT_INSTANCE);
  private final ScheduledFuture ticks;
  private Location location;
  /**
   * One slot per SENSOR_TYPES entry, null until that sensor reports; recordEntry reads slots 0 to
   * 3 as accelerometer, gyroscope, magnetometer and barometer.
   */
  private final float[][] readings = new float[SENSOR_TYPES.length][];

  public SignalRecorder(LocationAuthSignalsProvider provider)
  {
    this.provider = provider;
    HandlerThread handlerThread = provider.handlerThread;
    // A thread can be started only once; a later recording on the same provider finds it running
    // and reuses its looper.
    if (handlerThread.getState() == Thread.State.NEW) {
      handlerThread.start();
    }
    Looper looper = handlerThread.getLooper();
    // Minimum time is updateInterval milliseconds and minimum distance is 0, with callbacks on the
    // handler thread.
    provider.locationManager.requestLocationUpdates(provider.updateInterval, 0, provider.criteria, this, looper);
    Handler handler = new Handler(looper);
    for (int type : SENSOR_TYPES) {
      Sensor sensor = provider.sensorManager.getDefaultSensor(type);
      if (sensor != null) {
        // The sampling period is in microseconds, so 20 ms becomes 20000. A sensor the device
        // lacks is skipped, and its slot stays null.
        provider.sensorManager.registerListener(this, sensor, provider.updateInterval * 1000, handler);
      }
    }
    ticks = provider.executor.scheduleAtFixedRate(
        this::recordEntry, provider.updateInterval, provider.updateInterval, TimeUnit.MILLISECONDS);
  }

  @Override
  public final synchronized void onLocationChanged(Location location)
  {
    this.location = location;
  }

  @Override
  public final synchronized void onSensorChanged(SensorEvent event)
  {
    for (int i = 0; i < SENSOR_TYPES.length; i++) {
      if (event.sensor.getType() == SENSOR_TYPES[i]) {
        // Copied so that the stored reading keeps these values after the callback returns.
        readings[i] = event.values.clone();
      }
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

  /** Adds one entry with the latest fix and readings; nothing before the first of them. */
  private synchronized void recordEntry()
  {
    boolean recorded = location != null;
    for (float[] reading : readings) {
      recorded |= reading != null;
    }
    // No entry is added until at least one fix or reading has arrived, so a silent recording ends
    // with no entries.
    if (!recorded) {
      return;
    }
    MessageBuilder bundleBuilder = newBuilder(SignalBundle.DEFAULT_INSTANCE);
    SignalBundle bundle = (SignalBundle) bundleBuilder.instance;
    if (location != null) {
      MessageBuilder gnssBuilder = newBuilder(GnssRecord.DEFAULT_INSTANCE);
      GnssRecord gnss = (GnssRecord) gnssBuilder.instance;
      gnss.latitude = location.getLatitude();
      gnss.longitude = location.getLongitude();
      gnss.accuracy = location.getAccuracy();
      gnss.bearing = location.getBearing();
      SignalBundle.setGnss(bundle, gnssBuilder);
    }
    if (readings[0] != null) {
      SignalBundle.setAccelerometer(bundle, sensorRecord(readings[0]));
    }
    if (readings[1] != null) {
      SignalBundle.setGyroscope(bundle, sensorRecord(readings[1]));
    }
    if (readings[2] != null) {
      SignalBundle.setMagnetometer(bundle, sensorRecord(readings[2]));
    }
    if (readings[3] != null) {
      SignalBundle.setBarometer(bundle, sensorRecord(readings[3]));
    }
    MessageBuilder entryBuilder = newBuilder(SignalEntry.DEFAULT_INSTANCE);
    SignalEntry entry = (SignalEntry) entryBuilder.instance;
    // Stamped at tick time with the provider's elapsed-to-wall-clock conversion, not with the
    // event times.
    entry.timestampMillis = provider.toWallClockMillis(SystemClock.elapsedRealtime());
    SignalEntry.setSignals(entry, bundleBuilder);
    // Keeps an already built set unchanged before the entry is added.
    signalSetBuilder.copyOnWrite();
    SignalSet.addEntry((SignalSet) signalSetBuilder.instance, entryBuilder);
  }

  /** A reading's values as a SensorRecord; a barometer's one value lands in x. */
  private static MessageBuilder sensorRecord(float[] values)
  {
    MessageBuilder vectorBuilder = newBuilder(Vector3.DEFAULT_INSTANCE);
    Vector3 vector = (Vector3) vectorBuilder.instance;
    // Missing components are 0: a barometer's {1013} gives x 1013, y 0 and z 0.
    vector.x = values.length > 0 ? values[0] : 0;
    vector.y = values.length > 1 ? values[1] : 0;
    vector.z = values.length > 2 ? values[2] : 0;
    MessageBuilder recordBuilder = newBuilder(SensorRecord.DEFAULT_INSTANCE);
    SensorRecord.setValue((SensorRecord) recordBuilder.instance, vectorBuilder);
    return recordBuilder;
  }

  private static MessageBuilder newBuilder(GeneratedMessageLite defaultInstance)
  {
    return (MessageBuilder) defaultInstance.a(MethodToInvoke.NEW_BUILDER);
  }

  /** Ends the recording and returns the request with its entries and the known trust level. */
  public final EvaluateLocationAuthenticityRequest buildRequest()
  {
    // Stops further ticks without interrupting a running one; the lock below makes the build wait
    // for a tick that is already running.
    ticks.cancel(false);
    provider.locationManager.removeUpdates(this);
    provider.sensorManager.unregisterListener(this);
    synchronized (this) {
      MessageBuilder deviceBuilder = newBuilder(DeviceInfo.DEFAULT_INSTANCE);
      ((DeviceInfo) deviceBuilder.instance).value = provider.knownTrustLevel.getNumber();
      signalSetBuilder.copyOnWrite();
      SignalSet.setDevice((SignalSet) signalSetBuilder.instance, deviceBuilder);
      EvaluateLocationAuthenticityRequest.Builder requestBuilder = EvaluateLocationAuthenticityRequest.newBuilder();
      requestBuilder.setSignals(signalSetBuilder);
      EvaluateLocationAuthenticityRequest.setDeviceInfo((EvaluateLocationAuthenticityRequest) requestBuilder.instance, deviceBuilder);
      return (EvaluateLocationAuthenticityRequest) requestBuilder.build();
    }
  }
}
