/*
 * Draws small ARGB_8888 bitmaps from drawables or from plain canvas shapes: a tinted icon with an
 * optional background and centred label, a circular guide image ringed in a colour or a fallback
 * white disc with a "G", and a rounded price bubble. Each public method creates its own bitmap and
 * Canvas and returns it, so calls share no state. createGuideBitmap rasterises its rounded image
 * through the single-argument convertToBitmap and then draws the ring onto that bitmap.
 * createProductBitmap runs setTextSizeForWidthHeight before drawing so the price fits inside the
 * bubble.
 */
package io.belrenix.pop_app_android.modeladapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import kt.belrenix.common.helpers.dpToPx
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Guide

import java.io.File

import kotlin.math.min

import kt.belrenix.common.helpers.FileUtils
import kt.belrenix.common.utils.Utility

object BitmapAdapter {
    fun convertToBitmap(
        drawable: Drawable,
        color: Int,
        isBrandable: Boolean = true,
        text: String? = null,
        textColor: Int? = null,
        backgroundDrawable: Drawable? = null
    ): Bitmap {

        val yHeight = 90f
        // Despite its name, ratio is the output width: the fixed 90 px height divided by the
        // drawable's height-to-width aspect. For example, an intrinsic 40 wide by 80 tall drawable
        // gives 90 / (80 / 40) = 45 px wide.
        val ratio: Float = yHeight / (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat())

        val canvasWidth = ratio.toInt()
        val bitmap = Bitmap.createBitmap(canvasWidth, yHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // The background is drawn first and stretched over the whole bitmap, so the drawable and
        // any text paint over it.
        backgroundDrawable?.setBounds(0, 0, canvasWidth, yHeight.toInt())
        backgroundDrawable?.draw(canvas)

        if (isBrandable) {
            // The tint is set on the passed drawable object itself, so it stays on that instance
            // after this call returns.
            drawable.setTint(color)
        }

        drawable.setBounds(0, 0, canvasWidth, yHeight.toInt())
        drawable.draw(canvas)

        // TextUtils.isEmpty is true for both null and "", so text is non-null when the !! below
        // runs.
        if (!TextUtils.isEmpty(text)) {
            val textPainter = Paint().apply {
                isAntiAlias = true
                isSubpixelText = true
                style = Paint.Style.FILL

                this.color = textColor ?: Color.BLACK
                textSize = 25f
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }

            // Align.CENTER centres the text horizontally on x. The y value is the baseline, so the
            // glyphs sit above the bitmap's vertical middle rather than on it.
            canvas.drawText(text!!, canvasWidth / 2f, yHeight / 2f,  textPainter)
        }

        return bitmap
    }

    /**
     * Works like the first overload, but uses a 130 px height with no tint, background or text.
     */
    fun convertToBitmap(drawable: Drawable): Bitmap {
        val yHeight = 130f
        val ratio: Float = yHeight / (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat())

        val canvasWidth = ratio.toInt()
        val bitmap = Bitmap.createBitmap(canvasWidth, yHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvasWidth, yHeight.toInt())
        drawable.draw(canvas)

        return bitmap
    }

    fun createGuideBitmap(context: Context, file: String, color: Int): Bitmap {
        // Only a file already saved under filesDir in the guide image folder is read, with its
        // name taken from the end of the URL string. If that file is missing or empty, the drawn
        // fallback below is used.
        val localImgFilepath: String = context.filesDir.absolutePath + File.separator + Guide.GuideHelper.LOCL_IMG_FLDR + File.separator + Utility.extractFilenameFromUrlString(file)
        var bitmap: Bitmap

        if (FileUtils.fileExistsAndNonEmpty(localImgFilepath)) {
            val roundBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, localImgFilepath)
            roundBitmapDrawable.cornerRadius = 25f
            // Setting isCircular makes the drawable round, using half its smaller side as the
            // corner radius.
            roundBitmapDrawable.isCircular = true

            // Draw a colored ring around the circular image
            bitmap = BitmapAdapter.convertToBitmap(
                drawable = roundBitmapDrawable
            )

            // Bitmap.createBitmap returns a mutable bitmap, so the ring can be painted directly
            // onto the image convertToBitmap produced.
            val canvas = Canvas(bitmap)
            val strokeWidth = context.dpToPx(2f).toFloat()
            val radius = (min(canvas.width, canvas.height) / 2).toFloat()

            val painter = Paint().apply {
                this.style = Paint.Style.STROKE
                this.color = color
                this.strokeWidth = strokeWidth
            }

            canvas.drawCircle(
                /* cx = */ (canvas.width / 2).toFloat(),
                /* cy = */ (canvas.height / 2).toFloat(),
                /* radius = */ radius - strokeWidth / 2,
                /* paint = */ painter
            )
        } else {
            val size = 90
            val radius = 90 / 2f
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val circlePainter = Paint().apply {
                this.color = Color.WHITE
                this.style = Paint.Style.FILL
            }
            canvas.drawCircle(
                /* cx = */ radius,
                /* cy = */ radius,
                /* radius = */ radius,
                /* paint = */ circlePainter
            )

            val outerCpain = Paint().apply {
                this.color = color
                this.strokeWidth = 8f
                this.style = Paint.Style.STROKE
            }
            // With an 8 px stroke centred at radius 41, the ring covers 37 to 45, so its outer
            // edge touches the edge of the 90 px bitmap.
            canvas.drawCircle(
                /* cx = */ radius,
                /* cy = */ radius,
                /* radius = */ radius - 4f,
                /* paint = */ outerCpain
            )

            val textPainter = Paint().apply {
                isAntiAlias = true
                isSubpixelText = true
                style = Paint.Style.FILL_AND_STROKE

                this.color = color
                textSize = 40f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
            canvas.drawText(
                /* text = */ "G",
                /* x = */ radius,
                /* y = */ 60f,
                /* paint = */ textPainter)
        }

        return bitmap
    }

    fun createProductBitmap(color: Int, price: String): Bitmap {
        // Create a bitmap
        val width = 150
        val height = 80
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // Prepare a canvas and paint the bitmap
        val canvas = Canvas(bitmap)

        // Create an oval
        canvas.drawARGB(0, 0, 0, 0)
        // The bubble is drawn in two layers. A full-size rounded rect in the colour comes first,
        // then a white one inset by strokeWidth on every side, which leaves a 5 px coloured
        // border.
        val rect1 = Rect(0, 0, width, height)
        val rectF1 = RectF(rect1)
        canvas.drawRoundRect(
            /* rect = */ rectF1,
            /* rx = */ 40f, 40f,
            /* paint = */ Paint().apply {
                isAntiAlias = true
                this.color = color
            }
        )

        // Fill the inside of that oval
        val strokeWidth = 5
        val rect2 = Rect(
            strokeWidth,
            strokeWidth,
            width - strokeWidth,
            height - strokeWidth
        )
        val rectF2 = RectF(rect2)

        canvas.drawRoundRect(
            /* rect = */ rectF2,
            /* rx = */ 40f, 40f,
            /* paint = */ Paint().apply {
                isAntiAlias = true
                this.color = Color.WHITE
            }
        )

        // Put the price in the bubble
        val priceSize = 40f
        val textPaint = Paint().apply {
            this.color = color
            isSubpixelText = true
            style = Paint.Style.FILL

            textSize = priceSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        // Ensure that the text will fit within the bubble
        setTextSizeForWidthHeight(
            paint = textPaint,
            desiredWidth = width - (strokeWidth * 2 + 20).toFloat(),
            desiredHeight = height * 0.5f,
            text = price
        )

        // Draw the text
        canvas.drawText(
            /* text = */ price,
            /* x = */ 70f,
            /* y = */ 55f,
            /* paint = */ textPaint
        )

        return bitmap
    }

    /**
     * Sets paint.textSize so the text's measured bounds fit both limits. It relies on rendered
     * size growing linearly with textSize.
     */
    private fun setTextSizeForWidthHeight(paint: Paint, desiredWidth: Float, desiredHeight: Float, text: String) {
        // Measure the text at a fixed test size
        val testTextSize = 40f
        paint.textSize = testTextSize
        val bounds = Rect()
        paint.getTextBounds(
            /* text = */ text,
            /* start = */ 0,
            /* end = */ text.length,
            /* bounds = */ bounds
        )

        // Calculate the desired size as a proportion of our testTextSize.
        val desiredTextWidth = testTextSize * desiredWidth / bounds.width()
        // Both limits scale the 40 px test size. For bounds 100 wide by 30 tall with limits 120 by
        // 40, this gives 48 for width and about 53.3 for height; the smaller value, 48, is used
        // below so both limits hold.
        val desiredTextHeight = testTextSize * desiredHeight / bounds.height()

        // Set the paint for that size.
        paint.textSize = min(
            desiredTextHeight,
            desiredTextWidth
        )
    }
}
