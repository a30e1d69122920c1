/*
 * A RelativeLayout that fills a growing circle in blue, draws a world background bitmap over it,
 * then draws two horizontal gradients clipped to that same circle. The constructor decodes the
 * bitmap, records the display width and registers a one-shot pre-draw listener. That listener
 * reads the view's tag as an integer progress, clamps it to 0..1000 and turns it into a circle
 * radius. onDraw rebuilds the circular clip from that radius on every pass.
 */
package com.torsavio.freevpn.ui.view.wiget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout

import com.torsavio.free.vpn.R

import java.io.InputStream

import kotlin.properties.Delegates

class AcceleratorAnimViewGroup : RelativeLayout {

    /**
     * Display width in pixels; used as the bitmap's destination width and as the gradient end
     * points.
     */
    private var screenWidth by Delegates.notNull<Int>()

    /**
     * Clamped to 0..1000 by the pre-draw listener; radius = progress / 1000 * maxRadius.
     */
    @JvmField
    var progress: Int? = 0 //0-1000
    @JvmField
    var maxRadius: Float? = 0f
    @JvmField
    var radius: Float? = 0f
    var backgroundBitmap: Bitmap? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        val bitmapOptions = BitmapFactory.Options().apply {
            // ARGB_4444 stores two bytes per pixel instead of four, at the cost of fewer colour
            // levels.
            inPreferredConfig = Bitmap.Config.ARGB_4444
            inPurgeable = true
            inInputShareable = true
        }

        val inputStream: InputStream = context.resources.openRawResource(R.drawable.background_world)
        backgroundBitmap = BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
        inputStream.close()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        this@AcceleratorAnimViewGroup.screenWidth = Point().apply { windowManager.defaultDisplay.run { set(width, height) } }.x ?: backgroundBitmap?.width ?: 0

        // ViewGroups skip onDraw by default, so without this none of the custom painting would
        // run.
        setWillNotDraw(false)
        this@AcceleratorAnimViewGroup.radius = 0F
        this@AcceleratorAnimViewGroup.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Twice the distance from a corner to a side's midpoint. For example, width 1080
                // and height 800 give hypot(1080, 400) ≈ 1151.7, so maxRadius ≈ 2303.4.
                this@AcceleratorAnimViewGroup.maxRadius = Math.hypot(this@AcceleratorAnimViewGroup.width.toDouble(), this@AcceleratorAnimViewGroup.height / 2.0).toFloat() * 2.0F
                if (tag != null) {
                    try {
                        // A tag that is not an integer throws here, and the empty catch leaves
                        // progress and radius unchanged.
                        var target = Integer.parseInt(tag.toString())
                        if (progress != target) {
                            progress = when {
                                target <= 0 -> 0
                                target >= 1000 -> 1000
                                else -> target
                            }
                            // For example, target 500 with maxRadius 2303.4 gives a radius of
                            // about 1151.7.
                            this@AcceleratorAnimViewGroup.radius = this@AcceleratorAnimViewGroup.progress!! / 1000f * this@AcceleratorAnimViewGroup.maxRadius!!
                            this@AcceleratorAnimViewGroup.postInvalidate()
                        }
                    } catch (error: Exception) {

                    }
                }

                // The listener runs only once. Returning false cancels the current draw pass, and
                // postInvalidate schedules the next one.
                this@AcceleratorAnimViewGroup.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val clipPath = Path()

        // The circle's centre sits one view-width left of the view, at its bottom edge, so the
        // fill sweeps in from the lower left as the radius grows.
        clipPath.addCircle(.0F - this@AcceleratorAnimViewGroup.width , this@AcceleratorAnimViewGroup.height.toFloat(), this@AcceleratorAnimViewGroup.radius!!, Path.Direction.CCW)

        canvas?.save()
        canvas?.clipPath(clipPath)
        canvas?.drawColor(Color.parseColor("#4E7AF6"))
        // Restoring here lets the background bitmap draw unclipped; it is stretched to screenWidth
        // and to half the bitmap's own height.
        canvas?.restore()

        //background
        this@AcceleratorAnimViewGroup.backgroundBitmap?.let { bitmap ->
            canvas?.drawBitmap(
                bitmap,
                null,
                Rect(0, 0, this@AcceleratorAnimViewGroup.screenWidth, (bitmap.height/2f).toInt())
                ,
                null
            )
        }
        // This re-applies the circular clip so both gradients appear only inside it; it is paired
        // with the restore at the end.
        canvas?.save()
        canvas?.clipPath(clipPath)

        //低至透明漸變色 (50為緩衝距離)

        Paint().apply {
            val startColorList = IntArray(11){
                it
            }
            val ChangeList = FloatArray(11)
            for(index in 0..10){
                // Alpha falls from 100 to 0 in steps of 10, at evenly spaced stops from 0 to 1.
                startColorList[index] = Color.argb(((10-index)*10F).toInt(),0x4e,0x7a,0xf6)
                ChangeList[index] = index*0.1F
            }
            // The gradient runs right to left, from screenWidth to screenWidth/3 − 50; for a width
            // of 1080 that is 1080 to 310.
            shader = LinearGradient(this@AcceleratorAnimViewGroup.screenWidth.toFloat(),  0F,this@AcceleratorAnimViewGroup.screenWidth/3F - 50, 0F,
                startColorList,
                ChangeList,
                Shader.TileMode.CLAMP
            )
            canvas?.drawRect(
                this@AcceleratorAnimViewGroup.screenWidth.toFloat(),  this@AcceleratorAnimViewGroup.height.toFloat(),this@AcceleratorAnimViewGroup.screenWidth/3F - 50, 0F,
                this@apply
            )
        }

        Paint().apply {

            val topList = IntArray(11){
                it
            }
            val topChangeList = FloatArray(11)
            for(index in 0..10){
                // Alpha falls from 255 to 0 in steps of about 25.
                topList[index] = Color.argb(((10-index)*25.5F).toInt(),0xfd,0xcd,0xc6)
                topChangeList[index] = index*0.1F
            }
            // The gradient runs left to right, from 0 to screenWidth/3 + 150; for a width of 1080
            // that is 0 to 510.
            shader = LinearGradient( 0F, 0F,this@AcceleratorAnimViewGroup.screenWidth/3F + 150, 0F,
                topList,
                topChangeList,
                Shader.TileMode.CLAMP
            )
            canvas?.drawRect(  0F, 0F,this@AcceleratorAnimViewGroup.screenWidth/3F + 150, this@AcceleratorAnimViewGroup.height.toFloat(),        this@apply)
        }

        canvas?.restore()

    }


}
