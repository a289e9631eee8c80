/* Stand-in for Resizer (me.echodev.resizer), which no registry here serves: scales an image so that
   its longer side is the target length, keeping the aspect ratio, and writes it out. */
package me.echodev.resizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The context is ignored and no defaults are set, unlike Resizer, which supplies defaults for
 * target length, quality, format and output directory; here every setter must be called before
 * getResizedFile.
 */
public class Resizer {
    private int targetLength;
    private int quality;
    private String outputFormat;
    private String outputFilename;
    private String outputDirPath;
    private File sourceImage;

    public Resizer(Context context) {
    }

    public Resizer setTargetLength(int targetLength) {
        this.targetLength = targetLength;
        return this;
    }

    public Resizer setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Resizer setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    public Resizer setOutputFilename(String outputFilename) {
        this.outputFilename = outputFilename;
        return this;
    }

    public Resizer setOutputDirPath(String outputDirPath) {
        this.outputDirPath = outputDirPath;
        return this;
    }

    public Resizer setSourceImage(File sourceImage) {
        this.sourceImage = sourceImage;
        return this;
    }

    public File getResizedFile() throws IOException {
        Bitmap source = BitmapFactory.decodeFile(sourceImage.getAbsolutePath());
        if (source == null) {
            throw new IOException("Cannot read the image " + sourceImage);
        }
        float scale = (float) targetLength / Math.max(source.getWidth(), source.getHeight());
        Bitmap resized = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), true);
        File file = new File(outputDirPath, outputFilename + "." + outputFormat.toLowerCase(Locale.US));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!resized.compress(Bitmap.CompressFormat.valueOf(outputFormat), quality, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }
}
