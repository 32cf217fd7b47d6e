// Stand-in for Minecraft 1.14.4 (net.minecraft.particles.ItemParticleData): a plain replacement holding only what the mod calls.
package net.minecraft.particles;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> particleType;
    private final net.minecraft.item.ItemStack itemStack;
    public ItemParticleData(ParticleType<ItemParticleData> type, net.minecraft.item.ItemStack stack) { this.particleType = type; this.itemStack = stack.func_77946_l(); }
    public ParticleType<ItemParticleData> getType() { return particleType; }
    /**
     * Writes nothing, while the game's class writes the stack.
     */
    public void write(net.minecraft.network.PacketBuffer buffer) { }
    public String getParameters() { net.minecraft.util.ResourceLocation id = particleType.getRegistryName(); return (id == null ? "" : id.toString()) + " " + itemStack.func_77973_b(); }
    public net.minecraft.item.ItemStack func_197556_c() { return itemStack; }
    public net.minecraft.item.ItemStack getItemStack() { return itemStack; }
    /**
     * Both ignore their input and give an empty stack, while the game's read the item.
     */
    public static final IParticleData.IDeserializer<ItemParticleData> field_197557_a = new IParticleData.IDeserializer<ItemParticleData>() {
        public ItemParticleData deserialize(ParticleType<ItemParticleData> type, com.mojang.brigadier.StringReader reader) { return new ItemParticleData(type, net.minecraft.item.ItemStack.field_190927_a); }
        public ItemParticleData read(ParticleType<ItemParticleData> type, net.minecraft.network.PacketBuffer buffer) { return new ItemParticleData(type, net.minecraft.item.ItemStack.field_190927_a); }
    };
}
