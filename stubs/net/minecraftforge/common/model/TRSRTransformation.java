// Stand-in for Forge 28 (net.minecraftforge.common.model.TRSRTransformation): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.model;

public final class TRSRTransformation {
    public static final TRSRTransformation IDENTITY = new TRSRTransformation(new float[]{0, 0, 0}, new float[]{0, 0, 0}, new float[]{1, 1, 1});

    private final float[] translation;
    private final float[] rotationDegrees;
    private final float[] scale;

    public TRSRTransformation(float[] translation, float[] rotationDegrees, float[] scale) {
        this.translation = translation.clone();
        this.rotationDegrees = rotationDegrees.clone();
        this.scale = scale.clone();
    }

    public static TRSRTransformation identity() {
        return IDENTITY;
    }

    public float[] getTranslation() {
        return translation.clone();
    }

    public float[] getRotationDegrees() {
        return rotationDegrees.clone();
    }

    public float[] getScale() {
        return scale.clone();
    }
}
