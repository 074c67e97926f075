package com.briviza.lightweight.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main thread: start() calls onTick at once with the time left and then every
 * countDownInterval ms, and onFinish when millisInFuture has run out. millisInFuture can be set
 * again between runs; the next start() counts the new span.
 */
abstract class MyCountDownTimer(var millisInFuture: Long, private val countDownInterval: Long) {

    private var stopTimeInFuture = 0L
    private var cancelled = false
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (cancelled) return
            val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
            if (millisLeft <= 0) {
                onFinish()
                return
            }
            val tickStart = SystemClock.elapsedRealtime()
            onTick(millisLeft)
            if (cancelled) return
            // The time onTick took is taken off the wait, and the last wait ends with the count.
            val spent = SystemClock.elapsedRealtime() - tickStart
            var delay = if (millisLeft < countDownInterval) millisLeft - spent else countDownInterval - spent
            while (delay < 0) delay += countDownInterval
            handler.postDelayed(this, delay)
        }
    }

    /**
     * Restarts the count from millisInFuture; a run still going is dropped.
     */
    fun start(): MyCountDownTimer {
        handler.removeCallbacks(tick)
        cancelled = false
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        handler.post(tick)
        return this
    }

    /**
     * Stops the count; neither onTick nor onFinish is called afterwards.
     */
    fun cancel() {
        cancelled = true
        handler.removeCallbacks(tick)
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}
