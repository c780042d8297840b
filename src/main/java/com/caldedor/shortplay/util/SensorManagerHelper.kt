package com.caldedor.shortplay.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

/**
 * Listens to the accelerometer from construction until stop(), and calls the shake listener when
 * the acceleration changes faster than the threshold.
 */
class SensorManagerHelper(context: Context) : SensorEventListener {

    companion object {
        /** Change of acceleration per second, in m/s² per s, that counts as a shake. */
        private const val SPEED_THRESHOLD = 300f
        /** Shortest time between two readings that are compared, in ms. */
        private const val UPDATE_INTERVAL = 70L
    }

    interface OnShakeListener {
        fun onShake()
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var onShakeListener: OnShakeListener? = null
    private var lastTime = 0L
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    init {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun setOnShakeListener(listener: OnShakeListener?) {
        onShakeListener = listener
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val now = System.currentTimeMillis()
        val interval = now - lastTime
        if (interval < UPDATE_INTERVAL) {
            return
        }
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // The first reading only sets the reference values.
        val first = lastTime == 0L
        val change = abs(x - lastX) + abs(y - lastY) + abs(z - lastZ)
        lastTime = now
        lastX = x
        lastY = y
        lastZ = z
        if (!first && change / interval * 1000 > SPEED_THRESHOLD) {
            onShakeListener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
