// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.NBTUtil): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class NBTUtil {
    /**
     * Reads only Name and Id, while the game's reader also reads Properties.
     */
    public static com.mojang.authlib.GameProfile func_152459_a(CompoundNBT nbt) {
        String name = nbt.func_150297_b("Name", 8) ? nbt.func_74779_i("Name") : null;
        java.util.UUID id = null;
        try { if (nbt.func_150297_b("Id", 8)) id = java.util.UUID.fromString(nbt.func_74779_i("Id")); } catch (IllegalArgumentException ignored) { }
        if (name == null && id == null) return null;
        return new com.mojang.authlib.GameProfile(id, name);
    }
    public static CompoundNBT func_180708_a(CompoundNBT nbt, com.mojang.authlib.GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) nbt.func_74778_a("Name", profile.getName());
        if (profile.getId() != null) nbt.func_74778_a("Id", profile.getId().toString());
        return nbt;
    }
    /**
     * Ignores any stored Properties and gives the block's default state, unlike the game, which
     * applies them.
     */
    public static net.minecraft.block.BlockState func_190008_d(CompoundNBT nbt) {
        if (!nbt.func_150297_b("Name", 8)) return net.minecraft.block.Blocks.field_150350_a.func_176223_P();
        net.minecraft.block.Block block = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.util.ResourceLocation(nbt.func_74779_i("Name")));
        return block == null ? net.minecraft.block.Blocks.field_150350_a.func_176223_P() : block.func_176223_P();
    }
    public static net.minecraft.block.BlockState readBlockState(CompoundNBT nbt) { return func_190008_d(nbt); }
    public static CompoundNBT func_190009_a(net.minecraft.block.BlockState state) {
        CompoundNBT nbt = new CompoundNBT();
        net.minecraft.util.ResourceLocation id = state.func_177230_c().getRegistryName();
        nbt.func_74778_a("Name", id == null ? "minecraft:air" : id.toString());
        return nbt;
    }
    public static CompoundNBT writeBlockState(net.minecraft.block.BlockState state) { return func_190009_a(state); }
}
