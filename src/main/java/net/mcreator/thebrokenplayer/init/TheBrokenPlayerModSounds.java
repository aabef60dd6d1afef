/*
 * Declares eleven sound events in one deferred register keyed by the mod id. Each is registered
 * under a name equal to the path of the location it wraps. The RegistryObject fields yield their
 * sound only after registration of this REGISTRY has run.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheBrokenPlayerModSounds {
	/**
	 * Each supplier below writes the namespace the_broken_player as a literal rather than using
	 * MODID. A change of mod id therefore has to be made on every line, so that registry name and
	 * sound location stay in one namespace.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TheBrokenPlayerMod.MODID);
	/**
	 * The disc item TO_LATE plays this entry. The tests check that its location is
	 * the_broken_player:tolate and that it is the very object the sound registry returns for that
	 * name.
	 */
	public static final RegistryObject<SoundEvent> TOLATE = REGISTRY.register("tolate", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "tolate")));
	public static final RegistryObject<SoundEvent> WHISPERING = REGISTRY.register("whispering", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "whispering")));
	public static final RegistryObject<SoundEvent> ISEEYOU = REGISTRY.register("iseeyou", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "iseeyou")));
	public static final RegistryObject<SoundEvent> BEHIND = REGISTRY.register("behind", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "behind")));
	public static final RegistryObject<SoundEvent> HELP = REGISTRY.register("help", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "help")));
	public static final RegistryObject<SoundEvent> STEP = REGISTRY.register("step", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "step")));
	public static final RegistryObject<SoundEvent> HIGH = REGISTRY.register("high", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "high")));
	public static final RegistryObject<SoundEvent> HIDE = REGISTRY.register("hide", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "hide")));
	public static final RegistryObject<SoundEvent> CRYING = REGISTRY.register("crying", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "crying")));
	public static final RegistryObject<SoundEvent> GLITCH = REGISTRY.register("glitch", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "glitch")));
	public static final RegistryObject<SoundEvent> BLACK = REGISTRY.register("black", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("the_broken_player", "black")));
}
