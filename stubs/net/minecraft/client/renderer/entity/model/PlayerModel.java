// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.model.PlayerModel): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity.model;

public class PlayerModel<T extends net.minecraft.entity.LivingEntity> extends BipedModel<T> {
    private final boolean smallArms;
    public RendererModel field_178736_x = new RendererModel();
    public PlayerModel(float modelSize, boolean smallArmsIn) { super(modelSize); this.smallArms = smallArmsIn; }
    public void func_178728_c(float scale) { field_178736_x.func_78785_a(scale); }
}
