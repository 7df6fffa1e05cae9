/*
 * getClient returns a dynamic proxy of TextRecognizer in place of ML Kit's client, whatever
 * options are given. Its process(InputImage) writes the image's bitmap to a temporary PNG, runs
 * tesseract with output to stdout, and turns the printed text into a Text wrapped in an already
 * completed Task. Every other interface method does nothing.
 */
package com.galdedex.testsupport;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's on-device text recognizer, whose native library cannot run on the JVM:
 * the recogniser reads the bitmap's text with Debian's tesseract (package tesseract-ocr, run as a
 * process) and returns it as ML Kit's Text, one block per paragraph, one line per line. The app's
 * code around it (cropping, IMEI extraction, Luhn check) runs unchanged on what it returns.
 */
@Implements(TextRecognition.class)
public class ShadowTesseractTextRecognition {

    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return (TextRecognizer) Proxy.newProxyInstance(TextRecognizer.class.getClassLoader(), new Class<?>[]{TextRecognizer.class},
                (proxy, method, args) -> {
                    // Only the single-argument InputImage call is handled; any other call falls
                    // through to the defaults below.
                    if (method.getName().equals("process") && args.length == 1 && args[0] instanceof InputImage) {
                        return recognize(((InputImage) args[0]).getBitmapInternal());
                    }
                    // int methods must get 0, because a proxy returning null for a primitive
                    // return type throws NullPointerException. Every other method, close included,
                    // returns null.
                    if (method.getReturnType() == int.class) {
                        return 0;
                    }
                    return null;
                });
    }

    private static Task<Text> recognize(Bitmap bitmap) {
        try {
            File png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so tesseract reads exactly the pixels of the bitmap; the
                // quality value has no effect for PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout").redirectErrorStream(false).start();
            // stdout is read to the end before waitFor, so a long output cannot fill the pipe and
            // leave the process blocked while this thread waits.
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            png.delete();
            return Tasks.forResult(toText(output));
        } catch (IOException | InterruptedException e) {
            // Either failure becomes a failed Task rather than a thrown exception, so the caller's
            // failure listener runs.
            return Tasks.forException(e);
        }
    }

    private static Text toText(String output) {
        List<Text.TextBlock> blocks = new ArrayList<>();
        // Paragraphs split on a blank line, which may hold spaces: "IMEI 1\nIMEI 2\n\nfoo" gives
        // one block with lines [IMEI 1, IMEI 2] and one with [foo]. Lines are trimmed, blank ones
        // are dropped, and a paragraph left with no lines adds no block, so empty output yields a
        // Text with no blocks.
        for (String paragraph : output.trim().split("\n\\s*\n")) {
            List<Text.Line> lines = new ArrayList<>();
            for (String line : paragraph.split("\n")) {
                if (!line.trim().isEmpty()) {
                    // Lines carry their text only: no position and no elements, so code reading
                    // geometry or words gets nothing.
                    lines.add(new Text.Line(line.trim(), null, Collections.emptyList(), "und", null, Collections.emptyList(), 1f, 0f));
                }
            }
            if (!lines.isEmpty()) {
                blocks.add(new Text.TextBlock(paragraph.trim(), null, Collections.emptyList(), "und", null, lines));
            }
        }
        return new Text(output.trim(), blocks);
    }
}
