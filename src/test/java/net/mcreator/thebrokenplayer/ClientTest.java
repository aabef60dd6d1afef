/*
 * Client-side rendering and entity behaviour checks. Entities are rendered through the registered
 * renderer providers into a recording MultiBufferSource. Vertex lists are then compared to show
 * which model parts move, how a block is turned and which texture is used. Other tests spawn
 * entities in the host level and watch the map variables and persistent data they change.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thebrokenplayer.block.BodyBlock;
import net.mcreator.thebrokenplayer.client.model.Modelplayerbody;
import net.mcreator.thebrokenplayer.client.model.Modelsatlk;
import net.mcreator.thebrokenplayer.client.model.animations.SatlkAnimation;
import net.mcreator.thebrokenplayer.entity.StalkerEntity;
import net.mcreator.thebrokenplayer.entity.SteveEntity;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBlockEntities;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBlocks;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;

class ClientTest {
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static MultiBufferSource render(Entity entity) {
		MultiBufferSource buffers = new MultiBufferSource();
		EntityRenderer renderer = EntityRenderersEvent.ENTITY_RENDERERS.get(entity.m_6095_()).m_174009_(new EntityRendererProvider.Context());
		renderer.m_7392_(entity, 0, 0, new PoseStack(), buffers, 0);
		return buffers;
	}

	private static List<Vector3f> vertices(MultiBufferSource buffers) {
		// Takes the vertex list of the first buffer only, so callers rely on the render having
		// used a single render type.
		return buffers.buffers.values().iterator().next().vertices;
	}

	@Test
	void touchingTheStalkerRemovesItWhileLocIsSet() throws Exception {
		Host host = new Host();
		StalkerEntity stalker = TheBrokenPlayerModEntities.STALKER.get().m_262496_(host.level, new BlockPos(0, 64, 1), MobSpawnType.MOB_SUMMONED);
		host.tick(1);
		assertTrue(stalker.m_213877_());
		// loc is still set 119 ticks after the spawn and is cleared on the 120th. After that, a
		// stalker summoned at the same spot survives a tick.
		host.tick(118);
		assertTrue(host.vars().loc);
		host.tick(1);
		assertFalse(host.vars().loc);
		StalkerEntity stays = TheBrokenPlayerModEntities.STALKER.get().m_262496_(host.level, new BlockPos(0, 64, 1), MobSpawnType.MOB_SUMMONED);
		host.tick(1);
		assertFalse(stays.m_213877_());
	}

	@Test
	void touchingSteveResetsItsFlagsAndRemovesIt() throws Exception {
		Host host = new Host();
		host.vars().eventsteve = true;
		SteveEntity steve = TheBrokenPlayerModEntities.STEVE.get().m_262496_(host.level, new BlockPos(0, 64, 0), MobSpawnType.MOB_SUMMONED);
		steve.getPersistentData().m_128379_("StevespwanTBPs", true);
		steve.getPersistentData().m_128379_("SteveTBPrun", true);
		host.tick(1);
		assertTrue(steve.m_213877_());
		assertFalse(steve.getPersistentData().m_128471_("StevespwanTBPs") || steve.getPersistentData().m_128471_("SteveTBPrun"));
		assertTrue(steve.getPersistentData().m_128471_("StevespwanTBPloc"));
		assertFalse(host.vars().eventsteve);
	}

	@Test
	void steveWalksAndRunsOnTheClient() throws Exception {
		Host host = new Host();
		// Both entities belong to the client level, so ticking and rendering run client-side. The
		// stalker is never ticked and serves as the resting pose.
		SteveEntity steve = TheBrokenPlayerModEntities.STEVE.get().m_20615_(Minecraft.m_91087_().f_91073_);
		StalkerEntity still = TheBrokenPlayerModEntities.STALKER.get().m_20615_(Minecraft.m_91087_().f_91073_);
		steve.m_8119_();
		assertTrue(steve.animationState0.m_216984_() && !steve.animationState1.m_216984_());
		steve.m_8119_();
		steve.m_8119_();
		List<Vector3f> rest = vertices(render(still));
		List<Vector3f> walking = vertices(render(steve));
		// The comparisons treat each run of 8 vertices as one model part, 48 for six parts. Parts
		// 0 and 1 match the resting pose, while parts 2 to 5 are moved by the walk.
		assertEquals(rest.subList(0, 16), walking.subList(0, 16));
		for (int part = 2; part < 6; part++)
			assertNotEquals(rest.subList(8 * part, 8 * part + 8), walking.subList(8 * part, 8 * part + 8));
		host.vars().steverun = true;
		// The flag is synced before ticking because Steve lives in the client level, where
		// MapVariables.get returns the synced clientSide copy.
		host.vars().syncData(host.level);
		steve.m_8119_();
		assertTrue(!steve.animationState0.m_216984_() && steve.animationState1.m_216984_());
		steve.m_8119_();
		steve.m_8119_();
		List<Vector3f> running = vertices(render(steve));
		for (int part = 2; part < 6; part++)
			assertNotEquals(walking.subList(8 * part, 8 * part + 8), running.subList(8 * part, 8 * part + 8));
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void bodyBlockIsDrawnTurnedByItsFacing() throws Exception {
		Host host = new Host();
		BodyBlock body = (BodyBlock) TheBrokenPlayerModBlocks.BODY.get();
		// Yaw 90 makes the placement state face EAST. The second block keeps the default state,
		// which the variable names call north.
		host.player.m_146922_(90);
		BlockState east = body.m_5573_(new BlockPlaceContext(host.player));
		assertEquals(Direction.EAST, east.m_61143_(BodyBlock.FACING));
		host.level.m_7731_(new BlockPos(2, 64, 2), east, 3);
		host.level.m_7731_(new BlockPos(4, 64, 2), body.m_49966_(), 3);
		BlockEntityRenderer renderer = EntityRenderersEvent.BLOCK_ENTITY_RENDERERS.get(TheBrokenPlayerModBlockEntities.BODY.get()).m_173570_(new BlockEntityRendererProvider.Context());
		MultiBufferSource eastBuffers = new MultiBufferSource(), northBuffers = new MultiBufferSource();
		renderer.m_6922_(host.level.m_7702_(new BlockPos(2, 64, 2)), 0, new PoseStack(), eastBuffers, 0, 0);
		renderer.m_6922_(host.level.m_7702_(new BlockPos(4, 64, 2)), 0, new PoseStack(), northBuffers, 0, 0);
		List<Vector3f> turned = vertices(eastBuffers), straight = vertices(northBuffers);
		assertEquals(48, turned.size());
		for (int i = 0; i < 48; i++) {
			assertEquals(straight.get(i).y(), turned.get(i).y(), 1e-5);
			// The east vertices are the default ones turned a quarter about the block's vertical
			// centre line, with y unchanged. For example, a default vertex at x 1, z 0.5 lands at
			// x 0.5, z 1.
			assertEquals(-(straight.get(i).z() - 0.5), turned.get(i).x() - 0.5, 1e-5);
			assertEquals(straight.get(i).x() - 0.5, turned.get(i).z() - 0.5, 1e-5);
		}
	}

	@Test
	void eachEntityIsDrawnWithItsTexture() throws Exception {
		Host host = new Host();
		for (String name : new String[]{"stalker", "zero", "cry", "steve"}) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.fromNamespaceAndPath("the_broken_player", name));
			MultiBufferSource buffers = render(type.m_20615_(host.level));
			// Each name resolves to the id the_broken_player:<name>. Its entity must draw with the
			// render type built from textures/entities/<name>.png and use six parts' worth of
			// vertices.
			assertEquals(RenderType.m_110452_(ResourceLocation.parse("the_broken_player:textures/entities/" + name + ".png")), buffers.buffers.keySet().iterator().next());
			assertEquals(48, vertices(buffers).size());
		}
	}

	@Test
	void modelPartNamesResolveInTheirLayers() {
		// Constructing both models from their baked layers must not throw. Every part animated by
		// the walk definition must then exist in the satlk tree, and the part's name is reported
		// on failure.
		ModelPart satlk = Modelsatlk.createBodyLayer().m_171564_();
		new Modelsatlk<>(satlk);
		new Modelplayerbody<>(Modelplayerbody.createBodyLayer().m_171564_());
		for (String part : SatlkAnimation.walk.f_232257_().keySet())
			assertTrue(satlk.m_233562_(part), part);
	}
}
