/*
 * Draws a white ring sized to the view and, while the state is Connecting or Stopping, a coloured
 * quarter arc starting at angle. Setting state cancels any running timer. For the two moving
 * states it then starts a daemon Timer that runs AcceleratorTickTask every 10 ms on the timer's
 * own thread.
 */
package com.torsavio.freevpn.ui.view.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.accelerator.anim.AcceleratorTickTask
import java.util.Timer

/**
 * The home screen's connect switch: a ring whose colour shows the state. While connecting or
 * stopping an arc turns, one degree per AcceleratorTickTask tick.
 */
class AcceleratorAnimViewSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    sealed class State {
        object Idle : State()
        object Connecting : State()
        object Connected : State()
        object Stopping : State()
    }

    @JvmField
    var angle = 0f

    private var timer: Timer? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    var state: State = State.Idle
        set(value) {
            field = value
            // The view counts as activated only in Connected, so state-based drawables can follow
            // the connection.
            isActivated = value == State.Connected
            timer?.cancel()
            timer = null
            if (value == State.Connecting || value == State.Stopping) {
                // The first tick runs at once; a daemon timer does not keep the process alive.
                timer = Timer(true).apply { schedule(AcceleratorTickTask(this@AcceleratorAnimViewSwitch), 0L, 10L) }
            }
            invalidate()
        }

    override fun onDetachedFromWindow() {
        // Stops the timer thread once the view leaves its window; setting state again starts a new
        // one.
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is a twelfth of the width and the ring is inset by it: a 240 px view gets a
        // 20 px stroke and an oval from 20 to 220.
        val stroke = width / 12f
        val bounds = RectF(stroke, stroke, width - stroke, height - stroke)
        paint.strokeWidth = stroke
        paint.color = Color.WHITE
        canvas.drawOval(bounds, paint)
        if (state == State.Connecting || state == State.Stopping) {
            paint.color = Color.parseColor("#F29B1D")
            // The arc spans 90 degrees from angle, measured clockwise from the three o'clock
            // position.
            canvas.drawArc(bounds, angle, 90f, false, paint)
        }
    }
}
