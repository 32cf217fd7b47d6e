// Stand-in for Forge 28 (net.minecraftforge.client.model.ForgeBlockStateV1): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

import net.minecraftforge.common.model.TRSRTransformation;

public class ForgeBlockStateV1 {
    public static class Transforms {
        public static TRSRTransformation convert(float tx, float ty, float tz, float ax, float ay, float az, float s) {
            return new TRSRTransformation(new float[]{tx / 16, ty / 16, tz / 16}, new float[]{ax, ay, az}, new float[]{s, s, s});
        }
        public static TRSRTransformation leftify(TRSRTransformation transform) {
            float[] t = transform.getTranslation();
            float[] r = transform.getRotationDegrees();
            return new TRSRTransformation(new float[]{-t[0], t[1], t[2]}, new float[]{r[0], -r[1], -r[2]}, transform.getScale());
        }
    }
}
