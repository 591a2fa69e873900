/*
 * Converts camera analysis frames into ARGB bitmaps and fits them to a classifier's input size.
 * convertImageProxyToRGB reads the frame's planes pixel by pixel into an int array, then copies
 * that array into a new bitmap in one call. YUV pixels go through yuvToRgb, and clamp keeps its
 * channels in range. resizeCrop rotates any such bitmap, cuts a centred window of the target's
 * proportions and scales it.
 */
package io.syvefen.popguidecameratf.tensorflow.java;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

/** Turns the camera's frames into pictures the classifier takes. */
public class ImageUtils {
    /**
     * Upper bound for a channel before yuvToRgb's final shifts: 18 bits, so dropping the low 10
     * leaves 0 to 255.
     */
    private static final int MAX_CHANNEL_VALUE = 262143;

    /** The frame (YUV_420_888, or RGBA_8888 when the analysis asks for it) as an ARGB picture. */
    public static Bitmap convertImageProxyToRGB(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        if (image.getFormat() == PixelFormat.RGBA_8888) {
            ByteBuffer buffer = planes[0].getBuffer();
            int rowStride = planes[0].getRowStride();
            int[] argb = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The row stride, not width times 4, steps between rows, so any row padding is
                    // skipped. The first three bytes become R, G and B, and the fourth is ignored
                    // because alpha is forced opaque.
                    int index = y * rowStride + x * 4;
                    argb[y * width + x] = 0xff000000 | ((buffer.get(index) & 0xff) << 16)
                            | ((buffer.get(index + 1) & 0xff) << 8) | (buffer.get(index + 2) & 0xff);
                }
            }
            bitmap.setPixels(argb, 0, width, 0, 0, width, height);
            return bitmap;
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Unsupported frame format " + image.getFormat());
        }
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // One chroma sample covers 2x2 luma pixels; for example, pixel (5, 3) reads chroma
                // row 1, column 2. The U plane's strides are used for the V plane too.
                int uvIndex = (y >> 1) * uvRowStride + (x >> 1) * uvPixelStride;
                argb[y * width + x] = yuvToRgb(yBuffer.get(y * yRowStride + x) & 0xff,
                        uBuffer.get(uvIndex) & 0xff, vBuffer.get(uvIndex) & 0xff);
            }
        }
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int yuvToRgb(int y, int u, int v) {
        // BT.601 in fixed point
        y = Math.max(y - 16, 0);
        u -= 128;
        v -= 128;
        int y1192 = 1192 * y;
        int r = clamp(y1192 + 1634 * v);
        int g = clamp(y1192 - 833 * v - 400 * u);
        int b = clamp(y1192 + 2066 * u);
        // Each channel's bits 10 to 17 land in its own byte.
        return 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(value, MAX_CHANNEL_VALUE));
    }

    /**
     * Turns the picture upright (by the frame's rotation in degrees), crops its centre to the
     * target's proportions and scales it to width x height.
     */
    public static Bitmap resizeCrop(Bitmap src, int width, int height, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        // The larger ratio makes the scaled picture cover the whole target. For example, 640x480
        // rotated by 90 becomes 480x640, and for 224x224 the scale is 224/480, so the crop is
        // 480x480 at (0, 80).
        float scale = Math.max((float) width / rotated.getWidth(), (float) height / rotated.getHeight());
        int cropWidth = Math.min(rotated.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(rotated.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(rotated, (rotated.getWidth() - cropWidth) / 2,
                (rotated.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
