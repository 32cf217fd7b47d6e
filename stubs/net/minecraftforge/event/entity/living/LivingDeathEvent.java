// Stand-in for Forge 28 (net.minecraftforge.event.entity.living.LivingDeathEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;

public class LivingDeathEvent extends LivingEvent {
    private final DamageSource source;

    public LivingDeathEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
