// Stand-in for NBZxing's repackaged ZXing core (not served): a 2D matrix of bits (true = black module).
package com.ailiwean.core.zxing.core.common;

public final class BitMatrix {

    private final int width;
    private final int height;
    private final boolean[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        bits = new boolean[width * height];
    }

    public static BitMatrix from(com.google.zxing.common.BitMatrix matrix) {
        BitMatrix result = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < result.height; y++) {
            for (int x = 0; x < result.width; x++) {
                result.bits[y * result.width + x] = matrix.get(x, y);
            }
        }
        return result;
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0 || height < 1 || width < 1 || top + height > this.height || left + width > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                bits[y * this.width + x] = true;
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
