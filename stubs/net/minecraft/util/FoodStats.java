// Stand-in for Minecraft 1.14.4 (net.minecraft.util.FoodStats): a plain replacement holding only what the mod calls.
package net.minecraft.util;

/**
 * Tracks food, saturation and exhaustion, with NBT load and save.
 */
public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    public FoodStats() { }
    public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
        foodLevel = Math.min(foodLevelIn + foodLevel, 20);
        foodSaturationLevel = Math.min(foodSaturationLevel + foodLevelIn * foodSaturationModifier * 2.0F, foodLevel);
    }
    /**
     * Empty here, unlike Minecraft, which adds a food item's nourishment and saturation.
     */
    public void func_221410_a(net.minecraft.item.Item maybeFood, net.minecraft.item.ItemStack stack) { }
    /**
     * Only drains exhaustion here; Minecraft also checks difficulty, heals and starves the player.
     */
    public void func_75118_a(net.minecraft.entity.player.PlayerEntity player) {
        if (foodExhaustionLevel > 4.0F) {
            foodExhaustionLevel -= 4.0F;
            if (foodSaturationLevel > 0.0F) foodSaturationLevel = Math.max(foodSaturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
    public int func_75116_a() { return foodLevel; }
    public boolean func_75121_c() { return foodLevel < 20; }
    public void func_75113_a(float exhaustion) { foodExhaustionLevel = Math.min(foodExhaustionLevel + exhaustion, 40.0F); }
    public void addExhaustion(float exhaustion) { func_75113_a(exhaustion); }
    public float func_75115_e() { return foodSaturationLevel; }
    public void func_75114_a(int foodLevelIn) { foodLevel = foodLevelIn; }
    public void func_75119_b(float foodSaturationLevelIn) { foodSaturationLevel = foodSaturationLevelIn; }
    public void func_75112_a(net.minecraft.nbt.CompoundNBT compound) {
        if (compound.func_150297_b("foodLevel", 99)) {
            foodLevel = compound.func_74762_e("foodLevel");
            foodSaturationLevel = compound.func_74760_g("foodSaturationLevel");
            foodExhaustionLevel = compound.func_74760_g("foodExhaustionLevel");
        }
    }
    public void func_75117_b(net.minecraft.nbt.CompoundNBT compound) {
        compound.func_74768_a("foodLevel", foodLevel);
        compound.func_74776_a("foodSaturationLevel", foodSaturationLevel);
        compound.func_74776_a("foodExhaustionLevel", foodExhaustionLevel);
    }
}
