// Stand-in for Forge 28 (net.minecraftforge.fml.common.Mod): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
