/*
 * Plays a confetti burst over a window: show puts a full-size KonfettiView on top of the window's
 * content and streams particles downward from the top edge's horizontal centre.
 */
package com.norbevia.app.presentation.front.animation

import android.content.Context
import android.graphics.Color
import android.view.Window
import android.widget.LinearLayout
import com.norbevia.app.R
import com.norbevia.app.presentation.util.extension.getResourceColor
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ConfettiAnimation(private val context: Context, private val window: Window) {

    fun show() {
        val confettiView = KonfettiView(context)

        val width = context.resources.displayMetrics.widthPixels
        // Half the screen width in pixels becomes the emitter's x, so a 1080 px wide screen starts
        // particles at x 540.
        val size = width / 2

        // Each call adds a new confetti view over the existing content.
        window.addContentView(
            confettiView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        )

        // The burst emits 200 particles per second for 3000 ms in any direction from 0 to 359
        // degrees; each particle lives 1000 ms, fades out and starts 55 px above the top.
        confettiView.build()
            .addColors(
                context.getResourceColor(R.color.primary_navy),
                context.getResourceColor(R.color.primary_pink),
                Color.WHITE
            )
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(1000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(15, 5f))
            .setPosition(size.toFloat(), -55f)
            .streamFor(200, 3000L)
    }
}
