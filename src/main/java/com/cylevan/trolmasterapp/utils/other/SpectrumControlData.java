package com.cylevan.trolmasterapp.utils.other;

/**
 * Relative emission of the four light channels from 350 nm to 800 nm in 1 nm steps (451 values,
 * index i is 350 + i nm), each with its peak at 1. A channel is modelled as Gaussian bands: UV at
 * 395 nm, white as a blue pump at 450 nm with a broad phosphor band round 590 nm, deep red at
 * 660 nm and far red at 730 nm. GRADIENT_COLORS and COLOR_LOCATION colour the same span.
 */
public class SpectrumControlData {
    public static final int START_NM = 350;
    public static final int POINTS = 451;

    public static final float UV[] = spectrum(new double[][]{{395, 8, 1}});
    public static final float WHITE[] = spectrum(new double[][]{{450, 10, 1}, {590, 55, 0.75}});
    public static final float DEEP[] = spectrum(new double[][]{{660, 9, 1}});
    public static final float FAR[] = spectrum(new double[][]{{730, 14, 1}});

    /**
     * Colours seen at 350, 380, 440, 490, 530, 580, 620, 680, 750 and 800 nm.
     */
    public static final int GRADIENT_COLORS[] = {
            0xFF3A0066, 0xFF8300B5, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
            0xFFFFFF00, 0xFFFF7F00, 0xFFFF0000, 0xFF800000, 0xFF3A0000};
    public static final float COLOR_LOCATION[] = {
            0f, 30 / 450f, 90 / 450f, 140 / 450f, 180 / 450f,
            230 / 450f, 270 / 450f, 330 / 450f, 400 / 450f, 1f};

    /**
     * Sum of bands {centre nm, sigma nm, height} at each wavelength, scaled to a peak of 1.
     */
    private static float[] spectrum(double[][] bands) {
        float[] values = new float[POINTS];
        float max = 0;
        for (int i = 0; i < POINTS; i++) {
            double sum = 0;
            for (double[] band : bands) {
                double d = (START_NM + i - band[0]) / band[1];
                sum += band[2] * Math.exp(-d * d / 2);
            }
            values[i] = (float) sum;
            max = Math.max(max, values[i]);
        }
        for (int i = 0; i < POINTS; i++) {
            values[i] /= max;
        }
        return values;
    }
}
