// Stand-in for Minecraft 1.14.4 (net.minecraft.client.particle.ParticleManager): a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

public class ParticleManager {
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    protected World world;

    public ParticleManager(World world) { this.world = world; }

    public void func_215241_a(World world) { this.world = world; particles.clear(); }

    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> metaFactory) {
        // Minecraft gives factories a sprite set loaded from the particle atlas; here each sprite
        // lookup yields null.
        factories.put(type, metaFactory.create((age, maxAge) -> null));
    }

    @SuppressWarnings("unchecked")
    public <T extends IParticleData> Particle makeParticle(T data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        IParticleFactory<T> factory = (IParticleFactory<T>) factories.get(data.getType());
        return factory == null ? null : factory.makeParticle(data, world, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public Particle func_199280_a(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Particle p = makeParticle(data, x, y, z, xSpeed, ySpeed, zSpeed);
        if (p != null) func_78873_a(p);
        return p;
    }

    /**
     * Minecraft queues it under a per-type cap; here it is added at once, unbounded.
     */
    public void func_78873_a(Particle particle) { particles.add(particle); }

    public void func_78868_a() {
        for (Particle p : new ArrayList<>(particles)) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }

    public List<Particle> getParticles() { return Collections.unmodifiableList(particles); }

    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprite);
    }
}
