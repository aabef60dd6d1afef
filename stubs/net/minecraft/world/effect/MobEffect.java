// Stand-in for Minecraft 1.20.1's MobEffect: named.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
