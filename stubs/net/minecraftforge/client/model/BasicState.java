// Stand-in for Forge 28 (net.minecraftforge.client.model.BasicState): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.ISprite;
import net.minecraftforge.common.model.TRSRTransformation;

public class BasicState implements ISprite {
    private final TRSRTransformation state;
    private final boolean uvLock;
    public BasicState(TRSRTransformation state, boolean uvLock) { this.state = state; this.uvLock = uvLock; }
    public TRSRTransformation getState() { return state; }
    public boolean isUvLock() { return uvLock; }
}
