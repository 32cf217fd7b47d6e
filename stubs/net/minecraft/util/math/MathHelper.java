// Stand-in for Minecraft 1.14.4 (net.minecraft.util.math.MathHelper): a plain replacement holding only what the mod calls.
package net.minecraft.util.math;

/**
 * Static math helpers that forward to java.lang.Math, clamp by comparisons and wrap angles into
 * [-180, 180).
 */
public class MathHelper {
    /**
     * Exact Math.sin here, unlike Minecraft, which reads a lookup table, so results can differ
     * slightly; the same holds for cosine.
     */
    public static float func_76126_a(float f) { return (float) Math.sin(f); }
    public static float sin(float f) { return func_76126_a(f); }
    public static float func_76134_b(float f) { return (float) Math.cos(f); }
    public static float cos(float f) { return func_76134_b(f); }
    public static float func_76129_c(float f) { return (float) Math.sqrt(f); }
    public static float func_76133_a(double d) { return (float) Math.sqrt(d); }
    public static float sqrt(float f) { return func_76129_c(f); }
    public static float sqrt(double d) { return func_76133_a(d); }
    public static int func_76141_d(float f) { return (int) Math.floor(f); }
    public static int func_76128_c(double d) { return (int) Math.floor(d); }
    public static int floor(float f) { return func_76141_d(f); }
    public static int floor(double d) { return func_76128_c(d); }
    public static int func_76123_f(float f) { return (int) Math.ceil(f); }
    public static int func_76143_f(double d) { return (int) Math.ceil(d); }
    public static int ceil(float f) { return func_76123_f(f); }
    public static int ceil(double d) { return func_76143_f(d); }
    public static int func_76125_a(int v, int lo, int hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float func_76131_a(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static double func_151237_a(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    public static int clamp(int v, int lo, int hi) { return func_76125_a(v, lo, hi); }
    public static float clamp(float v, float lo, float hi) { return func_76131_a(v, lo, hi); }
    public static double clamp(double v, double lo, double hi) { return func_151237_a(v, lo, hi); }
    /**
     * Exact Math.atan2 here, unlike Minecraft, which uses a table-based approximation.
     */
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static double atan2(double y, double x) { return func_181159_b(y, x); }
    public static float func_219799_g(float t, float a, float b) { return a + t * (b - a); }
    public static double func_219803_d(double t, double a, double b) { return a + t * (b - a); }
    public static float lerp(float t, float a, float b) { return func_219799_g(t, a, b); }
    public static double lerp(double t, double a, double b) { return func_219803_d(t, a, b); }
    public static float func_76135_e(float f) { return Math.abs(f); }
    public static float abs(float f) { return func_76135_e(f); }
    public static int func_76130_a(int i) { return Math.abs(i); }
    public static int abs(int i) { return func_76130_a(i); }
    public static float func_76142_g(float a) { a %= 360f; if (a >= 180f) a -= 360f; if (a < -180f) a += 360f; return a; }
    public static float wrapDegrees(float a) { return func_76142_g(a); }
    public static double func_76138_g(double a) { a %= 360.0; if (a >= 180.0) a -= 360.0; if (a < -180.0) a += 360.0; return a; }
    public static double wrapDegrees(double a) { return func_76138_g(a); }
    public static int func_76136_a(java.util.Random r, int lo, int hi) { return lo >= hi ? lo : r.nextInt(hi - lo + 1) + lo; }
    public static int nextInt(java.util.Random r, int lo, int hi) { return func_76136_a(r, lo, hi); }
    public static double func_82716_a(java.util.Random r, double lo, double hi) { return lo >= hi ? lo : r.nextDouble() * (hi - lo) + lo; }
    public static double nextDouble(java.util.Random r, double lo, double hi) { return func_82716_a(r, lo, hi); }
}
