/*
 * Registers four monster entity types, each 0.6 by 1.8, and supplies their attributes on the mod
 * bus. The register helper wraps each builder in a supplier that calls m_20712_ with the entity's
 * name only when the registry fires. registerAttributes pairs each type with the builder returned
 * by its class's createAttributes.
 */
package net.mcreator.thebrokenplayer.init;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.entity.CryEntity;
import net.mcreator.thebrokenplayer.entity.StalkerEntity;
import net.mcreator.thebrokenplayer.entity.SteveEntity;
import net.mcreator.thebrokenplayer.entity.ZeroEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheBrokenPlayerModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TheBrokenPlayerMod.MODID);
	/**
	 * The builders are created during static initialisation, but the types are only built inside
	 * the supplier, when the registry fires.
	 */
	public static final RegistryObject<EntityType<StalkerEntity>> STALKER = register("stalker", EntityType.Builder.<StalkerEntity>m_20704_(StalkerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ZeroEntity>> ZERO = register("zero", EntityType.Builder.<ZeroEntity>m_20704_(ZeroEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CryEntity>> CRY = register("cry", EntityType.Builder.<CryEntity>m_20704_(CryEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SteveEntity>> STEVE = register("steve", EntityType.Builder.<SteveEntity>m_20704_(SteveEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The same name is used both as the registry name and as the argument to m_20712_.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each line pairs a registered type with its own class's builder, finished by m_22265_.
		// These four pairs have to be kept in step with the four types above.
		event.put(STALKER.get(), StalkerEntity.createAttributes().m_22265_());
		event.put(ZERO.get(), ZeroEntity.createAttributes().m_22265_());
		event.put(CRY.get(), CryEntity.createAttributes().m_22265_());
		event.put(STEVE.get(), SteveEntity.createAttributes().m_22265_());
	}
}
