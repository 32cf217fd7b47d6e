// Stand-in for Forge 28 (net.minecraftforge.client.event.TextureStitchEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import java.util.Set;
import net.minecraft.util.ResourceLocation;

public class TextureStitchEvent extends net.minecraftforge.eventbus.api.Event {
    public static class Pre extends TextureStitchEvent {
        private final Set<ResourceLocation> sprites;
        public Pre(Set<ResourceLocation> sprites) { this.sprites = sprites; }
        public boolean addSprite(ResourceLocation sprite) { return sprites.add(sprite); }
    }
}
