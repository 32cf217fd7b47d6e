// Stand-in for Forge 28 (net.minecraftforge.common.capabilities.Capability): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

import java.util.concurrent.Callable;

public class Capability<T> {
    private final String name;
    private final Callable<? extends T> factory;

    public Capability(String name, Callable<? extends T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() {
        return name;
    }

    public T getDefaultInstance() {
        try {
            // A null factory gives null here, while Forge calls the factory without checking for
            // null.
            return factory == null ? null : factory.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? inst.cast() : LazyOptional.empty();
    }
}
