/*
 * Runs a repeating spawn-and-despawn cycle for a ZeroEntity, driven by shared map variables. At
 * the end of each player tick, execute moves counters forward only while the active flag is set
 * and the level is not in daytime. While Zero is false, zeronumer counts to 6000 and then rolls to
 * spawn a ZeroEntity near the player and set Zero. While Zero is true, zerodestroy counts to 1200
 * and then clears Zero, removing the nearest ZeroEntity after a delay. Each change is followed by
 * syncData.
 */
package net.mcreator.thebrokenplayer.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.entity.ZeroEntity;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModEntities;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ZerospwanProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// This runs once per player per tick, so with two players online the shared counters
			// advance twice per game tick.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_());
		}
	}

	/**
	 * Entry point for callers that have no event; it passes null, which the private body never
	 * reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(null, world, x, y, z);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		// Only runs while active and not during the day
		if (TheBrokenPlayerModVariables.MapVariables.get(world).active && (!(world instanceof Level _lvl0) || !_lvl0.m_46461_())) {
			// Each call while no Zero is active forces watchzero back to false.
			if (!TheBrokenPlayerModVariables.MapVariables.get(world).Zero) {
				TheBrokenPlayerModVariables.MapVariables.get(world).watchzero = false;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				TheBrokenPlayerModVariables.MapVariables.get(world).zeronumer = TheBrokenPlayerModVariables.MapVariables.get(world).zeronumer + 1;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				// Example: one player at 20 ticks per second reaches 6000 after about five
				// minutes. The counter then restarts from 0 whether or not the roll succeeds.
				if (TheBrokenPlayerModVariables.MapVariables.get(world).zeronumer == 6000) {
					TheBrokenPlayerModVariables.MapVariables.get(world).zeronumer = 0;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					// Both bounds are inclusive, so the spawn roll succeeds one time in ten.
					if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 1) {
						if (world instanceof ServerLevel _level) {
							// The spawn point is offset by -40 to 40 blocks on x and z and keeps
							// the player's y. Only a server level spawns the entity, but Zero is
							// still set below either way.
							Entity entityToSpawn = TheBrokenPlayerModEntities.ZERO.get().m_262496_(_level,
									BlockPos.m_274561_(Mth.m_216271_(RandomSource.m_216327_(), -40, 40) + x, y, Mth.m_216271_(RandomSource.m_216327_(), -40, 40) + z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								// Gives the new entity a random facing between 0 and 360 degrees.
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
							}
						}
						TheBrokenPlayerModVariables.MapVariables.get(world).Zero = true;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						// Unless damagezero is set, watchzero is turned on after a delay of 20
						// queued units.
						if (!TheBrokenPlayerModVariables.MapVariables.get(world).damagezero) {
							TheBrokenPlayerMod.queueServerWork(20, () -> {
								TheBrokenPlayerModVariables.MapVariables.get(world).watchzero = true;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
							});
						}
					}
				}
			}
			if (TheBrokenPlayerModVariables.MapVariables.get(world).Zero) {
				TheBrokenPlayerModVariables.MapVariables.get(world).zerodestroy = TheBrokenPlayerModVariables.MapVariables.get(world).zerodestroy + 1;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				// Reached after 1200 calls with Zero set, which is about one minute for a single
				// player.
				if (TheBrokenPlayerModVariables.MapVariables.get(world).zerodestroy == 1200) {
					TheBrokenPlayerModVariables.MapVariables.get(world).zerodestroy = 0;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).watchzero = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					// With no ZeroEntity in range, Zero is cleared at once.
					if (world.m_6443_(ZeroEntity.class, AABB.m_165882_(new Vec3(x, y, z), 10000000, 10000000, 10000000), e -> true).isEmpty()) {
						TheBrokenPlayerModVariables.MapVariables.get(world).Zero = false;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					} else {
						TheBrokenPlayerMod.queueServerWork(20, () -> {
							// Sorting by squared distance to the player's position and taking the
							// first gives the nearest ZeroEntity, or null if none remains.
							Entity nearestZero = world.m_6443_(ZeroEntity.class, AABB.m_165882_(new Vec3(x, y, z), 1000000, 1000000, 1000000), e -> true).stream()
									.sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(x, y, z)).findFirst().orElse(null);
							// The entity is removed only in a non-client level, and Zero is
							// cleared afterwards in every case.
							if (nearestZero != null && !nearestZero.m_9236_().m_5776_()) {
								nearestZero.m_146870_();
							}
							TheBrokenPlayerModVariables.MapVariables.get(world).Zero = false;
							TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						});
					}
				}
			}
		}
	}
}
