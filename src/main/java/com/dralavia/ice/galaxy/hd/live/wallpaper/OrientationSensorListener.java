/*
 * Turns accelerometer and magnetometer events into a compass heading and rotates the dashboard's
 * compass to match. Each event smooths one of the two stored vectors, then both feed a rotation
 * matrix whose azimuth, in degrees, sets the rotation with a landscape offset.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class OrientationSensorListener implements SensorEventListener {

    final WallpaperService service;
    private float[] gravity, geomagnetic;
    private float azimuth;

    OrientationSensorListener(WallpaperService service) {
        this.service = service;
        gravity = new float[3];
        geomagnetic = new float[3];
        azimuth = 0f;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // Locking keeps one event's updates to the vectors and azimuth from interleaving with
            // another's.
            synchronized (this) {
                // low-pass filter the raw sensor readings
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Each step keeps 97 percent of the old value and adds about 3 percent of the
                    // new one: from 0, a reading of 9.81 gives about 0.29.
                    gravity[0] = gravity[0] * 0.97f + event.values[0] * 0.029999971f;
                    gravity[1] = gravity[1] * 0.97f + event.values[1] * 0.029999971f;
                    gravity[2] = gravity[2] * 0.97f + event.values[2] * 0.029999971f;
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagnetic[0] = geomagnetic[0] * 0.97f + event.values[0] * 0.029999971f;
                    geomagnetic[1] = geomagnetic[1] * 0.97f + event.values[1] * 0.029999971f;
                    geomagnetic[2] = geomagnetic[2] * 0.97f + event.values[2] * 0.029999971f;
                }
                float[] rotation = new float[9];
                float[] inclination = new float[9];


                // Returns false, skipping the update, when the vectors are too small, as at start
                // while both filters rise from zero.
                boolean success = SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic);
                if (success) {
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(rotation, orientation);
                    azimuth = (float) Math.toDegrees(orientation[0]);
                    // orientation[0] is in radians within [-π, π]; the shift maps degrees into [0,
                    // 360), so -90 becomes 270.
                    azimuth = (azimuth + 360) % 360;

                    if (service.dashboard != null) {
                        // In landscape the heading is offset by -90, so an azimuth of 270 gives
                        // -360 there and -270 in portrait.
                        float offset = (Configuration.ORIENTATION_LANDSCAPE == service.getResources().getConfiguration().orientation) ? -90f : 0f;
                        service.dashboard.setCompassRotation(offset + (-azimuth));
                    }
                }
            }
        } catch(Exception e) {
        }
    }
}
