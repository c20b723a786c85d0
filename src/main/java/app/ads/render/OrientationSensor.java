/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix that other threads can poll.
 * start registers at game rate; each event rewrites the matrix under a lock on the array and then
 * notifies the listener. getRotationMatrix copies the matrix out only once a reading has arrived,
 * and stop unregisters and clears that flag so an old matrix is not returned after a restart.
 */
package app.ads.render;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Reads the device's rotation from the rotation-vector sensor and tells its listener of each reading. */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Row-major 3x3 matrix; the array is also the lock that guards both itself and hasReading.
     */
    private final float[] rotation = new float[9];
    private boolean hasReading;
    private FrameListener listener;

    public OrientationSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        synchronized (rotation) {
            hasReading = false;
        }
    }

    /** Copies the last 3x3 rotation matrix into out; false when there is no reading yet. */
    public boolean getRotationMatrix(float[] out) {
        synchronized (rotation) {
            if (!hasReading) {
                return false;
            }
            // out must hold at least nine floats, or arraycopy throws.
            System.arraycopy(rotation, 0, out, 0, rotation.length);
            return true;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (rotation) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
            hasReading = true;
        }
        // The listener is called after the lock is released, on the thread that delivers sensor
        // events.
        if (listener != null) {
            listener.onFrameReady();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
