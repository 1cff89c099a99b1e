/*
 * The constructor draws, per octave, an offset in [0, 256) on each axis and a shuffle of 0..255
 * copied into both halves of a 512-entry table, so a given Random yields the same tables each
 * time. noise() reads that table by lattice cell and blends the eight corner gradients through the
 * quintic fade. sampleNoise and generateNoiseOctaves walk the octaves in order, halving scale
 * after each and dividing each layer by it; the 2D form passes one row at y 10.
 */
package unnamed;

import java.util.Random;

/**
 * Stands in for the host game's octave noise: the sum of several layers of gradient (Perlin)
 * noise, each at half the frequency and twice the amplitude of the one before, every layer with
 * its own permutation and offset drawn from the Random handed in. Zero octaves give zeros.
 */
public class NoiseGeneratorOctaves {
    private final int[][] permutations;
    private final double[][] offsets;

    public NoiseGeneratorOctaves(Random random, int octaves) {
        this.permutations = new int[octaves][512];
        this.offsets = new double[octaves][3];
        for (int o = 0; o < octaves; ++o) {
            this.offsets[o][0] = random.nextDouble() * 256.0D;
            this.offsets[o][1] = random.nextDouble() * 256.0D;
            this.offsets[o][2] = random.nextDouble() * 256.0D;
            int[] p = this.permutations[o];
            for (int i = 0; i < 256; ++i) {
                p[i] = i;
            }
            for (int i = 0; i < 256; ++i) {
                int j = random.nextInt(256 - i) + i;
                int t = p[i];
                p[i] = p[j];
                p[j] = t;
                p[i + 256] = p[i];
            }
        }
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    private static double noise(int[] p, double x, double y, double z) {
        int fx = MathHelper.floor(x), fy = MathHelper.floor(y), fz = MathHelper.floor(z);
        int X = fx & 255, Y = fy & 255, Z = fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        double u = fade(x), v = fade(y), w = fade(z);
        int a = p[X] + Y, aa = p[a] + Z, ab = p[a + 1] + Z;
        int b = p[X + 1] + Y, ba = p[b] + Z, bb = p[b + 1] + Z;
        return lerp(w,
                lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)),
                        lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)),
                        lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
    }

    /** One value at (x, 0, z), summed over the octaves. */
    public double sampleNoise(double x, double z) {
        double sum = 0.0D;
        double scale = 1.0D;
        for (int o = 0; o < this.permutations.length; ++o) {
            sum += noise(this.permutations[o], x * scale + this.offsets[o][0], this.offsets[o][1], z * scale + this.offsets[o][2]) / scale;
            scale /= 2.0D;
        }
        return sum;
    }

    /** A sx*sy*sz block of samples starting at (x,y,z), stepped by the scales; index (ix*sz+iz)*sy+iy. */
    public double[] generateNoiseOctaves(double[] out, double x, double y, double z, int sx, int sy, int sz,
            double scaleX, double scaleY, double scaleZ) {
        if (out == null || out.length < sx * sy * sz) {
            out = new double[sx * sy * sz];
        } else {
            java.util.Arrays.fill(out, 0, sx * sy * sz, 0.0D);
        }
        double scale = 1.0D;
        for (int o = 0; o < this.permutations.length; ++o) {
            int[] p = this.permutations[o];
            double[] off = this.offsets[o];
            int n = 0;
            for (int ix = 0; ix < sx; ++ix) {
                double px = (x + ix) * scaleX * scale + off[0];
                for (int iz = 0; iz < sz; ++iz) {
                    double pz = (z + iz) * scaleZ * scale + off[2];
                    for (int iy = 0; iy < sy; ++iy) {
                        double py = (y + iy) * scaleY * scale + off[1];
                        out[n++] += noise(p, px, py, pz) / scale;
                    }
                }
            }
            scale /= 2.0D;
        }
        return out;
    }

    /** A sx*sz sheet of samples at y 10, index ix*sz+iz. */
    public double[] generateNoiseOctaves2d(double[] out, int x, int z, int sx, int sz, double scaleX, double scaleZ, double unused) {
        return this.generateNoiseOctaves(out, x, 10.0D, z, sx, 1, sz, scaleX, 1.0D, scaleZ);
    }
}
