/*
 * Runs once per player tick to stage a stalker appearance near that player, keeping its state in
 * world-wide map variables so every online player's tick advances the same counters. A timer
 * counts ticks. Past 1200, a random horizontal offset is stored on the player, and five ticks
 * later a queued task switches on a column search. That search moves StalkerY until it finds air
 * above a non-air block, where a single stalker is spawned. Once spawned, a second counter runs to
 * 400, then resets the stage flags and, if any stalker is found, removes the nearest one.
 */
package net.mcreator.thebrokenplayer.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.mcreator.thebrokenplayer.entity.StalkerEntity;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModEntities;
import net.mcreator.thebrokenplayer.network.TheBrokenPlayerModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StalkerspwanProcedure {
	/**
	 * Only the END phase is handled, because the tick event fires for both phases and handling
	 * both would run everything twice per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Runs the same logic without a tick event; onPlayerTick instead passes the player's level,
	 * the player's coordinates and the player as entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// The test box is a point inflated 100 blocks on every side, a 200-block cube around x, y,
		// z. Stalkers only turn toward the player while watch is on; the spawn step turns it off,
		// re-enables it 20 ticks later, and the cleanup turns it off again.
		if (!world.m_6443_(StalkerEntity.class, new AABB(Vec3.f_82478_, Vec3.f_82478_).m_82383_(new Vec3(x, y, z)).m_82400_(100), e -> true).isEmpty()
				&& TheBrokenPlayerModVariables.MapVariables.get(world).watch == true) {
			// findEntityInWorldRange searches a cube reaching 500,000 blocks each way, which
			// contains the 100-block box above, so it finds at least the stalker just detected;
			// the nearest one looks with its eyes at a point 1.5 blocks above x, y, z.
			findEntityInWorldRange(world, StalkerEntity.class, x, y, z, 1000000)
					.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(0 + x, 1.5 + y, 0 + z));
		}
		// timer is shared by all players, so each online player's tick adds one; with two players
		// it climbs two per server tick.
		TheBrokenPlayerModVariables.MapVariables.get(world).timer = TheBrokenPlayerModVariables.MapVariables.get(world).timer + 1;
		TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
		// Past 1200, about a minute for a single player at 20 ticks per second, the spawn stages
		// below begin.
		if (TheBrokenPlayerModVariables.MapVariables.get(world).timer > 1200) {
			if (TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan == false) {
				// Above y 60 the offsets are rolled directly; at or below it the player must also
				// see the sky from their position.
				if (y > 60) {
					if (TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery == false) {
						// Each offset is drawn between a lower bound from -30 to -20 and an upper
						// bound from 20 to 30, both inclusive, so it falls between -30 and 30 and
						// can be close to zero. For example, bounds -24 and 27 allow any whole
						// number from -24 to 27. The value is stored as a double on the player.
						entity.getPersistentData().m_128347_("TBPSTALKERX",
								Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -30, -20), Mth.m_216271_(RandomSource.m_216327_(), 20, 30)));
						entity.getPersistentData().m_128347_("TBPSTALKERZ",
								Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -30, -20), Mth.m_216271_(RandomSource.m_216327_(), 20, 30)));
						// Stalkery stays false until this task runs five ticks later, so each tick
						// until then rolls new offsets and queues another copy of the task; the
						// search reads whatever offsets were stored last.
						TheBrokenPlayerMod.queueServerWork(5, () -> {
							TheBrokenPlayerModVariables.MapVariables.get(world).hight = true;
							TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
							TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery = true;
							TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						});
					}
				} else {
					if (TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan == false) {
						if (TheBrokenPlayerModVariables.MapVariables.get(world).sky == false) {
							// Without open sky the timer drops to 0, so the 1200-tick wait
							// restarts instead of spawning; once sky is set, this check and the
							// rolling are skipped until the cleanup clears it.
							if (world.m_46861_(BlockPos.m_274561_(x, y, z))) {
								if (TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery == false) {
									entity.getPersistentData().m_128347_("TBPSTALKERX",
											Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -30, -20), Mth.m_216271_(RandomSource.m_216327_(), 20, 30)));
									entity.getPersistentData().m_128347_("TBPSTALKERZ",
											Mth.m_216271_(RandomSource.m_216327_(), Mth.m_216271_(RandomSource.m_216327_(), -30, -20), Mth.m_216271_(RandomSource.m_216327_(), 20, 30)));
									// Same as the high route, but also sets sky, which lets the
									// second search pass further down run.
									TheBrokenPlayerMod.queueServerWork(5, () -> {
										TheBrokenPlayerModVariables.MapVariables.get(world).hight = true;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										TheBrokenPlayerModVariables.MapVariables.get(world).sky = true;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery = true;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
									});
								}
							} else {
								TheBrokenPlayerModVariables.MapVariables.get(world).timer = 0;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
							}
						}
					}
				}
			}
			// This searches the column at the stored offset one block per tick. StalkerY climbs
			// while the block is occupied and drops while the block below is empty, so
			// settling can take several ticks.
			if (TheBrokenPlayerModVariables.MapVariables.get(world).hight == true) {
				// Positions are the stored offsets plus the player's current x and z, and StalkerY
				// plus the player's current y, so the column moves with the player between ticks.
				// Example: a player at y 70 with StalkerY 0 and a solid block at that spot gets
				// StalkerY 1, so the next pass tests y 71.
				if (!world.m_46859_(
						BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x, TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y, entity.getPersistentData().m_128459_("TBPSTALKERZ") + z))) {
					TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + 1;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				} else {
					if (world
							.m_46859_(
									BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x,
											TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y - 1, entity.getPersistentData().m_128459_("TBPSTALKERZ") + z))) {
						TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY - 1;
						TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					} else {
						if (!world.m_46859_(
								BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x, TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y, entity.getPersistentData().m_128459_("TBPSTALKERZ") + z))) {
							TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + 1;
							TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						} else {
							// Reached only with air at the target and a non-air block under it, so
							// the stalker stands on ground. watch stays off while hight is set,
							// since every pass that lands here clears it again.
							TheBrokenPlayerModVariables.MapVariables.get(world).watch = false;
							TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
							// tracker limits each cycle to one spawn; it stays set until the
							// 400-tick cleanup, so later passes landing here in the next 20 ticks
							// spawn nothing.
							if (TheBrokenPlayerModVariables.MapVariables.get(world).tracker == false) {
								TheBrokenPlayerModVariables.MapVariables.get(world).tracker = true;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
								TheBrokenPlayerModVariables.MapVariables.get(world).eyes = false;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
								// A stalker is only created on a server level, but the flags below
								// are set either way, which starts the 400-tick countdown.
								if (world instanceof ServerLevel _level) {
									Entity entityToSpawn = TheBrokenPlayerModEntities.STALKER.get().m_262496_(_level, BlockPos.m_274561_(
											entity.getPersistentData().m_128459_("TBPSTALKERX") + x, TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y,
											entity.getPersistentData().m_128459_("TBPSTALKERZ") + z), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
									}
								}
								TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan = true;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
								// Twenty ticks later hight is cleared, ending the search, and
								// watch is restored so the stalker starts facing the player;
								// ground2 is cleared as well.
								TheBrokenPlayerMod.queueServerWork(20, () -> {
									TheBrokenPlayerModVariables.MapVariables.get(world).ground2 = false;
									TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
									TheBrokenPlayerModVariables.MapVariables.get(world).watch = true;
									TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
									TheBrokenPlayerModVariables.MapVariables.get(world).hight = false;
									TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
								});
							}
						}
					}
				}
			}
			// With sky set, both search blocks run in the same tick, so StalkerY can move two
			// steps per tick; if the first pass already spawned, tracker keeps this one from
			// spawning a second stalker.
			if (TheBrokenPlayerModVariables.MapVariables.get(world).sky == true) {
				if (TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery == true) {
					if (TheBrokenPlayerModVariables.MapVariables.get(world).hight == true) {
						if (!world.m_46859_(
								BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x, TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y, entity.getPersistentData().m_128459_("TBPSTALKERZ") + z))) {
							TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + 1;
							TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
						} else {
							if (world.m_46859_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x,
									TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y - 1, entity.getPersistentData().m_128459_("TBPSTALKERZ") + z))) {
								TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY - 1;
								TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
							} else {
								if (!world.m_46859_(
										BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x, TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y,
												entity.getPersistentData().m_128459_("TBPSTALKERZ") + z))) {
									TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + 1;
									TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
								} else {
									TheBrokenPlayerModVariables.MapVariables.get(world).watch = false;
									TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
									if (TheBrokenPlayerModVariables.MapVariables.get(world).tracker == false) {
										TheBrokenPlayerModVariables.MapVariables.get(world).tracker = true;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										TheBrokenPlayerModVariables.MapVariables.get(world).eyes = false;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = TheBrokenPlayerModEntities.STALKER.get().m_262496_(_level, BlockPos.m_274561_(entity.getPersistentData().m_128459_("TBPSTALKERX") + x,
													TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY + y, entity.getPersistentData().m_128459_("TBPSTALKERZ") + z),
													MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
											}
										}
										TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan = true;
										TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										TheBrokenPlayerMod.queueServerWork(20, () -> {
											TheBrokenPlayerModVariables.MapVariables.get(world).ground2 = false;
											TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
											TheBrokenPlayerModVariables.MapVariables.get(world).watch = true;
											TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
											TheBrokenPlayerModVariables.MapVariables.get(world).hight = false;
											TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
										});
									}
								}
							}
						}
					}
				}
			}
		}
		// This countdown runs whenever Stalkspwan is set, independent of timer. destory rises by
		// one from 0 and so meets 400 exactly, which for one player is 20 seconds after the spawn.
		if (TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan == true) {
			TheBrokenPlayerModVariables.MapVariables.get(world).destory = TheBrokenPlayerModVariables.MapVariables.get(world).destory + 1;
			TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
			if (TheBrokenPlayerModVariables.MapVariables.get(world).destory == 400) {
				TheBrokenPlayerModVariables.MapVariables.get(world).destory = 0;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				TheBrokenPlayerModVariables.MapVariables.get(world).watch = false;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				// StalkerY goes back to 0 so the next search starts at the player's own height.
				TheBrokenPlayerModVariables.MapVariables.get(world).StalkerY = 0;
				TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				// The test box reaches 5,000,000 blocks each way from the point. Both branches
				// reset the same stage flags, including timer, so the whole cycle starts over, and
				// only this branch queues a removal. eyes and ground2 keep their values.
				if (!world.m_6443_(StalkerEntity.class, new AABB(Vec3.f_82478_, Vec3.f_82478_).m_82383_(new Vec3(x, y, z)).m_82400_(5000000), e -> true).isEmpty()) {
					TheBrokenPlayerModVariables.MapVariables.get(world).hight = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).sky = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).stalkerspwan1 = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).tracker = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).timer = 0;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					// The nearest stalker is removed 10 ticks later, on the server side only. If
					// none is found by then, nothing is removed.
					TheBrokenPlayerMod.queueServerWork(10, () -> {
						Entity stalker = findEntityInWorldRange(world, StalkerEntity.class, x, y, z, 1000000);
						if (stalker != null && !stalker.m_9236_().m_5776_())
							stalker.m_146870_();
					});
				} else {
					TheBrokenPlayerModVariables.MapVariables.get(world).Stalkery = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).hight = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).sky = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).Stalkspwan = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).stalkerspwan1 = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).tracker = false;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
					TheBrokenPlayerModVariables.MapVariables.get(world).timer = 0;
					TheBrokenPlayerModVariables.MapVariables.get(world).syncData(world);
				}
			}
		}
	}

	/**
	 * Collects every entity of the class inside a cube of side range centred on the point, so
	 * 1000000 reaches 500,000 blocks each way. It sorts them by squared distance to the point and
	 * returns the closest, or null when none is inside.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x, double y, double z, double range) {
		return world.m_6443_(entityClass, AABB.m_165882_(new Vec3(x, y, z), range, range, range), e -> true).stream().sorted(Comparator.comparingDouble(e -> e.m_20275_(x, y, z)))
				.findFirst().orElse(null);
	}
}
