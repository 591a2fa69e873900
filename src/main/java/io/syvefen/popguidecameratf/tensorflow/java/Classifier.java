/*
 * Maps the model file into memory and runs it on an interpreter with two threads. Each call scales
 * the bitmap to the input tensor's height and width, packs its RGB values as raw bytes or
 * normalized floats according to the input type, runs the model, turns byte or float scores into
 * 0-to-1 confidences and keeps the three highest. A volatile flag is set for the length of each
 * call.
 */
package io.syvefen.popguidecameratf.tensorflow.java;

import android.graphics.Bitmap;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.Tensor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Classifies a picture with a TensorFlow Lite image model (one picture in, one score per label out),
 * answering the best labels first.
 */
public class Classifier {
    private static final int MAX_RESULTS = 3;
    /**
     * Float input is (channel - 128) / 128: 0 gives -1.0, 128 gives 0.0, 255 gives about 0.99.
     */
    private static final float IMAGE_MEAN = 128f;
    private static final float IMAGE_STD = 128f;

    private final Interpreter interpreter;
    private final List<String> labels;
    /**
     * Volatile so a thread polling isRecognizing sees a flag set on another thread.
     */
    private volatile boolean recognizing = false;

    private Classifier(Interpreter interpreter, List<String> labels) {
        this.interpreter = interpreter;
        this.labels = labels;
    }

    /**
     * Loads the model file into an interpreter. A model that cannot be read, or an interpreter that
     * cannot start (no TensorFlow Lite native library, a file that is no model), is an IOException.
     */
    public static Classifier create(File model, List<String> labels) throws IOException {
        if (model == null) throw new IOException("No model file");
        MappedByteBuffer buffer;
        try (FileInputStream inputStream = new FileInputStream(model)) {
            FileChannel channel = inputStream.getChannel();
            // The mapping stays readable after the stream closes, so closing it here does not cut
            // off the interpreter.
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        }
        try {
            return new Classifier(new Interpreter(buffer, new Interpreter.Options().setNumThreads(2)), labels);
        } catch (UnsatisfiedLinkError | IllegalArgumentException | IllegalStateException e) {
            throw new IOException("TensorFlow Lite could not start the model", e);
        }
    }

    public boolean isRecognizing() {
        return recognizing;
    }

    public List<Recognition> recognizeImage(Bitmap bitmap) {
        recognizing = true;
        try {
            Tensor input = interpreter.getInputTensor(0);
            int[] shape = input.shape(); // [1, height, width, 3]
            int height = shape[1];
            int width = shape[2];
            // Scaled, with bilinear filtering, only when the size differs; a bitmap already at the
            // input size, e.g. 224x224, is used as is.
            Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height
                    ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
            int[] pixels = new int[width * height];
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);

            boolean quantizedInput = input.dataType() == DataType.UINT8;
            // Sized from the tensor itself: a 224x224 input holds 150528 bytes as UINT8, or four
            // times that as floats, matching one put per channel.
            ByteBuffer imageData = ByteBuffer.allocateDirect(input.numBytes()).order(ByteOrder.nativeOrder());
            for (int pixel : pixels) {
                // Alpha is dropped; channels go in R, G, B order.
                int[] rgb = {(pixel >> 16) & 0xFF, (pixel >> 8) & 0xFF, pixel & 0xFF};
                for (int channel : rgb) {
                    if (quantizedInput) imageData.put((byte) channel);
                    else imageData.putFloat((channel - IMAGE_MEAN) / IMAGE_STD);
                }
            }
            // Back to position 0 so the interpreter reads the image from its start.
            imageData.rewind();

            Tensor output = interpreter.getOutputTensor(0);
            // The output is [1, count]: one score per class.
            int count = output.shape()[1];
            float[] confidences = new float[count];
            if (output.dataType() == DataType.UINT8) {
                byte[][] scores = new byte[1][count];
                interpreter.run(imageData, scores);
                // & 0xFF reads the byte as unsigned: byte -1 is 255, giving 1.0; 128 gives about
                // 0.502.
                for (int i = 0; i < count; i++) confidences[i] = (scores[0][i] & 0xFF) / 255f;
            } else {
                float[][] scores = new float[1][count];
                interpreter.run(imageData, scores);
                confidences = scores[0];
            }

            List<Recognition> results = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // A model with more classes than labels names the extra ones "unknown"; the id is
                // the class index.
                String title = i < labels.size() ? labels.get(i) : "unknown";
                results.add(new Recognition(String.valueOf(i), title, confidences[i]));
            }
            // Sorted by confidence, highest first.
            Collections.sort(results, (a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
            // At most three, copied so the caller does not hold a view of the full list; fewer
            // classes return them all.
            return new ArrayList<>(results.subList(0, Math.min(MAX_RESULTS, results.size())));
        } finally {
            // Cleared even when the model throws.
            recognizing = false;
        }
    }

    /** One label the model sees in the picture, with its confidence (0 to 1). */
    public static class Recognition {
        private final String id;
        private final String title;
        private final Float confidence;

        public Recognition(String id, String title, Float confidence) {
            this.id = id;
            this.title = title;
            this.confidence = confidence;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Float getConfidence() {
            return confidence;
        }

        @Override
        public String toString() {
            // E.g. id 5, "cat", 0.873 gives "[5] cat (87.3%)" in an English locale.
            return "[" + id + "] " + title + " " + String.format("(%.1f%%)", confidence * 100f);
        }
    }
}
