/*
 * Applies image effects to Android bitmaps in two ways: color effects build a 4x5 color matrix and
 * draw the source through a filtered Paint onto a new bitmap, while pixel effects copy the pixels
 * into an int array, rewrite them, and store them in a new bitmap. The pencil sketch is the only
 * effect that blurs. It inverts a grayscale copy, runs a separable recursive Gaussian blur over
 * that single-channel array (vertical pass, then horizontal), and dodge-blends the result with the
 * gray values. For each line the blur computes its filter taps, runs a forward and a backward
 * recursion, and merges the two with clamping.
 */
package app.photo.edit.image.filter.effects;

import kotlin.ranges.RangesKt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

/**
 * Every method is static and allocates its own buffers, so calls share no state. Each method that
 * returns a Bitmap builds a new ARGB_8888 bitmap of the source's size and does not modify the
 * source.
 */
public final class PhotoFilters {

    public static final PhotoFilters INSTANCE = new PhotoFilters();

    // 计算递归高斯滤波的系数（正向与反向两个方向）
    public static void computeGaussianCoefficients(double[] n_p, double[] n_m, double[] d_p, double[] d_m, double[] bd_p, double[] bd_m, double sigma) {
        // Fills the six arrays, each of which needs at least five slots, with a fourth-order
        // recursive Gaussian for this sigma. n_p and d_p drive the forward pass, n_m and d_m (a
        // copy of d_p) drive the backward pass, and bd_p/bd_m are the edge terms. sigma must be
        // nonzero, since the constants below divide by it.
        double div = Math.sqrt(6.283186) * sigma;
        double x0 = -1.783 / sigma;
        double x1 = -1.723 / sigma;
        double x2 = 0.6318 / sigma;
        double x3 = 1.997 / sigma;
        double x4 = 1.6803 / div;
        double x5 = 3.735 / div;
        double x6 = -0.6803 / div;
        double x7 = -0.2598 / div;
        n_p[0] = x4 + x6;
        n_p[1] = Math.exp(x1) * (Math.sin(x3) * x7 - (x6 + 2 * x4) * Math.cos(x3))
                + Math.exp(x0) * (Math.sin(x2) * x5 - (2 * x6 + x4) * Math.cos(x2));
        n_p[2] = Math.exp(x0 + x1) * 2 * (Math.cos(x3) * n_p[0] * Math.cos(x2) - Math.cos(x3) * x5 * Math.sin(x2)
                - Math.cos(x2) * x7 * Math.sin(x3)) + Math.exp(2 * x0) * x6 + Math.exp(2 * x1) * x4;
        n_p[3] = Math.exp(x1 + 2 * x0) * (x7 * Math.sin(x3) - x6 * Math.cos(x3))
                + Math.exp(x0 + 2 * x1) * (x5 * Math.sin(x2) - x4 * Math.cos(x2));
        n_p[4] = 0;
        d_p[0] = 0;
        d_p[1] = Math.exp(x1) * -2 * Math.cos(x3) - Math.exp(x0) * 2 * Math.cos(x2);
        d_p[2] = 4 * Math.cos(x3) * Math.cos(x2) * Math.exp(x0 + x1) + Math.exp(2 * x1) + Math.exp(2 * x0);
        d_p[3] = -2 * Math.cos(x2) * Math.exp(x0 + 2 * x1) - 2 * Math.cos(x3) * Math.exp(x1 + 2 * x0);
        d_p[4] = Math.exp(2 * x0 + 2 * x1);
        for (int i = 0; i <= 4; i++) {
            d_m[i] = d_p[i];
        }

        // With n_m[0] at zero, the backward pass never reads the current sample, so the forward
        // and backward sums do not both count it; the other backward taps are derived from the
        // forward ones.
        n_m[0] = 0;
        for (int i = 1; i <= 4; i++) {
            n_m[i] = n_p[i] - d_p[i] * n_p[0];
        }
        double sumM = 0;
        double sumN = 0;
        double sumD = 0;
        for (int i = 0; i <= 4; i++) {
            sumN += n_p[i];
            sumM += n_m[i];
            sumD += d_p[i];
        }
        // d_p[0] is zero, so a constant input c settles the forward output at y where y*(1+sumD) =
        // sumN*c, and mul is that steady-state gain. Scaling the denominators by it lets the edge
        // terms act as if all samples and outputs before the line start were already at that
        // steady state.
        double mul = sumN / (1 + sumD);
        double mul_d = sumM / (1 + sumD);
        for (int i = 0; i <= 4; ++i) {
            bd_p[i] = d_p[i] * mul;
            bd_m[i] = d_m[i] * mul_d;
        }
    }

    // 先逐列、再逐行做递归高斯模糊，结果写回 data
    public static int gaussianBlur(
            int[] data, double sigmaX, double sigmaY, int width, int height) {
        int x, y, i, j, x_step, x_step_skip, y_step_skip;
        int src_index, dst_index;
        double[] forwardSums, backwardSums;
        double[] n_p = {0, 0, 0, 0, 0}, n_m = {0, 0, 0, 0, 0}, d_p = {0, 0, 0, 0, 0}, d_m = {0, 0, 0, 0, 0}, bd_p = {0, 0, 0, 0, 0}, bd_m = {0, 0, 0, 0, 0};
        int[] lineValues, mergedValues;
        int initial_p, initial_m;
        int rowStride = width;
        // The scratch arrays are sized for the longer side so both passes can reuse them. Each
        // side must be at least 1 when the matching sigma is positive, because each pass reads the
        // first and last sample of a line.
        int max_len = Math.max(width, height);
        forwardSums = new double[max_len];
        backwardSums = new double[max_len];
        lineValues = new int[max_len];
        mergedValues = new int[max_len];
        int[] initial_p_ret;
        int[] initial_m_ret;
        initial_p_ret = new int[4];
        initial_m_ret = new int[4];
        if (sigmaY > 0) {
            // sigmaY becomes its absolute value plus one, then is turned into the deviation of a
            // Gaussian that falls to 1/255 of its peak at that distance, sy = sigmaY / sqrt(2 ln
            // 255). For example, 10 becomes 11 and sy is about 3.30.
            sigmaY = Math.abs(sigmaY) + 1;
            double sy = Math.sqrt(-(sigmaY * sigmaY) / (2 * Math.log(1.0 / 255)));
            computeGaussianCoefficients(n_p, n_m, d_p, d_m, bd_p, bd_m, sy);
            // Vertical pass: each column is copied into lineValues, filtered, and written back, so
            // the horizontal pass works on the column results.
            for (x = 0; x < width; x++) {
                for (i = 0; i < max_len; i++) {
                    // The sums accumulate with +=, so they must be zeroed for every column.
                    forwardSums[i] = backwardSums[i] = 0.0;
                }
                for (i = 0; i < height; i++) {
                    lineValues[i] = data[i * rowStride + x];
                }
                // src_index/dst_index walk down from the top while y_step_skip and x_step walk up
                // from the bottom, so both directions are filtered in one loop. initial_p_ret and
                // initial_m_ret hold the first and last samples that extend the line past its
                // ends.
                y_step_skip = height - 1;
                src_index = 0;
                dst_index = 0;
                x_step = height - 1;
                initial_p_ret[0] = lineValues[0];
                initial_m_ret[0] = lineValues[height - 1];
                for (y = 0; y < height; y++) {
                    // Only min(y, 4) earlier samples exist. For y = 1, taps 0 and 1 read real data
                    // and taps 2..4 fall to the edge loop below.
                    i = (y) < 4 ? (y) : 4;

                    // The backward output at x_step reads backwardSums[x_step + j], which earlier
                    // iterations already filled because x_step only decreases.
                    for (j = 0; j <= i; j++) {
                        forwardSums[dst_index] += n_p[j] * lineValues[src_index - j] - d_p[j] * forwardSums[dst_index - j];
                        backwardSums[x_step] += n_m[j] * lineValues[y_step_skip + j] - d_m[j] * backwardSums[x_step + j];
                    }
                    // Missing taps use the edge sample in place of both the input and the past
                    // outputs, through n - bd.
                    for (; j <= 4; j++) {

                        forwardSums[dst_index] += (n_p[j] - bd_p[j]) * initial_p_ret[0];
                        backwardSums[x_step] += (n_m[j] - bd_m[j]) * initial_m_ret[0];
                    }
                    src_index++;
                    y_step_skip--;
                    dst_index++;
                    x_step--;
                }
                // The column in data is replaced only after both recursions finish, since each one
                // reads the whole column.
                mergeAndClamp(forwardSums, backwardSums, mergedValues, 1, height);
                for (i = 0; i < height; i++) {
                    data[i * rowStride + x] = mergedValues[i];
                }
            }
        }
        if (sigmaX > 0) {
            double sigma_x = Math.abs(sigmaX) + 1;
            // When sigmaY was positive it was already replaced by |sigmaY|+1, so an equal value
            // reuses the vertical coefficients. When sigmaY <= 0, sigma_x (at least 1) always
            // differs and the coefficients are computed here.
            if ((sigma_x != sigmaY)) {
                double sx = Math.sqrt(-(sigma_x * sigma_x) / (2 * Math.log(1.0 / 255)));
                computeGaussianCoefficients(n_p, n_m, d_p, d_m, bd_p, bd_m, sx);
            }
            // Horizontal pass: the same recursion runs along each row of the vertically blurred
            // data.
            for (y = 0; y < height; y++) {
                for (i = 0; i < max_len; i++) {
                    forwardSums[i] = backwardSums[i] = 0.0;
                }
                for (i = 0; i < width; i++) {
                    lineValues[i] = data[y * rowStride + i];
                }
                initial_p = lineValues[0];
                initial_m = lineValues[width - 1];
                src_index = dst_index = 0;
                x_step_skip = x_step = width - 1;
                initial_p_ret[0] = initial_p;
                initial_m_ret[0] = initial_m;
                for (x = 0; x < width; x++) {
                    i = (x) < 4 ? (x) : 4;
                    for (j = 0; j <= i; j++) {
                        forwardSums[dst_index] += n_p[j] * lineValues[src_index - j] - d_p[j] * forwardSums[dst_index - j];
                        backwardSums[x_step] += n_m[j] * lineValues[x_step_skip + j] - d_m[j] * backwardSums[x_step + j];
                    }
                    for (; j <= 4; j++) {
                        forwardSums[dst_index] += (n_p[j] - bd_p[j]) * initial_p_ret[0];
                        backwardSums[x_step] += (n_m[j] - bd_m[j]) * initial_m_ret[0];
                    }
                    src_index++;
                    x_step_skip--;
                    x_step--;
                    dst_index++;
                }
                mergeAndClamp(forwardSums, backwardSums, mergedValues, 1, width);
                for (i = 0; i < width; i++) {
                    data[y * rowStride + i] = mergedValues[i];
                }
            }
        }
        // The return value is always 0; the result is in data.
        return 0;
    }

    @NotNull
    public static Bitmap sharpen(@NotNull Bitmap bmp) {
        // The weights sum to 1 (9 - 8), but each product is scaled by 0.3 and truncated on its
        // own. A flat area of value 100 gives 270 - 8*30 = 30, about 0.3 of its level.
        int kernel[] = new int[] {-1, -1, -1,
                -1,  9, -1,
                -1, -1, -1};

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        int[] inputPixels = new int[width * height];
        bmp.getPixels(inputPixels, 0, width, 0, 0, width, height);
        // 循环处理内部像素点
        for (int y = 1; y < height - 1; y++) {
            // Only interior pixels are filtered. The one-pixel border keeps its original color and
            // alpha, and images narrower or shorter than 3 pixels come out unchanged.
            for (int x = 1; x < width - 1; x++) {
                int r = 0;
                int g = 0;
                int b = 0;

                int index = 0;
                // 对每个像素点的周围进行卷积操作
                for (int ky = -1; ky <= 1; ky++) {
                    for (int kx = -1; kx <= 1; kx++) {
                        int color = inputPixels[(y + ky) * width + (x + kx)];

                        int pr = Color.red(color);
                        int pg = Color.green(color);
                        int pb = Color.blue(color);

                        r += (int)(pr * kernel[index] * 0.3f);
                        g += (int)(pg * kernel[index] * 0.3f);
                        b += (int)(pb * kernel[index] * 0.3f);

                        index++;
                    }
                }

                // 防止颜色值超出范围
                r = Math.min(255, Math.max(0, r));
                g = Math.min(255, Math.max(0, g));
                b = Math.min(255, Math.max(0, b));

                // 应用新的颜色值到图像中
                inputPixels[y * width + x] = Color.argb(255, r, g, b);
            }
        }

        bitmap.setPixels(inputPixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    @NotNull
    public static Bitmap sepia(@NotNull Bitmap oriBmp) {
        // Row-major 4x5 color matrix: each output R, G and B is a weighted sum of the input R, G
        // and B, and the last row keeps alpha as it was.
        float[] sepia_filter = new float[] {
                0.393f, 0.769f, 0.189f, 0.0f, 0.0f,
                0.349f, 0.686f, 0.168f, 0.0f, 0.0f,
                0.272f, 0.534f, 0.131f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        };
        Paint paint = createColorFilterPaint(sepia_filter);
        Bitmap bmp = Bitmap.createBitmap(oriBmp.getWidth(), oriBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // Drawing through the paint's color filter writes the transformed pixels into the new
        // bitmap at the same position, with channel results clamped to 0..255.
        canvas.drawBitmap(oriBmp, 0, 0, paint);
        return bmp;

    }

    @NotNull
    public static Paint createColorFilterPaint(@NotNull float[] src) {
        // src is read as a 4x5 row-major matrix, so it needs 20 values; each call returns a new
        // Paint.
        ColorMatrix colorMatrix = new ColorMatrix(src);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        return paint;
    }

    /**
     * 图片颜色调整
     *
     * 该函数通过调整图像的色调、饱和度和曝光度来改变图像的颜色。
     *
     * @param oriBmp 原始图像的Bitmap对象
     * @param hue 色调调整值
     * @param saturation 饱和度调整值
     * @param exposure 曝光度调整值
     *
     * @return 调整后的Bitmap对象
     */
    @NotNull
    public static Bitmap adjustColor(@NotNull Bitmap oriBmp, float hue, float saturation, float exposure) {
        Bitmap bmp = Bitmap.createBitmap(oriBmp.getWidth(), oriBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Hue is rotated by the same angle in degrees about the red, green and blue axes in turn.
        // setRotate overwrites axisRotate each time, so one object serves all three
        // concatenations.
        colorMatrix.setRotate(0, hue);
        ColorMatrix axisRotate = new ColorMatrix();
        axisRotate.setRotate(1, hue);
        colorMatrix.postConcat(axisRotate);
        axisRotate.setRotate(2, hue);
        colorMatrix.postConcat(axisRotate);
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);  // 设置饱和度值
        ColorMatrix scaleExposure = new ColorMatrix();
        scaleExposure.setScale(exposure, exposure, exposure, 1);  // 设置曝光度(亮度)
        ColorMatrix finalMatrix = new ColorMatrix();
        // postConcat applies its argument after what the matrix already holds, so starting from
        // identity the order is hue, then saturation (1 keeps colors, 0 gives gray), then
        // exposure, which multiplies R, G and B (1 keeps them).
        finalMatrix.postConcat(colorMatrix);
        finalMatrix.postConcat(saturationMatrix);
        finalMatrix.postConcat(scaleExposure);
        paint.setColorFilter(new ColorMatrixColorFilter(finalMatrix));
        canvas.drawBitmap(oriBmp, 0, 0, paint);
        return bmp;
    }

    @NotNull
    public static Bitmap toGrayscale(@NotNull Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 获取位图像素数组
        int[] inputPixels = new int[width * height];
        bmp.getPixels(inputPixels, 0, width, 0, 0, width, height);

        // 对每个像素点应用灰度化操作
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int color = inputPixels[index];

                // 获取RGB通道的值
                int r = Color.red(color);
                int g = Color.green(color);
                // Gray is the midpoint of the largest and smallest channel: for r=200, g=100, b=50
                // it is (200+50)/2 = 125. Alpha is set to 255 whatever the source had.
                int b = Color.blue(color);

                // 计算灰度值
                int gray = (RangesKt.coerceAtLeast(RangesKt.coerceAtLeast(r, g), b) +
                        RangesKt.coerceAtMost(RangesKt.coerceAtMost(r, g), b)) / 2;

                // 应用灰度值到图像中
                inputPixels[index] = Color.argb(255, gray, gray, gray);
            }
        }

        bitmap.setPixels(inputPixels, 0, width, 0, 0, width, height);

        return bitmap;
    }

    @NotNull
    public static Bitmap adjustBrightness(@NotNull Bitmap bmp, float brightness) {
        // Hue 0 makes the rotations identity and saturation 1 keeps colors, so only RGB is scaled.
        // A brightness of 1.2 turns 100 into 120, and results above 255 are clamped.
        return adjustColor(bmp, 0, 1, brightness);
    }

    @NotNull
    public static Bitmap pencilSketch(@NotNull Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 获取位图像素数组
        int[] inputPixels = new int[width * height];
        bmp.getPixels(inputPixels, 0, width, 0, 0, width, height);
        // 对每个像素点应用灰度化操作
        int[] grayPixels = new int[width * height];
        int[] reversePixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                // Unlike toGrayscale, this gray is the truncated average of the three channels.
                grayPixels[index] = (Color.red(inputPixels[index]) +
                        Color.green(inputPixels[index]) +
                        Color.blue(inputPixels[index])) / 3;
                reversePixels[index] = 255 - grayPixels[index];
            }
        }

        // Only the inverted image is blurred, in place, with 10 on both axes, which gaussianBlur
        // widens to 11; its output stays in 0..255.
        gaussianBlur(reversePixels, 10, 10, width, height);

        // 应用阴影（反向像素）和原图颜色叠加
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                // Dodge blend: gray * 256 / (256 - blurred inverse). Blur output is at most 255,
                // so the divisor is at least 1. Gray 128 with blurred inverse 127 gives 32768 /
                // 129 = 254.
                int newColor = (grayPixels[index] << 8) / (256 - reversePixels[index]);
                // Gray 200 with blurred inverse 100 gives 51200 / 156 = 328, which is capped to
                // 255.
                newColor = Math.min(newColor, 255);
                // grayPixels is reused as the output buffer, and Color.rgb makes each pixel
                // opaque.
                grayPixels[index] = Color.rgb(newColor, newColor, newColor);
            }
        }
        bitmap.setPixels(grayPixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // 两个方向的结果相加并限制在 0..255
    public static void mergeAndClamp(double[] src1, double[] src2, int[] dst, int stride, int numel){
        int src1_i, src2_i, dst_i;
        double sum;
        src1_i = src2_i = dst_i = 0;
        // stride * numel elements are merged from index 0 of all three arrays; with stride 1 that
        // is one line.
        for (int i = 0; i < stride * numel;i++){
            sum = src1[src1_i++] + src2[src2_i++];
            if (sum > 255)
                sum = 255;
            else if (sum < 0)
                sum = 0;
            // The cast truncates the clamped sum, so 12.9 becomes 12.
            dst[dst_i++] = (int)sum;
        }
    }

    @NotNull
    public static Bitmap applyTintFilter(@NotNull Bitmap oriBmp) {
        // All three color rows are equal, so the output is gray: each channel becomes 0.8R + 1.6G
        // + 0.2B - 163.9. A gray input g maps to 2.6g - 163.9, so g <= 63 turns black, 128 becomes
        // about 169, and g >= 162 turns white after clamping.
        float[] src = new float[]{
                0.8f, 1.6f, 0.2f, 0, -163.9f,
                0.8f, 1.6f, 0.2f, 0, -163.9f,
                0.8f, 1.6f, 0.2f, 0, -163.9f,
                0, 0, 0, 1, 0};
        Paint paint = createColorFilterPaint(src);
        Bitmap bmp = Bitmap.createBitmap(oriBmp.getWidth(), oriBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(oriBmp, 0, 0, paint);
        return bmp;
    }

}
