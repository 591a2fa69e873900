/*
 * Turns point, cluster, route, guide and product data into Drawables and Bitmaps for the map and
 * for lists. Point icons are looked up first as downloaded files under the app's files directory,
 * in a folder named after uid and with the file name taken from a URL. When no non-empty file is
 * there, they fall back to bundled resources. The marker and list builders pick a bundled drawable
 * by poiType or else the point's own icon, render it through convertToBitmap, and store the result
 * in a caller-supplied LruCache via cachedOrCreate. Guide and product bitmaps are drawn directly
 * on fresh canvases.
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
import android.util.LruCache

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.storage.database.model.StarPoint
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.ClusterPointIcon
import io.belrenix.pop_app_android.storage.detailstorage.storagemodel.Icon

import java.io.File

import kt.belrenix.common.helpers.FileUtils
import kt.belrenix.common.helpers.Utility
import kt.belrenix.common.helpers.dpToPx

object DrawableAdapter {
	// Returns the cached bitmap for the key, or creates and caches it
	fun cachedOrCreate(lruPath: String, lruCache: LruCache<String, Bitmap>, block: () -> Bitmap): Bitmap {
		// On a hit, block is never run, so its file reads and drawing happen only on a miss.
		var bitmap: Bitmap? = lruCache.get(lruPath)
		if (bitmap == null) {
			bitmap = block()
			lruCache.put(lruPath, bitmap)
		}
		return bitmap
	}
	
	/**
	 * The !! turns a missing drawable into a NullPointerException instead of a null result.
	 */
	fun getDrawableByResId(context: Context, resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!
	
	fun Icon.getPointDrawable(context: Context):Drawable {
		// Because uid is a path segment, two Icons with the same file name resolve to different
		// files.
		var pointPath:String = "${context.filesDir.absolutePath}${File.separator}${uid}${File.separator}${Utility.extractFilenameFromUrlString(file)}"
		// An existing but empty file takes the resource fallback, just like a missing one.
		return when (FileUtils.fileExistsAndNonEmpty(pointPath)) {
			true -> createDrawableFromPath(pointPath)
			else -> getDrawableByResId(context, R.drawable.marker_poi)
		}
	}
	
	/**
	 * createFromPath returns null for a file it cannot decode, and !! then throws; of the callers
	 * here, only StarPoint.getDrawable wraps this in a try.
	 */
	fun createDrawableFromPath(path: String): Drawable = Drawable.createFromPath(path)!!
	
	/**
	 * Matching ignores case, so "Walking" and "WALKING" both match; any other text returns null
	 * for the caller to handle.
	 */
	fun String.getRouteDrawable(context: Context): Drawable? {
		return when {
			this.equals("transportation", true) -> getDrawableByResId(context, R.drawable.v2_ic_levels_menu_bus)
			this.equals("walking", true) -> getDrawableByResId(context, R.drawable.v2_ic_levels_menu_feet)
			else -> null
		}
	}
	
	fun StarPoint.getDrawable(context: Context): Drawable {
		// path stays null when category or its url is null or the url is empty, which sends
		// control straight to the bundled pin.
		val path = category?.url?.takeIf { it.isNotEmpty() }?.let {
			"${context.filesDir.absolutePath}${File.separator}starLocationImages${File.separator}${Utility.extractFilenameFromUrlString(category?.url.orEmpty())}"
		}
		
		// The catch covers decode failures from createDrawableFromPath; the fallback calls
		// getDrawableByResId again outside the try.
		return try {
			when {
				path != null && FileUtils.fileExistsAndNonEmpty(path) -> {
					createDrawableFromPath(path)
				}
				else -> getDrawableByResId(context, R.drawable.icon_pin_starpoint)
			}
		} catch (ex: Throwable) {
			getDrawableByResId(context, R.drawable.icon_pin_starpoint)
		}
	}
	
	/**
	 * The receiver may be null; a null icon gets marker_poi without touching the disk.
	 */
	fun ClusterPointIcon?.getClusterPointDrawable(context: Context, uid: String? = null): Drawable {
		if (this != null) {
			// uid is interpolated as is, so a null uid becomes the literal folder name "null".
			val pointPath = "${context.filesDir.absolutePath}${File.separator}${uid}${File.separator}${Utility.extractFilenameFromUrlString(this.file)}"
			
			return when (FileUtils.fileExistsAndNonEmpty(pointPath)) {
				true -> {
					createDrawableFromPath(pointPath)
				}
				else -> getDrawableByResId(context, R.drawable.marker_poi)
			}
		} else {
			return getDrawableByResId(context, R.drawable.marker_poi)
		}
		
	}
	
	fun Icon.toMarkerBitmap(context: Context, color: Int, poiType: String? = null, type: String? = null, num: Int? = null, lruCache: LruCache<String, Bitmap>): Bitmap {
		// The cache key is poiType when given; otherwise it combines num, the Icon, colour, type
		// and brandable, and the first bitmap built for a key is returned for every later call
		// with that key.
		val lruPath = (poiType ?: "marker_poi${num ?: ""}_${uid}_${file}_${color}_${type}_${this.brandable}")
		return cachedOrCreate(lruPath, lruCache) {
			// monument and museum share one drawable; any other poiType, including null, yields
			// null here.
			val drawable = when (poiType) {
				"mosque" -> getDrawableByResId(context, R.drawable.v2_ic_mosque_marker)
				"church" -> getDrawableByResId(context, R.drawable.v2_ic_church_marker)
				"temple" -> getDrawableByResId(context, R.drawable.v2_ic_temple_marker)
				"synagogue" -> getDrawableByResId(context, R.drawable.v2_ic_synagogue_marker)
				"shrine" -> getDrawableByResId(context, R.drawable.v2_ic_shrine_marker)
				"historical_building" -> getDrawableByResId(context, R.drawable.v2_ic_historicalbuilding)
				"monument" -> getDrawableByResId(context, R.drawable.v2_ic_museum_marker)
				"museum" -> getDrawableByResId(context, R.drawable.v2_ic_museum_marker)
				"square" -> getDrawableByResId(context, R.drawable.v2_ic_square_marker)
				"park" -> getDrawableByResId(context, R.drawable.v2_ic_park_marker)
				"bridge" -> getDrawableByResId(context, R.drawable.v2_ic_bridge_marker)
				"street" -> getDrawableByResId(context, R.drawable.v2_ic_street_marker)
				"generic" -> getDrawableByResId(context, R.drawable.v2_ic_generic_marker)
				else -> null
			}
			// Bundled poiType markers go through the single-argument overload: 130 px tall, never
			// tinted, with no number.
			val iconDrawableContainerMarkerFlatBright = drawable?.let {
				convertToBitmap(it)
			}
			
			
			val numDrawable = when {
				// Example: type "point_indoor" with num 3 on a brandable icon gets the white
				// square, while "point_indoor" without num, or any non-brandable icon, gets no
				// background.
				type.equals("point_outdoor", true) || (type.equals("point_indoor", true) && num != null) -> {
					if (this.brandable) {
						getDrawableByResId(context, R.drawable.marker_bg_white_square)
					} else
						null
				}
				else -> null
			}
			
			// This is built on every cache miss, even when a poiType bitmap exists, so the icon
			// file lookup still runs; the number text is drawn over the background square.
			val iconExtra = convertToBitmap(this.getPointDrawable(context), color, this.brandable, num?.toString(), backgroundDrawable = numDrawable)
			
			iconDrawableContainerMarkerFlatBright ?: iconExtra
		}
	}
	
	fun Icon.toItemListBitmap(context: Context, color: Int, poiType: String?, num: Int?, lruCache: LruCache<String, Bitmap>): Bitmap {
		// Unlike the marker key, type is not part of this key.
		var lruPath = (poiType ?: "marker_poi${num ?: ""}_${uid}_${file}_${color}_${this.brandable}")
		// The suffix keeps list bitmaps apart from marker bitmaps in a shared cache: poiType
		// "park" is cached as "park_list" here and as "park" by toMarkerBitmap.
		lruPath += "_list"
		
		return cachedOrCreate(lruPath, lruCache) {
			
			//Add icons here
			val drawable: Drawable? = when (poiType) {
				"mosque" -> getDrawableByResId(context, R.drawable.v2_ic_mosque_list)
				"church" -> getDrawableByResId(context, R.drawable.v2_ic_church_list)
				"temple" -> getDrawableByResId(context, R.drawable.v2_ic_temple_list)
				"synagogue" -> getDrawableByResId(context, R.drawable.v2_ic_synagogue_list)
				"shrine" -> getDrawableByResId(context, R.drawable.v2_ic_shrine_list)
				"historical_building" -> getDrawableByResId(context, R.drawable.v2_ic_historical_building2)
				"monument" -> getDrawableByResId(context, R.drawable.v2_ic_museum_list)
				"museum" -> getDrawableByResId(context, R.drawable.v2_ic_museum_list)
				"square" -> getDrawableByResId(context, R.drawable.v2_ic_square_list)
				"park" -> getDrawableByResId(context, R.drawable.v2_ic_park_list)
				"bridge" -> getDrawableByResId(context, R.drawable.v2_ic_bridge_list)
				"street" -> getDrawableByResId(context, R.drawable.v2_ic_street_list)
				"generic" -> getDrawableByResId(context, R.drawable.v2_ic_generic_list)
				else -> null
			}
			
			val iconDrawableContainerMarkerFlatBright = drawable?.let {
				convertToBitmap(it)
				
			}
			
			// Unlike toMarkerBitmap, the point's own icon is loaded only when no poiType drawable
			// matched, and no number background is used.
			iconDrawableContainerMarkerFlatBright ?: kotlin.run {
				convertToBitmap(this.getPointDrawable(context), color, this.brandable, num?.toString())
			}
		}
	}
	
	fun convertToBitmap(drawable: Drawable, color: Int, isBrandable: Boolean = true, text: String? = null, textColor: Int? = null, backgroundDrawable: Drawable? = null): Bitmap {
		// Despite the names, the bitmap is always 90 px tall and 90 * intrinsicWidth /
		// intrinsicHeight wide. Example: an intrinsic size of 48x64 gives a ratio of 1.333 and a
		// width of 67.5, so the bitmap is 67x90.
		var widthInPixels = 90f
		// Drawables that report -1 for both sizes give a ratio of 1 and a 90x90 bitmap. A zero
		// intrinsic width gives an infinite ratio and a width of 0, which createBitmap rejects.
		val h = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
		val heightInPixels = widthInPixels / h
		val w = widthInPixels
		widthInPixels = heightInPixels
		
		val bitmap = Bitmap.createBitmap(widthInPixels.toInt(), w.toInt(), Bitmap.Config.ARGB_8888)
		
		val canvas = Canvas(bitmap)
		// The background is drawn first, at the same bounds, so the icon and the text paint over
		// it.
		backgroundDrawable?.setBounds(0, 0, widthInPixels.toInt(), w.toInt())
		backgroundDrawable?.draw(canvas)
		if (isBrandable) {
			// setTint changes the passed drawable itself; non-brandable icons keep their own
			// colours.
			drawable.setTint(color)
		}
		drawable.setBounds(0, 0, widthInPixels.toInt(), w.toInt())
		drawable.draw(canvas)
		
		if (!text.isNullOrEmpty()) {
			val paint = Paint().apply {
				isAntiAlias = true
				isSubpixelText = true
				style = Paint.Style.FILL
				this.color = textColor ?: Color.BLACK
				textSize = 25f
				textAlign = Paint.Align.CENTER
				isFakeBoldText = true
			}
			// y is the text baseline, so the number sits just above the vertical centre;
			// Align.CENTER centres it horizontally.
			canvas.drawText(text, widthInPixels.toInt() / 2f, w.toInt() / 2f, paint)
		}
		
		return bitmap
	}
	//Returns bitmap for Icon
	fun convertToBitmap(drawable: Drawable): Bitmap {
		// Same sizing rule as the other overload, but 130 px tall, with no tint, background or
		// text.
		var widthInPixels = 130f
		val h = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
		val heightInPixels = widthInPixels / h
		val w = widthInPixels
		widthInPixels = heightInPixels
		
		val bitmap = Bitmap.createBitmap(widthInPixels.toInt(), w.toInt(), Bitmap.Config.ARGB_8888)
		
		val canvas = Canvas(bitmap)
		
		drawable.setBounds(0, 0, widthInPixels.toInt(), w.toInt())
		drawable.draw(canvas)
		
		return bitmap
	}
	
	//Returns bitmap for Guide
	fun createGuideBitmap(context: Context, color: Int, guidePicture: File?):Bitmap{
		return if (FileUtils.fileExistsAndNonEmpty(guidePicture)) {
			
			// isCircular overrides cornerRadius, clipping the picture to a circle of half its
			// smaller side.
			RoundedBitmapDrawableFactory.create(context.resources, guidePicture!!.path).apply {
				cornerRadius = 25f
				isCircular = true
			}.run {
				convertToBitmap(this).apply {
					val mutableBitmap = Canvas(this)
					val paint = Paint()
					
					val strokeWidth: Float = context.dpToPx(2f).toFloat()
					
					val radius = (mutableBitmap.width.coerceAtMost(mutableBitmap.height) / 2).toFloat()
					
					paint.style = Paint.Style.STROKE
					paint.color = color
					paint.strokeWidth = strokeWidth
					// A stroke is centred on its path, so pulling the radius in by half the stroke
					// keeps the ring's outer edge on the bitmap edge. For example, in a 130x130
					// bitmap a 4 px stroke gives radius 63, covering 61 to 65.
					mutableBitmap.drawCircle((mutableBitmap.width / 2).toFloat(), (mutableBitmap.height / 2).toFloat(), radius - strokeWidth / 2, paint)
				}
			}
		} else {
			// Without a usable picture, a 90x90 placeholder is drawn: a white disc, a coloured
			// ring and a "G".
			Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888).apply {
				val canvas = Canvas(this)
				val paintCircle: Paint.() -> Unit
				paintCircle = {
					this.color = Color.WHITE
					style = Paint.Style.FILL
				}
				canvas.drawCircle(45f, 45f, 45f, Paint().apply(paintCircle))
				
				// Radius 41 with an 8 px stroke covers 39 to 45, so the ring ends at the disc's
				// edge.
				canvas.drawCircle(45f, 45f, 41f, Paint().apply {
					this.color = color
					strokeWidth = 8f
					style = Paint.Style.STROKE
				})
				
				canvas.drawText("G", 45f, 60f, Paint().apply {
					isAntiAlias = true
					isSubpixelText = true
					style = Paint.Style.FILL_AND_STROKE
					this.color = color
					textSize = 40f
					typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
					textAlign = Paint.Align.CENTER
					isFakeBoldText = true
				})
			}
		}
	}
	
	fun createProductBitmap(color: Int, price: String): Bitmap {
		
		Bitmap.createBitmap(150, 80, Bitmap.Config.ARGB_8888).run {
			
			Canvas(this).apply {
				// Corners outside the rounded rectangle stay transparent.
				drawARGB(0, 0, 0, 0)
				//border
				val rect = RectF(Rect(0, 0, 150, 80))
				// The corner radius of 40 is half the 80 px height, so the ends are semicircles.
				// The white rectangle inset 5 px on every side leaves a 5 px border in color.
				drawRoundRect(rect, 40f, 40f, Paint().apply {
					isAntiAlias = true
					this.color = color
				})
				//inner fill
				val rect2 = RectF(Rect(5, 5, 145, 75))
				drawRoundRect(rect2, 40f, 40f, Paint().apply {
					isAntiAlias = true
					this.color = Color.WHITE
				})
				
				
				//price
				drawText(price, 70f, 55f, Paint().apply {
					this.color = color
					isSubpixelText = true
					style = Paint.Style.FILL
					textSize = 40f
					typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
					textAlign = Paint.Align.CENTER
					isFakeBoldText = true
					// This is called last, so the measurement uses the bold typeface and fake bold
					// already set, and it replaces the textSize of 40 above.
					setTextSizeForWidthHeight(this, 120f, 40f, price)
				})
			}
			// This returns from createProductBitmap itself, from inside the inline run.
			return this
		}
	}

	/**
	 * Measures the text at size 40 and scales linearly so that it fits a desiredWidth by
	 * desiredHeight box. Example: bounds of 80x30 at size 40 give 120*40/80 = 60 by width and
	 * 40*40/30 = 53.3 by height.
	 */
	private fun setTextSizeForWidthHeight(paint: Paint, desiredWidth: Float, desiredHeight: Float, text: String) {
		val testTextSize = 40f
		paint.textSize = testTextSize
		val bounds = Rect()
		paint.getTextBounds(text, 0, text.length, bounds)
		// Calculate the desired size as a proportion of our testTextSize.
		val desiredTextWidth = desiredWidth * testTextSize / bounds.width()
		val desiredTextHeight = desiredHeight * testTextSize / bounds.height()
		// The smaller size satisfies both limits, and text can grow past 40 as well as shrink.
		val desiredTextSize = minOf(desiredTextWidth, desiredTextHeight)
		paint.textSize = desiredTextSize
	}
	
}
