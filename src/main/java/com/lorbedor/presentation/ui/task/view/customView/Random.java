package com.lorbedor.presentation.ui.task.view.customView;

/**
 * Random numbers for the snow effect: whole numbers in [0, upper) and decimals in [0, upper) or
 * [lower, upper).
 */
public class Random {
    private static final java.util.Random RANDOM = new java.util.Random();

    public int getRandom(int upper) {
        return RANDOM.nextInt(upper);
    }

    public float getRandom(float upper) {
        return RANDOM.nextFloat() * upper;
    }

    public float getRandom(float lower, float upper) {
        return lower + RANDOM.nextFloat() * (upper - lower);
    }
}
