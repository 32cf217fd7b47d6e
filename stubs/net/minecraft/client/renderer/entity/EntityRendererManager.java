// Stand-in for Minecraft 1.14.4 (net.minecraft.client.renderer.entity.EntityRendererManager): a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRendererManager {
    private final Map<Class<? extends Entity>, EntityRenderer<? extends Entity>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();
    private final PlayerRenderer playerRenderer;
    public final TextureManager field_78724_e;
    public final ItemRenderer itemRenderer;
    public float field_78735_i;
    public float field_78732_j;
    public EntityRendererManager(TextureManager textureManager, ItemRenderer itemRenderer) {
        this.field_78724_e = textureManager;
        this.itemRenderer = itemRenderer;
        this.playerRenderer = new PlayerRenderer(this);
        skinMap.put("default", playerRenderer);
        skinMap.put("slim", new PlayerRenderer(this, true));
        mob(net.minecraft.entity.monster.ZombieEntity.class, "zombie/zombie");
        mob(net.minecraft.entity.monster.ZombieVillagerEntity.class, "zombie_villager/zombie_villager");
        mob(net.minecraft.entity.monster.EndermanEntity.class, "enderman/enderman");
        mob(net.minecraft.entity.merchant.villager.VillagerEntity.class, "villager/villager");
    }
    /** The game's renderer of one of its living mobs, with its texture; its model draws nothing. */
    private <T extends net.minecraft.entity.MobEntity> void mob(Class<T> type, String texture) {
        ResourceLocation location = new ResourceLocation("textures/entity/" + texture + ".png");
        register(type, new LivingRenderer<T, net.minecraft.client.renderer.entity.model.EntityModel<T>>(this, new net.minecraft.client.renderer.entity.model.EntityModel<>(), 0.5F) {
            @Override protected ResourceLocation getEntityTexture(T entity) { return location; }
        });
    }
    public <T extends Entity> void register(Class<T> entityClass, EntityRenderer<? super T> renderer) { renderers.put(entityClass, renderer); }
    public Map<String, PlayerRenderer> getSkinMap() { return skinMap; }
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        // Players always get the default renderer here; Minecraft picks from the skin map by the
        // player's skin type, so slim-armed players use the slim one.
        if (entity instanceof net.minecraft.client.entity.player.AbstractClientPlayerEntity) return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        // Walks superclasses too, where Minecraft looks up the exact class only.
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            EntityRenderer<?> r = renderers.get(c);
            if (r != null) return (EntityRenderer<? super T>) r;
        }
        return null;
    }
}
